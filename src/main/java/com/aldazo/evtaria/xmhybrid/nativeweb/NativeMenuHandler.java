/*
 * An Android Handler that builds the hybrid page's title-bar menu from bit flags in Message.what.
 * It adds TitleBarItem entries whose click handlers keep a reference back to this handler. Several
 * bits can be set in one message, and each is tested on its own in a fixed order. The nested
 * ShareClickListener is the share action that ShareMenuListener invokes; it reports each click to
 * PluginAgent as an AspectJ join point.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;
import com.sylador.ting.android.framework.smartdevice.view.TitleBar;
import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NativeMenuHandler extends Handler {

    NativeHybridFragment fragment = null;
    /**
     * One instance is created per handler. ShareMenuListener reads this field at click time, so
     * replacing it changes what later share clicks do.
     */
    ShareClickListener shareListener = new ShareClickListener();

    NativeMenuHandler(NativeHybridFragment fragment) {
        AppMethodBeat.i(93919);
        this.fragment = fragment;
        AppMethodBeat.o(93919);
    }

    class ShareClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickPointcut;


        static {
            AppMethodBeat.i(93917);
            initPointcut();
            AppMethodBeat.o(93917);
        }

        private static void initPointcut() {
            AppMethodBeat.i(93918);
            Factory aspectFactory = new Factory("MyNativeHybridHandler.java", ShareClickListener.class);
            // Built once in the static initializer: the static part of a method-execution join
            // point for onClick(View), which onClick pairs with the live instance and view.
            onClickPointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmhybrid.nativeweb.MyNativeHybridHandler$ShareClickListener", "android.view.View", "v", "", "void"), 152);
            AppMethodBeat.o(93918);
        }

        @Override
        public void onClick(View view) {
            AppMethodBeat.i(93916);
            // This listener is both the join point's this and its target, and the clicked view is
            // its one argument; that view is null when ShareMenuListener triggers the click.
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
            PluginAgent.aspectOf().onClick(joinPoint);
            reset();
            AppMethodBeat.o(93916);
        }
    }

    @Override
    public void handleMessage(Message message) {
        AppMethodBeat.i(93931);
        boolean handled = false;
        BaseFragment baseFragment = fragment;
        // Nothing is added unless the fragment exists and canUpdateUi is true; otherwise the
        // message is only logged.
        if (baseFragment != null && baseFragment.canUpdateUi()) {
            // Bits are independent, so what = 20 (4 | 16) adds the feedback item and then the
            // share item in one pass.
            if ((message.what & 4) == 4) {
                TitleBarItem feedbackItem = new TitleBarItem("feedback", "\u5e2e\u52a9\u4e0e\u53cd\u9988", "", -1, new FeedbackMenuListener(this));
                fragment.getHybridViewProvider().addItem(feedbackItem);
                handled = true;
            }
            if ((message.what & 32) == 32) {
                fragment.getHybridViewProvider().getRootView().setVisibility(View.INVISIBLE);
                handled = true;
            }
            if ((message.what & 64) == 64) {
                TitleBarItem contactItem = new TitleBarItem("contact", "\u610f\u89c1\u53cd\u9988", "", -1, new ContactMenuListener(this));
                fragment.getHybridViewProvider().addItem(contactItem);
                handled = true;
            }
            if ((message.what & 16) == 16) {
                TitleBarItem shareItem = new TitleBarItem("share", "\u5206\u4eab", "host_image_share", -1, new ShareMenuListener(NativeMenuHandler.this));
                fragment.getHybridViewProvider().addItem(shareItem);
                handled = true;
            }
            // Bit 1024 only sets the share subtitle, and only when an item tagged share already
            // exists, for example one added by bit 16 earlier in the same message.
            if ((message.what & 1024) == 1024 && fragment.getHybridViewProvider() != null && fragment.getHybridViewProvider().findItem("share") != null) {
                fragment.getHybridViewProvider().setSubtitle("share");
                handled = true;
            }
            if ((message.what & 512) == 512 && fragment.getHybridViewProvider() != null) {
                if (fragment.getHybridViewProvider().findItem("share") != null) {
                    fragment.getHybridViewProvider().setSubtitle("share");
                }
                // message.obj must be a View.OnClickListener for bit 512 but a TitleBar.ActionType
                // for bit 128. A message carrying both bits therefore hits a ClassCastException.
                View.OnClickListener imageShareListener = (View.OnClickListener) message.obj;
                TitleBarItem shareItem = new TitleBarItem("share", "\u5206\u4eab", "host_image_share", -1, new ImageShareMenuListener(this, imageShareListener));
                fragment.getHybridViewProvider().addItem(shareItem);
                handled = true;
            }
            if ((message.what & 128) == 128) {
                TitleBar.ActionType actionType = (TitleBar.ActionType) message.obj;
                // A positive content is looked up as a string resource id; 0 or less gives the
                // item an empty title.
                String titleStr = actionType.content > 0 ? fragment.getResources().getString(actionType.content) : "";
                TitleBarItem actionItem = new TitleBarItem(actionType.tag, titleStr, actionType.drawableRes, -1, new ActionMenuListener(this, actionType));
                fragment.getHybridViewProvider().addItem(actionItem);
                handled = true;
            }
            if (handled) {
                fragment.getHybridViewProvider().clearItems();
            }
            AppMethodBeat.o(93931);
            return;
        }
        Logger.e("MyNativeHybridHandler", "skip handleMessage fragment is not out");
        AppMethodBeat.o(93931);
    }

    private void reset() {
    }

}
