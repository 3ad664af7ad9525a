/*
 * Binds one speaker-history list item that shows an audiobook card and drives its action button
 * through four numeric states: 11 shows play, 12 a loading spinner, 13 pause and 14 a buy button
 * with price. create wraps an inflated item view, initView finds the child views and wires the
 * click handlers, and onBindView fills them from a History, either fully or, when a SpeakerStatus
 * payload arrives, only the button state. Tapping play or pause sends a control command to the
 * speaker tagged with a timestamp key, then waits for a status payload, a failure callback or a
 * 15-second timeout. Tapping buy places an order, offers a platform login when needed, and hands
 * the order to the host app's order screen. initView must run before onBindView, and a card must
 * be bound before any button is tapped.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.sdk.orion.bean.ContentOrderData;
import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.infoc.CardReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.plantform.xmly.Xmly;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.web.OrderUtils;
import com.sdk.orion.ui.baselibrary.web.PlaceOrderSlotsBean;
import com.sdk.orion.ui.baselibrary.web.WebOrderCallback;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.ToastUtil;

import java.util.List;

public class OrionHistoryImageDayBookVHome {

    private static final String TAG = "OrionHistoryImageDayBoo";
    private Context context;

    private TextView boxText;
    private TextView buyButton;
    private TextView title;
    private TextView player;
    private TextView author;
    private TextView size;
    private TextView price;
    private ImageView playButton;
    private ImageView coverImage;
    private ImageView dayBookImage;
    private ImageView mBoxImg;
    private LinearLayout xmlLayout;
    private SpeakerHistory.Card mCard;
    private SpeakerHistory.History mHistory;
    private RelativeLayout layout_2;
    private ProgressBar mloadingPb;
    /**
     * State the button falls back to when a play or pause command fails, is unsupported or times
     * out; it is set just before the command is sent, and starts at 11 so a timeout with no
     * command restores play.
     */
    private int mLastStatus = 11;
    private View itemView;
    // Set by createView; create hands it to the new instance and clears it.
    private static View cachedView;

    protected OrionHistoryImageDayBookVHome(View itemView) {
        // Each instance keeps its own view and context.
        this.itemView = itemView;
        context = itemView.getContext();
    }

    /**
     * Wraps the view createView cached, inflating only when there is none.
     */
    public static OrionHistoryImageDayBookVHome create(ViewGroup parent) {
        // createView always refills cachedView, so calling it first makes this reuse that view;
        // otherwise a fresh view is inflated here. Clearing the cache afterwards means two create
        // calls in a row inflate two separate views.
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryImageDayBookVHome vHome = new OrionHistoryImageDayBookVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    /**
     * Always inflates a new item view and caches it for the next create.
     */
    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orion_sdk_history_item_image_day_book, parent, false);
        return cachedView;
    }

    /**
     * Timeout for the loading state, posted by showLoadingButton and removed by every show method,
     * so it fires only if the spinner stays up for the whole 15 seconds. It restores mLastStatus
     * and tells the user whether the play (11) or the pause (13) attempt failed.
     */
    Runnable runable = new Runnable() {
        @Override
        public void run() {
            if (mloadingPb != null) {
                changeStatus(mLastStatus);
                if (mLastStatus == 11) {
                    ToastUtils.showToast(R.string.orion_sdk_player_load_timeout_play_failure);
                } else if (mLastStatus == 13) {
                    ToastUtils.showToast(R.string.orion_sdk_player_load_time_pause_failure);
                }
            }
        }
    };

    /**
     * 初始化View
     */
    public void initView() {

        xmlLayout = (LinearLayout) itemView.findViewById(R.id.day_book_xml);
        boxText = (TextView) itemView.findViewById(R.id.box_text);
        buyButton = (TextView) itemView.findViewById(R.id.day_book_buy_button);
        title = (TextView) itemView.findViewById(R.id.day_book_title);
        player = (TextView) itemView.findViewById(R.id.day_book_player);
        author = (TextView) itemView.findViewById(R.id.day_book_author);
        size = (TextView) itemView.findViewById(R.id.day_book_size);
        price = (TextView) itemView.findViewById(R.id.day_book_price);
        TextView oldPrice = (TextView) itemView.findViewById(R.id.day_book_old_price);
        playButton = (ImageView) itemView.findViewById(R.id.day_book_play_button);
        coverImage = (ImageView) itemView.findViewById(R.id.day_book_cover_image);
        dayBookImage = (ImageView) itemView.findViewById(R.id.day_book_layout_image);
        mBoxImg = (ImageView) itemView.findViewById(R.id.box_icon);

        // 设置背景色为透明色
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);

        layout_2 = (RelativeLayout) itemView.findViewById(R.id.day_book_layout);
        mloadingPb = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        // An empty listener makes the spinner consume taps, so a tap on it while loading triggers
        // nothing underneath.
        mloadingPb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPay();
                // Reads the first UI entry of mCard and mHistory, so this needs a card bound by
                // onBindView before the button is tapped.
                CardReport.reportClick(mHistory.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK,
                        mCard.ui.get(0).custom.getDay_book_id(), CardReport.NEED_BUY, CardReport.FUNCTION_PURCHASE);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 11 and 13 send a command; 12 (loading) and 14 (buy) ignore taps. Each
                // sending branch saves the current state as the fallback, checks network and
                // speaker, and only then switches to loading.
                if (mCard.dayBookStatus == 14) {
                    // 不可点击
                } else if (mCard.dayBookStatus == 11) {
                    mLastStatus = mCard.dayBookStatus;
                    if (isConnectOrOnline()) {
                        changeStatus(12);
                        // Action "3" asks the speaker to play this card's track.
                        inversePlay(getActionValue(), "3", context);
                        CardReport.reportClick(mHistory.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK,
                                mCard.ui.get(0).custom.getDay_book_id(), CardReport.NOT_NEED_BUY, CardReport.FUNCTION_PLAY);
                    }
                } else if (mCard.dayBookStatus == 12) {
                    // 不可点击
                } else if (mCard.dayBookStatus == 13) {
                    mLastStatus = mCard.dayBookStatus;
                    if (isConnectOrOnline()) {
                        changeStatus(12);
                        // Action "0" asks the speaker to pause, used when the button shows pause
                        // (13).
                        inversePlay(getActionValue(), "0", context);
                        CardReport.reportClick(mHistory.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK,
                                mCard.ui.get(0).custom.getDay_book_id(), CardReport.NOT_NEED_BUY, CardReport.FUNCTION_PAUSE);
                    }
                }
            }
        });
    }

    /**
     * Builds the order request from the card's first UI entry with content id 0; the first attempt
     * is marked as not following a login.
     */
    private void goPay() {
        SpeakerHistory.CardUI data = mCard.ui.get(0);
        SpeakerHistory.CardUI.CustomBean custom = data.custom;
        PlaceOrderSlotsBean placeOrderSlotsBean = new PlaceOrderSlotsBean(custom.getDomain(), custom.getSub_source(), custom.getAlbum_id(), custom.getTrack_id(), 0);
        placeOrder(placeOrderSlotsBean, false);
    }

    /**
     * On success the order goes to the host order screen. When the server reports no login, the
     * first attempt asks the user to log in and retries through linkLogin; the retry passes
     * isAfterLogin true, so a second no-login reply only shows a failure toast and login is
     * offered at most once per tap. Server failures show the server's message; thrown exceptions
     * are only logged.
     */
    private void placeOrder(final PlaceOrderSlotsBean placeOrderSlotsBean, final boolean isAfterLogin) {
        try {
            OrderUtils.placeOrder(placeOrderSlotsBean.getDomain(), placeOrderSlotsBean.getSubSource(),
                    placeOrderSlotsBean.getAlbumId(), placeOrderSlotsBean.getTrackId(),
                    placeOrderSlotsBean.getContentId(), new OrderUtils.PlaceOrderCallback() {
                        @Override
                        public void onSucceed(SpeakerHistory.OrderBean order) {
                            startOrderPage(order);
                        }

                        @Override
                        public void onNotLogin(final ContentOrderData.DataBeanX dataBeanX) {
                            GrabLogUtils.write("test_pay \uff0c placeOrder dataBeanX:" + new Gson().toJson(dataBeanX));
                            if (isAfterLogin) {
                                ToastUtils.showToast(context.getString(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_make_order_failure));
                            } else {
                                DialogUtil.createAlertDialog(context, "", context.getString(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_need_login_to_buy),
                                        BaseApp.getAppContext().getString(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_go_to_login), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                linkLogin(placeOrderSlotsBean,dataBeanX);
                                            }
                                        }, context.getString(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_think_more), null, false).show();
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtils.showToast(msg);
                            GrabLogUtils.write("test_pay \uff0c placeOrder code:" + code +", msg:" + msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write(e);
        }
    }

    /**
     * Nothing happens when the host app has registered no jump listener.
     */
    private void startOrderPage(SpeakerHistory.OrderBean order) {
        try {
            BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
            if (listener != null) {
                // The cast requires the view's context to be an Activity. A ClassCastException is
                // swallowed by the catch below, and no order page opens.
                // The order screen takes the cloud history's order type; both have the same JSON fields.
                listener.onOrder((Activity) context, new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(order),
                        com.sdk.orion.bean.XYSpeakerHistory.ListBean.ResponseBean.OrderBean.class), new WebOrderCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // changeStatus ignores 11 while the card still has need_buy set, so the
                        // button switches to play only if the bound card no longer requires
                        // purchase.
                        changeStatus(11);
                        ToastUtils.showToast(context.getString(R.string.orion_sdk_buy_success));
                        CardReport.report(mHistory.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK,
                                mHistory.card.ui.get(0).custom.getDay_book_id(), "", String.valueOf(mHistory.card.ui.get(0).custom.getPrice()), CardReport.NOT_NEED_BUY);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        // Only error code 901 triggers a refresh of this history's order data;
                        // other errors are ignored here.
                        if ("901".equals(errorCode)) {
                            refreshData();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onBindView(@Nullable SpeakerHistory.History message, List payloads) {
        // An empty payload list means a full rebind; otherwise the first payload must be a
        // SpeakerStatus and only the button state is updated.
        if (payloads.isEmpty()) {
            // 刷新整个View.
            onBindView(message);
        } else {
            // 获取到当前音箱状态
            SpeakerStatus status = (SpeakerStatus) payloads.get(0);
            if (status != null && status.action_vod != null) {
                try {
                    String actionKey = status.action_key;
                    if (!TextUtils.isEmpty(actionKey)) {
                        boolean isLast = false;
                        try {
                            // Accepts the status only if its action key is not older than the key
                            // of this item's last command. For example, with myActionKey "1000", a
                            // status key "999" gives -1 and is ignored, while "1000" or "1005" is
                            // applied. Before any command the key is "0", so any non-negative key
                            // passes; a key that does not parse as a number is ignored.
                            isLast = (Long.parseLong(actionKey) - Long.parseLong(myActionKey)) >= 0L;
                        } catch (Exception e) {
                            e.printStackTrace();
                            isLast = false;
                        }
                        if (isLast) {
                            String trackId = status.action_vod.track_id;
                            // When the speaker is on this card's track, action "1" shows the pause
                            // button and any other action shows play; a different track always
                            // resets to play.
                            if (trackId.equals(mCard.ui.get(0).custom.getTrack_id())) { // 当前有声
                                if ("1".equals(status.action)) {
                                    changeStatus(13);
                                } else {
                                    changeStatus(11);
                                }
                            } else {
                                changeStatus(11);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onBindView(@Nullable SpeakerHistory.History message) {
        // Only a history whose response holds data is bound; otherwise no view, mCard or mHistory
        // changes.
        if (message.response == null || message.response.data == null || message.response.data.size() == 0) {
            return;
        }

        final SpeakerHistory.Card data = message.card;
        mCard = data;
        mHistory = message;

        // Empty card text hides the whole card layout, and no button state or report is set.
        if (!data.text.isEmpty()) {
            xmlLayout.setVisibility(View.VISIBLE);

            final SpeakerHistory.CardUI cardData = data.ui.get(0);
            SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();

            boxText.setText(data.text); // 卡片标题
            title.setText(cardData.attr.title); // 有声标题
            player.setText(cardData.attr.getPlayer()); // 播音
            author.setText(cardData.attr.getAuthor()); // 作者
            size.setText(cardData.attr.getSize()); // 有声大小
            // The price is shown with the yuan character appended as the unit.
            price.setText(cardData.custom.getPrice() + "元"); //有声价格
            size.setText(cardData.attr.getSize());
            ImageLoader.loadRoundImage(cardData.attr.getCover_image(), coverImage); // 有声封面图
            // 设置背景图
            ImageLoader.pushImage(cardData.bg.image, dayBookImage);

            final String needBuyType;
            if (cardData.custom.isNeed_buy()) {
                needBuyType = CardReport.NEED_BUY;
            } else {
                needBuyType = CardReport.NOT_NEED_BUY;
            }
            // A card already in loading (12) stays loading across rebinds, and showLoadingButton
            // restarts its 15-second timeout. Otherwise a card that needs buying shows buy, and a
            // free card shows pause only when the last known speaker status has action "1" on this
            // same track.
            if (mCard.dayBookStatus == 12) {
                changeStatus(12);
            } else {
                if (cardData.custom.isNeed_buy()) { //需要购买
                    changeStatus(14);
                } else { // 不需要购买
                    if (status != null && status.action_vod != null && "1".equals(status.action) && cardData.custom.getTrack_id().equals(status.action_vod.track_id)) {
                        changeStatus(13);
                    } else {
                        changeStatus(11);
                    }
                }
            }
            // 卡片点击事件
            layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The card opens its background link through the host app only when the link
                    // is non-empty; the click is reported first.
                    if (!cardData.attr.getBg_url().isEmpty()) {
                        CardReport.reportClick(message.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK,
                                cardData.custom.getDay_book_id(), needBuyType, CardReport.FUNCTION);
                        BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
                        if (listener != null) {
                            listener.onClick(cardData.attr.getBg_url());
                        }
                    }
                }
            });

            layout_2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press so it goes no further.
                    return true;
                }
            });

            // An impression report is sent on every full bind, with the price as text and whether
            // buying is needed.
            CardReport.report(message.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK,
                    cardData.custom.getDay_book_id(), "", String.valueOf(cardData.custom.getPrice()), needBuyType);
        } else {
            xmlLayout.setVisibility(View.GONE);
        }

        // The personality icon is loaded only when a personality name is set; error and fallback
        // show the launcher icon if loading fails or the icon address is null.
        if (Constant.getPersonalityName() != null) {
            Glide.with(context)
                    .load((Constant.getPersonalityIcon()))
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(mBoxImg);
        }
    }

    /**
     * Each show method first removes the pending timeout, then sets play button, price, buy button
     * and spinner visibility; price and buy appear together only in the buy state.
     */
    private void showPlay() {
        mloadingPb.removeCallbacks(runable);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.orion_sdk_day_book_play);
        price.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.GONE);
        Log.e(TAG, "showPlay: ");
    }

    private void showBuyButton() {
        mloadingPb.removeCallbacks(runable);
        buyButton.setVisibility(View.VISIBLE);
        price.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.GONE);
        Log.e(TAG, "showBuyButton: ");
    }

    private void showLoadingButton() {
        mloadingPb.removeCallbacks(runable);
        playButton.setVisibility(View.GONE);
        price.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.VISIBLE);
        // Arms the 15-second timeout that reverts to mLastStatus if no status payload or callback
        // changes the state first.
        mloadingPb.postDelayed(runable, 15000L);
        Log.e(TAG, "showLoadingButton: ");
    }

    private void showPauseButton() {
        mloadingPb.removeCallbacks(runable);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.orion_sdk_day_book_pause);
        price.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        mloadingPb.setVisibility(View.GONE);
        Log.e(TAG, "showPauseButton: ");
    }

    /**
     * 切换Button状态
     */
    private void changeStatus(int status) {
        // For a card that needs buying, only 14 has an effect and dayBookStatus is left unchanged,
        // so play, pause and loading requests are ignored. For a free card the new status is
        // stored on the card, so it survives rebinds, and the matching show method runs.
        if (mCard.ui.get(0).custom.isNeed_buy()) {
            if (status == 14) {
                showBuyButton();
            }
        } else {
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
    }

    /**
     * Timestamp key of the last command this item sent; onBindView uses it to drop status payloads
     * older than that command.
     */
    private String myActionKey = "0";


    /**
     * Starts from a value with empty and default fields, then copies domain, album id, track id
     * and sub-source from the card's first UI entry. If reading the card throws, the partly filled
     * value is still returned.
     */
    private Slots.InverseControlAction.ActionValue getActionValue() {
        Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue("", "", "", "",
                "", "", Integer.toString(0), "", 1, "", "", "");
        try {
            final SpeakerHistory.Card data = mCard;
            final SpeakerHistory.CardUI cardData = data.ui.get(0);
            SpeakerHistory.CardUI.CustomBean custom = cardData.custom;
            value.domain = custom.getDomain();
            value.album_id = custom.getAlbum_id();
            value.track_id = custom.getTrack_id();
            value.source = String.valueOf(custom.getSub_source());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * @param value  反控数据(domain,album_id,track_id,source)
     * @param action 反控动作，3 播放，0 暂停
     * @param activity
     */
    private void inversePlay(Slots.InverseControlAction.ActionValue value, final String action, Context activity) {
        // onPreparePost stores a fresh timestamp key before the command is sent, so later status
        // payloads can be matched against it. Success does nothing because the next state comes
        // from a status payload or the timeout; failure and no support revert to mLastStatus.
        OrionInverseControlManager.inverseControl(activity, onPreparePost(), action, value, new OrionInverseControlCallback() {
            @Override
            public void onSuccess(int code, String msg) {

            }

            @Override
            public void onFailed(int code, String msg) {
                changeStatus(mLastStatus);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNotSupport() {
                changeStatus(mLastStatus);
            }
        });
    }

    /**
     * 生成本次反控的actionKey(当前时间戳)
     *
     * @return actionKey
     */
    private String onPreparePost() {
        myActionKey = String.valueOf(System.currentTimeMillis());
        return myActionKey;
    }

    /**
     * Binds a platform account login using the app's client id and access token, the device id
     * from system settings, and the skill and platform ids from the no-login reply. A successful
     * login retries the same order once, marked as after login; a failed login shows the error
     * text.
     */
    private void linkLogin(final PlaceOrderSlotsBean placeOrderSlotsBean, ContentOrderData.DataBeanX dataBeanX) {
        PlantFormProxy plantFormProxy = PlantFormProxy.getInstance();
        plantFormProxy.setPlantForm(new Xmly());
        plantFormProxy.bindLogin(context, PlatformLoginBean.newBuilder()
                        .clientId(Constant.getUClientId())
                        .accessToken(Constant.getAccessToken())
                        .deviceId(Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                        .skillId(dataBeanX.getSkillId())
                        .platformId(dataBeanX.getPlatformId())
                        .sourceFlag("0")
                        .build(),
                new ResponseCallBackListener<PlatformLoginResponseBean>() {
                    @Override
                    public void onSuccess(PlatformLoginResponseBean platformLoginResponseBean) {
                        placeOrder(placeOrderSlotsBean, true);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        GrabLogUtils.write("  linkLogin, onError : errorCode = " + errorCode + " error = " + error);
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 判断听世界是否已连接或在线
     *
     * @return true已连接或在线，反之false
     */
    private boolean isConnectOrOnline() {
        // Fails with a toast when the phone has no network. With network, a missing last speaker
        // status counts as online, so only a known offline status blocks the tap.
        boolean isClick = false;
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_network_not_good);
        } else {
            // 检测音箱在线状态
            // 连接或在线
            boolean isNetworOk = true;
            SpeakerStatus mSpeakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            if (mSpeakerStatus != null) {
                isNetworOk = mSpeakerStatus.isNetworOk();
            }
            if (!isNetworOk) {
                ToastUtils.showToast(context.getString(R.string.orion_sdk_speaker_offline));
            } else {
                isClick = true;
            }
        }
        return isClick;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Fetches this history's order data by history id; a failed fetch shows the server
        // message.
        OrionClient.getInstance().getHistoryIdToOrder(mHistory.historyId, new JsonXYCallback<com.sdk.orion.bean.XYSpeakerHistory.ListBean>() {
            @Override
            public void onSucceed(com.sdk.orion.bean.XYSpeakerHistory.ListBean result) {
                if (!result.getResponse().getCard().getUi().get(0).getCustom().isNeed_buy()) {
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.showToast(message);
            }
        });
    }
}
