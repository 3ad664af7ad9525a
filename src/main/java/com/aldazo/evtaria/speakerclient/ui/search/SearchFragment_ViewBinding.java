/*
 * Binds SearchFragment's view fields from a layout root and wires four clickable views to click
 * listeners. The constructor looks up each required id, casting it to the needed type. It also
 * keeps the four clickable views so unbind can detach their listeners. unbind nulls every field
 * the constructor set on the fragment and drops the target. A binding can be unbound only once.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldazo.evtaria.speakerclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** View binding of SearchFragment (its @BindView fields and @OnClick views). */
public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind sets it to null.
     */
    private SearchFragment target;
    /**
     * These view fields are kept only so unbind can remove the listeners it set.
     */
    private View view_img_back;
    private View view_img_search_delete;
    private View view_tv_search;
    private View view_tv_history_clear;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if source has no view with this id. The string names the field
        // and method so that error points at them.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        // castView throws if the found view is not a TextView; the plain reference is still kept
        // for unbinding.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view_tv_search = view;
        // The listener is given both this binding and the fragment.
        view.setOnClickListener(new SearchClickListenerThree(this, target));
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view_img_back = view;
        view.setOnClickListener(new SearchClickListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.img_search_delete, "field 'imgSearchDelete' and method 'onClick'");
        target.imgSearchDelete = Utils.castView(view, R.id.img_search_delete, "field 'imgSearchDelete'", ImageView.class);
        view_img_search_delete = view;
        view.setOnClickListener(new SearchClickListenerTwo(this, target));
        // Views without a click handler are looked up and cast in one step.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lvSearchHistory'", ListView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'tvHistoryClear' and method 'onClick'");
        target.tvHistoryClear = Utils.castView(view, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
        view_tv_history_clear = view;
        view.setOnClickListener(new SearchClickListenerFour(this, target));
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        // Binds the ViewStub itself, not the layout it inflates.
        target.vsNoResult = Utils.findRequiredViewAsType(source, R.id.vs_no_result, "field 'vsNoResult'", ViewStub.class);
        target.tvSearchPrompt = Utils.findRequiredViewAsType(source, R.id.tv_search_prompt, "field 'tvSearchPrompt'", TextView.class);
        target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", LoadMoreListView.class);
        target.viewNetworkError = Utils.findRequiredViewAsType(source, R.id.view_network_error, "field 'viewNetworkError'", View.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.resultLoading = Utils.findRequiredViewAsType(source, R.id.view_result_loading, "field 'resultLoading'", View.class);
        target.searchingLoading = Utils.findRequiredViewAsType(source, R.id.view_searching_loading, "field 'searchingLoading'", View.class);
        target.lvSearching = Utils.findRequiredViewAsType(source, R.id.lv_searching, "field 'lvSearching'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A second call finds target already null and throws, so each binding is unbound at most
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared at once; the local copy is used for the resets that follow.
        this.target = null;
        target.tvSearch = null;
        target.imgBack = null;
        target.imgSearchDelete = null;
        target.etSearch = null;
        target.lvSearchHistory = null;
        target.rlRoot = null;
        target.tvHistoryClear = null;
        target.llSearchHistory = null;
        target.tvSearchResult = null;
        target.vsNoResult = null;
        target.tvSearchPrompt = null;
        target.lvSearchResult = null;
        target.viewNetworkError = null;
        target.llSearchResult = null;
        target.resultLoading = null;
        target.searchingLoading = null;
        target.lvSearching = null;
        // Removing the listeners first means the views no longer hold objects that reference the
        // fragment, then the references are dropped.
        view_img_back.setOnClickListener(null);
        view_img_back = null;
        view_img_search_delete.setOnClickListener(null);
        view_img_search_delete = null;
        view_tv_search.setOnClickListener(null);
        view_tv_search = null;
        view_tv_history_clear.setOnClickListener(null);
        view_tv_history_clear = null;
    }
}
