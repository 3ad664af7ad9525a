/*
 * Presents a list of pinyin candidates in a dialog with three buttons and reports the chosen entry
 * through WakeWordPinyinListener. Views are inflated in onCreate, so setTitle works only after the
 * dialog has been created, because titleTv is null until then. Each button first runs its optional
 * caller listener and then the default listener, which dismisses the dialog while autoClose is
 * true. The selection is passed on only when OK is pressed and a positive listener is set. In that
 * case WakeWordPinyinListener must also be set, since it is called without a null check.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.sdk.lib.wakeupword.R;
import com.aldazo.sdk.lib.wakeupword.adapter.WakeWordPinyinListAdapter;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;

import java.util.List;

public class PinyinSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Never changed inside this class, so every button press dismisses the dialog.
     */
    private boolean autoClose = true;

    private Context mContext;
    private View rootView;
    private Button positiveBtn, negativeBtn, neutralBtn;
    private TextView titleTv;
    private ListView mListView;
    private WakeWordPinyinListAdapter mAdapter;
    private List<String> mList = null;


    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;
    private DialogInterface.OnClickListener mNeutralListener;

    /**
     * Runs after any caller listener, so the caller sees the dialog still showing during its own
     * callback.
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (autoClose)
                dialog.dismiss();
        }
    };

    private WakeWordPinyinListener mWakeWordPinyinListener;

    /**
     * Only stores the context and list; the views are built later in onCreate.
     */
    public PinyinSelectDialog(@NonNull Context context, @StyleRes int themeResId, List<String> list) {
        super(context, themeResId);
        initStructure(context, list);
    }

    public PinyinSelectDialog(@NonNull Context context, List<String> list) {
        super(context);
        initStructure(context, list);
    }

    private void initStructure(Context context, List<String> list) {
        mContext = context;
        this.mList = list;
    }

    /**
     * initView must run before initData, because initData attaches the adapter to mListView, which
     * initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.orion_sdk_wake_word_pinyin_dialog_layout, null);
        // Width is fixed at 262 dp converted to pixels; height wraps the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, layoutParams);

        DisplayMetrics displayMetrics = SystemUtil.getScreenSize();
        // Pads the content area top and bottom by 5% of the screen height each, e.g. 96 px on a
        // 1920 px tall screen.
        getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, (int) (displayMetrics.heightPixels * 0.05f), 0, (int) (displayMetrics.heightPixels * 0.05f));
        titleTv = rootView.findViewById(R.id.tv_title);
        positiveBtn = rootView.findViewById(R.id.btn_ok);
        negativeBtn = rootView.findViewById(R.id.btn_cancel);
        neutralBtn = rootView.findViewById(R.id.btn_middle);
        mListView = rootView.findViewById(R.id.lv_listview);

        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        neutralBtn.setOnClickListener(this);
        // Outside touches do not close the dialog; only the buttons or the back key do.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The adapter reads the list given to the constructor; later changes to that list show only
     * after the adapter is notified.
     */
    private void initData() {
        mAdapter = new WakeWordPinyinListAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            if (mPositiveListener != null) {
                // The selection is reported before the positive listener runs, so that listener
                // can rely on the choice already being delivered.
                mWakeWordPinyinListener.onSelect(mAdapter.getSelectPinyin());
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (id == R.id.btn_cancel) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (id == R.id.btn_middle) {
            if (mNeutralListener != null) {
                mNeutralListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            } else
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
        }
    }

    /**
     * Overrides Dialog.setTitle to write into the custom title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setPositiveListener(DialogInterface.OnClickListener mPositiveListener) {
        this.mPositiveListener = mPositiveListener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener mNegativeListener) {
        this.mNegativeListener = mNegativeListener;
    }

    public void setNeutralListener(DialogInterface.OnClickListener mNeutralListener) {
        this.mNeutralListener = mNeutralListener;
    }

    public void setWakeWordPinyinListener(WakeWordPinyinListener mWakeWordPinyinListener) {
        this.mWakeWordPinyinListener = mWakeWordPinyinListener;
    }


    /**
     * onSelect receives the int that the adapter's getSelectPinyin returns when OK is pressed.
     */
    public interface WakeWordPinyinListener {
        public void onSelect(int sosition);
    }


}
