/*
 * Drives a pull-to-refresh header that shows either a looping Lottie animation or a static
 * drawable, filling in the state hooks of LoadingLayout. While pulling, onPullImpl scrubs the
 * animation by the fractional part of the pull amount and passes the raw amount to an optional
 * PullProportionListener. refreshingImpl loops the animation unless a forced refresh image is
 * available, and resetImpl stops it. The animation asset is loaded lazily, once per instance, and
 * tinted on every layer with allViewColor, which setAllViewColor can change later. A static layout
 * id, set through setVerticalLayoutId, is shared by all instances and falls back to a default
 * header layout.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.ViewIds;
import com.handmark.pulltorefresh.library.LayoutIds;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;

public class XmLoadingLayout extends LoadingLayout {

    /**
     * Describes the inflate call site used by setVerticalLayoutId; it is filled once by
     * ajc$preClinit from the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Becomes true the first time setAnimationSource runs, so the asset is loaded only once and
     * setAllViewColor knows a tint can be applied.
     */
    private boolean animationSourceSet;
    /**
     * Tint for the animation's SRC_IN filter and for the text. The constructor sets it to black.
     */
    int allViewColor;
    /**
     * A non-null drawable makes the pull and forced-refresh states show the image instead of the
     * animation.
     */
    private Drawable loadingDrawable;
    private PullProportionListener pullProportionListener;
    /**
     * Static, so one call affects every header created afterwards. 0 selects the default layout.
     */
    private static int verticalLayoutId = 0;

    public XmLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation orientation, TypedArray attrs) {
        super(context, mode, orientation, attrs);
        // Each AppMethodBeat.i call has a matching o call with the same number on every exit path.
        AppMethodBeat.i(40101);
        this.animationSourceSet = false;
        // animationSourceSet is still false here, so this only stores the color and sets the text
        // color. The animation is tinted later, when its source loads.
        setAllViewColor(Color.BLACK);
        AppMethodBeat.o(40101);
    }

    /**
     * Sets the header layout; when checkLayout is set, the layout is inflated once to make sure it
     * contains the views the header needs.
     */
    public static void setVerticalLayoutId(Context context, int layoutId, boolean checkLayout) {
        try {
            AppMethodBeat.i(40104);
            verticalLayoutId = layoutId;
            // An id of 0 restores the default layout and skips the check. With checkLayout false,
            // the id is stored without inflating anything.
            if (layoutId != 0 && checkLayout) {
                LayoutInflater inflater = LayoutInflater.from(context);
                JoinPoint joinPoint = f.a.a.b.b_2.a(ajc$tjp_0, null, inflater, f.a.a.a.b_2.a(layoutId), null);
                LayoutInflaterAgent inflaterAgent = LayoutInflaterAgent.getInstance();
                Object[] closureArgs = {inflater, f.a.a.a.b_2.a(layoutId), null, joinPoint};
                // Inflation goes through LayoutInflaterAgent with a null root, using the same
                // inflater, converted id and join point built above. The view is used only for the
                // checks below.
                View view = (View) inflaterAgent.aroundInflate(new InflateClosure(closureArgs).linkClosureAndJoinPoint(16));
                View innerView = view.findViewById(ViewIds.fl_inner);
                ImageView imageView = (ImageView) view.findViewById(ViewIds.pull_to_refresh_image);
                LottieAnimationView progressView = (LottieAnimationView) view.findViewById(ViewIds.pull_to_refresh_progress);
                TextView textView = (TextView) view.findViewById(ViewIds.pull_to_refresh_text);
                // All four views must exist by id in the custom layout. If any is missing, this
                // throws with a fixed message.
                if (innerView == null || imageView == null || progressView == null || textView == null) {
                    RuntimeException exception = new RuntimeException("XmLoadingLayout.java \u5e03\u5c40\u6587\u4ef6\u4e2d\u7684\u63a7\u4ef6\u4e0d\u6b63\u786e");
                    // Closes the timing pair before throwing, since the o call at the end is
                    // skipped.
                    AppMethodBeat.o(40104);
                    throw exception;
                }
            }
            AppMethodBeat.o(40104);
        } catch (Throwable undeclared$) {
            // rethrow$ passes every throwable on unchanged, including the RuntimeException above,
            // without declaring checked types.
            throw rethrow$(undeclared$);
        }
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(40129);
        f.a.a.b.b_2 factory = new f.a.a.b.b_2("XmLoadingLayout.java", XmLoadingLayout.class);
        // Records inflate(int, ViewGroup) on LayoutInflater, returning View, as the call site. The
        // trailing 49 is passed on unchanged.
        ajc$tjp_0 = factory.a("method-call", factory.a("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 49);
        AppMethodBeat.o(40129);
    }

    /**
     * Returns null when a custom layout's progress view is not a LottieAnimationView, so every
     * caller skips the animation work.
     */
    private LottieAnimationView getAnimationView() {
        if (this.mHeaderProgress instanceof LottieAnimationView) {
            return (LottieAnimationView) this.mHeaderProgress;
        }
        return null;
    }

    private void setAnimationSource(LottieAnimationView lottieAnimationView) {
        AppMethodBeat.i(40111);
        // Later calls do nothing, and a null view leaves the flag false so a later call can still
        // load the source.
        if (!this.animationSourceSet && lottieAnimationView != null) {
            this.animationSourceSet = true;
            lottieAnimationView.setImageAssetsFolder("refreshing/");
            lottieAnimationView.setAnimation("refreshing/loading.json");
            lottieAnimationView.addLottieOnCompositionLoadedListener(new AnimationLoadedListener(this, lottieAnimationView));
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(this.allViewColor, PorterDuff.Mode.SRC_IN);
            // KeyPath "**" matches every layer. SRC_IN keeps each layer's alpha but replaces its
            // color with allViewColor.
            lottieAnimationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, (LottieValueCallback<ColorFilter>) null);
            lottieAnimationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>(porterDuffColorFilter));
            lottieAnimationView.invalidate();
        }
        AppMethodBeat.o(40111);
    }

    @Override
    protected int getDefaultDrawableResId() {
        return 0;
    }

    @Override
    protected int getHorizontalLayoutId() {
        return 0;
    }

    @Override
    protected int getVerticalLayoutId() {
        // With no custom id set, verticalLayoutId is 0, so LayoutIds.ptr_refresh_header_lay is
        // used.
        return verticalLayoutId == 0 ? LayoutIds.ptr_refresh_header_lay : verticalLayoutId;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable drawable) {
        AppMethodBeat.i(40105);
        // Kept so pullToRefreshImpl and refreshingImpl can choose between image and animation.
        this.loadingDrawable = drawable;
        if (this.mHeaderImage != null) {
            this.mHeaderImage.setImageDrawable(drawable);
        }
        AppMethodBeat.o(40105);
    }

    @Override
    protected void onPullImpl(float f) {
        AppMethodBeat.i(40108);
        LottieAnimationView animationView = getAnimationView();
        if (animationView != null) {
            setAnimationSource(animationView);
            // Cancelling first stops a running loop from overwriting the progress set next.
            animationView.cancelAnimation();
            // Uses only the fractional part of the pull amount, so the animation cycles once per
            // whole unit. For example, 1.3 gives progress 0.3 and 2.0 gives 0.
            animationView.setProgress(f - ((int) f));
        }
        if (this.pullProportionListener != null) {
            // The listener receives the raw pull amount, not the fraction.
            this.pullProportionListener.onPullProportion(f);
        }
        AppMethodBeat.o(40108);
    }

    @Override
    protected void pullToRefreshImpl() {
        AppMethodBeat.i(40112);
        // Visibility switches only when a Lottie view exists. Here 0 is VISIBLE and 8 is GONE.
        if (getAnimationView() != null) {
            if (this.loadingDrawable != null) {
                if (this.mHeaderImage != null) {
                    this.mHeaderImage.setVisibility(0);
                }
                getAnimationView().setVisibility(8);
            } else {
                if (this.mHeaderImage != null) {
                    this.mHeaderImage.setVisibility(8);
                }
                getAnimationView().setVisibility(0);
            }
        }
        AppMethodBeat.o(40112);
    }

    @Override
    protected void refreshingImpl() {
        AppMethodBeat.i(40116);
        // The static image is shown only when mForceUseRefreshImg is set and a drawable exists.
        // Otherwise the animation loops.
        if (!this.mForceUseRefreshImg || this.loadingDrawable == null) {
            if (getAnimationView() != null) {
                getAnimationView().setVisibility(0);
                // Loads the asset here as well, in case refreshing starts without a prior pull.
                setAnimationSource(getAnimationView());
                if (this.mHeaderImage != null) {
                    this.mHeaderImage.setVisibility(8);
                }
                getAnimationView().loop(true);
                getAnimationView().playAnimation();
            }
        } else {
            if (getAnimationView() != null) {
                getAnimationView().setVisibility(8);
            }
            if (this.mHeaderImage != null) {
                this.mHeaderImage.setVisibility(0);
            }
        }
        AppMethodBeat.o(40116);
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void resetImpl() {
        AppMethodBeat.i(40119);
        if (this.mHeaderImage != null) {
            this.mHeaderImage.setVisibility(8);
        }
        if (getAnimationView() != null) {
            // Clears looping before cancelling, so a later setProgress during a pull is not
            // followed by replay.
            getAnimationView().loop(false);
            getAnimationView().cancelAnimation();
        }
        if (this.pullProportionListener != null) {
            // Float.MIN_VALUE is the smallest positive float, about 1.4e-45, not a negative
            // number. The listener thus receives a near-zero proportion.
            this.pullProportionListener.onPullProportion(Float.MIN_VALUE);
        }
        AppMethodBeat.o(40119);
    }

    @Override
    public void setAllViewColor(int i) {
        AppMethodBeat.i(40122);
        this.allViewColor = i;
        // Before the source has loaded, only the color is stored. setAnimationSource applies it
        // when the asset first loads.
        if ((this.mHeaderProgress instanceof LottieAnimationView) && this.animationSourceSet) {
            ((LottieAnimationView) this.mHeaderProgress).addLottieOnCompositionLoadedListener(new ColorRefreshListener(this));
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(this.allViewColor, PorterDuff.Mode.SRC_IN);
            ((LottieAnimationView) this.mHeaderProgress).addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, (LottieValueCallback<ColorFilter>) null);
            ((LottieAnimationView) this.mHeaderProgress).addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>(porterDuffColorFilter));
            this.mHeaderProgress.invalidate();
        }
        // The text color is updated whether or not the animation was re-tinted.
        setTextColor(i);
        AppMethodBeat.o(40122);
    }

    public void setIRefreshPullProportion(PullProportionListener pullProportionListener) {
        // Holds one listener, so each call replaces the previous one. Passing null stops the
        // notifications.
        this.pullProportionListener = pullProportionListener;
    }

    static {
        AppMethodBeat.i(40127);
        // Runs before any static method, so ajc$tjp_0 is ready when setVerticalLayoutId builds its
        // join point.
        ajc$preClinit();
        AppMethodBeat.o(40127);
    }

    static final View inflateAroundBody(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint joinPoint) {
        AppMethodBeat.i(40128);
        // Performs the plain inflate with the given root. The join point argument is not read
        // here.
        View inflate = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(40128);
        return inflate;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
