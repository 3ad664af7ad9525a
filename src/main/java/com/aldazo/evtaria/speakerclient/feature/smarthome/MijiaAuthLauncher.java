/*
 * Handles a smart-home skill by opening MijiaAuthFragment with the given context and skill data,
 * and SmartHomeHelper passes an instance of it to the SDK as the skill handler.
 */
package com.aldazo.evtaria.speakerclient.feature.smarthome;

import android.content.Context;

import com.cmcm.xiaobao.phone.smarthome.sdk.SkillHandler;
import com.cmcm.xiaobao.phone.smarthome.mijia.MijiaAuthFragment;
import com.sdk.orion.bean.SkillListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MijiaAuthLauncher extends SkillHandler {
    @Override
    public void handle(Context context, SkillListBean.DataBean skillDto) {
        AppMethodBeat.i(109640);
        MijiaAuthFragment.start(context, skillDto);
        AppMethodBeat.o(109640);
    }
}
