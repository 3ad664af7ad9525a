/*
 * Drives the expand and collapse transition between a compact player view and a full player view.
 * toggle picks the direction from whether the big view is visible. Opening fades out the small
 * view's title parts, grows the big view's layout height from the small view's height to the
 * configured pixel height, then fades in the big title and reveals the down button, play button
 * and volume row. Closing fades out the big title, shrinks the big view to the small view's
 * height, hides its parts, sets it GONE and fades the small view back in. Each stage starts from
 * the previous stage's end callback, which fixes this order.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Px;

import com.sdk.orion.ui.baselibrary.R;

public class OrionExpandAnimUtils {
    /**
     * The child ids looked up below must exist in these two layouts; findViewById returns null
     * otherwise and the following setVisibility or startAnimation call throws a
     * NullPointerException.
     */
    private View smallView;
    private View bigView;
    /**
     * Holds the last rotation built by startAnimation.
     */
    private RotateAnimation animation;
    /**
     * Open height in pixels that the big view's layout height grows to.
     */
    private int mHeight;

    /**
     * Private; instances are made through newInstance.
     */
    private OrionExpandAnimUtils(Context context, View bigView, View smallView, @Px int height) {
        this.bigView = bigView;
        this.smallView = smallView;
        mHeight = height;
    }

    private void closeAnimate(final View view) {
        // Captured before the fade so the shrink starts from the height the big view has now; a
        // view that has not been laid out reports 0.
        final int origHeight = view.getHeight();

        AlphaAnimation hideAnimation = createAlphaAnim(1, 0);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The shrink targets the small view's current height; with an open height of 600
                // and a small height of 120, the layout height steps from 600 down to 120.
                ValueAnimator valueAnimator = createDropAnimator(view, origHeight, smallView.getHeight());
                valueAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The parts are hidden only after the shrink ends, so they stay drawn
                        // while the frame collapses.
                        hideBigViewEle();
                        view.setVisibility(View.GONE);
                        showSmallView();
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        bigView.findViewById(R.id.rl_expand_title).startAnimation(hideAnimation);
    }

    private ValueAnimator createDropAnimator(final View v, final int start, int end) {
        // Uses the default duration and interpolator; a start above end shrinks the view and a
        // start below end grows it, in whole pixels.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                // Changing the height field alone does not start a layout pass; setLayoutParams
                // requests one, so each frame is applied.
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public static ScaleAnimation createScaleAnim() {
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The overshoot interpolator briefly takes the scale past 1 before it settles, which gives
        // the pop.
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(200);
        return animation;
    }

    public static ScaleAnimation createScaleAnim2() {
        ScaleAnimation animation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With tension 5 the anticipate interpolator first swings the scale above 1, then drives
        // it down to 0.8 around the center.
        animation.setInterpolator(new AnticipateInterpolator(5));
        animation.setDuration(500);
        return animation;
    }

    public static TranslateAnimation createTransAnim() {
        // Starts one full own height above the laid-out place and slides down into it.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        return animation;
    }

    public static ScaleAnimation createXScaleAnim() {
        // Scales only the width, from 0 to full around the center; the height stays at 1.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new OvershootInterpolator(1));
        animation.setDuration(500);
        return animation;
    }

    /**
     * INVISIBLE keeps each part's layout space, so the big view's layout does not change when the
     * parts are hidden before a resize and revealed again after it.
     */
    private void hideBigViewEle() {
        bigView.findViewById(R.id.fl_down).setVisibility(View.INVISIBLE);
        bigView.findViewById(R.id.rl_expand_title).setVisibility(View.INVISIBLE);
        bigView.findViewById(R.id.ib_expand_play).setVisibility(View.INVISIBLE);
        bigView.findViewById(R.id.rl_control).setVisibility(View.INVISIBLE);
    }

    public static OrionExpandAnimUtils newInstance(Context context, View bigView, View smallView, @Px int height) {
        return new OrionExpandAnimUtils(context, bigView, smallView, height);
    }

    private void openAnim(final View itemView) {
        // Hides the big view's parts first so only its frame is seen growing; showBigView brings
        // them back one by one.
        hideBigViewEle();
        final AlphaAnimation openAnimation = createAlphaAnim(1, 0);
        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The small play button's shrink runs alongside the fade rather than after it.
                startSmallPlayViewAnim();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                itemView.setVisibility(View.VISIBLE);
                smallView.setVisibility(View.GONE);
                // smallView.getHeight is read right after GONE without a layout pass in between,
                // so it still gives the last laid-out height; with 120 and an open height of 600
                // the big view grows from 120 to 600.
                ValueAnimator valueAnimator = createDropAnimator(itemView, smallView.getHeight(), mHeight);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showBigView();
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        smallView.findViewById(R.id.ll_title).startAnimation(openAnimation);
        smallView.findViewById(R.id.tv_expand).startAnimation(openAnimation);
    }

    private void showBigView() {
        AlphaAnimation showAnimation = createAlphaAnim(0, 1);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The three reveals start together with the title fade rather than after it.
                startBigDownAnim();
                startBigPlayAnim();
                startBigVolumeAnim();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bigView.findViewById(R.id.rl_expand_title).startAnimation(showAnimation);
    }

    private void showSmallView() {
        // The title and expand label were left at alpha 0 by openAnim's fill-after fade; starting
        // this fade replaces that animation, so they fade back in from 0.
        smallView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = createAlphaAnim(0, 1);
        smallView.findViewById(R.id.ll_title).startAnimation(alphaAnimation);
        smallView.findViewById(R.id.tv_expand).startAnimation(alphaAnimation);
    }

    private void startAnimation() {
        // Turns 180 to 0 degrees while the big view is visible and 0 to 180 otherwise, lasting 30
        // ms and held at its end by fill-after.
        if (bigView.getVisibility() == View.VISIBLE) {
            animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        } else {
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        }
        animation.setDuration(30);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
        smallView.startAnimation(animation);
    }

    private void startBigDownAnim() {
        TranslateAnimation downAnimation = createTransAnim();
        downAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The down button was made INVISIBLE by hideBigViewEle; it becomes VISIBLE only in
                // the slide's end callback.
                View down = bigView.findViewById(R.id.fl_down);
                down.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        bigView.findViewById(R.id.fl_down).startAnimation(downAnimation);
    }

    private void startBigPlayAnim() {
        ScaleAnimation animation = createScaleAnim();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility is restored in the end callback, so the button shows after the pop
                // finishes.
                View play = bigView.findViewById(R.id.ib_expand_play);
                play.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        bigView.findViewById(R.id.ib_expand_play).startAnimation(animation);
    }

    private void startBigVolumeAnim() {
        ScaleAnimation animation = createXScaleAnim();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The volume row becomes VISIBLE in the stretch's end callback.
                View volume = bigView.findViewById(R.id.rl_control);
                volume.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        bigView.findViewById(R.id.rl_control).setAnimation(animation);
    }

    private void startSmallPlayViewAnim() {
        ScaleAnimation animation = createScaleAnim2();
        // No fill-after is set, so the play button goes back to full size when the shrink ends.
        smallView.findViewById(R.id.tv_play).startAnimation(animation);
    }

    public AlphaAnimation createAlphaAnim(float fromAlpha, float toAlpha) {
        AlphaAnimation hideAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        // Fill-after keeps the end alpha, so faded-out parts stay transparent until a later fade
        // replaces the animation; the close and open chains depend on this.
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(300);
        hideAnimation.setRepeatCount(0);
        return hideAnimation;
    }

    public void toggle() {
        // The direction follows visibility at the moment of the call: while opening, the big view
        // becomes VISIBLE only after the first 300 ms fade, and while closing it stays VISIBLE
        // until the shrink ends.
        if (bigView.getVisibility() == View.VISIBLE) {
            closeAnimate(bigView);
        } else {
            openAnim(bigView);
        }
    }
}
