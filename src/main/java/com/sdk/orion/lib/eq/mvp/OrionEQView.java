/*
 * Drives an EQ course detail screen with a banner, a title and two tabs: an expandable lesson list
 * and an intro page in a WebView. init stores the context and listener, initialises the presenter,
 * looks up the views and shows the lesson tab; setEQDetail later fills in the data, sets up the
 * WebView, builds the adapter and expands one group. Clicking a lesson opens either a
 * voice-command hint dialog or a pay dialog, and confirming payment calls the presenter's
 * getOrderDetailMessage. isLoadError is shared by the WebView callbacks, isBriefTab by the tab
 * switches, and mDialogStatus by the pay dialog's button and dismiss listeners.
 */
package com.sdk.orion.lib.eq.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.lib.eq.R;
import com.sdk.orion.lib.eq.adapter.OrionEQDetailAdapter;
import com.sdk.orion.ui.baselibrary.infoc.record.ZhangYiYunEQSkillReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.HintAlertDialog;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

/**
 * EQ课程详情 View
 */
public class OrionEQView extends OrionEQContract.View {
    /**
     * 默认按钮点击时间间隔
     */
    public static final int DOUBLE_CLICK_DUR = 1000;
    /**
     * Matched as a substring of the lower-cased page title, so a title such as "404 Error" becomes
     * "404 error" and marks the load as failed.
     */
    public static final String ERROR = "error";
    /**
     * 不需要付款
     */
    private static final String NOT_NEED_PAY = "0";
    /**
     * 主视图
     */
    private View mContentView;
    /**
     * 页面上下文
     */
    private Context mContext;
    private ImageView mDetailImageView;
    private TextView mImageViewTitle;
    private TextView mProfileTextView;
    private View mProfileLine;
    private TextView mDetailsTextView;
    private View mDetailLine;
    private WebView mWebView;
    private ExpandableListView mExpandableListView;
    private FrameLayout mWebViewFrameLayout;
    private ProgressBar mLoadingBar;
    /**
     * Set by onReceivedTitle or onReceivedError and read in onPageFinished; only the retry click
     * clears it.
     */
    private boolean isLoadError = false;
    private OrionEQDetailAdapter mEqDetailAdapter;
    private OrionEQOperateListener mOnOperateListener;
    private RelativeLayout mWebViewLayout;
    private LinearLayout mWebViewLinearLayout;
    /**
     * True while the intro tab is shown, so tab reports fire only on a real switch between tabs.
     */
    private boolean isBriefTab = false;

    /**
     * Report calls run only when this is 30, except payReport, which does not check it.
     */
    private int mSkillType;

    /**
     * Reset to 0 when a pay dialog opens and set to 1 by its pay button, so the dismiss listener
     * can tell paying apart from cancelling.
     */
    private int mDialogStatus = 0;

    @Override
    public void init(View contentView, OrionEQOperateListener onOperateListener) {
        // mContext must be set first because both the presenter init and initView use it.
        mContext = contentView.getContext();
        getPresenter().init(mContext);
        mOnOperateListener = onOperateListener;
        mContentView = contentView;
        initView();
    }

    /**
     * Call this before init if the first tab report should fire, since initView reads mSkillType;
     * setEQDetail also passes it to the adapter.
     */
    public void initSkillType(int skillType) {
        mSkillType = skillType;
    }

