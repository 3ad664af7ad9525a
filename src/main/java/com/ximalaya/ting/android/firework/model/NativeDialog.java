/*
 * Describes a dialog shown by native code, identified by nativeId; both constructors start it "on"
 * and outside the frequency window.
 */
package com.ximalaya.ting.android.firework.model;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class NativeDialog {
    public String nativeId;
    public String status;
    public String pageId;
    public String dialogId;
    public String title;
    public String dialogClass;
    //是否处于频控期内
    public boolean inFrequency;

    public NativeDialog(String nativeId) {
        this.nativeId = nativeId;
        status = "on";
        inFrequency = false; //默认不在频控之内
    }


    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(52513);
        if (o instanceof NativeDialog) {
            NativeDialog nativeDialog = (NativeDialog) o;
            // Equality depends only on nativeId, and a null nativeId never matches, not even the
            // same object.
            boolean equals = nativeId != null && nativeId.equals(nativeDialog.nativeId);
            AppMethodBeat.o(52513);
            return equals;
        }
        AppMethodBeat.o(52513);
        return false;
    }

    public boolean isInFrequency() {
        return inFrequency;
    }

    public boolean isOn() {
        AppMethodBeat.i(52501);
        // Comparing from the constant side lets a null status count as off.
        boolean on = "on".equals(status);
        AppMethodBeat.o(52501);
        return on;
    }

    /**
     * 是否在进来在频控期
     */
    public void setInFrequency(boolean inFrequency) {
        this.inFrequency = inFrequency;
    }

    public NativeDialog(String nativeId, String pageId, String dialogId, String title, String dialogClass) {
        this.nativeId = nativeId;
        this.pageId = pageId;
        this.dialogId = dialogId;
        this.title = title;
        this.status = "on";
        inFrequency = false; //默认不在频控之内
        this.dialogClass = dialogClass;
    }
}
