package com.aldazo.evtaria.speakerclient.ui.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.aldazo.evtaria.speakerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screen's loading, content and retry views as its presenter's first load leaves them. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewTest {

    /** A first load that fails at once (a request refused before it is sent) leaves the retry view up. */
    @Test
    public void aLoadThatFailsAtOnceShowsTheRetryView() {
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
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
