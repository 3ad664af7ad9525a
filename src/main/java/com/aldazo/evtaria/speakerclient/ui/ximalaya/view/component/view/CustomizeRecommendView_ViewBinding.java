/*
 * Attaches the views of a CustomizeRecommendView layout to its fields and puts click listeners on
 * the more image and the change-batch text, using the Butter Knife Unbinder contract. The
 * constructor looks up each required view by id inside the given source view, casts it and assigns
 * it to the target. unbind reverses this and may run only once.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CustomizeRecommendView_ViewBinding implements Unbinder {
    private CustomizeRecommendView target;
    /**
     * These two fields hold the clickable views so unbind can remove their listeners after the
     * target's fields have been nulled.
     */
    private View imgMoreView;
    private View changeBatchView;

    @UiThread
    public CustomizeRecommendView_ViewBinding(final CustomizeRecommendView target, View source) {
        AppMethodBeat.i(124941);
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPromptWord = Utils.findRequiredViewAsType(source, R.id.tv_prompt_word, "field 'tvPromptWord'", TextView.class);
        // A clickable view is first found untyped, so the same View can be cast into the field and
        // also given a listener; Butter Knife throws if the id is absent or the type does not
        // match.
        View view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        this.imgMoreView = view;
        view.setOnClickListener(new CustomizeRecommendViewClickListener(this, target));
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        View changeBatch = Utils.findRequiredView(source, R.id.tv_change_batch, "field 'tvChangeBatch' and method 'onClick'");
        target.tvChangeBatch = Utils.castView(changeBatch, R.id.tv_change_batch, "field 'tvChangeBatch'", TextView.class);
        this.changeBatchView = changeBatch;
        changeBatch.setOnClickListener(new CustomizeRecommendChangeBatchClickListener(this, target));
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        AppMethodBeat.o(124941);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124943);
        CustomizeRecommendView target = this.target;
        // A null target means unbind already ran, so a second call throws. The exit hook runs
        // before the throw so it stays paired with the entry call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(124943);
            throw illegalStateException;
        }
        this.target = null;
        target.tvTitle = null;
        target.tvPromptWord = null;
        target.imgMore = null;
        target.rvRecommend = null;
        target.tvChangeBatch = null;
        target.rlParent = null;
        // Each listener is removed through its stored view, so the views stop holding listener
        // objects that reference this binding and the target.
        this.imgMoreView.setOnClickListener(null);
        this.imgMoreView = null;
        this.changeBatchView.setOnClickListener(null);
        this.changeBatchView = null;
        AppMethodBeat.o(124943);
    }
}
