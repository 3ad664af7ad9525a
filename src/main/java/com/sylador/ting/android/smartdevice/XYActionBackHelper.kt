package com.sylador.ting.android.smartdevice

import android.content.Context
import com.sylador.ting.android.framework.BaseApplication
import com.sdk.orion.bean.SpeakerInfo
import com.sdk.orion.utils.GsonSingleton
import com.sylador.ting.android.smartdevice.listener.EvtaRiaActionManager
import com.sylador.ting.android.smartdevice.util.SmartDevicePackageUtil
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

object XYActionBackHelper {

    @JvmStatic
    fun removeSpeakerInfo(context: Context) {
        AppMethodBeat.i(45254)
        // Does nothing unless the running app is the EvtaRia app.
        if (SmartDevicePackageUtil.isEvtaRiaApp(context)) {
            EvtaRiaActionManager.removeSpeakerInfo()
        }
        AppMethodBeat.o(45254)
    }

    @JvmStatic
    fun setSpeakerListByJson(speakerList: List<SpeakerInfo>) {
        AppMethodBeat.i(45250)
        // No context is passed, so the application instance is used for the same EvtaRia-app check.
        if (SmartDevicePackageUtil.isEvtaRiaApp(BaseApplication.mAppInstance)) {
            // The list is serialized with Gson; an empty list becomes "[]" and is still passed on.
            val speakerJson = GsonSingleton.get().toJson(speakerList)
            EvtaRiaActionManager.setSpeakerListByJson(speakerJson)
        }
        AppMethodBeat.o(45250)
    }
}
