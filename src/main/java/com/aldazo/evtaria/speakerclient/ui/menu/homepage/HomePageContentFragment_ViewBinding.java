/*
 * Binds the home page content fragment's six view fields to views looked up by id in a source
 * view, and sets them back to null on unbind. Each view must exist with the expected type when the
 * binding is built. The binding holds its target until unbind, and calling unbind a second time
 * fails.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DefaultRecommendViewSubTitle;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.MyListView;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HomePageContentFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * cleared.
     */
    private HomePageContentFragment target;

    @UiThread
    public HomePageContentFragment_ViewBinding(HomePageContentFragment target, View source) {
        // The paired AppMethodBeat i/o calls share a number and bracket the body; every exit path
        // calls o first.
        AppMethodBeat.i(95600);
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view
        // is not of the given class; the quoted string names the field in that error.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'mListView'", RefreshLoadMoreListView.class);
        target.mDefaultRecommendViewSubTitle = Utils.findRequiredViewAsType(source, R.id.layout_sticky, "field 'mDefaultRecommendViewSubTitle'", DefaultRecommendViewSubTitle.class);
        target.mStubWvChannelH5 = Utils.findRequiredViewAsType(source, R.id.stub_wv_channel_h5, "field 'mStubWvChannelH5'", ViewStub.class);
        target.mStubLlContentEmpty = Utils.findRequiredViewAsType(source, R.id.stub_ll_content_empty, "field 'mStubLlContentEmpty'", ViewStub.class);
        target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.content_recycle_view, "field 'mRvContent'", HomePageRecycleView.class);
        AppMethodBeat.o(95600);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(95607);
        HomePageContentFragment target = this.target;
        // A second unbind, or one after the target is released, ends here with an
        // IllegalStateException.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // o is called before the throw so the pair stays balanced even on failure.
            AppMethodBeat.o(95607);
            throw illegalStateException;
        }
        // The target reference is dropped before the fields are nulled, so any later unbind sees
        // null and throws.
        this.target = null;
        target.mListView = null;
        target.mDefaultRecommendViewSubTitle = null;
        target.mStubWvChannelH5 = null;
        target.mStubLlContentEmpty = null;
        target.myListView = null;
        target.mRvContent = null;
        AppMethodBeat.o(95607);
    }
}
