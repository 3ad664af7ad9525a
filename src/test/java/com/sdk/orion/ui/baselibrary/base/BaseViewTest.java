package com.sdk.orion.ui.baselibrary.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's loading, content and retry views as its presenter's first load leaves them. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewTest {

    /** A first load that fails at once (a request refused before it is sent) leaves the retry view up. */
    @Test
    public void aLoadThatFailsAtOnceShowsTheRetryView() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper themed = new ContextThemeWrapper(screen, OrionResConfig.getInstance().getThemeId());
        FrameLayout page = new FrameLayout(themed);
        View content = new View(themed);
        page.addView(content);
        BaseView<BasePresenter> view = new BaseView<BasePresenter>() {};
        new BasePresenter<BaseView>(view) {
            @Override
            public void loadData() {
                getView().showRetryView();
            }

            @Override
            protected void onDestroy() {
            }
        };
        view.initLoadingHelper(content);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_loading).getVisibility());
    }
}
