/*
 * Abstract base screen for editing one custom alarm content step. Subclasses supply the layout
 * setup, the request domain, the edit type and the request parameters, and this class wires up the
 * input container, scroll view and save button. A zero-width, full-height PopupWindow is shown
 * over the activity content. Comparing its visible frame with the activity's frame tells whether
 * the soft keyboard is open, and that result drives the input container's margin, the content
 * padding, the save button and touch blocking. On save, posted EditLine texts are gathered from
 * the view tree and checked through OrionClient; a valid step is returned to the activity, which
 * then finishes.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sdk.orion.bean.MyAlarmCheckBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.widgets.OrionInputEditView;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;
import com.sdk.orion.ui.baselibrary.widget.EditLine;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：基础的 自定义的内容页面，用来输入选择 音乐，FM等信息
 */
public abstract class BaseOrionAlarmCustomEditFragment extends BaseFragment
        implements OrionInputEditView.OnViewListener, View.OnTouchListener, View.OnClickListener {

    /**
     * Argument key for the serialized Slots.SimpleScene that onCreate reads; it is the same string
     * as PARAM_SIMPLE_STEP.
     */
    public static final String ARG_SIMPLE_STEP = "simple_step";             //参数key --- 选择的单项内容
    public static final String ARG_CONTENT_TYPE = "content_type";           //参数key --- 闹钟编辑 类型

    /**
     * The three result keys below are written only in the success path of checkSource.
     */
    public static final String PARAM_SIMPLE_STEP = "simple_step";           //结果key --- 选择的单项内容
    public static final String PARAM_SELECTED_DESC = "selected_desc";       //结果key --- 选择的内容描述 展示内容
    public static final String PARAM_SELECTED_STEP_TYPE = "selected_step_type";//结果key --- 积木块类型

    public static final int CONTENT_TYPE_MUSIC = 1000;                      //闹钟编辑 类型 --- 音乐编辑
    public static final int CONTENT_TYPE_FM = 1001;                         //闹钟编辑 类型 --- FM编辑
    public static final int CONTENT_TYPE_NEWS = 1002;                       //闹钟编辑 类型 --- 新闻编辑
    public static final int CONTENT_TYPE_BROADCAST = 1003;                  //闹钟编辑 类型 --- 广播编辑

    /*** 积木块类型 */
    protected int mRequestStepType = 0;

    /**
     * Created lazily by showLoadingDialog on first use and reused for later saves.
     */
    protected OrionLoadingDialog mLoadingDialog;

    /*** 输入控件容器 */
    protected OrionInputEditView mInputEditView;

    /**
     * Set by moveLayout; while true, onTouch consumes every touch on the scroll view.
     */
    protected boolean mKeyboardShow;
    /**
     * Id of the input view's target EditLine, recorded each time the keyboard is detected open; 0
     * until then.
     */
    protected int mShowKeyboardEditLineId;
    protected TextView mTvSave;

    protected String mColorStr;                //自定义 指示器的颜色
    protected Slots.SimpleScene mSimpleScene;   //选择的单项内容

    protected RelativeLayout mLayoutRoot;
    protected ScrollView mScrollView;

    protected RelativeLayout mLayoutContent;

    protected boolean layoutMoveNormal;
    protected boolean layoutMoveSmall;
    protected boolean layoutMoveBig;
    /**
     * Used only to measure the keyboard: it is created in initView and dismissed in onDestroyView.
     */
    private PopupWindow popupWindow;

    //选中的参数位置(第几个，比如FM，第几个频道)
    protected int mCheckedItemPosition = -1;

    //选中的参数字符串数组 (具体的string)
    protected ArrayList<String> mRequestParams = new ArrayList<>();

    /**
     * Adds the scene to the given intent and returns the same intent. onCreate reads this key from
     * getArguments(), not from an intent, so the value has to reach the fragment arguments.
     */
    public static Intent getStartIntent(Intent intent, Slots.SimpleScene sceneBean) {
        intent.putExtra(ARG_SIMPLE_STEP, sceneBean);
        return intent;
    }

    /**
     * 请求域名
     */
    protected abstract String getRequestDomain();

    /**
     * 编辑类型
     */
    protected abstract int getEditType();

    /**
     * Called first in initView, before the base class looks up its views, so the base view fields
     * are still unset while it runs.
     */
    protected abstract void initViews();

    /**
     * Runs only when a scene was passed in, after the base views and listeners have been wired.
     */
    protected void initData() {
    }

    /**
     * Called in checkSource after mRequestParams has been refilled from the view tree, so an
     * implementation can read the collected texts there.
     */
    protected abstract List<String> buildRequestParams();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mColorStr = AttrUtils.getAlphaColorStringAttr(mActivity, R.attr.orion_sdk_custom_indicator_color);
        // The arguments bundle must be present, or this throws NullPointerException. A missing
        // extra only leaves mSimpleScene null, and initData is then skipped.
        Serializable serializable = getArguments().getSerializable(ARG_SIMPLE_STEP);
        if (serializable != null) {
            mSimpleScene = (Slots.SimpleScene) serializable;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stops the activity window from resizing for the keyboard; keyboard space is handled by
        // the popup-based margin logic instead.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected void initView() {
        initViews();
        mInputEditView = (OrionInputEditView) findViewById(R.id.input_edit_container);
        mInputEditView.setOnViewListener(this);
        handleInputEditSoftKeyboard(mInputEditView);
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        mScrollView.setOnTouchListener(this);
        mLayoutRoot = (RelativeLayout) findViewById(R.id.layout_root);
        mLayoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        mTvSave = (TextView) findViewById(R.id.text_save);
        mTvSave.setOnClickListener(this);
        mTvSave.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        if (mSimpleScene != null) {
            initData();
        }

        // The popup never shows visible content: with width 0 it only provides a second window
        // whose frame reacts to the keyboard.
        popupWindow = new PopupWindow();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupWindow.setContentView(inflater.inflate(R.layout.orion_sdk_popwindow, null, false));

        // With ADJUST_RESIZE the popup's window shrinks when the keyboard opens, so its visible
        // bottom rises above the activity's.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置长宽
        popupWindow.setWidth(0);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Deferred until after layout so the activity window is attached and has a token; showing
        // the popup earlier would fail.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation((View) mActivity.findViewById(android.R.id.content), 0, 0, 0);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The popup must be dismissed before the view is torn down, or its window outlives the
        // fragment's views.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * 适配键盘，要不没法输入完全
     *
     * @param view 输入控件容器
     */
    public void handleInputEditSoftKeyboard(View view) {
        // handleInputEditSoftKeyboard is called from initView before popupWindow is created;
        // posting defers this body until initView has finished, so the popup exists by then.
        view.post(new Runnable() {
            @Override
            public void run() {
                // 通过 popupWindow 与 Activity 窗口可视范围的差值判断软键盘是否打开
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The layout listener is registered only when the container's params support
                // margins; otherwise keyboard tracking is never set up.
                if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                final View popupWindowContentView = popupWindow.getContentView();
                final View decorView = mActivity.getWindow().getDecorView();
                popupWindowContentView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Example: activity frame bottom 2340 and popup frame bottom 1500
                                // give a difference of 840 px, so the keyboard counts as open and
                                // the container's bottom margin becomes 840.
                                Rect r = new Rect();
                                popupWindowContentView.getWindowVisibleDisplayFrame(r);
                                // Activity 窗口可视范围
                                Rect p = new Rect();
                                decorView.getWindowVisibleDisplayFrame(p);
                                // 软键盘是否打开
                                boolean isOpen = p.bottom - r.bottom > 0;
                                // The margin is set only while open and is not reset on close,
                                // because the container is hidden instead at the end of this
                                // callback.
                                if (isOpen) {
                                    ((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin = p.bottom - r.bottom;
                                }
                                if (isOpen) {
                                    // Remembers which EditLine the keyboard was opened for.
                                    if (mInputEditView.getTargetView() != null) {
                                        mShowKeyboardEditLineId = mInputEditView.getTargetView().getId();
                                    }
                                    if (mLayoutContent != null) {
                                        // Adds 380 dp of bottom padding so the content can still
                                        // scroll above the keyboard.
                                        mLayoutContent.setPadding(0, 0, 0, DimenUtils.dp2px(380));
                                    }
                                } else {
                                    if (mLayoutContent != null) {
                                        mLayoutContent.setPadding(0, 0, 0, 0);
                                    }
                                }

                                if (mLayoutContent != null) {
                                    final boolean finalIsOpen = isOpen;
                                    // moveLayout is posted so the padding change is applied before
                                    // the layout moves.
                                    mLayoutContent.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moveLayout(finalIsOpen);
                                        }
                                    });
                                } else {
                                    moveLayout(isOpen);
                                }

                                // Closing the keyboard hides the input container until something
                                // shows it again.
                                if (!isOpen) {
                                    mInputEditView.setVisibility(View.GONE);
                                }
                            }
                        });

            }
        });
    }


    /**
     * Records the keyboard state used by onTouch and hides the save button while typing.
     */
    protected void moveLayout(boolean isOpen) {
        mKeyboardShow = isOpen;
        mTvSave.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the save button starts the check.
        if (v.getId() == R.id.text_save) {
            checkSource();
        }
    }

    private void checkSource() {
        showLoadingDialog();
        mRequestParams.clear();
        // Walks the whole layout from the root so EditLines in any nested group are found.
        createParams(mLayoutRoot);

        final Slots.CheckSimpleStep checkSimpleStep = new
                Slots.CheckSimpleStep(getRequestDomain(), mRequestStepType, buildRequestParams());
        // Both callbacks below dismiss the loading dialog before doing anything else.
        OrionClient.getInstance().checkSimpleStepXY(checkSimpleStep, new JsonXYCallback<MyAlarmCheckBean>() {

            @Override
            public void onSucceed(MyAlarmCheckBean checkBean) {
                dismissLoadingDialog();
                if (checkBean.isIs_valid()) {
                    Intent intent = new Intent();
                    intent.putExtra(PARAM_SIMPLE_STEP, checkSimpleStep);
                    intent.putExtra(PARAM_SELECTED_DESC, checkBean.getDesc());
                    intent.putExtra(PARAM_SELECTED_STEP_TYPE, mRequestStepType);

                    // The edit type is used as the result code, so the caller can tell which
                    // editor produced the result.
                    mActivity.setResult(getEditType(), intent);
                    mActivity.finish();
                } else {
                    // An invalid step keeps the screen open and shows the server message in a
                    // dialog with a single dismiss button; the empty second label adds no other
                    // action.
                    String message = checkBean.getMsg();
                    Dialog dialog = DialogUtil.createRoundAngleAlertDialog(mActivity, message,
                            getString(R.string.orion_sdk_alarm_good),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            "",
                            null);
                    dialog.show();

                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // On failure, the error message from the callback is shown as a toast, and the
                // user can press save again.
                dismissLoadingDialog();
                showToast(errorMessage);
            }
        });
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The same dialog instance is shown again on each save.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mActivity).create();
        }
        mLoadingDialog.show();

    }


    /**
     * Depth-first, in child order. An EditLine is added only when it is marked for posting and its
     * text is not empty; a group is searched recursively.
     */
    private void createParams(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof EditLine) {
                EditLine editLine = (EditLine) childView;
                String paramName = editLine.getText().toString();
                if (editLine.shouldPost() && !TextUtils.isEmpty(paramName)) {
                    mRequestParams.add(paramName);
                }
            } else if (childView instanceof ViewGroup) {
                createParams((ViewGroup) childView);
            }
        }
    }


    /**
     * Marks the line for posting by createParams and darkens its text.
     */
    protected void onSelectedItem(EditLine editLine) {
        editLine.setPostFlag(true);
        editLine.setTextColor(ContextCompat.getColor(getContext(), R.color.orion_sdk_black_90));
    }

    /**
     * Same as onSelectedItem, plus the highlighted "picked" border.
     */
    protected void onSelectedEditView(EditLine editText) {
        onSelectedItem(editText);
        editText.setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(),
                R.attr.orion_sdk_custom_picked_content_border_drawable));
    }

    /**
     * Reverses onSelectedEditView for every EditLine under the group, at any depth: it clears the
     * post flag and sets light text and the normal border.
     */
    protected void unSelectAllEditView(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof EditLine) {
                ((EditLine) childView).setPostFlag(false);
                ((EditLine) childView).setTextColor(ContextCompat.getColor(getContext(), R.color.orion_sdk_black_30));
                ((EditLine) childView).setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(),
                        R.attr.orion_sdk_custom_picked_content_border_drawable_normal));
            } else if (childView instanceof ViewGroup) {
                unSelectAllEditView((ViewGroup) childView);
            }
        }
    }

    /**
     * Keyboard visibility is tracked by the popup logic instead, so this callback does nothing.
     */
    @Override
    public void onChange(boolean isShow) {

    }

    @Override
    public void onDone(String content) {
        // Empty input is ignored and the keyboard stays open.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Writes the typed text into the EditLine the input view is targeting, then hides the
        // keyboard.
        mInputEditView.getTargetView().setText(content);
        UIUtil.hideKeyboard(mActivity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Blocks scrolling of the scroll view while the keyboard is up, so the padded layout does
        // not shift under the input.
        if (mKeyboardShow) {
            return true;
        }
        return false;
    }

    /**
     * Shows or hides the given view according to a theme boolean attribute, despite the method
     * name.
     */
    protected void hideIcon(@IdRes int layoutId) {
        boolean showIcon = AttrUtils.getBooleanAttr(mActivity, R.attr.orion_sdk_alarm_edit_item_icon_visibility);
        findViewById(layoutId).setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }
}
