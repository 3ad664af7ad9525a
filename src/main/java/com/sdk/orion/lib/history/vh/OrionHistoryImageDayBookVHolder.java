/*
 * Binds a history list row showing an audiobook card and drives its play, pause, loading and buy
 * controls by sending remote-control requests to the speaker. create inflates the row and stores
 * the parent's context in a static field. initView finds the views and wires the play tap, and
 * onBindView fills texts and images from the card's first UI entry and picks a status. The status
 * number is stored on the card bean as dayBookStatus, so rebinding the same item restores the
 * shown control. A tap switches to loading and sends a request; a failure, a not-supported reply
 * or a 15-second timeout returns the card to the status it had before the tap.
 */
package com.sdk.orion.lib.history.vh;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.infoc.CardReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.web.WebOrderCallback;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.List;

/**
 * 听书卡片
 */
public class OrionHistoryImageDayBookVHolder extends BaseViewHolder {
    private static final String TAG = "OrionHistoryImageDayBoo";
    /**
     * Written by every create call, so all holders share the most recent parent's context; it is
     * used for toasts, for the control request and, cast to Activity, for the order flow.
     */
    private static Context context;

    private LinearLayout xmlLayout;
    private TextView boxText;
    private TextView title;
    private TextView author;
    private TextView player;
    private TextView size;
    private TextView price;
    private TextView oldPrice;
    private TextView buyButton;
    private ImageView playButton;
    private ImageView coverImage;
    private ImageView dayBookImage;
    private RelativeLayout dayBookLayout;
    private ProgressBar mloadingPb;
    /**
     * Both are set only by a bind that passes the null checks; the play tap and changeStatus
     * dereference mCard, so they rely on such a bind having happened.
     */
    private XYSpeakerHistory.ListBean mHistory;
    private XYSpeakerHistory.ListBean.ResponseBean.CardBean mCard;
    private ImageView mBoxImg;

    /**
     * Status the card had just before the last tap, defaulting to play (11); the timeout and
     * failure paths restore it.
     */
    private int mLastStatus = 11;

    /**
     * Posted on the progress bar by showLoadingButton. Every show method removes it first, so it
     * fires only if loading is still shown 15 seconds later; the toast is picked from the pre-tap
     * status, 11 for a play attempt and 13 for a pause attempt.
     */
    Runnable runable = new Runnable() {
        @Override
        public void run() {
            //加载超时
            if (mloadingPb != null) {
                changeStatus(mLastStatus);
                //播放
                if (mLastStatus == 11) {
                    ToastUtils.showToast(R.string.orion_sdk_player_load_timeout_play_failure);
                } else if (mLastStatus == 13) { //暂停播放
                    ToastUtils.showToast(R.string.orion_sdk_player_load_time_pause_failure);
                }
            }
        }
    };

    protected OrionHistoryImageDayBookVHolder(View itemView) {
        super(itemView);
    }

    public static OrionHistoryImageDayBookVHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_image_day_book, parent, false);
        context = parent.getContext();
        return new OrionHistoryImageDayBookVHolder(itemView);
    }

    @Override
    public void initView() {
        xmlLayout = itemView.findViewById(R.id.day_book_xml);
        boxText = itemView.findViewById(R.id.box_text);
        buyButton = itemView.findViewById(R.id.day_book_buy_button);
        title = itemView.findViewById(R.id.day_book_title);
        player = itemView.findViewById(R.id.day_book_player);
        author = itemView.findViewById(R.id.day_book_author);
        size = itemView.findViewById(R.id.day_book_size);
        price = itemView.findViewById(R.id.day_book_price);
        oldPrice = itemView.findViewById(R.id.day_book_old_price);
        playButton = itemView.findViewById(R.id.day_book_play_button);
        coverImage = itemView.findViewById(R.id.day_book_cover_image);
        dayBookImage = itemView.findViewById(R.id.day_book_layout_image);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        dayBookLayout = itemView.findViewById(R.id.day_book_layout);
        mloadingPb = itemView.findViewById(R.id.pb_loading);
        // An empty listener makes the spinner clickable, so taps on it are consumed instead of
        // passing to the views behind it.
        mloadingPb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The buy button starts hidden; only showBuyButton makes it visible.
        buyButton.setVisibility(View.GONE);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As the app's twin row: play (11) sends "3", pause (13) sends "0"; loading and buy ignore taps.
                if ((mCard.dayBookStatus == 11 || mCard.dayBookStatus == 13) && isConnectOrOnline()) {
                    // Saved before the switch to loading (12), because the post value, the report
                    // function and any later restore must all use the status from before the tap.
                    mLastStatus = mCard.dayBookStatus;
                    changeStatus(12);
                    inversePlay(getActionValue(), mLastStatus == 11 ? "3" : "0", context);
                    CardReport.reportClick(mHistory.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK, mCard.ui.get(0).custom.getDay_book_id(),
                            CardReport.NOT_NEED_BUY, mLastStatus == 11 ? CardReport.FUNCTION_PLAY : CardReport.FUNCTION_PAUSE);
                }
            }
        });
    }

    @Override
    public void onBindView(@Nullable Object t) {
        onBindView((XYSpeakerHistory.ListBean) t);
    }

    @Override
    public void onBindView(@Nullable Object t, List payloads) {
        onBindView((XYSpeakerHistory.ListBean) t, payloads);
    }


    /**
     * An empty payload list means a full bind; otherwise the first payload must be a
     * SpeakerStatus, and the views are not refilled.
     */
    public void onBindView(@Nullable XYSpeakerHistory.ListBean item, List payloads) {
        super.onBindView(item, payloads);
        if (payloads.isEmpty()) {
            onBindView(item);
        } else {

            SpeakerStatus mSpeakerStatus = (SpeakerStatus) payloads.get(0);
            if (mSpeakerStatus == null || mSpeakerStatus.action_vod == null) {
                return;
            }
        }
    }

    /**
     * Returns early, keeping the previous mHistory and mCard, when the item, response or card is
     * null. A card with empty text hides the whole layout. Only UI entry 0 is read, so the card
     * must have at least one.
     */
    public void onBindView(@Nullable XYSpeakerHistory.ListBean item) {
        super.onBindView(item);
        if (item == null || item.getResponse() == null || item.getResponse().getCard() == null) {
            return;
        }
        mHistory = item;
        mCard = item.getResponse().getCard();
        if (TextUtils.isEmpty(mCard.getText())) {
            xmlLayout.setVisibility(View.GONE);
            return;
        }
        xmlLayout.setVisibility(View.VISIBLE);
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean ui = mCard.getUi().get(0);
        // The last cached speaker status, used below to tell whether this card's track is the one
        // playing.
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        boxText.setText(mCard.getText()); // 卡片标题
        title.setText(ui.getAttr().getTitle()); // 有声标题
        player.setText(ui.getAttr().getPlayer()); // 播音
        author.setText(ui.getAttr().getAuthor()); // 作者
        size.setText(ui.getAttr().getSize()); // 有声大小
        price.setText(ui.getCustom().getPrice() + "元"); // 有声价格
        ImageLoader.loadRoundImage(ui.getAttr().getCover_image(), coverImage); // 有声封面图
        ImageLoader.pushImage(ui.getBg().getImage(), dayBookImage); // 背景图
        // A card already loading keeps its spinner; otherwise buy, pause (this track playing) or play.
        if (mCard.dayBookStatus == 12) {
            changeStatus(12);
        } else if (ui.getCustom().isNeed_buy()) {
            changeStatus(14);
        } else if (status != null && "1".equals(status.action) && status.action_vod != null
                && ui.getCustom().getTrack_id() != null && ui.getCustom().getTrack_id().equals(status.action_vod.track_id)) {
            changeStatus(13);
        } else {
            changeStatus(11);
        }
    }

    /**
     * Rebinds the held item; when nothing has been bound yet, mHistory is null and the bind
     * returns at once.
     */
    public void refreshData() {
        onBindView(mHistory);
    }

    /**
     * Hands the order to the host's jump listener when one is set. A failed cast of the static
     * context to Activity, or any exception from the listener, is caught and printed, leaving the
     * card as it was.
     */
    private void startOrderPage(XYSpeakerHistory.ListBean.ResponseBean.OrderBean order) {
        try {
            BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
            if (listener != null) {
                listener.onOrder((Activity) context, order, new WebOrderCallback() {
                    @Override
                    public void onSuccess(String shareContent) {
                        // After a successful order the card is set to play and a click report is
                        // sent with the card's price and the not-need-buy flag.
                        changeStatus(11);
                        ToastUtils.showToast(context.getString(R.string.orion_sdk_buy_success));
                        CardReport.report(mHistory.historyId, CardReport.CARD_TYPE,
                                CardReport.AD_TYPE_DAY_BOOK,
                                mHistory.getResponse().getCard().ui.get(0).custom.getDay_book_id(), "",
                                String.valueOf(mHistory.getResponse().getCard().ui.get(0).custom.getPrice()),
                                CardReport.NOT_NEED_BUY);
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        // Only the error code "901" causes a rebind from the held bean; other
                        // errors change nothing.
                        if ("901".equals(errorCode)) {
                            refreshData();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 构造反控播放参数
     */
    private Slots.InverseControlAction.ActionValue getActionValue() {
        // Starts from blank and fixed values; four fields are then overwritten from the card's
        // first UI entry.
        Slots.InverseControlAction.ActionValue actionValue = new Slots.InverseControlAction.ActionValue(
                "", "", "", "", "", "",
                Integer.toString(0),
                "", 1, "", "", "");
        // Names the card's track, as the app's twin row does; an empty value plays nothing.
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom = mCard.ui.get(0).custom;
        actionValue.domain = custom.getDomain();
        actionValue.album_id = custom.getAlbum_id();
        actionValue.track_id = custom.getTrack_id();
        actionValue.source = String.valueOf(custom.getSub_source());
        return actionValue;
    }

    /**
     * 屏幕反控
     */
    private void inversePlay(Slots.InverseControlAction.ActionValue actionValue, String postValue, Context activity) {
        // Each request gets a fresh action key. onSuccess leaves the loading state as it is, so
        // the spinner stays until the timeout or a rebind changes the status.
        OrionInverseControlManager.inverseControl(activity, onPreparePost(), postValue, actionValue, new OrionInverseControlCallback() {
            @Override
            public void onSuccess(int action, String streamId) {
            }

            @Override
            public void onNotSupport() {
                changeStatus(mLastStatus);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                changeStatus(mLastStatus);
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Replaced before every request; two requests in the same millisecond would get the same key.
     */
    private String myActionKey = "0";

    private String onPreparePost() {
        // 生成新的 actionKey
        myActionKey = String.valueOf(System.currentTimeMillis());
        return myActionKey;
    }

    /**
     * Checks the phone's network first, then the cached speaker status. A missing status counts as
     * online, and each failed check shows its own toast and returns false.
     */
    private boolean isConnectOrOnline() {
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_network_not_good);
            return false;
        }

        // 根据缓存的音箱状态判断音箱网络是否可用
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        boolean speakerOffline = speakerStatus != null && !speakerStatus.isNetworOk();
        if (speakerOffline) {
            ToastUtils.showToast(context.getString(R.string.orion_sdk_speaker_offline));
            return false;
        }
        return true;
    }

    /**
     * For a card that needs no purchase, the status is written to the bean first so later binds
     * see it. A value other than 11 to 14 is stored but changes no view. Example: changeStatus(12)
     * on a need-buy card stores nothing and leaves the views as they are.
     */
    private void changeStatus(int status) {
        // A card that needs buying only ever shows the buy button; otherwise the status is kept on the card.
        if (mCard.ui.get(0).custom.isNeed_buy()) {
            if (status == 14) {
                showBuyButton();
            }
            return;
        }
        mCard.dayBookStatus = status;
        if (status == 14) {
            showBuyButton();
        } else if (status == 11) {
            showPlay();
        } else if (status == 12) {
            showLoadingButton();
        } else if (status == 13) {
            showPauseButton();
        }
    }

    /**
     * Removing the pending timeout before posting a new one restarts the 15-second window, so a
     * second loading call does not leave two timeouts queued.
     */
    private void showLoadingButton() {
        mloadingPb.removeCallbacks(runable);
        playButton.setVisibility(View.GONE);
        price.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.VISIBLE);
        mloadingPb.postDelayed(runable, 15000);
        Log.e(TAG, "showLoadingButton: ");
    }

    /**
     * Pause and play differ only in the icon; both cancel the timeout and hide price, buy button
     * and spinner.
     */
    private void showPauseButton() {
        mloadingPb.removeCallbacks(runable);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.orion_sdk_day_book_pause);
        price.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.GONE);
        Log.e(TAG, "showPauseButton: ");
    }

    private void showPlay() {
        mloadingPb.removeCallbacks(runable);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.orion_sdk_day_book_play);
        price.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.GONE);
        Log.e(TAG, "showPlay: ");
    }

    /**
     * The buy state is the only one that shows the price; the play icon and spinner are hidden.
     */
    private void showBuyButton() {
        mloadingPb.removeCallbacks(runable);
        buyButton.setVisibility(View.VISIBLE);
        price.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.GONE);
        Log.e(TAG, "showBuyButton: ");
    }
}
