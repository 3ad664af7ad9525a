/*
 * Shows a full-screen transparent dialog in one of two modes, chosen by the history item passed
 * in. With no item it shows a guide panel with a confirm button; otherwise it shows a card holding
 * that item's response view, built by the history item factory, with a close control. The
 * constructor only stores its arguments, and onCreate stretches the window before initUI inflates
 * the layout, so the views exist only once the dialog is created. Both modes hide their panel with
 * a slide-up animation, and the back key is ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.ui.animation.AnimationUtil;
import com.aldazo.evtaria.speakerclient.ui.home.view.OrionHistoryListItemFactory;
import com.sdk.orion.bean.SpeakerHistory;

/**
 * description: 欢迎界面dialog
 */
public class WindowsDialogDialog extends Dialog {

    private static final String LOG_TAG = "WindowsDialogDialog";
    //定义上下文对象
    private Activity context = null;
    private boolean isCancelable = true;
    //自定义dialog布局
    private RelativeLayout cardLinearLayout = null;
    private SpeakerHistory.History history = null;

    public WindowsDialogDialog(Activity context, boolean isCancelable, SpeakerHistory.History history) {
        super(context, R.style.dialogTransparent);
        this.context = context;
        this.isCancelable = isCancelable;
        this.history = history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //拿到Dialog的Window, 修改Window的属性
        Window window = this.getWindow();

        //获取Window的LayoutParams
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Zero decor padding and MATCH_PARENT in both dimensions make the dialog cover the whole
        // screen instead of the default inset box.
        window.getDecorView().setPadding(0, 0, 0, 0);
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //把更改后的Window的LayoutParams设置回去
        window.setAttributes(wlp);
        //初始化ＵＩ
        initUI(context, isCancelable, history);

    }

    /**
     * @Description: 初始化UI
     */
    private void initUI(Context context, boolean IS_TIPS_CANCELABLE, SpeakerHistory.History history) {
        View parten = LayoutInflater.from(context).inflate(R.layout.bg_dialog_parten, null);
        cardLinearLayout = (RelativeLayout) parten.findViewById(R.id.ll_dialog_layout);
        RelativeLayout teach_layout = (RelativeLayout) parten.findViewById(R.id.dialog_teach_layout);
        setContentView(parten);
        // A null history selects guide mode; cardLinearLayout is still assigned, only hidden.
        if(history == null) {
            teach_layout.setBackgroundResource(R.drawable.home_chat_guide_bg);
            cardLinearLayout.setVisibility(View.GONE);
            teach_layout.setVisibility(View.VISIBLE);
            TextView teach_sure_text = (TextView) parten.findViewById(R.id.dialog_teach_sure_text);
            teach_sure_text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtil.i(LOG_TAG, "ok on click");
                    // The animation is given the dialog itself, as in the close handler and
                    // hideWindowsDialogAnimation, so every hide path goes through the same
                    // moveToViewTop call.
                    teach_layout.setAnimation(AnimationUtil.moveToViewTop(WindowsDialogDialog.this));
                    teach_layout.setVisibility(View.GONE);
                    HomeActivity.setCasetCardVisvable();
                }
            });

        } else {
            teach_layout.setVisibility(View.GONE);
            LinearLayout mCardLayout = (LinearLayout) parten.findViewById(R.id.card_layout);
            RelativeLayout close_layout = (RelativeLayout) parten.findViewById(R.id.close_dialog_layout);
            cardLinearLayout.setAnimation(AnimationUtil.moveToViewLocation());
            cardLinearLayout.setVisibility(View.VISIBLE);
            // The factory builds the response view for this item inside mCardLayout, and the card
            // slides in through the moveToViewLocation animation set just before.
            OrionHistoryListItemFactory.getItemViewFactory().createResponseView(history, mCardLayout);
            close_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtil.i(LOG_TAG, "cancel on click");
                    cardLinearLayout.setAnimation(AnimationUtil.moveToViewTop(WindowsDialogDialog.this));
                    cardLinearLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Does nothing before onCreate, while cardLinearLayout is still null. Only the card panel is
     * hidden here, never the guide, and in guide mode the card is already gone.
     */
    public void hideWindowsDialogAnimation() {
        if(cardLinearLayout != null) {
            cardLinearLayout.setAnimation(AnimationUtil.moveToViewTop(WindowsDialogDialog.this));
            cardLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaving out super.onBackPressed means the back key neither cancels nor dismisses the dialog,
     * whatever isCancelable holds.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
