/*
 * Routes one toast request: text that ToastManager2.matchSuccessMessage maps to a non-empty
 * message goes to the animated subscription toast (type 1); anything else goes to
 * ToastCustomManager's queue with its type, duration and options.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ToastShowTask implements Runnable {
    /**
     * 数据
     */
    final CharSequence text;
    /**
     * Toast类型
     */
    final int type;
    /**
     * 持续时间
     */
    final int duration;
    /**
     * toast可配置项
     */
    final ToastAction options;

    ToastShowTask(CharSequence text, int type, int duration, ToastAction options) {
        this.text = text;
        this.type = type;
        this.duration = duration;
        this.options = options;
    }

    @Override
    public void run() {
        AppMethodBeat.i(19593);

        try {
            String newText = ToastManager2.matchSuccessMessage(text);

            if (!TextUtils.isEmpty(newText)) {
                ToastAnimationManager.showToast(1, newText);
            } else {
                ToastCustomManager.enqueueToast(type, text, duration, options);
            }

        } catch (Exception e) {
            AppMethodBeat.o(19593);
            return;
        }
        AppMethodBeat.o(19593);
    }
}
