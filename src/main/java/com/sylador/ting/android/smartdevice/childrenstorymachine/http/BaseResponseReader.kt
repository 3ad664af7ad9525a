package com.sylador.ting.android.smartdevice.childrenstorymachine.http

import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseResponse

/** The answer's body read as JSON into type (what the story machine's synchronous requests parse). */
fun BaseResponse.getResponseBodyReaderToObject(type: Class<*>): Any? =
    BaseResponse.getResponseBodyStringToObject(type, responseBodyToString)
