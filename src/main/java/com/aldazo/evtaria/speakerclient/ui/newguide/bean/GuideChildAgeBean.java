/*
 * Age option for the child guide page: a copy of an SDK age entry plus a clickTag flag that marks
 * which age is currently chosen.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.bean;

import com.sdk.orion.bean.BeginnerInfoListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GuideChildAgeBean extends BeginnerInfoListBean.ChildBean.AgesBean {
    private boolean clickTag;

    /**
     * Copies age_id and text from bean into this object, clears clickTag and returns this, so it
     * can be chained after new. bean must be non-null.
     */
    public GuideChildAgeBean formatBean(BeginnerInfoListBean.ChildBean.AgesBean bean) {
        AppMethodBeat.i(106180);
        setAge_id(bean.getAge_id());
        setText(bean.getText());
        setClickTag(false);
        AppMethodBeat.o(106180);
        return this;
    }

    public boolean getClickTag() {
        return clickTag;
    }

    public void setClickTag(boolean clickTag) {
        this.clickTag = clickTag;
    }
}
