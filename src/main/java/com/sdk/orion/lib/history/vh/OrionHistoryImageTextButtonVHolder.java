/*
 * Binds a speaker-history card whose UI list holds title, subtitle and button entries. onBindView
 * sets the card text, rebuilds the container of sub-rows, then shows the skill icon taken from the
 * last UI entry. Each entry that has an attr gets an inflated row, and every entry after the first
 * is preceded by a 10dp spacer. Button taps pass a 500 ms debounce and are first offered to the
 * presenter's operate listener. If that listener does not take the click, the link either opens
 * alarm editing after an alarm-detail fetch or goes to the host app's jump listener.
 */
package com.sdk.orion.lib.history.vh;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmEditFragment;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

public class OrionHistoryImageTextButtonVHolder extends OrionHistoryBaseCardVHolder {

    private ImageView mBoxImg;
    private TextView cardText;
    private LinearLayout cardContainer;
    private RelativeLayout responseLayout;
    /**
     * Epoch milliseconds of the last accepted button click. Every button row of this holder shares
     * it, so a tap on one row also blocks taps on the other rows for MIN_CLICK_DELAY_TIME.
     */
    private long lastClickTime = 0L;
    public static final int MIN_CLICK_DELAY_TIME = 500; // 0.5s内不可以重复点击

    protected OrionHistoryImageTextButtonVHolder(View itemView) {
        super(itemView);
    }

    public static OrionHistoryImageTextButtonVHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the item view itself; parent only
        // supplies the context and layout params.
        View itemView = inflater.inflate(R.layout.orion_sdk_history_item_image_text_button, parent, false);
        return new OrionHistoryImageTextButtonVHolder(itemView);
    }

    @Override
    public void initView() {
        // The base views are bound first, then this layout's own views; these fields stay null
        // until initView has run.
        super.initView();
        cardText = itemView.findViewById(R.id.box_text);
        cardContainer = itemView.findViewById(R.id.card_container);
        responseLayout = itemView.findViewById(R.id.rl_box_response);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        if (item == null) return; // 增加保护判空

        cardText.setText(card.getText());
        // The holder is recycled and setupCardView only appends, so rows from the previous bind
        // must be removed first.
        cardContainer.removeAllViews();
        setupCardView(item, card);
        handleSkillUI(card);
    }

    /**
     * Only the last UI entry is read; for a list of size 3 that is index 2. The icon and name
     * change only when both image and name are non-empty, otherwise the views keep their earlier
     * content.
     */
    private void handleSkillUI(@Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        if (card.getUi() != null && card.getUi().size() > 0) {
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean cardBean = card.getUi().get(card.getUi().size() - 1);
            if (cardBean != null) {
                if (cardBean.getSkillIcon() != null && !TextUtils.isEmpty(cardBean.getSkillIcon().getImage()) && !TextUtils.isEmpty(cardBean.getSkillIcon().getName())) {
                    ImageLoader.loadRoundImage(cardBean.getSkillIcon().getImage(), R.drawable.orion_sdk_ic_mini_default, 5, mIvSkillIconImg);
                    mTvSkillIconName.setText(cardBean.getSkillIcon().getName());
                }
            }
        }
    }

    private void setupCardView(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        for (int i = 0; card.getUi() != null && i < card.getUi().size(); i++) {
            // A spacer comes before every entry except the first, and it is added before the attr
            // check. So [A, B] gives A, spacer, B, while an entry with a null attr still leaves
            // its spacer behind.
            if (i >= 1) {
                View view = new View(mContext);
                LinearLayout.LayoutParams layoutPa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(10));
                view.setLayoutParams(layoutPa);
                // An alpha of 00 makes the spacer fully transparent, so it only adds gap.
                view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                cardContainer.addView(view);
            }
            if (card.getUi().get(i).getAttr() == null) continue;
            // The row is inflated without a parent and added to the container below; the lint
            // annotation silences the null-root warning.
            @SuppressLint("InflateParams") View subView = mLayoutInflater.inflate(R.layout.orion_sdk_history_item_image_text_button_item, null, false);
            // The divider and button area share one visibility, and both branches set it
            // explicitly so a recycled row never keeps an old state.
            if (card.getUi().get(i).getAttr().getButton() == null) {
                subView.findViewById(R.id.divider).setVisibility(View.GONE);
                subView.findViewById(R.id.layout_button).setVisibility(View.GONE);
            } else {
                subView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                subView.findViewById(R.id.layout_button).setVisibility(View.VISIBLE);
            }
            cardContainer.addView(subView);
            TextView attrText = subView.findViewById(R.id.attr_title);
            attrText.setText(card.getUi().get(i).getAttr().getTitle());

            TextView subText = subView.findViewById(R.id.attr_sub_title);
            if (!TextUtils.isEmpty(card.getUi().get(i).getAttr().getSubTitle())) {
                subText.setVisibility(View.VISIBLE);
                subText.setText(card.getUi().get(i).getAttr().getSubTitle());
            } else {
                subText.setVisibility(View.GONE);
            }
            Button button = subView.findViewById(R.id.attr_button);
            if (card.getUi().get(i).getAttr().getButton() != null) {
                button.setText(card.getUi().get(i).getAttr().getButton().text);

                // The anonymous listener needs an effectively final copy of i; the index is used
                // later to re-read the button link from card.
                final int finalI = i;
                button.setOnClickListener(new AbstractOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        onButtonClick(item, card, finalI);
                    }
                });
            }
        }
        // The child count includes spacers, so any row or spacer counts here. When there is
        // content, the response layout aligns right with remind_container and the container gets
        // the card top margin. Otherwise it aligns with the other view and the top margin is 0.
        if (cardContainer.getChildCount() > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) responseLayout.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.remind_container);
            responseLayout.setLayoutParams(params);
            ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) cardContainer.getLayoutParams();
            cardParams.setMargins(cardParams.leftMargin, mContext.getResources().getDimensionPixelSize(R.dimen.orion_sdk_history_card_margin_top),
                    cardParams.rightMargin, cardParams.bottomMargin);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) responseLayout.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.home_item_box_evtaria_layout_id);
            responseLayout.setLayoutParams(params);
            ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) cardContainer.getLayoutParams();
            cardParams.setMargins(cardParams.leftMargin, 0, cardParams.rightMargin, cardParams.bottomMargin);
        }
        // The request text is shown in the voice area only when both voice views exist.
        if (itemVoiceLayout != null && voiceSucess != null) {
            itemVoiceText.setText(item.getRequest().getText());
            voiceSucess.setVisibility(View.VISIBLE);
        }
    }

    private void onButtonClick(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card, int position) {
        long currentTime = System.currentTimeMillis();
        // 距上次点击不超过 MIN_CLICK_DELAY_TIME 视为快速点击，忽略
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            // A true result means the operate listener handled the click, and no link is followed.
            boolean isOut = getPresenter().getOperateListener().onClickItem(OrionSpeakerHistoryView.TYPE_ALARM, item);
            if (!isOut) {
                if (TextUtils.isEmpty(card.getUi().get(position).getAttr().getButton().link)) {
                    return;
                }
                String r = card.getUi().get(position).getAttr().getButton().link;
                // For alarm links the id is the text after the last '=', so a link ending in "=42"
                // gives 42. A non-numeric tail throws, the exception is printed, and nothing
                // opens.
                if (r.contains("ovs://alarm/setalarm")) {
                    // call edit alarm
                    try {
                        int id = Integer.parseInt(r.substring(r.lastIndexOf("=") + 1));
                        handleClick(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other link goes to the host app's listener and is dropped if none is
                    // registered.
                    BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
                    if (hostJumpListener != null) {
                        hostJumpListener.onClick(r);
                    }
                }
            }
        }
    }

    private void handleClick(int id) {
        // Alarm details are fetched before the editor opens. The editor receives the requested id,
        // not the id from the response.
        OrionClient.getInstance().getAlarmDetailXY(id, new JsonXYCallback<MyAlarmDetailBean>() {
            @Override
            public void onSucceed(MyAlarmDetailBean response) {
                // A null response or an alarm id of 0 shows the resource toast instead of opening
                // the editor.
                if (null != response && 0 != response.getAlarm_id()) {
                    OrionAccountAlarmEditFragment.build(mContext, R.string.orion_sdk_text_my_alarm_edit, id, 0).start();
                } else {
                    ToastUtils.showToast(mContext.getString(R.string.orion_sdk_toast_my_alarm_already_modify));
                }
            }

            @Override
            public void onFailed(int errorid, String errorMsg) {
                // On failure the error message from the callback is shown as-is.
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
