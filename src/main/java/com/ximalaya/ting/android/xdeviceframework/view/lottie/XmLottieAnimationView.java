/*
 * An animation view with a listener, added in every constructor, that cancels a repeating
 * animation at its next repeat once the view is detached or hidden. When the debug flag is set,
 * the listener also logs start and repeat events with the view's resource name and the animation
 * name. That name is read reflectively from a field called animationName. Exceptions from
 * setLayerType are printed instead of thrown.
 */
package com.ximalaya.ting.android.xdeviceframework.view.lottie;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xdeviceframework.util.ReflectUtil;
import com.ximalaya.ting.android.xmutil.Logger;

public class XmLottieAnimationView extends LottieAnimationViewCompat {
    private static final String TAG = XmLottieAnimationView.class.getSimpleName();

    /**
     * Copied once when the class loads.
     */
    private static boolean debugEnabled = ConstantsOpenSdk.isDebug;
    private class LottieAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Because the check runs only on repeat, a looping animation stops at its next loop
            // boundary, not the moment the view leaves the screen.
            stopIfDetached();
            dumpInfo("onAnimationRepeat");
        }

        @Override
        public void onAnimationStart(Animator animation) {
            dumpInfo("onAnimationStart");
        }
    }

    public XmLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void stopIfDetached() {
        // isShown is false when the view or any ancestor is not visible, so a hidden parent also
        // cancels the animation.
        if (!ViewCompat.isAttachedToWindow(this) || !isShown()) {
            cancelAnimation();
        }
    }

    private void init() {
        addAnimatorListener(new LottieAnimatorListener());
    }

    private void dumpInfo(String event) {
        if(debugEnabled){
            String stringId = null;
            try {
                // getResourceName throws when the id has no resource name, for example a view
                // without an id. The name then stays null in the log.
                stringId = getResources().getResourceName(getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String animationName = getAnimationName();
            Logger.i(TAG,event+" id: "+stringId+", animationName: "+animationName);
        }
    }

    private String getAnimationName(){
        String animationName = null;
        try {
            // Returns null if the field cannot be read.
            animationName = (String) ReflectUtil.getField(this,"animationName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return animationName;
    }

    @Override
    public void setLayerType(int layerType, @Nullable Paint paint) {
        try {
            super.setLayerType(layerType, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
