/*
 * Bottom-anchored, full-width abstract dialog built around a ListView of BaseDialogModel items, a
 * title and a close button. Each constructor stores the context and either a data list or a ready
 * adapter, then calls initUI. initUI inflates the layout, calls the setHeaderView hook, wires the
 * adapter and click listeners, and sets the window's gravity, width and animation. When only data
 * is given, initUI builds a BaseBottomDialogAdapter over that same list, so addItem can insert
 * into it and refresh. The item-click handler required by AdapterView.OnItemClickListener is left
 * to subclasses; the close button calls an optional listener and then dismisses.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity;
import com.sylador.ting.android.framework.smartdevice.adapter.BaseBottomDialogAdapter;
import com.sylador.ting.android.framework.smartdevice.adapter.HolderAdapter;
import com.sylador.ting.android.framework.smartdevice.model.BaseDialogModel;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.view.dialog.XmBaseDialog;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import java.util.List;

/**
 * 底部对话框
 */
public abstract class BaseBottomDialog extends XmBaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    protected View mContainerView;

    private Context mContext;
    private LayoutInflater layoutInflater;
    protected TextView mTvClose;
    @Nullable
    protected View mBorder;
    @Nullable
    private View.OnClickListener mOnDismissClickListener;

    private ListView mListView;

    private BaseAdapter mAdapter;
    private List<BaseDialogModel> mData;
    private TextView title;

    /**
     * The caller's list is kept by reference, so addItem changes that same list.
     */
    public BaseBottomDialog(Context context, List<BaseDialogModel> data) {
        super(context, R.style.host_share_dialog);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        mData = data;
        initUI(context);
    }

    /**
     * mData stays null here, so addItem only refreshes the given adapter and never adds the item.
     */
    public BaseBottomDialog(Context context, BaseAdapter baseAdapter) {
        super(context, R.style.host_share_dialog);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        mAdapter = baseAdapter;
        initUI(context);

    }

    private BaseBottomDialog(Context context) {
        super(context, R.style.host_share_dialog);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        initUI(context);
    }

    public void setCloseBtnText(@StringRes int text) {
        if (mTvClose != null) {
            mTvClose.setText(text);
        }
    }


    /**
     * Empty content or a missing title view leaves the title unchanged. The text is also set as
     * the content description so accessibility services read it.
     */
    public void setDialogTitle(String content) {
        if (!TextUtils.isEmpty(content) && title != null) {
            title.setText(content);
            title.setContentDescription(content);

            title.setVisibility(View.VISIBLE);
        }
    }

    public void setDialogTitleStyle(String content, int topMargin) {
        if (!TextUtils.isEmpty(content) && title != null) {
            setDialogTitle(content);
            // The cast requires the title's parent to be a LinearLayout; any other parent type
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            layoutParams.topMargin = topMargin;
            title.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing makes repeated calls, e.g. from both the close button and
        // a subclass, do nothing after the first.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setBorderHeight(int height) {
        if (null == mBorder) return;
        // As with the title, this cast requires the divider to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBorder.getLayoutParams();
        layoutParams.height = height;
        mBorder.setLayoutParams(layoutParams);
    }

    public void hideBorder(boolean isHide) {
        if (null == mBorder) return;
        if (isHide) {
            mBorder.setVisibility(View.GONE);
        } else {
            mBorder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示吐司
     */
    @Deprecated
    protected void showToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            CustomToast.showToast(content);
        }
    }

    /**
     * Runs from the constructor, before subclass field initializers, so overrides of this method
     * or of setHeaderView must not rely on subclass fields.
     */
    protected void initUI(Context context) {
        setDialogId("baseBottomDialog");
        // Inflated with no parent; the root only gets window layout once setContentView attaches
        // it.
        mContainerView = layoutInflater.inflate(R.layout.smart_framework_view_base_bottom_dialog, null);
        mListView = mContainerView.findViewById(R.id.host_lv_content_base_dialog);
        mTvClose = mContainerView.findViewById(R.id.host_tv_edit_dialog);
        mBorder = mContainerView.findViewById(R.id.host_divider_line);

        setHeaderView(mListView);

        title = mContainerView.findViewById(R.id.title);
        // Dark-mode colours are applied only when the divider exists, and the title is then
        // assumed to exist too.
        if (BaseFragmentActivity.sIsDarkMode && mBorder != null) {
            mBorder.setBackgroundColor(0xff2a2a2a);
            title.setTextColor(0xffcfcfcf);
        }

        // A null adapter here means the data constructor was used, so a default adapter is built
        // over mData with no extra view binding.
        if (mAdapter == null) {
            mAdapter = new BaseBottomDialogAdapter(mContext, mData) {
                @Override
                public void bindExtraView(HolderAdapter.BaseViewHolder holder, BaseDialogModel model, int position) {

                }
            };
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mTvClose.setOnClickListener(this);
        AutoTraceHelper.bindTraceData(mTvClose, "");
        setContentView(mContainerView);

        // Full width plus bottom gravity anchors the dialog to the screen's lower edge; the
        // animation style makes it slide in from there.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.host_popup_window_from_bottom_animation);

        setCanceledOnTouchOutside(true);
    }

    /**
     * 供子类为列表设置头部视图
     */
    public void setHeaderView(ListView listView) {
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener in this class, so other ids are
        // ignored.
        if (R.id.host_tv_edit_dialog == v.getId()) {
            // The optional listener runs before dismiss, while the dialog is still showing.
            if (mOnDismissClickListener != null) {
                mOnDismissClickListener.onClick(v);
            }
            dismiss();
        }
    }

    /**
     * 设置关闭按钮监听
     * @param listener 监听
     */
    public void setOnDismissClickListener(@Nullable View.OnClickListener listener) {
        this.mOnDismissClickListener = listener;
    }

    /**
     * Items are de-duplicated by title. Given titles [A, B], adding C at 1 gives [A, C, B], while
     * adding B changes nothing. Each existing title must be non-null, and position must be between
     * 0 and the list size, or add throws. The adapter is refreshed even when nothing is added.
     */
    public void addItem(BaseDialogModel model, int position) {
        if (mData != null) {
            boolean isAdd = true;
            for (BaseDialogModel baseDialogModel : mData) {
                if (baseDialogModel.title.equals(model.title)) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                mData.add(position, model);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public View getContentView() {
        return mContainerView;
    }

}
