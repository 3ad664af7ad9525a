/*
 * A header view that switches between a normal mode and a choice mode for selecting and deleting
 * entries. The constructor inflates the header layout into itself, and onFinishInflate binds the
 * child views and click handlers. Taps on the select-all toggle and on the action label drive
 * three action states: normal, cancel and delete. Changes are reported to an optional callback,
 * which tells the owner to select or delete entries and when choice mode opens or closes.
 */
package com.sdk.orion.lib.favorite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import layout.inflate.LayoutInflaterAgent;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrionFavoriteChoiceView extends RelativeLayout implements View.OnClickListener {

    private ImageView mMusicIv;
    private ImageView mChoiceIv;
    private TextView  mTitleTv;
    private TextView  mTitleChoiceTv;
    private TextView  mActionTv;
    /**
     * Flipped by the toggle, set by setSelectAll, and cleared when choice mode closes.
     */
    private boolean   mSelectAll;
    /**
     * True while the choice widgets are shown. Only showChoice sets it.
     */
    private boolean   mIsShowChoice;
    /**
     * Holds one of the ACTION_STATE constants and decides what a tap on the action label does.
     */
    private int       mActionState;

    /**
     * Optional. Without it the toggle does nothing, and the action label can only open choice
     * mode, never close it.
     */
    private OnActionCallback mOnActionCallback;


    public boolean isSelectAll() {
        return mSelectAll;
    }

    public boolean isShowChoice() {
        return mIsShowChoice;
    }

    public OrionFavoriteChoiceView(Context context) throws Throwable {
        this(context, null);
    }

    public OrionFavoriteChoiceView(Context context, AttributeSet attrs) throws Throwable {
        this(context, attrs, 0);
    }

    public OrionFavoriteChoiceView(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(91535);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater != null) {
            // The inflate call runs through the layout inflater aspect
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this,
                    mInflater, new Object[]{Conversions.intObject(R.layout.orion_sdk_layout_favorite_header),
                            this,
                            Conversions.booleanObject(true)});
            // These are the same arguments as in the join point, wrapped as an array that
            // InflateClosure.run reads back by position.
            Object[] state = {this, mInflater, Conversions.intObject(R.layout.orion_sdk_layout_favorite_header),
                    this, Conversions.booleanObject(true), joinPoint};
            // When the aspect proceeds, inflateBody inflates the header layout and attaches it to
            // this view, because the root is this view and the attach flag is true.
            View view = (View) LayoutInflaterAgent.aspectOf().aroundInflate(
                    new OrionFavoriteChoiceView$InflateClosure(state).linkClosureAndJoinPoint(4112));
        }
        AppMethodBeat.o(91535);
    }

    static final View inflateBody(OrionFavoriteChoiceView orionFavoriteChoiceView, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        AppMethodBeat.i(91571);
        // With attachToRoot true, LayoutInflater returns the root itself rather than the layout's
        // top view.
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        AppMethodBeat.o(91571);
        return inflate;
    }

    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(91539);
        super.onFinishInflate();
        mMusicIv = findViewById(R.id.image);
        mChoiceIv = findViewById(R.id.image_choice);
        mTitleTv = findViewById(R.id.title);
        mTitleChoiceTv = findViewById(R.id.title_choice);
        mActionTv = findViewById(R.id.action);

        // Only the toggle and the action label are clickable. The image and the titles only change
        // visibility.
        mChoiceIv.setOnClickListener(this);
        mActionTv.setOnClickListener(this);
        AppMethodBeat.o(91539);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(91553);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        int vId = v.getId();
        if (vId == R.id.image_choice) {
            if (null != mOnActionCallback) {
                // Example: from unselected, a tap makes mSelectAll true, the callback hears true,
                // and the label turns to delete. A second tap sends false and turns the label back
                // to cancel.
                mSelectAll = !mSelectAll;
                mChoiceIv.setSelected(mSelectAll);
                mOnActionCallback.onActionSelectAll(mSelectAll);
                if (mSelectAll) {
                    setActionState(ACTION_STATE_DELETE);
                } else {
                    setActionState(ACTION_STATE_CANCEL);
                }
            }
        } else if (vId == R.id.action) {
            // The first tap on the label opens choice mode. Once it is open, a tap deletes all in
            // the delete state or closes choice mode in the cancel state.
            if (!isShowChoice()) {
                showChoice(true);
            } else if (null != mOnActionCallback) {
                if (mActionState == ACTION_STATE_DELETE) {
                    mOnActionCallback.onActionDeleteAll();
                } else if (mActionState == ACTION_STATE_CANCEL) {
                    showChoice(false);
                }
            }
        }
        AppMethodBeat.o(91553);
    }

    public void showChoice(boolean showChoice) {
        AppMethodBeat.i(91548);
        // Entering choice mode resets the action to cancel. Leaving it resets the action to normal
        // and clears mSelectAll and the toggle's selected look.
        mIsShowChoice = showChoice;
        if (showChoice) {
            mMusicIv.setVisibility(GONE);
            mChoiceIv.setVisibility(VISIBLE);
            mTitleTv.setVisibility(GONE);
            mTitleChoiceTv.setVisibility(VISIBLE);

            setActionState(ACTION_STATE_CANCEL);
        } else {
            mMusicIv.setVisibility(VISIBLE);
            mChoiceIv.setVisibility(GONE);
            mTitleTv.setVisibility(VISIBLE);
            mTitleChoiceTv.setVisibility(GONE);

            setActionState(ACTION_STATE_NORMAL);
            mSelectAll = false;
            mChoiceIv.setSelected(false);
        }

        // The callback hears the new mode only after the widgets and the action state have been
        // updated.
        if (null != mOnActionCallback) {
            mOnActionCallback.onChoiceViewUpdate(mIsShowChoice);
        }
        AppMethodBeat.o(91548);
    }

    public void setTitleTv(String text) {
        AppMethodBeat.i(91554);
        mTitleTv.setText(text);
        AppMethodBeat.o(91554);
    }

    public void setTitleChoiceText(String text) {
        AppMethodBeat.i(91559);
        mTitleChoiceTv.setText(text);
        AppMethodBeat.o(91559);
    }

    /**
     * Unlike a tap on the toggle, this updates only the flag and the toggle's look. It neither
     * notifies the callback nor changes the action state.
     */
    public void setSelectAll(boolean selectAll) {
        AppMethodBeat.i(91561);
        mSelectAll = selectAll;
        mChoiceIv.setSelected(mSelectAll);
        AppMethodBeat.o(91561);
    }

    public void setActionState(int state) {
        AppMethodBeat.i(91565);
        mActionState = state;
        // A value other than the three constants is stored but leaves the label's text and look
        // unchanged.
        switch (mActionState) {
            case ACTION_STATE_CANCEL:
                mActionTv.setText(getContext().getString(R.string.orion_sdk_music_select_cancel));
                mActionTv.setSelected(false);
                break;
            case ACTION_STATE_DELETE:
                mActionTv.setText(getContext().getString(R.string.orion_sdk_music_delete_select));
                mActionTv.setSelected(true);
                break;
            case ACTION_STATE_NORMAL:
                mActionTv.setText(getContext().getString(R.string.orion_sdk_music_select_many_text));
                mActionTv.setSelected(false);
                break;
        }
        AppMethodBeat.o(91565);
    }

    public void setMusicIv(@DrawableRes int imgRes) {
        AppMethodBeat.i(91557);
        mMusicIv.setImageResource(imgRes);
        AppMethodBeat.o(91557);
    }

    public void setOnActionCallback(OnActionCallback onActionCallback) {
        mOnActionCallback = onActionCallback;
    }

    public static final int ACTION_STATE_CANCEL = 1;

    /**
     * Delete is the only state that marks the action label as selected.
     */
    public static final int ACTION_STATE_DELETE = 2;
    public static final int ACTION_STATE_NORMAL = 0;

    private static JoinPoint.StaticPart onClickStaticPart;
    private static JoinPoint.StaticPart inflateStaticPart;

    static {
        AppMethodBeat.i(91569);
        // The join-point descriptors are built once when the class loads, before any constructor
        // or click uses them.
        initStaticParts();
        AppMethodBeat.o(91569);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(91575);
        Factory factory = new Factory("OrionFavoriteChoiceView.java", OrionFavoriteChoiceView.class);
        inflateStaticPart = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 51);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.favorite.OrionFavoriteChoiceView", "android.view.View", "v", "", "void"), 109);
        AppMethodBeat.o(91575);
    }

    /**
     * onChoiceViewUpdate follows every showChoice call, onActionSelectAll follows each toggle tap
     * with the new flag, and onActionDeleteAll follows a label tap in the delete state.
     */
    public interface OnActionCallback {

        void onChoiceViewUpdate(boolean isOpen);

        void onActionSelectAll(boolean isAll);

        void onActionDeleteAll();
    }
}