    /**
     * Only groups 0 and 1 are reported; any other group reports nothing.
     */
    private void audReport(int groupPosition) {
        if (groupPosition == 0) {
            if (mSkillType == 30) {
                ZhangYiYunEQSkillReport.clickAuditionsReport("第一课");
            }

        } else if (1 == groupPosition) {
            if (mSkillType == 30) {
                ZhangYiYunEQSkillReport.clickAuditionsReport("第二课");
            }

        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        mDetailImageView = (ImageView) mContentView.findViewById(R.id.iv_detail);
        mImageViewTitle = (TextView) mContentView.findViewById(R.id.tv_detail_iv_title);
        RelativeLayout profileLayout = (RelativeLayout) mContentView.findViewById(R.id.profile_relativeLayout);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setProfileVisible();
            }
        });
        mProfileTextView = (TextView) mContentView.findViewById(R.id.profile_title);
        mProfileLine = mContentView.findViewById(R.id.profile_line);
        RelativeLayout detailLayout = (RelativeLayout) mContentView.findViewById(R.id.detail_relativeLayout);
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDetailVisible();
            }
        });
        mDetailsTextView = (TextView) mContentView.findViewById(R.id.detail_title);
        mDetailLine = mContentView.findViewById(R.id.detail_line);
        mWebView = (WebView) mContentView.findViewById(R.id.webView);
        mExpandableListView = (ExpandableListView) mContentView.findViewById(R.id.expand_listview);
        mWebViewFrameLayout = (FrameLayout) mContentView.findViewById(R.id.ll_error_layout);
        mLoadingBar = (ProgressBar) mContentView.findViewById(R.id.loading_part);
        mWebViewLayout = (RelativeLayout) mContentView.findViewById(R.id.webView_layout);
        mWebViewLinearLayout = (LinearLayout) mContentView.findViewById(R.id.webView_linearLayout);
        // The first tab report is sent here because setDetailVisible reports only when leaving the
        // intro tab, and isBriefTab is false at this point.
        isBriefTab = false;
        if (mSkillType == 30) {
            ZhangYiYunEQSkillReport.clickTabReport("课程详情");
        }

        setDetailVisible();
    }

    /**
     * Fires for groups 0 and 1 whatever mSkillType is, unlike audReport.
     */
    private void payReport(int groupPosition) {
        if (groupPosition == 0) {
            ZhangYiYunEQSkillReport.clickPayReport("第一课session");
        } else if (1 == groupPosition) {
            ZhangYiYunEQSkillReport.clickPayReport("第二课session");
        }
    }


    /**
     * 课程详情
     */
    private void setDetailVisible() {
        // Tapping the tab that is already selected sends no report.
        if (isBriefTab && mSkillType == 30) {
            ZhangYiYunEQSkillReport.clickTabReport("课程详情");
        }
        isBriefTab = false;
        mProfileTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_unselect_title_color));
        mProfileLine.setVisibility(View.GONE);
        mDetailsTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_select_title_color));
        mDetailLine.setVisibility(View.VISIBLE);
        // The lesson tab hides the whole WebView layout and shows the list; setProfileVisible does
        // the opposite.
        mWebViewLayout.setVisibility(View.GONE);
        mExpandableListView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置课程列表的点击事件和样式
     */
    private void setExpandableListView() {
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // An empty group shows a toast; returning false still lets the list expand or
                // collapse the group as usual.
                if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) == 0) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.orion_sdk_home_skill_detail_group_toast));
                }
                return false;
            }
        });

        // 点击当前 item 的时候进行触发
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Time of the last accepted click, one per listener; it starts at 0, so the first
            // click always passes.
            long doubleClickTime;

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                long currTime = System.currentTimeMillis();
                // With 1000 ms spacing, a click at 5000 is handled, one at 5800 is ignored (5800
                // is not above 6000), and one at 6001 is handled; ignored clicks still return true
                // and so are consumed.
                if (currTime > doubleClickTime + DOUBLE_CLICK_DUR) {
                    doubleClickTime = currTime;
                    // childPosition is used directly as the index into sessions, and the session
                    // is read before the check on child 0.
                    EQDetailBean.EQDetailSession session = ((EQDetailBean.EQDetailTopic) mEqDetailAdapter.getData().get(groupPosition)).sessions.get(childPosition);
                    EQDetailBean.EQDetailTopic topic = (EQDetailBean.EQDetailTopic) mEqDetailAdapter.getData().get(groupPosition);

                    if (childPosition == 0) { // 标题不需要跳转
                        return true;
                    }
                    // A topic_pay of 1 takes the same path as a free session: a hint dialog with
                    // the topic's voice command.
                    if (topic.topic_pay == 1) {  //是否整课付费
                        audReport(groupPosition);
                        showHelpDialog(topic.command);
                    } else {
                        if (NOT_NEED_PAY.equals(session.need_to_pay)) { // 是否单节付费
                            audReport(groupPosition);
                            showHelpDialog(topic.command);
                        } else {
                            payReport(groupPosition);
                            // The price comes from the topic, not the session, and gets a yen sign
                            // and a space in front, so a price of 9.9 is shown as "¥ 9.9".
                            showPayDialog("\u00a5 " + ((EQDetailBean.EQDetailTopic) mEqDetailAdapter.getData().get(groupPosition)).price, topic.productNo);
                        }
                    }
                    return true;
                }
                return true;
            }
        });
        mExpandableListView.setGroupIndicator(null);

        mExpandableListView.setChildIndicator(null);
        mExpandableListView.setChildDivider(CompatUtils.getDrawable(mContext, R.color.orion_sdk_transparent));
        mExpandableListView.setDivider(CompatUtils.getDrawable(mContext, R.color.orion_sdk_transparent));
        mExpandableListView.setDividerHeight(0);

        // A new adapter is made on each call, replacing the one from any earlier setEQDetail.
        mEqDetailAdapter = new OrionEQDetailAdapter(mContext, (OrionEQPresenter) getPresenter());
        mEqDetailAdapter.initSkillType(mSkillType);
    }

    /**
     * 课程简介
     */
    private void setProfileVisible() {
        // Reports only on a switch from the lesson tab, mirroring setDetailVisible.
        if (!isBriefTab && mSkillType == 30) {
            ZhangYiYunEQSkillReport.clickTabReport("课程简介");
        }
        isBriefTab = true;
        mProfileTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_select_title_color));
        mProfileLine.setVisibility(View.VISIBLE);
        mDetailsTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_unselect_title_color));
        mDetailLine.setVisibility(View.GONE);
        mWebViewLayout.setVisibility(View.VISIBLE);
        mExpandableListView.setVisibility(View.GONE);
    }

    /**
     * webView 设置属性
     *
     * @param url url
     */
    private void setWebView(final String url) {
        // JavaScript is on, file access is allowed, the cache is bypassed so each load goes to the
        // network, and password saving is off.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSavePassword(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Some error pages still load without an error callback, so their title is checked
                // for "error" as well.
                if (!TextUtils.isEmpty(title)
                        && title.toLowerCase().contains(ERROR)) {
                    isLoadError = true;
                }
            }
        });
        mWebView.setWebViewClient(new FixCrashWebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                // On success the content layout is shown; on failure the error layout is shown
                // instead, and clicking it reloads the page.
                mLoadingBar.setVisibility(View.GONE);
                if (!isLoadError) {
                    mWebViewLinearLayout.setVisibility(View.VISIBLE);
                    mWebView.setEnabled(true);
                } else {
                    mWebViewLinearLayout.setVisibility(View.GONE);
                    mWebViewFrameLayout.setVisibility(View.VISIBLE);
                    mWebViewFrameLayout.setClickable(true);
                    mWebViewFrameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 重新加载前清除上次的错误状态
                            isLoadError = false;
                            mLoadingBar.setVisibility(View.VISIBLE);
                            mWebViewFrameLayout.setVisibility(View.GONE);

                            // Reloads the url handed to onPageFinished, which is the page that
                            // just finished and may differ from the one first passed to
                            // setWebView.
                            mWebView.loadUrl(url);
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Content is hidden while a page loads; onPageFinished decides whether to show it
                // again.
                mWebViewLinearLayout.setVisibility(View.GONE);
                mLoadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the failure; onPageFinished updates the UI.
                isLoadError = true;
            }
        });
        // The load starts before the scrollbar setting, which only affects how the view is drawn.
        mWebView.loadUrl(url);
        //去掉滚动条
        mWebView.setVerticalScrollBarEnabled(false);
    }

    /**
     * 显示帮助的对话框
     *
     * @param command 显示要开的语音
     */
    private void showHelpDialog(final String command) {
        // The message is the prompt string, then the command, then a newline; the button only
        // dismisses the dialog.
        HintAlertDialog dialog = DialogUtil.createHintAlertDialog(mContext, mContext.getString(R.string.orion_sdk_please_use_order) + command + "\n", mContext.getString(R.string.orion_sdk_lib_eq_i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Touching outside does not close the dialog, but the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        // The logo is set after show().
        dialog.setLogoImageView(CompatUtils.getDrawable(mContext, R.drawable.orion_sdk_ic_hint_dialog));
    }

    private void showPayDialog(String price, final String productNo) {
        mDialogStatus = 0;
        // The inflated layout holds the confirm text and the price and is added to the dialog
        // through setCommonView.
        View commonView = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_payment_dialog_price_layout, null, false);
        TextView tvDetail = (TextView) commonView.findViewById(R.id.text_pay_detail);
        TextView text_pay_price = (TextView) commonView.findViewById(R.id.text_pay_price);
        tvDetail.setText(R.string.orion_sdk_lib_eq_buy_confirm);
        text_pay_price.setText(price);

        HintAlertDialog dialog = DialogUtil.createHintAlertDialog(mContext, price, mContext.getString(R.string.orion_sdk_lib_eq_to_pay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before the presenter call so that a later dismiss is not reported as a
                // cancel.
                mDialogStatus = 1;
                if (mSkillType == 30) {
                    ZhangYiYunEQSkillReport.clickBuyDialogReport("支付");
                }
                ((OrionEQPresenter) getPresenter()).getOrderDetailMessage(productNo);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCommonView(commonView);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismiss without the pay button is reported as a cancel, including the back
                // key.
                if (mDialogStatus == 1) {
                    return;
                }
                if (mSkillType == 30) {
                    ZhangYiYunEQSkillReport.clickBuyDialogReport("取消");
                }

            }
        });
        dialog.show();
        dialog.setLogoImageView(CompatUtils.getDrawable(mContext, R.drawable.orion_sdk_ic_payment_dialog));
    }

    @Override
    public void setEQDetail(EQDetailBean eqDetailBean) {
        // Must run after init, because the views it fills are looked up there.
        mImageViewTitle.setText(eqDetailBean.data.title);
        ImageLoader.loadRoundImage(eqDetailBean.data.banner, R.drawable.orion_sdk_banner_eq_default, 0, mDetailImageView);
        setWebView(eqDetailBean.data.details.h5_url);
        // The adapter made here must exist before putData and setAdapter run.
        setExpandableListView();
        mEqDetailAdapter.putData(eqDetailBean.data.intro);
        mExpandableListView.setAdapter(mEqDetailAdapter);
        // extandGroup is the index of the group expanded at first; it needs the adapter, which was
        // set on the line above.
        mExpandableListView.expandGroup(eqDetailBean.data.extandGroup);
    }
}
