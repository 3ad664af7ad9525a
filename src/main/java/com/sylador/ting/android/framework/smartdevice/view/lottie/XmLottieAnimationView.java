/*
 * A Lottie view that adds its own animator listener in every constructor. On each start and repeat
 * the listener logs, when IS_DEBUG is set, the view's resource name and the animation name read by
 * reflection. On each repeat it also cancels the animation if the view is detached or not shown.
 * Exceptions from setLayerType are printed and not thrown.
 */
package com.sylador.ting.android.framework.smartdevice.view.lottie;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.smartdevice.reflect.FieldUtils;
import com.ximalaya.ting.android.xmutil.Logger;

public class XmLottieAnimationView extends LottieAnimationViewCompat {
    private static final String TAG = XmLottieAnimationView.class.getSimpleName();

    /**
     * Copied once when the class initializes; later changes to ConstantsOpenSdk.isDebug do not
     * reach this field.
     */
    private static boolean IS_DEBUG = ConstantsOpenSdk.isDebug;

    public XmLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setLayerType(int layerType, @Nullable Paint paint) {
        try {
            super.setLayerType(layerType, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every constructor calls this, so each instance gets one listener.
     */
    private void init() {
        addAnimatorListener(new XmAnimatorListener());
    }

    private void dumpInfo(String callMethodName) {
        if (IS_DEBUG) {
            String resourceName = null;
            try {
                // getResourceName throws when the id has no resource name, for example View.NO_ID;
                // the log line then shows null.
                resourceName = getResources().getResourceName(getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String animationName = getAnimationName();
            Logger.i(TAG, callMethodName + " id: " + resourceName + ", animationName: " + animationName);
        }
    }

    private String getAnimationName() {
        try {
            // Reads the superclass field named animationName by reflection and yields null if the
            // read fails.
            return (String) FieldUtils.readField(this, "animationName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 如果不可见了或者从window上分离了，停止动画
     */
    private void stopIfDetached() {
        // Checked only on repeat, so a looping animation in a hidden or detached view stops at its
        // next cycle boundary, not at once.
        if (!ViewCompat.isAttachedToWindow(this) || !isShown()) {
            cancelAnimation();
        }
    }

    private class XmAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            dumpInfo("onAnimationStart");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            stopIfDetached();
            dumpInfo("onAnimationRepeat");
        }
    }
}
