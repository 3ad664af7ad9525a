/*
 * Deserializes the raw response string of a lecture-book list request into an XimaLectureBookList
 * with Gson. success delegates to success_2 and returns whatever it produces, including null.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookList;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LectureBookListRequestCallback implements BaseRequest.IRequestCallBack<XimaLectureBookList> {
    LectureBookListRequestCallback() {
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public XimaLectureBookList success(String response) throws Exception {
        AppMethodBeat.i(120112);
        XimaLectureBookList success_2 = success_2(response);
        AppMethodBeat.o(120112);
        return success_2;
    }

    public XimaLectureBookList success_2(String response) throws Exception {
        XimaLectureBookList ximaLectureBookList;
        AppMethodBeat.i(120111);
        // An empty response yields null without parsing, and the o call runs first so every path
        // closes the i call.
        if (ByteUtil.isEmpty(response)) {
            AppMethodBeat.o(120111);
            return null;
        }
        // Malformed JSON throws from Gson and leaves through the declared throws Exception rather
        // than becoming null.
        ximaLectureBookList = (XimaLectureBookList) new Gson().fromJson(response, XimaLectureBookList.class);
        AppMethodBeat.o(120111);
        return ximaLectureBookList;
    }
}
