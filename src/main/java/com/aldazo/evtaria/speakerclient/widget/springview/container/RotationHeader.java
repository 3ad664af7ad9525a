/*
 * Pull-to-refresh header that switches between a drop-down panel and a loading panel with a
 * spinning icon. getView must run first, since it fills the view fields the other callbacks use.
 * onStartAnim shows the loading panel and starts the spin, and onPreDrag restores the drop-down
 * panel only while no refresh is flagged. Drag offsets go to an optional listener.
 */
package com.aldazo.evtaria.speakerclient.widget.springview.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;

public class RotationHeader extends BaseHeader {

    private RotateAnimation mRotateUpAnim;
    private ImageView mLoadingImg;
    private boolean mIsRefreshing;
    private OnDragListener mListener;

    private ViewGroup mLoadingContianer;
    private ViewGroup mDropDownContainer;

    public RotationHeader(Context context) {
        super();
        // Full 0 to 360 degree turn pivoting on the image's centre, at 0.5 of its own width and
        // height.
        mRotateUpAnim = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setInterpolator(new LinearInterpolator());
        // With Integer.MAX_VALUE repeats of 1200 ms each, the spin keeps going until onFinishAnim
        // clears it.
        mRotateUpAnim.setRepeatCount(Integer.MAX_VALUE);
        mRotateUpAnim.setDuration(1200);
        mRotateUpAnim.setFillAfter(true);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Because attachToRoot is true, inflate returns viewGroup itself, so the ids below are
        // looked up within the whole container.
        View view = inflater.inflate(R.layout.rotation_header, viewGroup, true);
        mDropDownContainer = (ViewGroup) view.findViewById(R.id.drop_down);
        mLoadingContianer = (ViewGroup) view.findViewById(R.id.loading);
        mLoadingImg = (ImageView) view.findViewById(R.id.ic_loading);
        return view;
    }

    @Override
    public int getDragLimitHeight(View rootView) {
        // The drag limit is the header's full measured height, so a 200 px header can be pulled
        // 200 px.
        return rootView.getMeasuredHeight();
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
    }

    @Override
    public void onStartAnim() {
        mDropDownContainer.setVisibility(View.GONE);
        mLoadingContianer.setVisibility(View.VISIBLE);
        mLoadingImg.startAnimation(mRotateUpAnim);
        // onFinishAnim does not reset this flag, so onPreDrag keeps the loading panel until
        // setRefreshing(false) is called.
        mIsRefreshing = true;
    }

    @Override
    public void onFinishAnim() {
        mLoadingImg.clearAnimation();
    }

    @Override
    public void onPreDrag(View rootView) {
        // During a refresh the panels are left as they are, so the spinner stays visible while
        // dragging.
        if (!mIsRefreshing) {
            mDropDownContainer.setVisibility(View.VISIBLE);
            mLoadingContianer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        // The listener is optional; without one, drag offsets are dropped.
        if (mListener != null) {
            mListener.onDropAnim(rootView, dy);
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        mIsRefreshing = isRefreshing;
    }

    public void setOnDragListener(OnDragListener listener) {
        mListener = listener;
    }

    public interface OnDragListener {
        void onDropAnim(View rootView, int dy);
    }
}
