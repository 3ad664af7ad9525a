/*
 * Shows a looping Lottie loading animation inside a frame and implements LoadingContainer's show
 * and hide. Both constructors inflate the same animation layout through the layout agent with an
 * AspectJ closure and join point, then set infinite repeat and pick an animation file. The first
 * uses a dark flag with fixed assets and size; the second takes custom paths, size and an optional
 * background from a Builder. isShowing gates show and hide so repeated calls do nothing, and
 * onVisibilityChanged pauses or resumes playback only while the view is marked as showing.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ximalaya.ting.android.hybridview.DrawableRes2;
import com.ximalaya.ting.android.hybridview.LayoutRes2;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LottieLoadingView extends FrameLayout implements LoadingContainer {

	private LottieAnimationView animationView;

	private boolean isShowing;

	private boolean darkMode;

	public LottieLoadingView(Context context, boolean isDark) {
		super(context);
		AppMethodBeat.i(44519);
		darkMode = isDark;
		// The array order must match what InflateLoadingClosure.run reads: this view, inflater,
		// layout id, parent, attach flag, join point. The parent is this frame but attachToRoot is
		// false, so the parent only supplies layout params and the view is added further down.
		View view = inflateThroughAgent(new InflateLoadingClosure(new Object[]{this, LayoutInflater.from(context), Conversions.intObject(LayoutRes2.component_lottie_loading), this, Conversions.booleanObject(false), Factory.makeJP(inflateJoinPoint, this, LayoutInflater.from(context), new Object[]{Conversions.intObject(LayoutRes2.component_lottie_loading), this, Conversions.booleanObject(false)})}).linkClosureAndJoinPoint(4112));

		// The cast requires the inflated layout's root to be a LottieAnimationView.
		animationView = (LottieAnimationView) view;
		animationView.enableMergePathsForKitKatAndAbove(true);
		// 次数
		animationView.setRepeatCount(LottieDrawable.INFINITE);

		// The asset paths are fixed here; the Builder constructor takes them from the builder
		// instead.
		animationView.setAnimation(darkMode ? "lottie/loading_dark.json" : "lottie/loading.json");
		// 添加view
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil2.dp2px(getContext(), 180), DensityUtil2.dp2px(getContext(), 130));
		layoutParams.gravity = Gravity.CENTER;

		// The animation sits in a centered 180 by 130 dp box, lifted by a 25 dp bottom margin.
		layoutParams.bottomMargin = DensityUtil2.dp2px(getContext(), 25);
		addView(animationView, layoutParams);
		AppMethodBeat.o(44519);
	}

	/**
	 * Target of InflateLoadingClosure. loadingView and joinPoint are only carried along; inflation
	 * uses the inflater, resource, root and attach flag alone.
	 */
	static final View inflateLoadingLayout(LottieLoadingView loadingView, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
		AppMethodBeat.i(44549);
		View inflated = inflater.inflate(resource, root, attachToRoot);
		AppMethodBeat.o(44549);
		return inflated;
	}

	/**
	 * Same body, reached from InflateViewClosure for the Builder constructor.
	 */
	static final View inflateLoadingLayoutBuilder(LottieLoadingView loadingView, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
		AppMethodBeat.i(44551);
		View inflated = inflater.inflate(resource, root, attachToRoot);
		AppMethodBeat.o(44551);
		return inflated;
	}

	/** Runs the inflate closure through the layout agent; what it throws passes unchecked. */
	private static View inflateThroughAgent(org.aspectj.lang.ProceedingJoinPoint joinPoint) {
		try {
			return (View) LayoutInflaterAgent.aspectOf().aroundInflate(joinPoint);
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable t) {
			// Checked throwables are wrapped so the constructors need no throws clause.
			throw new IllegalStateException(t);
		}
	}

	public void setIsDarkMode(boolean darkMode) {
		this.darkMode = darkMode;
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		AppMethodBeat.i(44537);
		super.onVisibilityChanged(changedView, visibility);
		try {
			// Does nothing unless show() has run. A non-visible state pauses playback and a
			// visible one resumes it. changedView may be this frame or an ancestor, and exceptions
			// from the animation view are printed, not thrown.
			if (visibility != VISIBLE && isShowing) {
				animationView.pauseAnimation();
			} else if (isShowing) {
				animationView.playAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppMethodBeat.o(44537);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void show() {
		AppMethodBeat.i(44531);
		if (isShowing) {
			AppMethodBeat.o(44531);
			return;
		}
		// setVisibility runs while isShowing is still false, so onVisibilityChanged does not start
		// playback here; the playAnimation call below starts it once.
		setVisibility(VISIBLE);
		animationView.playAnimation();
		isShowing = true;
		AppMethodBeat.o(44531);
	}

	@Override
	public void hide() {
		AppMethodBeat.i(44534);
		if (!isShowing) {
			AppMethodBeat.o(44534);
			return;
		}
		// isShowing is still true at this point, so onVisibilityChanged already pauses playback;
		// the pause below repeats it.
		setVisibility(GONE);
		animationView.pauseAnimation();
		isShowing = false;
		AppMethodBeat.o(44534);
	}

	// Join points of the woven LayoutInflater.inflate calls in both constructors
	private static JoinPoint.StaticPart inflateJoinPoint = null;
	private static JoinPoint.StaticPart inflateJoinPointBuilder = null;

	static {
		// Static initializers run in textual order, so the null field initializers above run first
		// and initJoinPoints then fills them. Moving this block above those fields would reset
		// them to null.
		AppMethodBeat.i(44546);
		initJoinPoints();
		AppMethodBeat.o(44546);
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(44554);
		Factory factory = new Factory("LottieLoadingView.java", LottieLoadingView.class);
		inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 30);
		inflateJoinPointBuilder = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 47);
		AppMethodBeat.o(44554);
	}

	public LottieLoadingView(Builder builder) {
		super(builder.context);
		AppMethodBeat.i(44530);
		darkMode = builder.darkMode;
		// The background is replaced only when the default background is turned off, and darkMode
		// chooses the dark or light drawable.
		if (!builder.useDefaultBackground) {
			setBackgroundResource(darkMode ? builder.darkBackground : builder.lightBackground);
		}
		View view = inflateThroughAgent(new InflateViewClosure(new Object[]{this, LayoutInflater.from(builder.context), Conversions.intObject(LayoutRes2.component_lottie_loading), this, Conversions.booleanObject(false), Factory.makeJP(inflateJoinPointBuilder, this, LayoutInflater.from(builder.context), new Object[]{Conversions.intObject(LayoutRes2.component_lottie_loading), this, Conversions.booleanObject(false)})}).linkClosureAndJoinPoint(4112));
		animationView = (LottieAnimationView) view;
		animationView.enableMergePathsForKitKatAndAbove(true);
		// 次数
		animationView.setRepeatCount(LottieDrawable.INFINITE);


		// With both paths set, darkMode chooses between them. With only one set, that one is used
		// whatever darkMode says: only lightPath "a.json" with darkMode true still loads "a.json".
		if (!TextUtils.isEmpty(builder.darkPath) && !TextUtils.isEmpty(builder.lightPath)) {
			animationView.setAnimation(darkMode ? builder.darkPath : builder.lightPath);
		} else {
			animationView.setAnimation(!TextUtils.isEmpty(builder.darkPath) ? builder.darkPath : builder.lightPath);
		}

		// 添加view
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(builder.width, builder.height);
		// Size and gravity come from the builder, which defaults to wrap content and centered. No
		// bottom margin is added here.
		layoutParams.gravity = builder.gravity;
		addView(animationView, layoutParams);
		AppMethodBeat.o(44530);
	}

	public static class Builder {
		private Context context;
		private int darkBackground = DrawableRes2.component_background_dark;
		private int lightBackground = DrawableRes2.component_background;
		private boolean darkMode;
		/**
		 * When true, the constructor leaves the frame's background alone; when false, it applies
		 * darkBackground or lightBackground.
		 */
		private boolean useDefaultBackground = true;
		private String darkPath;
		private String lightPath;
		private int gravity = Gravity.CENTER;
		private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		public Builder setDarkMode(boolean darkMode) {
			this.darkMode = darkMode;
			return this;
		}

		public Builder setLightPath(String lightPath) {
			this.lightPath = lightPath;
			return this;
		}

		public Builder setDarkPath(String darkPath) {
			this.darkPath = darkPath;
			return this;
		}

		public Builder setUseDefaultBackground(boolean useDefaultBackground) {
			this.useDefaultBackground = useDefaultBackground;
			return this;
		}

		public LottieLoadingView build() {
			AppMethodBeat.i(44472);
			// These checks exist only in build(); the public constructor taking a Builder does not
			// repeat them. TextUtils.isEmpty treats null and "" alike, so at least one non-empty
			// path is required.
			if (context == null) {
				NullPointerException nullPointerException = new NullPointerException("context must not be null");
				AppMethodBeat.o(44472);
				throw nullPointerException;
			}
			if (TextUtils.isEmpty(darkPath) && TextUtils.isEmpty(lightPath)) {
				NullPointerException nullPointerException = new NullPointerException("must set lottie path");
				AppMethodBeat.o(44472);
				throw nullPointerException;
			}
			LottieLoadingView lottieLoadingView = new LottieLoadingView(this);
			AppMethodBeat.o(44472);
			return lottieLoadingView;
		}

	}
}
