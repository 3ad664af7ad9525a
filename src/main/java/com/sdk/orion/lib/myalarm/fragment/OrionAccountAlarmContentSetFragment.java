/*
 * Lets the user choose what an alarm should play for one content type (music, FM, news or
 * broadcast), checks that choice with a server call, and hands it back to the calling activity.
 * initView shows the layout section for mContentType, registers this fragment as the click, focus,
 * text and touch listener on that section's rows, edit lines and tags, and then restores any step
 * passed in as an argument. Each selection goes through an onXxxViewChecked method. That method
 * records mCheckedItemPosition and requestStepType, flags which EditLines will be posted, and
 * enables save only when the needed input exists. Saving collects the flagged texts, or the
 * checked grid tag, into requestParams and sends them with requestDomain; a valid reply sets the
 * activity result and finishes. When the keyboard opens or closes, the code pads the content
 * layout, scrolls the ScrollView and hides the save button, and the layoutMove flags record which
 * scroll must be undone later.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sdk.orion.bean.MyAlarmCheckBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmGridAdapter;
import com.sdk.orion.lib.myalarm.widgets.OrionInputEditView;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEvent;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;
import com.sdk.orion.ui.baselibrary.widget.EditLine;
import com.sdk.orion.ui.baselibrary.widget.WrapContentGridView;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonRoundAngleDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements the listener interfaces itself, so one instance handles clicks, focus changes, the
 * input bar's callbacks, text changes and scroll-view touches. Every handler dispatches on the
 * view id or on mContentType.
 */
public class OrionAccountAlarmContentSetFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener,
        OrionInputEditView.OnViewListener, TextWatcher, View.OnTouchListener {

    /**
     * Argument keys read in onCreate: the content type int, and an optional Serializable
     * SimpleScene that holds a previously saved step.
     */
    public static final String ARG_CONTENT_TYPE = "content_type";
    public static final String ARG_SIMPLE_STEP = "simple_step";
    /**
     * Extra keys on the result Intent: the CheckSimpleStep that was sent, the description from the
     * server reply, and the step type number.
     */
    public static final String PARAM_SIMPLE_STEP = "simple_step";
    public static final String PARAM_SELECTED_DESC = "selected_desc";
    public static final String PARAM_SELECTED_STEP_TYPE = "selected_step_type";
    /**
     * Content types passed in through build. checkSource also uses the same value as the result
     * code for setResult.
     */
    public static final int CONTENT_TYPE_MUSIC = 1000;
    public static final int CONTENT_TYPE_FM = 1001;
    public static final int CONTENT_TYPE_NEWS = 1002;
    public static final int CONTENT_TYPE_BROADCAST = 1003;

    /**
     * Input bar for the active content type. It edits whichever EditLine was last given to
     * setFocus, and onDone writes its text back into that line.
     */
    private OrionInputEditView mInputEditView;
    /**
     * Id of the EditLine the bar targeted when the keyboard last opened. It is only updated on
     * open, so the closing pass of moveLayout still sees the same line and scrolls back by the
     * matching distance.
     */
    private int mShowKeyboardEditLineId;
    /**
     * True while the keyboard is shown, as recorded by moveLayout; onTouch returns this value.
     */
    private boolean mKeyboardShow;
    /**
     * Theme indicator colour as a string, placed inside the font tags of the HTML hint texts built
     * in the init methods.
     */
    private String mColorStr;

    private int mContentType;
    private ImageView mIvMusicCheck1;
    private ImageView mIvMusicCheck2;
    private ImageView mIvMusicCheck3;
    private ImageView mIvMusicCheck4;
    private ImageView mIvMusicCheck5;
    private EditLine mMusicEditLine1Input1;
    private EditLine mMusicEditLine2Input1;
    private EditLine mMusicEditLine3Input1;
    private EditLine mMusicEditLine3Input2;
    private EditLine mMusicEditLine4Input1;
    private RelativeLayout mLayoutMusic;
    private RelativeLayout mLayoutContentMusic;
    private TextView mTvMusicFlow1;
    private TextView mTvMusicFlow2;
    private TextView mTvMusicFlow3;
    private TextView mTvMusicFlow4;
    private TextView mTvMusicFlow5;
    private TextView mTvMusicFlow6;
    private TextView mMusicSave;
    private ScrollView mScrollViewMusic;

    /**
     * Domain sent with the check request. checkSource sets it from the content type, and broadcast
     * also uses "fm".
     */
    private String requestDomain = "music";
    /**
     * Step code of the selected option, set by the onXxxViewChecked methods: 201–204 and 210 for
     * music, 301–303 for FM, 311–313 for broadcast, 401–402 for news. It stays 0 until something
     * is selected.
     */
    private int requestStepType = 0;
    /**
     * Values sent with the step. checkSource clears and refills this list on every save, because
     * the field is reused.
     */
    private ArrayList<String> requestParams = new ArrayList<>();
    private OrionLoadingDialog mLoadingDialog;

    /**
     * 1-based option row selected within the shown section, or -1 before any selection.
     * onTextChanged replays it so the save button follows the typed text.
     */
    private int mCheckedItemPosition = -1;
    /**
     * Saved step from the arguments, or null. initIfHasStepValue restores the selection from it.
     */
    private Slots.SimpleScene mSimpleScene;

    private TextView mFMSave;
    private EditLine mFMEditLine1Input1;
    private EditLine mFMEditLine2Input1;
    private EditLine mFMEditLine3Input1;
    private EditLine mFMEditLine3Input2;
    private ImageView mIvFMCheck1;
    private ImageView mIvFMCheck2;
    private ImageView mIvFMCheck3;
    private RelativeLayout mLayoutFM;
    private RelativeLayout mLayoutContentFM;
    private ScrollView mScrollViewFM;

    private TextView mNewsSave;
    private EditLine mNewsEditLine2Input1;
    private ImageView mIvNewsCheck1;
    private ImageView mIvNewsCheck2;
    private RelativeLayout mLayoutNews;
    private TextView mTvNewsFlow1;
    private TextView mTvNewsFlow2;
    private TextView mTvNewsFlow3;
    private TextView mTvNewsFlow4;
    private TextView mTvNewsFlow5;
    private TextView mTvNewsFlow6;
    private TextView mTvNewsFlow7;
    private TextView mTvNewsFlow8;
    private TextView mTvNewsFlow9;

    /**
     * Tag grid adapter for the music or the news section. Only the init method of the shown
     * section creates it, and the FM and broadcast handlers never use it.
     */
    private OrionAlarmGridAdapter mAlarmGridAdapter;

    private TextView mBroadcastSave;
    private EditLine mBroadcastEditLine1Input1;
    private EditLine mBroadcastEditLine2Input1;
    private EditLine mBroadcastEditLine3Input1;
    private ImageView mIvBroadcastCheck1;
    private ImageView mIvBroadcastCheck2;
    private ImageView mIvBroadcastCheck3;
    private RelativeLayout mLayoutContentBroadcast;
    private RelativeLayout mLayoutBroadcast;
    private ScrollView mScrollViewBroadcast;

    /**
     * Returns a builder that opens this fragment with the given title, the content type and the
     * saved step as extras. The second layout flag is the negation of OrionResConfig.isEvtaRia().
     * On success, checkSource sets the activity result with contentType as the result code.
     */
    public static FragActivityBuilder build(Context from, String topTitle, int contentType, Slots.SimpleScene simpleScene) {
        return FragActivityBuilder.create(from, OrionAccountAlarmContentSetFragment.class)
                .title(topTitle)
                .secondLayoutRes(!OrionResConfig.isEvtaRia())
                .putExtra(ARG_CONTENT_TYPE, contentType)
                .putExtra(ARG_SIMPLE_STEP, simpleScene);
    }

    /**
     * A single layout holds every content section; initView makes the section for mContentType
     * visible.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_set_content;
    }

    /**
     * Builds the section for mContentType, then attaches the input bar, its keyboard positioning
     * and a keyboard visibility listener. Restoring the saved step comes last because it calls the
     * selection methods, which need the views and the grid adapter created above.
     */
    @Override
    protected void initView() {

        if (mContentType == CONTENT_TYPE_MUSIC) {
            initMusicViews();
            mInputEditView = findViewById(R.id.input_edit_music_container);
        } else if (mContentType == CONTENT_TYPE_FM) {
            initFMViews();
            mInputEditView = findViewById(R.id.input_edit_fm_container);
        } else if (mContentType == CONTENT_TYPE_NEWS) {
            initNewsViews();
            mInputEditView = findViewById(R.id.input_edit_news_container);
        } else if (mContentType == CONTENT_TYPE_BROADCAST) {
            initBroadcastViews();
            mInputEditView = findViewById(R.id.input_edit_broadcast_container);
        }

        // This fragment receives the bar's onChange and onDone callbacks.
        mInputEditView.setOnViewListener(OrionAccountAlarmContentSetFragment.this);

        // Keeps the bar just above the soft keyboard; handleInputEditSoftKeyboard does the
        // repositioning.
        handleInputEditSoftKeyboard(mInputEditView);

        KeyboardVisibilityEvent.setEventListener(mActivity, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(final boolean isOpen) {
                final RelativeLayout contentLayout = getmLayoutContent();
                // On open, remember which EditLine the bar targets so moveLayout can pick a scroll
                // distance. The code also adds 380dp of bottom padding so the ScrollView has room
                // to lift the lower rows above the keyboard. On close the padding goes back to
                // zero.
                if (isOpen) {
                    if (mInputEditView.getTargetView() != null) {
                        mShowKeyboardEditLineId = mInputEditView.getTargetView().getId();
                    }
                    if (contentLayout != null) {
                        contentLayout.setPadding(0, 0, 0, DimenUtils.dp2px(380));
                    }
                } else {
                    if (contentLayout != null) {
                        contentLayout.setPadding(0, 0, 0, 0);
                    }
                }
                if (contentLayout != null) {
                    // moveLayout is posted so it runs after the padding change has gone through
                    // layout. News has no content layout, so for news moveLayout is called at
                    // once.
                    contentLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            moveLayout(isOpen);
                        }
                    });
                } else {
                    moveLayout(isOpen);
                }
                // The bar keeps its visibility when the keyboard opens and is hidden only when it
                // closes.
                if (isOpen) {
                    return;
                }
                mInputEditView.setVisibility(View.GONE);
            }
        });

        initIfHasStepValue();
    }

    /**
     * Sets the window to resize when the soft keyboard appears instead of panning, so the visible
     * frame shrinks to the area above the keyboard.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Reads the arguments before initView builds the views, because initView branches on
     * mContentType. A missing content-type argument reads as 0, which matches none of the four
     * types.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentType = getArguments().getInt(ARG_CONTENT_TYPE);
        // The saved step is optional. Without it the screen opens with nothing selected and
        // mCheckedItemPosition at -1.
        Serializable serializable = getArguments().getSerializable(ARG_SIMPLE_STEP);
        if (serializable != null) {
            mSimpleScene = (Slots.SimpleScene) serializable;
        }
        mColorStr = AttrUtils.getAlphaColorStringAttr(mActivity, R.attr.orion_sdk_custom_indicator_color);
    }

    /**
     * Moves the given view by hand on each global layout change, using the keyboard height derived
     * from the window's visible display frame. The work is posted so the view has been laid out
     * and has layout params. It does nothing unless those params carry margins, and it captures
     * the original bottom margin once as the reference value.
     */
    public void handleInputEditSoftKeyboard(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    final int originalMarginBottom = marginParams.bottomMargin;
                    final View decorView = mActivity.getWindow().getDecorView();
                    // The listener sits on the decor view's tree, so it runs on every global
                    // layout pass of the window, not only when the keyboard changes.
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            final Rect r = new Rect();
                            decorView.getWindowVisibleDisplayFrame(r);
                            final int screenHeight = SystemUtil.getScreenSize().heightPixels;
                            // bottomY is the height hidden below the visible frame, which is the
                            // keyboard height. For example, on a 2000px screen with a visible
                            // bottom of 1200px it is 800.
                            int bottomY = screenHeight - r.bottom;
                            final int barHeight = view.getHeight();
                            // Keyboard shown and margin unchanged: the view's bottom goes 64dp
                            // above the keyboard top, and its height is kept. Continuing the
                            // example at density 3, the bottom becomes 2000 - 800 - 192 = 1008,
                            // and the top is 1008 minus the bar height.
                            if (bottomY > 0) {
                                if (marginParams.bottomMargin == originalMarginBottom) {
                                    view.setBottom(screenHeight - (bottomY) - DensityUtil.dip2px(mActivity, 64));
                                    view.setTop(view.getBottom() - barHeight);
                                }
                            }
                            // Keyboard hidden and margin differing from the captured value: the
                            // view's top goes to the visible frame's bottom, and its height is
                            // kept.
                            if (bottomY == 0) {
                                if (marginParams.bottomMargin != originalMarginBottom) {
                                    view.setTop(r.bottom);
                                    view.setBottom(view.getTop() + barHeight);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Clicking a row focuses that row's first edit line, and onFocusChange then selects the row
     * and shows the input bar. Rows without typed input (music 5, news 1 and 2) select directly.
     * Tag clicks copy the tag text into the row's line and select that row, and any save button
     * starts checkSource.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_music_1) {
            mMusicEditLine1Input1.requestFocus();
        } else if (viewId == R.id.rl_music_2) {
            mMusicEditLine2Input1.requestFocus();
        } else if (viewId == R.id.rl_music_3) {
            mMusicEditLine3Input1.requestFocus();
        } else if (viewId == R.id.rl_music_4) {
            mMusicEditLine4Input1.requestFocus();
        } else if (viewId == R.id.rl_music_5) {
            onMusicViewChecked(5);
        } else if (viewId == R.id.rl_fm_1) {
            mFMEditLine1Input1.requestFocus();
        } else if (viewId == R.id.rl_fm_2) {
            mFMEditLine2Input1.requestFocus();
        } else if (viewId == R.id.rl_fm_3) {
            mFMEditLine3Input1.requestFocus();
        } else if (viewId == R.id.rl_news_1) {
            onNewsViewChecked(1);
        } else if (viewId == R.id.rl_news_2) {
            onNewsViewChecked(2);
        } else if (viewId == R.id.rl_broadcast_1) {
            mBroadcastEditLine1Input1.requestFocus();
        } else if (viewId == R.id.rl_broadcast_2) {
            mBroadcastEditLine2Input1.requestFocus();
        } else if (viewId == R.id.rl_broadcast_3) {
            mBroadcastEditLine3Input1.requestFocus();
        } else if (viewId == R.id.tv_music_flow1) {
            mMusicEditLine4Input1.setText(mTvMusicFlow1.getText());
            onMusicViewChecked(4);
        } else if (viewId == R.id.tv_music_flow2) {
            mMusicEditLine4Input1.setText(mTvMusicFlow2.getText());
            onMusicViewChecked(4);
        } else if (viewId == R.id.tv_music_flow3) {
            mMusicEditLine4Input1.setText(mTvMusicFlow3.getText());
            onMusicViewChecked(4);
        } else if (viewId == R.id.tv_music_flow4) {
            mMusicEditLine4Input1.setText(mTvMusicFlow4.getText());
            onMusicViewChecked(4);
        } else if (viewId == R.id.tv_music_flow5) {
            mMusicEditLine4Input1.setText(mTvMusicFlow5.getText());
            onMusicViewChecked(4);
        } else if (viewId == R.id.tv_music_flow6) {
            mMusicEditLine4Input1.setText(mTvMusicFlow6.getText());
            onMusicViewChecked(4);

        } else if (viewId == R.id.tv_news_flow1) {
            // News tags fill the second line, which cannot be typed into, and select option 2.
            mNewsEditLine2Input1.setText(mTvNewsFlow1.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow2) {
            mNewsEditLine2Input1.setText(mTvNewsFlow2.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow3) {
            mNewsEditLine2Input1.setText(mTvNewsFlow3.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow4) {
            mNewsEditLine2Input1.setText(mTvNewsFlow4.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow5) {
            mNewsEditLine2Input1.setText(mTvNewsFlow5.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow6) {
            mNewsEditLine2Input1.setText(mTvNewsFlow6.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow7) {
            mNewsEditLine2Input1.setText(mTvNewsFlow7.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow8) {
            mNewsEditLine2Input1.setText(mTvNewsFlow8.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.tv_news_flow9) {
            mNewsEditLine2Input1.setText(mTvNewsFlow9.getText());
            onNewsViewChecked(2);
        } else if (viewId == R.id.et_news_line2_input1) {
            onNewsViewChecked(2);
        } else if (viewId == R.id.text_music_save || viewId == R.id.text_fm_save || viewId == R.id.text_news_save || viewId == R.id.text_broadcast_save) {
            checkSource();
        }
    }

    /**
     * When an edit line gains focus, the code selects its row, shows the input bar and points the
     * bar at that line. Both halves of a split row select the same option. Losing focus is
     * ignored; the next focused line or click replaces the selection.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int viewId = v.getId();
        if (viewId == R.id.et_music_line1_input1) {
            if (hasFocus) {
                onMusicViewChecked(1);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine1Input1);
            }
        } else if (viewId == R.id.et_music_line2_input1) {
            if (hasFocus) {
                onMusicViewChecked(2);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine2Input1);
            }
        } else if (viewId == R.id.et_music_line3_input1) {
            if (hasFocus) {
                onMusicViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine3Input1);
            }
        } else if (viewId == R.id.et_music_line3_input2) {
            if (hasFocus) {
                onMusicViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine3Input2);
            }
        } else if (viewId == R.id.et_music_line4_input1) {
            if (hasFocus) {
                onMusicViewChecked(4);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine4Input1);
            }
        } else if (viewId == R.id.et_fm_line1_input1) {
            if (hasFocus) {
                onFMViewChecked(1);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine1Input1);
            }
        } else if (viewId == R.id.et_fm_line2_input1) {
            if (hasFocus) {
                onFMViewChecked(2);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine2Input1);
            }
        } else if (viewId == R.id.et_fm_line3_input1) {
            if (hasFocus) {
                onFMViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine3Input1);
            }
        } else if (viewId == R.id.et_fm_line3_input2) {
            if (hasFocus) {
                onFMViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine3Input2);
            }
        } else if (viewId == R.id.et_news_line2_input1) {
            // The news line never brings up the input bar; its text is set from the tags.
            if (hasFocus) {
                onNewsViewChecked(2);
            }
        } else if (viewId == R.id.et_broadcast_line1_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(1);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mBroadcastEditLine1Input1);
            }
        } else if (viewId == R.id.et_broadcast_line2_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(2);
                mInputEditView.setFocusAndInputTypeNumber(mBroadcastEditLine2Input1, true);
                mInputEditView.setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.et_broadcast_line3_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(3);
                mInputEditView.setFocusAndInputTypeNumber(mBroadcastEditLine3Input1, false);
                mInputEditView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returning true consumes the touch. While mKeyboardShow is true the scroll views ignore
     * touches, so the user cannot move the offset that moveLayout applied.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mKeyboardShow;
    }

    /**
     * The bar's visibility callback needs no handling here.
     */
    @Override
    public void onChange(boolean isShown) {

    }

    /**
     * Called when the input bar finishes. Non-empty text is written into the bar's target
     * EditLine, which fires onTextChanged and refreshes the save button, and then the keyboard is
     * hidden. Empty text leaves both the line and the keyboard as they are.
     */
    @Override
    public void onDone(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mInputEditView.getTargetView().setText(text);
        UIUtil.hideKeyboard(mActivity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit in any registered line reapplies the current selection, so the save button follows
     * the text. With nothing selected the position is -1 and no branch matches: the rows are
     * cleared, the lines are reset to unselected, and requestStepType keeps its value.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mContentType == CONTENT_TYPE_MUSIC) {
            onMusicViewChecked(mCheckedItemPosition);
        } else if (mContentType == CONTENT_TYPE_FM) {
            onFMViewChecked(mCheckedItemPosition);
        } else if (mContentType == CONTENT_TYPE_NEWS) {
            onNewsViewChecked(mCheckedItemPosition);
        } else if (mContentType == CONTENT_TYPE_BROADCAST) {
            onBroadcastViewChecked(mCheckedItemPosition);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Finds and wires the music section: five option rows with check icons, five edit lines (row 3
     * has two), six flow tags, the tag grid and the save button. It also fills the hint texts with
     * the theme colour.
     */
    private void initMusicViews() {
        // layout
        mScrollViewMusic = findViewById(R.id.scroll_view_music);
        // With this touch listener, onTouch can block scrolling while the keyboard is shown.
        mScrollViewMusic.setOnTouchListener(this);
        mLayoutMusic = findViewById(R.id.layout_music);
        mLayoutContentMusic = findViewById(R.id.layout_content_music);
        mLayoutMusic.setVisibility(View.VISIBLE);
        // checkbox
        mIvMusicCheck1 = findViewById(R.id.iv_music_check_1);
        mIvMusicCheck2 = findViewById(R.id.iv_music_check_2);
        mIvMusicCheck3 = findViewById(R.id.iv_music_check_3);
        mIvMusicCheck4 = findViewById(R.id.iv_music_check_4);
        mIvMusicCheck5 = findViewById(R.id.iv_music_check_5);
        // edittext
        mMusicEditLine1Input1 = findViewById(R.id.et_music_line1_input1);
        mMusicEditLine2Input1 = findViewById(R.id.et_music_line2_input1);
        mMusicEditLine3Input1 = findViewById(R.id.et_music_line3_input1);
        mMusicEditLine3Input2 = findViewById(R.id.et_music_line3_input2);
        mMusicEditLine4Input1 = findViewById(R.id.et_music_line4_input1);
        mMusicEditLine1Input1.setOnFocusChangeListener(this);
        mMusicEditLine2Input1.setOnFocusChangeListener(this);
        mMusicEditLine3Input1.setOnFocusChangeListener(this);
        mMusicEditLine3Input2.setOnFocusChangeListener(this);
        mMusicEditLine4Input1.setOnFocusChangeListener(this);
        // Text changes on every line are passed to onTextChanged.
        mMusicEditLine1Input1.addTextChangedListener(this);
        mMusicEditLine2Input1.addTextChangedListener(this);
        mMusicEditLine3Input1.addTextChangedListener(this);
        mMusicEditLine3Input2.addTextChangedListener(this);
        mMusicEditLine4Input1.addTextChangedListener(this);
        // item click
        findViewById(R.id.rl_music_1).setOnClickListener(this);
        findViewById(R.id.rl_music_2).setOnClickListener(this);
        findViewById(R.id.rl_music_3).setOnClickListener(this);
        findViewById(R.id.rl_music_4).setOnClickListener(this);
        findViewById(R.id.rl_music_5).setOnClickListener(this);

        // save
        mMusicSave = findViewById(R.id.text_music_save);
        mMusicSave.setOnClickListener(this);
        mMusicSave.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        // flow
        mTvMusicFlow1 = findViewById(R.id.tv_music_flow1);
        mTvMusicFlow2 = findViewById(R.id.tv_music_flow2);
        mTvMusicFlow3 = findViewById(R.id.tv_music_flow3);
        mTvMusicFlow4 = findViewById(R.id.tv_music_flow4);
        mTvMusicFlow5 = findViewById(R.id.tv_music_flow5);
        mTvMusicFlow6 = findViewById(R.id.tv_music_flow6);
        mTvMusicFlow1.setOnClickListener(this);
        mTvMusicFlow2.setOnClickListener(this);
        mTvMusicFlow3.setOnClickListener(this);
        mTvMusicFlow4.setOnClickListener(this);
        mTvMusicFlow5.setOnClickListener(this);
        mTvMusicFlow6.setOnClickListener(this);
        // grid view
        WrapContentGridView gridView = findViewById(R.id.music_grid_view);
        // Picking any grid item selects option 4, and the adapter's own checked position then
        // decides whether save is enabled.
        mAlarmGridAdapter = new OrionAlarmGridAdapter(mActivity, OrionAlarmGridAdapter.GridComponentData.getMusicList());
        mAlarmGridAdapter.setOnItemSelectedListener(new OrionAlarmGridAdapter.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {
                onMusicViewChecked(4);
            }
        });
        gridView.setAdapter(mAlarmGridAdapter);

        // tip
        ((TextView) findViewById(R.id.tv_music_tip)).setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_alarm_set_title));
        ((TextView) findViewById(R.id.tv_music_exp_1)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>薛之谦</font>的歌曲"));
        ((TextView) findViewById(R.id.tv_music_exp_2)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>忘情水</font>"));
        ((TextView) findViewById(R.id.tv_music_exp_3)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>刘德华</font>的<font color='" + mColorStr + "'>忘情水</font>"));
        ((TextView) findViewById(R.id.tv_music_exp_4)).setText(HtmlCompat.fromHtml("请选择一个标签"));

    }

    /**
     * Wires the FM section the same way: three rows, four edit lines with row 3 split in two, a
     * save button and hint texts. FM has no tags or grid.
     */
    private void initFMViews() {
        // layout
        mScrollViewFM = findViewById(R.id.scroll_view_fm);
        mScrollViewFM.setOnTouchListener(this);
        mLayoutFM = findViewById(R.id.layout_fm);
        mLayoutContentFM = findViewById(R.id.layout_content_fm);
        mLayoutFM.setVisibility(View.VISIBLE);
        // checkbox
        mIvFMCheck1 = findViewById(R.id.iv_fm_check_1);
        mIvFMCheck2 = findViewById(R.id.iv_fm_check_2);
        mIvFMCheck3 = findViewById(R.id.iv_fm_check_3);
        // edittext
        mFMEditLine1Input1 = findViewById(R.id.et_fm_line1_input1);
        mFMEditLine2Input1 = findViewById(R.id.et_fm_line2_input1);
        mFMEditLine3Input1 = findViewById(R.id.et_fm_line3_input1);
        mFMEditLine3Input2 = findViewById(R.id.et_fm_line3_input2);
        mFMEditLine1Input1.setOnFocusChangeListener(this);
        mFMEditLine2Input1.setOnFocusChangeListener(this);
        mFMEditLine3Input1.setOnFocusChangeListener(this);
        mFMEditLine3Input2.setOnFocusChangeListener(this);
        mFMEditLine1Input1.addTextChangedListener(this);
        mFMEditLine2Input1.addTextChangedListener(this);
        mFMEditLine3Input1.addTextChangedListener(this);
        mFMEditLine3Input2.addTextChangedListener(this);
        // item click
        findViewById(R.id.rl_fm_1).setOnClickListener(this);
        findViewById(R.id.rl_fm_2).setOnClickListener(this);
        findViewById(R.id.rl_fm_3).setOnClickListener(this);

        // save
        mFMSave = findViewById(R.id.text_fm_save);
        mFMSave.setOnClickListener(this);
        mFMSave.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));

        // tip
        ((TextView) findViewById(R.id.tv_fm_exp_1)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>段子来了</font>"));
        ((TextView) findViewById(R.id.tv_fm_exp_2)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>相声/小说/有声书</font>等"));
        ((TextView) findViewById(R.id.tv_fm_exp_3)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>单田芳</font>主播的<font color='" + mColorStr + "'>乱世枭雄</font>"));
    }

    /**
     * Wires the news section: two rows, one edit line, nine tags and a grid. There is no
     * ScrollView or content layout, so for news the keyboard listener adds no padding and
     * moveLayout only records the keyboard state.
     */
    private void initNewsViews() {
        // layout
        mLayoutNews = findViewById(R.id.layout_news);
        mLayoutNews.setVisibility(View.VISIBLE);
        // checkbox
        mIvNewsCheck1 = findViewById(R.id.iv_news_check_1);
        mIvNewsCheck2 = findViewById(R.id.iv_news_check_2);
        // edittext
        mNewsEditLine2Input1 = findViewById(R.id.et_news_line2_input1);
        mNewsEditLine2Input1.setOnFocusChangeListener(this);
        mNewsEditLine2Input1.addTextChangedListener(this);
        // TYPE_NULL stops the soft keyboard from typing into this line, so its text comes from the
        // tags.
        mNewsEditLine2Input1.setInputType(InputType.TYPE_NULL);
        // flow
        mTvNewsFlow1 = findViewById(R.id.tv_news_flow1);
        mTvNewsFlow2 = findViewById(R.id.tv_news_flow2);
        mTvNewsFlow3 = findViewById(R.id.tv_news_flow3);
        mTvNewsFlow4 = findViewById(R.id.tv_news_flow4);
        mTvNewsFlow5 = findViewById(R.id.tv_news_flow5);
        mTvNewsFlow6 = findViewById(R.id.tv_news_flow6);
        mTvNewsFlow7 = findViewById(R.id.tv_news_flow7);
        mTvNewsFlow8 = findViewById(R.id.tv_news_flow8);
        mTvNewsFlow9 = findViewById(R.id.tv_news_flow9);
        mTvNewsFlow1.setOnClickListener(this);
        mTvNewsFlow2.setOnClickListener(this);
        mTvNewsFlow3.setOnClickListener(this);
        mTvNewsFlow4.setOnClickListener(this);
        mTvNewsFlow5.setOnClickListener(this);
        mTvNewsFlow6.setOnClickListener(this);
        mTvNewsFlow7.setOnClickListener(this);
        mTvNewsFlow8.setOnClickListener(this);
        mTvNewsFlow9.setOnClickListener(this);
        // grid view
        WrapContentGridView gridView = findViewById(R.id.news_grid_view);
        // For news, a grid pick selects option 2, and on save the grid's checked content is sent
        // instead of the line text.
        mAlarmGridAdapter = new OrionAlarmGridAdapter(mActivity, OrionAlarmGridAdapter.GridComponentData.getNewsList());
        mAlarmGridAdapter.setOnItemSelectedListener(new OrionAlarmGridAdapter.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {
                onNewsViewChecked(2);
            }
        });
        gridView.setAdapter(mAlarmGridAdapter);

        // click
        findViewById(R.id.rl_news_1).setOnClickListener(this);
        findViewById(R.id.rl_news_2).setOnClickListener(this);

        // save
        mNewsSave = findViewById(R.id.text_news_save);
        mNewsSave.setOnClickListener(this);
        mNewsSave.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
    }

    /**
     * Wires the broadcast section: three rows, each with a single edit line, a save button and
     * hint texts.
     */
    private void initBroadcastViews() {
        mScrollViewBroadcast = findViewById(R.id.scroll_view_broadcast);
        mScrollViewBroadcast.setOnTouchListener(this);
        mLayoutBroadcast = findViewById(R.id.layout_broadcast);
        mLayoutContentBroadcast = findViewById(R.id.layout_content_broadcast);
        mLayoutBroadcast.setVisibility(View.VISIBLE);

        mIvBroadcastCheck1 = findViewById(R.id.iv_broadcast_check_1);
        mIvBroadcastCheck2 = findViewById(R.id.iv_broadcast_check_2);
        mIvBroadcastCheck3 = findViewById(R.id.iv_broadcast_check_3);

        mBroadcastEditLine1Input1 = findViewById(R.id.et_broadcast_line1_input1);
        mBroadcastEditLine2Input1 = findViewById(R.id.et_broadcast_line2_input1);
        mBroadcastEditLine3Input1 = findViewById(R.id.et_broadcast_line3_input1);
        mBroadcastEditLine1Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine2Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine3Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine1Input1.addTextChangedListener(this);
        mBroadcastEditLine2Input1.addTextChangedListener(this);
        mBroadcastEditLine3Input1.addTextChangedListener(this);

        findViewById(R.id.rl_broadcast_1).setOnClickListener(this);
        findViewById(R.id.rl_broadcast_2).setOnClickListener(this);
        findViewById(R.id.rl_broadcast_3).setOnClickListener(this);

        mBroadcastSave = findViewById(R.id.text_broadcast_save);
        mBroadcastSave.setOnClickListener(this);
        mBroadcastSave.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));

        // tip
        ((TextView) findViewById(R.id.tv_broadcast_exp_1)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>中国之声</font>"));
        ((TextView) findViewById(R.id.tv_broadcast_exp_2)).setText(HtmlCompat.fromHtml("如：播放FM<font color='" + mColorStr + "'>87.6/97.4</font>"));
        ((TextView) findViewById(R.id.tv_broadcast_exp_3)).setText(HtmlCompat.fromHtml("如：播放AM<font color='" + mColorStr + "'>747/603</font>"));
    }

    /**
     * Selects music option position. It first clears every row and edit line, then marks the
     * chosen row and icon, sets the step code and highlights the line or lines that will be
     * posted. Save is enabled only when the needed input exists. Positions outside 1–5 leave
     * everything cleared.
     */
    private void onMusicViewChecked(int position) {
        mCheckedItemPosition = position;
        unCheckAllMusic();
        unSelectAllEditView(mLayoutMusic);

        if (position == 1) {
            findViewById(R.id.rl_music_1).setSelected(true);
            mIvMusicCheck1.setSelected(true);
            requestStepType = 201;
            onSelectedEditView(mMusicEditLine1Input1);
            if (!TextUtils.isEmpty(mMusicEditLine1Input1.getText())) {
                mMusicSave.setEnabled(true);
            } else {
                mMusicSave.setEnabled(false);
            }
            // Options 1–3 reset the grid, so a tag chosen earlier does not stay checked.
            mAlarmGridAdapter.resetItem();
        } else if (position == 2) {
            findViewById(R.id.rl_music_2).setSelected(true);
            mIvMusicCheck2.setSelected(true);
            requestStepType = 202;
            onSelectedEditView(mMusicEditLine2Input1);
            if (!TextUtils.isEmpty(mMusicEditLine2Input1.getText())) {
                mMusicSave.setEnabled(true);
            } else {
                mMusicSave.setEnabled(false);
            }
            mAlarmGridAdapter.resetItem();
        } else if (position == 3) {
            findViewById(R.id.rl_music_3).setSelected(true);
            mIvMusicCheck3.setSelected(true);
            requestStepType = 203;
            // Row 3 posts both lines: the focused one gets the picked border, and the other only
            // gets the post flag and dark text. Save needs both halves filled, so an empty second
            // half keeps it disabled.
            if (mMusicEditLine3Input1.hasFocus()) {
                onSelectedEditView(mMusicEditLine3Input1);
                onSelectedItem(mMusicEditLine3Input2);
            } else {
                onSelectedEditView(mMusicEditLine3Input2);
                onSelectedItem(mMusicEditLine3Input1);
            }
            if (!TextUtils.isEmpty(mMusicEditLine3Input1.getText()) && !TextUtils.isEmpty(mMusicEditLine3Input2.getText())) {
                mMusicSave.setEnabled(true);
            } else {
                mMusicSave.setEnabled(false);
            }
            mAlarmGridAdapter.resetItem();
        } else if (position == 4) {
            findViewById(R.id.rl_music_4).setSelected(true);
            mIvMusicCheck4.setSelected(true);
            requestStepType = 204;
            onSelectedEditView(mMusicEditLine4Input1);
            // Option 4 depends on the grid having a checked item, with -1 meaning none; the line
            // text is not checked here.
            if (mAlarmGridAdapter.getCheckedItemPosition() != -1) {
                mMusicSave.setEnabled(true);
            } else {
                mMusicSave.setEnabled(false);
            }
        } else if (position == 5) {
            findViewById(R.id.rl_music_5).setSelected(true);
            mIvMusicCheck5.setSelected(true);
            // Option 5 needs no input: focus is requested on the section layout, save is enabled
            // at once, and the grid is reset.
            requestStepType = 210;
            mLayoutMusic.requestFocus();
            mMusicSave.setEnabled(true);
            mAlarmGridAdapter.resetItem();
        }
    }

    /**
     * FM version of the music selection, with positions 1–3 and codes 301–303; the grid is not
     * involved.
     */
    private void onFMViewChecked(int position) {
        mCheckedItemPosition = position;
        unCheckAllFM();
        unSelectAllEditView(mLayoutFM);

        if (position == 1) {
            findViewById(R.id.rl_fm_1).setSelected(true);
            mIvFMCheck1.setSelected(true);
            requestStepType = 301;
            onSelectedEditView(mFMEditLine1Input1);
            if (!TextUtils.isEmpty(mFMEditLine1Input1.getText())) {
                mFMSave.setEnabled(true);
            } else {
                mFMSave.setEnabled(false);
            }
        } else if (position == 2) {
            findViewById(R.id.rl_fm_2).setSelected(true);
            mIvFMCheck2.setSelected(true);
            requestStepType = 302;
            onSelectedEditView(mFMEditLine2Input1);
            if (!TextUtils.isEmpty(mFMEditLine2Input1.getText())) {
                mFMSave.setEnabled(true);
            } else {
                mFMSave.setEnabled(false);
            }
        } else if (position == 3) {
            findViewById(R.id.rl_fm_3).setSelected(true);
            mIvFMCheck3.setSelected(true);
            requestStepType = 303;
            if (mFMEditLine3Input1.hasFocus()) {
                onSelectedEditView(mFMEditLine3Input1);
                onSelectedItem(mFMEditLine3Input2);
            } else {
                onSelectedEditView(mFMEditLine3Input2);
                onSelectedItem(mFMEditLine3Input1);
            }
            if (!TextUtils.isEmpty(mFMEditLine3Input1.getText()) && !TextUtils.isEmpty(mFMEditLine3Input2.getText())) {
                mFMSave.setEnabled(true);
            } else {
                mFMSave.setEnabled(false);
            }
        }
    }

    /**
     * News option 1 needs no input, enables save and clears the grid selection. Option 2 posts the
     * tag line and enables save only while a grid item is checked.
     */
    private void onNewsViewChecked(int position) {
        mCheckedItemPosition = position;
        unCheckAllNews();
        unSelectAllEditView(mLayoutNews);

        if (position == 1) {
            findViewById(R.id.rl_news_1).setSelected(true);
            mIvNewsCheck1.setSelected(true);
            requestStepType = 401;
            mLayoutNews.requestFocus();
            mNewsSave.setEnabled(true);
            mAlarmGridAdapter.resetItem();
        } else if (position == 2) {
            findViewById(R.id.rl_news_2).setSelected(true);
            mIvNewsCheck2.setSelected(true);
            requestStepType = 402;
            // Only onSelectedItem is used here, not onSelectedEditView: the line is flagged and
            // darkened but keeps the normal border set by unSelectAllEditView.
            onSelectedItem(mNewsEditLine2Input1);
            if (mAlarmGridAdapter.getCheckedItemPosition() != -1) {
                mNewsSave.setEnabled(true);
            } else {
                mNewsSave.setEnabled(false);
            }
        }
    }

    /**
     * Broadcast version, with one line per option and codes 311–313; save needs that line to be
     * non-empty.
     */
    private void onBroadcastViewChecked(int position) {
        mCheckedItemPosition = position;
        unCheckAllBroadcast();
        unSelectAllEditView(mLayoutBroadcast);

        if (position == 1) {
            findViewById(R.id.rl_broadcast_1).setSelected(true);
            mIvBroadcastCheck1.setSelected(true);
            requestStepType = 311;
            onSelectedEditView(mBroadcastEditLine1Input1);
            if (!TextUtils.isEmpty(mBroadcastEditLine1Input1.getText())) {
                mBroadcastSave.setEnabled(true);
            } else {
                mBroadcastSave.setEnabled(false);
            }
        } else if (position == 2) {
            findViewById(R.id.rl_broadcast_2).setSelected(true);
            mIvBroadcastCheck2.setSelected(true);
            requestStepType = 312;
            onSelectedEditView(mBroadcastEditLine2Input1);
            if (!TextUtils.isEmpty(mBroadcastEditLine2Input1.getText())) {
                mBroadcastSave.setEnabled(true);
            } else {
                mBroadcastSave.setEnabled(false);
            }
        } else if (position == 3) {
            findViewById(R.id.rl_broadcast_3).setSelected(true);
            mIvBroadcastCheck3.setSelected(true);
            requestStepType = 313;
            onSelectedEditView(mBroadcastEditLine3Input1);
            if (!TextUtils.isEmpty(mBroadcastEditLine3Input1.getText())) {
                mBroadcastSave.setEnabled(true);
            } else {
                mBroadcastSave.setEnabled(false);
            }
        }
    }

    /**
     * Marks a line for posting and also gives it the picked-content border from the theme.
     */
    private void onSelectedEditView(EditLine editLine) {
        onSelectedItem(editLine);
        editLine.setBackgroundDrawable(
                AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_custom_picked_content_border_drawable));
    }

    /**
     * createParams checks the post flag, so only lines passed here are sent; the dark text colour
     * shows them as active.
     */
    private void onSelectedItem(EditLine editLine) {
        editLine.setPostFlag(true);
        editLine.setTextColor(ContextCompat.getColor(getContext(), R.color.orion_sdk_black_90));
    }

    /**
     * Walks the whole subtree depth first and resets every EditLine: post flag off, light text,
     * normal border. Every select method runs this first, so flags from an earlier option never
     * reach the request.
     */
    private void unSelectAllEditView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof EditLine) {
                EditLine editLine = (EditLine) child;
                editLine.setPostFlag(false);
                editLine.setTextColor(ContextCompat.getColor(getContext(), R.color.orion_sdk_black_30));
                editLine.setBackgroundDrawable(
                        AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_custom_picked_content_border_drawable_normal));
            } else if (child instanceof ViewGroup) {
                unSelectAllEditView((ViewGroup) child);
            }
        }
    }

    /**
     * Clears the selected state of every music row and its icon before a new option is marked.
     */
    private void unCheckAllMusic() {
        findViewById(R.id.rl_music_1).setSelected(false);
        findViewById(R.id.rl_music_2).setSelected(false);
        findViewById(R.id.rl_music_3).setSelected(false);
        findViewById(R.id.rl_music_4).setSelected(false);
        findViewById(R.id.rl_music_5).setSelected(false);

        mIvMusicCheck1.setSelected(false);
        mIvMusicCheck2.setSelected(false);
        mIvMusicCheck3.setSelected(false);
        mIvMusicCheck4.setSelected(false);
        mIvMusicCheck5.setSelected(false);
    }

    private void unCheckAllFM() {
        findViewById(R.id.rl_fm_1).setSelected(false);
        findViewById(R.id.rl_fm_2).setSelected(false);
        findViewById(R.id.rl_fm_3).setSelected(false);

        mIvFMCheck1.setSelected(false);
        mIvFMCheck2.setSelected(false);
        mIvFMCheck3.setSelected(false);
    }

    private void unCheckAllNews() {
        findViewById(R.id.rl_news_1).setSelected(false);
        findViewById(R.id.rl_news_2).setSelected(false);

        mIvNewsCheck1.setSelected(false);
        mIvNewsCheck2.setSelected(false);
    }

    private void unCheckAllBroadcast() {
        findViewById(R.id.rl_broadcast_1).setSelected(false);
        findViewById(R.id.rl_broadcast_2).setSelected(false);
        findViewById(R.id.rl_broadcast_3).setSelected(false);

        mIvBroadcastCheck1.setSelected(false);
        mIvBroadcastCheck2.setSelected(false);
        mIvBroadcastCheck3.setSelected(false);
    }

    /**
     * Saves the current choice. It shows the loading dialog, rebuilds requestParams, sends the
     * domain, step code and params, and handles the reply. Grid-based options 204 and 402 send the
     * grid's checked content, and every other option sends the flagged line texts in the order
     * createParams meets them in the view tree.
     */
    private void checkSource() {
        showLoadingDialog();

        // Cleared first because requestParams is a field reused across saves.
        requestParams.clear();
        if (mContentType == CONTENT_TYPE_MUSIC) {
            if (requestStepType == 204) {
                requestParams.add(mAlarmGridAdapter.getCheckedItemContent());
            } else {
                createParams(mLayoutMusic);
            }
            requestDomain = "music";
        } else if (mContentType == CONTENT_TYPE_FM) {
            createParams(mLayoutFM);
            requestDomain = "fm";
        } else if (mContentType == CONTENT_TYPE_NEWS) {
            if (requestStepType == 402) {
                requestParams.add(mAlarmGridAdapter.getCheckedItemContent());
            } else {
                createParams(mLayoutNews);
            }
            requestDomain = "news";
        } else if (mContentType == CONTENT_TYPE_BROADCAST) {
            createParams(mLayoutBroadcast);
            // Broadcast shares the "fm" domain and is told apart by its 31x step codes.
            requestDomain = "fm";
        }
        final Slots.CheckSimpleStep checkSimpleStep = new Slots.CheckSimpleStep(
                requestDomain, requestStepType, requestParams);
        OrionClient.getInstance().checkSimpleStepXY(checkSimpleStep, new JsonXYCallback<MyAlarmCheckBean>() {
            @Override
            public void onSucceed(MyAlarmCheckBean myAlarmCheckBean) {
                dismissLoadingDialog();
                // A valid step returns the sent CheckSimpleStep, the server's description and the
                // step code, uses mContentType as the result code, and closes the activity.
                // requestStepType is read when the reply arrives, not when the request was made.
                if (myAlarmCheckBean.isIs_valid()) {
                    Intent data = new Intent();
                    data.putExtra(PARAM_SIMPLE_STEP, checkSimpleStep);
                    data.putExtra(PARAM_SELECTED_DESC, myAlarmCheckBean.getDesc());
                    data.putExtra(PARAM_SELECTED_STEP_TYPE, requestStepType);
                    mActivity.setResult(mContentType, data);
                    mActivity.finish();
                } else {
                    // An invalid step shows the server's message in a dialog whose labelled button
                    // dismisses it. The user stays on this screen with the selection unchanged.
                    CommonRoundAngleDialog dialog = DialogUtil.createRoundAngleAlertDialog(mActivity, myAlarmCheckBean.getMsg(),
                            getString(R.string.orion_sdk_alarm_good), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, "", null);
                    dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, com.sdk.orion.ui.baselibrary.R.color.text_color_blue);
                    dialog.show();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoadingDialog();
                showToast(message);
            }
        });
    }

    /**
     * Depth-first walk that appends the text of every EditLine with the post flag set, following
     * child order and descending into nested groups. It appends to requestParams without clearing
     * it; checkSource clears it beforehand.
     */
    private void createParams(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof EditLine) {
                EditLine editLine = (EditLine) child;
                if (editLine.shouldPost()) {
                    requestParams.add(editLine.getText().toString());
                }
            } else if (child instanceof ViewGroup) {
                createParams((ViewGroup) child);
            }
        }
    }

    /**
     * Creates the dialog on the first save and reuses it afterwards.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mActivity).create();
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Restores a saved step by its code. Each case first selects the option and then fills its
     * lines from the params list in order. The setText calls fire onTextChanged, which
     * re-evaluates save with the restored text. The list is read by index: one value per line, and
     * two for the split rows 203 and 303.
     */
    private void initIfHasStepValue() {
        if (mSimpleScene == null) {
            return;
        }
        int stepType = mSimpleScene.getStep_type();
        switch (stepType) {
            case 201:
                onMusicViewChecked(1);
                mMusicEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 202:
                onMusicViewChecked(2);
                mMusicEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 203:
                onMusicViewChecked(3);
                mMusicEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                mMusicEditLine3Input2.setText(mSimpleScene.getParams().get(1));
                break;
            // Grid steps check the matching tag before selecting, so the select call finds a
            // checked position and enables save.
            case 204:
                mAlarmGridAdapter.checkItemByContent(mSimpleScene.getParams().get(0));
                onMusicViewChecked(4);
                break;
            case 210:
                onMusicViewChecked(5);
                break;

            case 301:
                onFMViewChecked(1);
                mFMEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 302:
                onFMViewChecked(2);
                mFMEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 303:
                onFMViewChecked(3);
                mFMEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                mFMEditLine3Input2.setText(mSimpleScene.getParams().get(1));
                break;

            // Steps 401 and 210 carry no text, so only the option is selected.
            case 401:
                onNewsViewChecked(1);
                break;
            case 402:
                mAlarmGridAdapter.checkItemByContent(mSimpleScene.getParams().get(0));
                onNewsViewChecked(2);
                break;

            case 311:
                onBroadcastViewChecked(1);
                mBroadcastEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 312:
                onBroadcastViewChecked(2);
                mBroadcastEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 313:
                onBroadcastViewChecked(3);
                mBroadcastEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                break;

            // Unknown codes leave the screen with no selection.
            default:
                break;
        }
    }

    private void moveLayout(boolean keyboardShow) {
        // Stored for onTouch, which blocks scrolling while this is true.
        mKeyboardShow = keyboardShow;
        if (mContentType == CONTENT_TYPE_MUSIC) {
            mMusicSave.setVisibility(keyboardShow ? View.GONE : View.VISIBLE);
            if (mShowKeyboardEditLineId == mMusicEditLine2Input1.getId()) {
                mScrollViewMusic.scrollBy(0, (int) (keyboardShow ?
                        mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small) : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
                layoutMoveSmall = keyboardShow;
            } else if (mShowKeyboardEditLineId == mMusicEditLine3Input1.getId() || mShowKeyboardEditLineId == mMusicEditLine3Input2.getId()) {
                mScrollViewMusic.scrollBy(0, (int) (keyboardShow ?
                        mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_normal) : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_normal)));
                layoutMoveNormal = keyboardShow;
            } else if (mShowKeyboardEditLineId == mMusicEditLine4Input1.getId()) {
                mScrollViewMusic.scrollBy(0, (int) (keyboardShow ?
                        mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_big) : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_big)));
                layoutMoveBig = keyboardShow;
            } else {
                // For any other line, undo a scroll still recorded by a flag, using its down
                // dimension, and clear that flag. The else-if chain undoes at most one per call.
                if (layoutMoveSmall) {
                    mScrollViewMusic.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small));
                    layoutMoveSmall = false;
                } else if (layoutMoveNormal) {
                    mScrollViewMusic.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_normal));
                    layoutMoveNormal = false;
                } else if (layoutMoveBig) {
                    mScrollViewMusic.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_big));
                    layoutMoveBig = false;
                }
            }

        } else if (mContentType == CONTENT_TYPE_FM) {
            // FM scrolls only for the split row 3, with the small distance, and otherwise undoes a
            // pending small scroll.
            mFMSave.setVisibility(keyboardShow ? View.GONE : View.VISIBLE);
            if (mShowKeyboardEditLineId == mFMEditLine3Input1.getId() || mShowKeyboardEditLineId == mFMEditLine3Input2.getId()) {
                mScrollViewFM.scrollBy(0, (int) (keyboardShow ?
                        mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small) : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
                layoutMoveSmall = keyboardShow;
            } else {
                if (layoutMoveSmall) {
                    mScrollViewFM.scrollBy(0, mActivity.getApplication().getResources().getDimensionPixelSize(R.dimen.scroll_y_diff_down_small));
                    layoutMoveSmall = false;
                }
            }

        } else if (mContentType == CONTENT_TYPE_BROADCAST) {
            mBroadcastSave.setVisibility(keyboardShow ? View.GONE : View.VISIBLE);
            if (mShowKeyboardEditLineId == mBroadcastEditLine3Input1.getId()) {
                mScrollViewBroadcast.scrollBy(0, (int) (keyboardShow ?
                        mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small) : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
                layoutMoveSmall = keyboardShow;
            } else {
                if (layoutMoveSmall) {
                    mScrollViewBroadcast.scrollBy(0, mActivity.getApplication().getResources().getDimensionPixelSize(R.dimen.scroll_y_diff_down_small));
                    layoutMoveSmall = false;
                }
            }
        }
    }

    /**
     * Record which scroll distance is applied, so a later moveLayout call can undo it. All
     * sections share them, but each instance shows only one section.
     */
    private boolean layoutMoveSmall;
    private boolean layoutMoveNormal;
    private boolean layoutMoveBig;

    /**
     * Returns the content layout that gets the keyboard padding; news has none and gets null,
     * which the keyboard listener checks.
     */
    private RelativeLayout getmLayoutContent() {
        if (mContentType == CONTENT_TYPE_MUSIC) {
            return mLayoutContentMusic;
        } else if (mContentType == CONTENT_TYPE_FM) {
            return mLayoutContentFM;
        } else if (mContentType == CONTENT_TYPE_BROADCAST) {
            return mLayoutContentBroadcast;
        }
        return null;
    }
}
