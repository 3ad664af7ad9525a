/*
 * Renders a speaker-history reply card as a vertical list of rows, each with a title, an optional
 * subtitle and an optional action button, under the reply text and assistant icon. A holder comes
 * from create, and initView must run before onBindView because binding writes into the views it
 * looks up. onBindView clears the row container and builds one row per UI entry that has
 * attributes. It then sets the response area's alignment and top margin by whether any row was
 * added. A button tap passes a 500 ms debounce and then either opens an alarm's edit screen or
 * hands the link to the host's jump listener.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmEditFragment;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.Constant;

public class OrionHistoryImageTextButtonVHome {


    /**
     * Minimum gap in milliseconds between two handled button taps, compared in onButtonClick
     * against lastClickTime.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private Context mContext;
    private LinearLayout cardContainer;

    /**
     * Time of the last accepted tap in epoch milliseconds; starting at zero lets the first tap
     * through. All buttons of one holder share it, so a tap on one row also blocks a quick tap on
     * another.
     */
    private long lastClickTime = 0;
    private View itemView;
    // Set by createView; create hands it to the new instance and clears it.
    private static View cachedView;
    private RelativeLayout responseLayout;
    private ImageView mBoxImg;
    private TextView cardText;


    /**
     * Protected, so callers go through create; the context taken from the view is later used for
     * inflation, resources and Glide.
     */
    protected OrionHistoryImageTextButtonVHome(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    /**
     * Each instance takes the view createView cached, which is inflated only when there is none.
     */
    public static OrionHistoryImageTextButtonVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryImageTextButtonVHome vHome = new OrionHistoryImageTextButtonVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params. The view is
     * also kept in cachedView, so a create that follows picks it up instead of inflating a second
     * one.
     */
    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_image_text_button, parent, false);
        return cachedView;
    }

    /**
     * Fields stay null until this runs. It also clears the reply background and hides the
     * user-voice row.
     */
    public void initView() {
        cardText = itemView.findViewById(R.id.box_text);
        cardContainer = itemView.findViewById(R.id.card_container);
        responseLayout = itemView.findViewById(R.id.rl_box_response);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        itemView.findViewById(R.id.response_text_layout)
                .setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);

        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    /**
     * A null history returns early and leaves the old content on screen. removeAllViews must come
     * before setupCardView, or rows from a previously bound card would stay above the new ones.
     */
    protected void onBindView(@Nullable final SpeakerHistory.History history, @Nullable final SpeakerHistory.Card card) {

        if(history == null){
            return;
        }

        cardText.setText(card.text);
        cardContainer.removeAllViews();

        setupCardView(history,card);
        handleSkillUI(card);

        // The avatar loads only when a personality name is set; both a failed and a null icon
        // source show the launcher drawable.
        if (Constant.getPersonalityName() != null) {
            Glide.with(mContext).load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy).fallback(R.drawable
                    .ic_launcher_xy).into(mBoxImg);
        }
    }



    private void handleSkillUI(@Nullable SpeakerHistory.Card card) {
        if (card.ui != null && card.ui.size() > 0) {
            SpeakerHistory.CardUI cardUI = card.ui.get(card.ui.size() - 1);
        }
    }

    /**
     * 设置card信息
     *
     * @param card
     */
    private void setupCardView(@Nullable final SpeakerHistory.History history, @Nullable final SpeakerHistory.Card card) {
        // Walks every UI entry. For example, three entries where the middle one has no attr give
        // row, spacer, spacer, row, because spacers are added per entry and not per row.
        int mUiSize = card.ui.size();
        boolean hasRows = false;

        for (int i = 0; i < mUiSize; i++) {
            // The loop index is copied to a final local so the anonymous click listener can
            // capture which entry it belongs to.
            final int finalI = i;


            // Each entry after the first gets a 10 dp spacer before it.
            if (i >= 1) {
                View lineView = new View(mContext);

                lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(10)));

                // The colour has zero alpha, so the spacer only adds space.
                lineView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                cardContainer.addView(lineView);
            }

            if (card.ui.get(i).attr != null) {
                // Inflated with no parent and not attached; addView below places it in the
                // container.
                View aItemView = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_history_item_image_text_button_item, null, false);

                // The divider and button area show only when the entry defines a button.
                if (card.ui.get(i).attr.button == null) {
                    aItemView.findViewById(R.id.divider).setVisibility(View.GONE);
                    aItemView.findViewById(R.id.layout_button).setVisibility(View.GONE);
                } else {
                    aItemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                    aItemView.findViewById(R.id.layout_button).setVisibility(View.VISIBLE);
                }

                cardContainer.addView(aItemView);
                hasRows = true;

                TextView mTitle = aItemView.findViewById(R.id.attr_title);
                mTitle.setText(card.ui.get(i).attr.title);

                TextView mSubTitle = aItemView.findViewById(R.id.attr_sub_title);
                // An empty or null subtitle hides the view so it takes no space.
                if (!TextUtils.isEmpty(card.ui.get(i).attr.subTitle)) {
                    mSubTitle.setVisibility(View.VISIBLE);
                    mSubTitle.setText(card.ui.get(i).attr.subTitle);
                } else {
                    mSubTitle.setVisibility(View.GONE);
                }

                Button mButton = aItemView.findViewById(R.id.attr_button);
                if (card.ui.get(i).attr.button != null) {
                    mButton.setText(card.ui.get(i).attr.button.text);

                    // Only entries with a button get a listener. onButtonClick adds its own time
                    // check on top of the single-click listener.
                    mButton.setOnClickListener(new AbstractOnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            onButtonClick(history,card,finalI);
                        }
                    });
                }
            }


        }

        // With at least one row, the response area's right edge aligns to remind_container and the
        // container gets the card top margin. With none, the response area aligns to
        // home_item_box_evtaria_layout_id and the top margin is zero.
        if (hasRows) {
            RelativeLayout.LayoutParams res = (RelativeLayout.LayoutParams) responseLayout.getLayoutParams();
            res.addRule(RelativeLayout.ALIGN_RIGHT, R.id.remind_container);
            responseLayout.setLayoutParams(res);

            ViewGroup.MarginLayoutParams cardPl = (ViewGroup.MarginLayoutParams) cardContainer.getLayoutParams();
            cardPl.setMargins(cardPl.leftMargin, mContext.getResources().getDimensionPixelSize(R.dimen.orion_sdk_history_card_margin_top), cardPl.rightMargin, cardPl.bottomMargin);
        } else {
            RelativeLayout.LayoutParams res = (RelativeLayout.LayoutParams) responseLayout.getLayoutParams();
            res.addRule(RelativeLayout.ALIGN_RIGHT, R.id.home_item_box_evtaria_layout_id);
            responseLayout.setLayoutParams(res);

            ViewGroup.MarginLayoutParams cardPl = (ViewGroup.MarginLayoutParams) cardContainer.getLayoutParams();
            cardPl.setMargins(cardPl.leftMargin, 0, cardPl.rightMargin, cardPl.bottomMargin);
        }
    }

    /**
     * A tap is handled only when more than 500 ms have passed since the last accepted one. With an
     * accepted tap at 1000 ms, a tap at 1400 (gap 400) is ignored and leaves lastClickTime at
     * 1000, while a tap at 1600 (gap 600) is handled.
     */
    private void onButtonClick(@Nullable final SpeakerHistory.History history, @Nullable final SpeakerHistory.Card card, int finalI) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            boolean isClickBlock = false;
            //handle click
            if (!isClickBlock && !TextUtils.isEmpty(card.ui.get(finalI).attr.button.link)) {
                String link = card.ui.get(finalI).attr.button.link;
                // The alarm id is the text after the last '=', so a link ending in "=42" gives 42.
                // Non-numeric text throws NumberFormatException, which is caught and printed, and
                // nothing opens.
                if (link.contains("ovs://alarm/setalarm")) {
                    try {
                        int alarmId = Integer.parseInt(link.substring(link.lastIndexOf("=") + 1));
                        handleClick(alarmId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other link goes to the host app. With no listener registered, the tap
                    // has no effect.
                    BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
                    if (hostJumpListener != null) {
                        hostJumpListener.onClick(link);
                    }
                }
            }
        }
    }

    /**
     * The detail request is asynchronous; its callbacks decide whether the edit page opens or a
     * toast appears.
     */
    private void handleClick(final int alarmId) {
        //查询闹钟详情，闹钟存在时打开编辑页
        OrionClient.getInstance().getAlarmDetailXY(alarmId, new JsonXYCallback<MyAlarmDetailBean>() {
            @Override
            public void onSucceed(MyAlarmDetailBean response) {
                // A null response or an alarm id of 0 counts as no alarm and shows the
                // already-modified toast instead of opening the editor.
                if (response != null && response.getAlarm_id() != 0) {
                    OrionAccountAlarmEditFragment.build(mContext, R.string.orion_sdk_text_my_alarm_edit, alarmId, 0).start();
                } else {
                    ToastUtils.showToast(mContext.getString(R.string.orion_sdk_toast_my_alarm_already_modify));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // On failure the server's error message is shown as given.
                ToastUtils.showToast(errorMessage);
            }
        });

    }

}
