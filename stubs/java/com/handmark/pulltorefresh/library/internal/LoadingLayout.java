// Stand-in for the PullToRefresh library (served only as an apklib): the pull header. Subclasses give
// the layout and react to the states; views in the layout are found by tag
// (pull_to_refresh_progress, pull_to_refresh_text, pull_to_refresh_image).
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The four state methods each put their label on the tagged text view, if there is one, and then
 * call the matching subclass hook. Labels start empty until they are set, and reset shows the pull
 * label again. The subclass's layout id and default drawable are looked up during construction.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {
    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;
    protected View mHeaderProgress;
    protected ImageView mHeaderImage;
    protected TextView mHeaderText;
    private CharSequence pullLabel = "", refreshingLabel = "", releaseLabel = "";
    private boolean showRefreshText = true;
    private boolean randomRefresh;

    /**
     * This stub ignores attrs, while the library's header reads its background, text appearance
     * and loading drawable from that array.
     */
    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        int layoutId = scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? getHorizontalLayoutId() : getVerticalLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
            mHeaderProgress = findViewWithTag("pull_to_refresh_progress");
            View image = findViewWithTag("pull_to_refresh_image");
            mHeaderImage = image instanceof ImageView ? (ImageView) image : null;
            View text = findViewWithTag("pull_to_refresh_text");
            mHeaderText = text instanceof TextView ? (TextView) text : null;
        }
        int drawableId = getDefaultDrawableResId();
        if (drawableId != 0) {
            setLoadingDrawable(context.getResources().getDrawable(drawableId));
        }
    }

    protected abstract int getDefaultDrawableResId();
    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);
    protected abstract void onPullImpl(float scaleOfLayout);
    protected abstract void pullToRefreshImpl();
    protected abstract void refreshingImpl();
    protected abstract void releaseToRefreshImpl();
    protected abstract void resetImpl();
    protected abstract int getHorizontalLayoutId();
    protected abstract int getVerticalLayoutId();

    public final void setLoadingDrawable(Drawable drawable) {
        if (mHeaderImage != null) {
            mHeaderImage.setImageDrawable(drawable);
        }
        onLoadingDrawableSet(drawable);
    }

    public final int getContentSize() {
        return mScrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? getWidth() : getHeight();
    }

    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        setLabel(pullLabel);
        pullToRefreshImpl();
    }

    public final void refreshing() {
        setLabel(refreshingLabel);
        refreshingImpl();
    }

    public final void releaseToRefresh() {
        setLabel(releaseLabel);
        releaseToRefreshImpl();
    }

    public final void reset() {
        setLabel(pullLabel);
        resetImpl();
    }

    private void setLabel(CharSequence label) {
        if (mHeaderText != null) {
            mHeaderText.setText(label);
            mHeaderText.setVisibility(showRefreshText ? VISIBLE : GONE);
        }
    }

    public void setTextColor(int color) {
        if (mHeaderText != null) {
            mHeaderText.setTextColor(color);
        }
    }

    @Override
    public void setAllViewColor(int color) {
        setTextColor(color);
    }

    @Override
    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public void setIsShowRefreshText(boolean show) {
        showRefreshText = show;
        if (mHeaderText != null) {
            mHeaderText.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setIsRandomRefresh(boolean random) {
        randomRefresh = random;
    }

    public boolean isRandomRefresh() {
        return randomRefresh;
    }
}
