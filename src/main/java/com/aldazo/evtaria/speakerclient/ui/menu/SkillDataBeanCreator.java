/*
 * Parcelable creator for SkillItemBean.DataBean. createFromParcel hands the parcel to the DataBean
 * parcel constructor, which must read values in the order they were written. newArray allocates a
 * typed array of nulls.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SkillDataBeanCreator implements Parcelable.Creator<SkillItemBean.DataBean> {
    @Override
    public SkillItemBean.DataBean createFromParcel(Parcel source) {
        AppMethodBeat.i(92727);
        SkillItemBean.DataBean bean = new SkillItemBean.DataBean(source);
        AppMethodBeat.o(92727);
        return bean;
    }

    @Override
    public SkillItemBean.DataBean[] newArray(int size) {
        return new SkillItemBean.DataBean[size];
    }
}
