/*
 * Activity for the forgot-password screen: start launches it with a slide animation, and onCreate
 * places a new XmForgetPwdFragment in the window content.
 */
package com.aldazo.evtaria.xmlogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.fragment.forgetpwd.XmForgetPwdFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 功能: 忘记密码
 */
public class XmForgetPwdActivity extends BaseFragmentActivity2 {

    public static void start(Activity activity) {
        AppMethodBeat.i(10768);
        activity.startActivity(new Intent(activity, XmForgetPwdActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        AppMethodBeat.o(10768);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(10772);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // Replaces the content with no back stack entry and commits at once, after the base
        // onCreate has set the layout.
        replaceFragment(android.R.id.content, XmForgetPwdFragment.newInstance());
        AppMethodBeat.o(10772);
    }
}
