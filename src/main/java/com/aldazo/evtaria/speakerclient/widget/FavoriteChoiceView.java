/*
 * Header bar that switches between a normal look (image and title) and a selection look (choice
 * checkbox and choice title). It drives an action button through three states and reports changes
 * to an ActionCallback. Its layout is inflated in the constructor through an AspectJ join point
 * handed to LayoutInflaterAgent's around advice, and onFinishInflate then binds the child views.
 * Clicks on the action button and checkbox move actionMode, selectAll and actionState together,
 * and each click join point goes to PluginAgent first.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class FavoriteChoiceView extends RelativeLayout implements View.OnClickListener {

    /**
     * Filled by initJoinPoints in the static block, before any constructor or onClick builds a
     * JoinPoint from these descriptions.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(127989);
        initJoinPoints();
        AppMethodBeat.o(127989);
    }

    private ImageView imageView;
    private ImageView imageChoice;
    private TextView title;
    private TextView titleChoice;
    private TextView action;

    private boolean actionMode;
    private boolean selectAll;
    /**
     * 0 is normal mode, 1 is selection mode without select-all, 2 is select-all; setActionState
     * maps each to button text and selected state.
     */
    private int actionState;

    private ActionCallback actionCallback;

    public FavoriteChoiceView(Context context) throws Throwable {
        this(context, null);
    }

    public FavoriteChoiceView(Context context, AttributeSet attrs) throws Throwable {
        this(context, attrs, 0);
    }

    public FavoriteChoiceView(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(127980);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // The join point records the inflate call on inflater with the header layout, this as root
        // and attachToRoot true, so the inflated views become children of this view.
        JoinPoint inflateJP = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_favorite_header), this, org.aspectj.runtime.internal.Conversions.booleanObject(true)});
        // the woven inflate call is routed through the inflate aspect
        layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
        Object[] closureArgs = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_favorite_header), this, org.aspectj.runtime.internal.Conversions.booleanObject(true), inflateJP};
        // The advice receives a closure carrying the same arguments. The returned view is
        // discarded because attachToRoot already added the content, and any Throwable is rethrown
        // wrapped in RuntimeException.
        try { View view = (View) inflateAspect.aroundInflate(new FavoriteChoiceInflateClosure(closureArgs).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }
        AppMethodBeat.o(127980);
    }

    /**
     * Performs the plain LayoutInflater.inflate with the given resource, root and attach flag and
     * returns its result unchanged.
     */
    static final View inflateView(FavoriteChoiceView topbar, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        AppMethodBeat.i(127990);
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        AppMethodBeat.o(127990);
        return inflate;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(127991);
        Factory aspectFactory = new Factory("FavoriteChoiceView.java", FavoriteChoiceView.class);
        inflateJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 47);
        onClickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.FavoriteChoiceView", "android.view.View", "v", "", "void"), 99);
        AppMethodBeat.o(127991);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(127983);
        // The join point reaches PluginAgent before any state changes, so every click is reported,
        // including ones ignored below.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        // The first tap enters selection mode (state 1). Later taps need a callback: in state 2 it
        // asks the callback to delete all, and in state 1 it leaves selection mode, returning to
        // state 0.
        if (id == R.id.action) {
            if (!isActionMode()) {
                setActionMode(true);
            } else if (this.actionCallback != null) {
                if (this.actionState == 2) {
                    this.actionCallback.onActionDeleteAll();
                } else if (this.actionState == 1) {
                    setActionMode(false);
                }
            }
        } else if (id == R.id.image_choice && this.actionCallback != null) {
            this.selectAll = !this.selectAll;
            this.imageChoice.setSelected(this.selectAll);
            this.actionCallback.onActionSelectAll(this.selectAll);
            if (this.selectAll) {
                setActionState(2);
            } else {
                setActionState(1);
            }
        }
        AppMethodBeat.o(127983);
    }

    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(127981);
        super.onFinishInflate();
        // The child fields are assigned only here, so they stay null until onFinishInflate runs,
        // and every setter below depends on them.
        RelativeLayout rlRoot = findViewById(R.id.rl_root);
        this.imageView = (ImageView) findViewById(R.id.image);
        this.imageChoice = (ImageView) findViewById(R.id.image_choice);
        this.title = (TextView) findViewById(R.id.title);
        this.titleChoice = (TextView) findViewById(R.id.title_choice);
        this.action = (TextView) findViewById(R.id.action);
        this.imageChoice.setOnClickListener(this);
        this.action.setOnClickListener(this);
        AppMethodBeat.o(127981);
    }

    public void setOnActionCallback(ActionCallback actionCallback2) {
        this.actionCallback = actionCallback2;
    }

    public boolean isActionMode() {
        return this.actionMode;
    }

    /**
     * Entering sets the button to state 1 but keeps the current selectAll. Leaving restores image
     * and title, returns to state 0 and clears selectAll and the checkbox. The callback, if set,
     * hears the new mode either way.
     */
    public void setActionMode(boolean actionMode) {
        AppMethodBeat.i(127982);
        this.actionMode = actionMode;
        if (this.actionMode) {
            this.imageView.setVisibility(View.GONE);
            this.imageChoice.setVisibility(View.VISIBLE);
            this.title.setVisibility(View.GONE);
            this.titleChoice.setVisibility(View.VISIBLE);
            setActionState(1);
        } else {
            this.imageView.setVisibility(View.VISIBLE);
            this.imageChoice.setVisibility(View.GONE);
            this.title.setVisibility(View.VISIBLE);
            this.titleChoice.setVisibility(View.GONE);
            setActionState(0);
            this.selectAll = false;
            this.imageChoice.setSelected(false);
        }
        if (this.actionCallback != null) {
            this.actionCallback.onChoiceViewUpdate(this.actionMode);
        }
        AppMethodBeat.o(127982);
    }

    public void setTitle(String titleText) {
        AppMethodBeat.i(127984);
        this.title.setText(titleText);
        AppMethodBeat.o(127984);
    }

    public void setImage(@DrawableRes int resId) {
        AppMethodBeat.i(127985);
        this.imageView.setImageResource(resId);
        AppMethodBeat.o(127985);
    }

    public void setTitleChoiceText(String text) {
        AppMethodBeat.i(127986);
        this.titleChoice.setText(text);
        AppMethodBeat.o(127986);
    }

    /**
     * Syncs the flag and checkbox from outside without touching actionState or notifying the
     * callback, so callers must set the button state themselves.
     */
    public void setSelectAll(boolean selectAll) {
        AppMethodBeat.i(127987);
        this.selectAll = selectAll;
        this.imageChoice.setSelected(selectAll);
        AppMethodBeat.o(127987);
    }

    /**
     * Values other than 0, 1 or 2 are stored but leave the button text and selection as they were.
     */
    public void setActionState(int actionState) {
        AppMethodBeat.i(127988);
        this.actionState = actionState;
        if (this.actionState == 0) {
            this.action.setText("多选");
            this.action.setSelected(false);
        } else if (this.actionState == 1) {
            this.action.setText("取消");
            this.action.setSelected(false);
        } else if (this.actionState == 2) {
            this.action.setText("删除");
            this.action.setSelected(true);
        }
        AppMethodBeat.o(127988);
    }

    public interface ActionCallback {
        void onActionDeleteAll();

        void onActionSelectAll(boolean isAllSelect);

        void onChoiceViewUpdate(boolean isShowChoice);
    }
}
