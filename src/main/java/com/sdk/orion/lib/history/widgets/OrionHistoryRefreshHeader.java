/*
 * Refresh header that starts hidden and shows itself by changing its container's layout height.
 * Drags grow or shrink it, and releaseAction either animates it to mMeasuredHeight and enters
 * refreshing or animates it back to 0. refreshComplete marks it done, collapses it and returns it
 * to normal. Its layout is inflated through LayoutInflaterAgent.aroundInflate using a closure and
 * a join point built from inflateStaticPart, which the static block fills before any instance
 * exists.
 */
package com.sdk.orion.lib.history.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.AVLoadingIndicatorView;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.BaseRefreshHeader;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.SimpleViewSwitcher;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class OrionHistoryRefreshHeader extends BaseRefreshHeader {
	private RelativeLayout mContainer;
	private SimpleViewSwitcher mProgressBar;

	/**
	 * Both the drag height past which a release starts a refresh and the height held while
	 * refreshing; set to 30 dp in pixels.
	 */
	public int mMeasuredHeight;
	/**
	 * Starts at STATE_NORMAL and is written only in setState; the list reads it through getState.
	 */
	private int mState = STATE_NORMAL;

	public OrionHistoryRefreshHeader(Context context) throws Throwable {
		super(context);
		AppMethodBeat.i(63448);
		initView();
		AppMethodBeat.o(63448);
	}

	public OrionHistoryRefreshHeader(Context context, AttributeSet attrs) throws Throwable {
		super(context, attrs);
		AppMethodBeat.i(63450);
        initView();
		AppMethodBeat.o(63450);
	}

	/**
	 * Left empty, so an arrow resource given here has no effect.
	 */
	@Override
	public void setArrowImageView(int resId) {
	}

	private void initView() throws Throwable {
		AppMethodBeat.i(63460);
		// 初始情况，设置下拉刷新view高度为0
		LayoutInflater factory = LayoutInflater.from(getContext());
		int layoutId = R.layout.orion_sdk_listview_home_header;
		// the inflate call is routed through the layout inflater aspect
		JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, factory,
				new Object[]{Conversions.intObject(layoutId), null, Conversions.booleanObject(false)});
		LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
		Object[] closureState = {this, factory, Conversions.intObject(layoutId), null, Conversions.booleanObject(false), joinPoint};
		// The agent receives the closure and returns the inflated view, which is cast to
		// RelativeLayout, so the layout's root must be one.
		mContainer = (RelativeLayout) agent.aroundInflate(
				new OrionHistoryRefreshHeader$AjcClosure1(closureState).linkClosureAndJoinPoint(4112));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 0, 0);
		this.setLayoutParams(lp);
		this.setPadding(0, 0, 0, 0);

		// Adding the container at height 0 keeps the header hidden until onMove or an animation
		// sets a height; getVisibleHeight and setVisibleHeight rely on these being LinearLayout
		// params.
		addView(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		setGravity(Gravity.TOP);

		mProgressBar =  mContainer.findViewById(R.id.listview_header_progressbar);
		AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
		// Builds the default spinner; setProgressStyle can replace it later.
		progressView.setIndicatorColor(0xffB5B5B5);
		progressView.setIndicatorId(22);
		mProgressBar.setView(progressView);
		mMeasuredHeight = DimenUtils.dp2px(30.0F);
		AppMethodBeat.o(63460);
	}
	private static JoinPoint.StaticPart inflateStaticPart = null;

	static {
		AppMethodBeat.i(63495);
		ajc$preClinit();
		AppMethodBeat.o(63495);
	}

	/**
	 * Called from the closure's run with the unpacked state; ajc$this and joinPoint are received
	 * but not used.
	 */
	static final View inflateView(OrionHistoryRefreshHeader ajc$this, LayoutInflater layoutInflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
		AppMethodBeat.i(63497);
		View inflate = layoutInflater.inflate(resource, root, attachToRoot);
		AppMethodBeat.o(63497);
		return inflate;
	}

	private static void ajc$preClinit() {
		AppMethodBeat.i(63499);
		Factory joinPointFactory = new Factory("OrionHistoryRefreshHeader.java", OrionHistoryRefreshHeader.class);
		inflateStaticPart = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 48);
		AppMethodBeat.o(63499);
	}

	@Override
	public void setState(int state) {
		AppMethodBeat.i(63471);
		// Repeated states return early, so onMove can call this on every move.
		if (state == mState) {
			AppMethodBeat.o(63471);
			return;
		}

		// Every real change makes the progress view visible; the cases do nothing, so the effect
		// is just recording the new state.
		mProgressBar.setVisibility(View.VISIBLE);
		switch (state) {
		case STATE_NORMAL:
			if (mState == STATE_RELEASE_TO_REFRESH) {
			}
			if (mState == STATE_REFRESHING) {
			}
			break;
		case STATE_RELEASE_TO_REFRESH:
			if (mState != STATE_RELEASE_TO_REFRESH) {
			}
			break;
		case STATE_REFRESHING:

			break;
		case STATE_DONE:

			break;

		default:
		}

		mState = state;
		AppMethodBeat.o(63471);
	}
	
	@Override
	public void refreshComplete() {
		AppMethodBeat.i(63489);
		// Marks done now and starts collapsing 200 ms later, and reset returns to STATE_NORMAL
		// after another 500 ms; each new Handler needs a Looper on the calling thread.
		setState(STATE_DONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AppMethodBeat.i(63393);
				reset();
				AppMethodBeat.o(63393);
			}
		}, 200);
		AppMethodBeat.o(63489);
	}

	@Override
	public int getVisibleHeight() {
		AppMethodBeat.i(63480);
		// Reads the height from the layout params rather than the measured size, so it is the
		// value last set even before a new layout pass.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
		int height = lp.height;
		AppMethodBeat.o(63480);
		return height;
	}

	@Override
	public void onMove(float delta) {
		AppMethodBeat.i(63483);
		// From height 0, growth starts only on a negative delta. Once visible, a negative delta
		// grows it and a positive one shrinks it. Past mMeasuredHeight the state becomes release-to-refresh.
		if (getVisibleHeight() > 0 || delta < 0) {
			// A negative delta grows the height; e.g. with mMeasuredHeight 60, height 55 and delta
			// -9 give 64, which moves the state to release-to-refresh.
			setVisibleHeight(getVisibleHeight() - (int) delta);
			if (mState <= STATE_RELEASE_TO_REFRESH) { // 未处于刷新状态
				if (getVisibleHeight() > mMeasuredHeight) {
					setState(STATE_RELEASE_TO_REFRESH);
				} else {
					setState(STATE_NORMAL);
				}
			}
		}
		AppMethodBeat.o(63483);
	}

	@Override
	public boolean releaseAction() {
		AppMethodBeat.i(63485);
		// Returns true only when this call moves the header into refreshing; a release while
		// already refreshing returns false and just settles the height again.
		boolean isOnRefresh = false;
		int height = getVisibleHeight();
		if (height == 0) // not visible.
			isOnRefresh = false;

		// E.g. with mMeasuredHeight 60, a release at height 70 in release-to-refresh state starts
		// refreshing and animates 70 to 60; at height 40 it animates back to 0 and returns false.
		if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
			setState(STATE_REFRESHING);
			isOnRefresh = true;
		}

		int destHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (mState == STATE_REFRESHING) {
			destHeight = mMeasuredHeight;
        }
		if (mState != STATE_REFRESHING) {
			destHeight = 0;
			smoothScrollTo(destHeight);
		}
		if (mState == STATE_REFRESHING) {
			destHeight = mMeasuredHeight;
			smoothScrollTo(destHeight);
        }
		AppMethodBeat.o(63485);
		return isOnRefresh;
	}

	/**
	 * Collapses over 300 ms, then sets STATE_NORMAL after 500 ms, so the state changes only once
	 * the header is already closed.
	 */
	public void reset() {
		AppMethodBeat.i(63491);
		smoothScrollTo(0);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AppMethodBeat.i(63399);
				setState(STATE_NORMAL);
				AppMethodBeat.o(63399);
			}
		}, 500);
		AppMethodBeat.o(63491);
	}

	private void smoothScrollTo(int destHeight) {
		AppMethodBeat.i(63492);
		// Animates from the current height to destHeight over 300 ms, writing each frame's value
		// through setVisibleHeight.
		ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
		animator.setDuration(300).start();
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				AppMethodBeat.i(63406);
				setVisibleHeight((int) animation.getAnimatedValue());
				AppMethodBeat.o(63406);
			}
		});
		animator.start();
		AppMethodBeat.o(63492);
	}

	@Override
	public void setVisibleHeight(int height) {
		AppMethodBeat.i(63477);
		// Negative heights, e.g. from a large downward drag in onMove, are clamped to 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		// Reassigning the params makes the container lay out again at the new height.
		mContainer.setLayoutParams(lp);
		AppMethodBeat.o(63477);
	}

	@Override
	public int getState() {
		return mState;
	}

	@Override
	public void setProgressStyle(int style) {
		AppMethodBeat.i(63463);
		// -1 selects the platform's default progress bar; any other value is passed on as the
		// indicator id.
		if (style == -1) {
			mProgressBar.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            mProgressBar.setView(progressView);
        }
		AppMethodBeat.o(63463);
    }
}
