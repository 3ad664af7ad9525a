/*
 * Parcelable creator that rebuilds a SkillItemBean through its Parcel constructor and allocates
 * typed arrays of nulls for newArray.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SkillItemBeanCreator implements Parcelable.Creator<SkillItemBean> {
    @Override
    public SkillItemBean createFromParcel(Parcel source) {
        AppMethodBeat.i(92710);
        SkillItemBean bean = new SkillItemBean(source);
        AppMethodBeat.o(92710);
        return bean;
    }

    @Override
    public SkillItemBean[] newArray(int size) {
        return new SkillItemBean[size];
    }
}
