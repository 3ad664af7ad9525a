/*
 * Base view for one guide step; the owner calls attach once to give it the router and presenter.
 * attach stores both before inflateLayout and calls onViewReady last. A subclass can therefore
 * read controller while building its views, and bind listeners in onViewReady once those views
 * exist. None of the constructors inflate anything, so a page has no child views until attach
 * runs.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aldazo.evtaria.speakerclient.ui.newguide.presenter.GuidePagerView;
import com.aldazo.evtaria.speakerclient.ui.newguide.presenter.GuidePresenterImpl;

public abstract class BaseSubGuidePage extends RelativeLayout implements GuidePageMarker {

    protected GuidePagerView router;
    protected GuidePresenterImpl controller;
    protected Context context;

    public BaseSubGuidePage(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The order matters: router and controller must be set before inflateLayout, because subclass
     * inflateLayout methods call controller right away.
     */
    public void attach(GuidePagerView router, GuidePresenterImpl controller) {
        this.router = router;
        this.controller = controller;
        inflateLayout();
        onViewReady();
    }

    /**
     * Inflates getLayoutId() into this view as the parent; subclasses override this to look up
     * their views after calling super.
     */
    public void inflateLayout() {
        inflate(context, getLayoutId(), this);
    }

    public BaseSubGuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseSubGuidePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected void onViewReady() {
    }
}
