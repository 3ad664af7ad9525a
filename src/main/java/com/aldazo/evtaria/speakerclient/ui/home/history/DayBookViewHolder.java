/*
 * Binds one daily-book card from the speaker history. A single view is inflated once through the
 * LayoutInflaterAgent around advice and cached statically; bindViews finds its children and wires
 * the play and loading controls, and bindCard fills text, images and the first button state from a
 * history bean. The button is a state machine of play (11), loading (12), pause (13) and buy (14),
 * with loading starting a 15-second LoadTimeoutRunnable that every other state cancels. Control
 * requests are stamped with a millisecond request id, and a non-empty status list changes the
 * button only when its timestamp is at or after that id. Calls must run create, bindViews, then
 * bindCard.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.infoc.CardReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Map;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;

/**
 * 每日一书
 */
public class DayBookViewHolder {

    /**
     * The context goes into a static field, so all holders and the static helpers share the
     * context of the view most recently wrapped.
     */
    protected DayBookViewHolder(View cardView) {
        AppMethodBeat.i(87347);
        context = cardView.getContext();
        AppMethodBeat.o(87347);
    }

    public static DayBookViewHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(87353);
        // Inflation happens only while nothing is cached; every later holder wraps the same view,
        // so binding one holder overwrites what another showed.
        if (cachedView == null) {
            cachedView = inflateCardView(parent);
        }

        DayBookViewHolder holder = new DayBookViewHolder(cachedView);
        AppMethodBeat.o(87353);
        return holder;
    }

    /**
     * Builds a join point describing inflater.inflate(layout, parent, false) and lets
     * LayoutInflaterAgent run the inflation around it; the closure ends in the static inflate
     * below. The result replaces cachedView even when one already existed.
     */
    public static View inflateCardView(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(87357);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent only supplies layout params and the new view is not
        // added to it here.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, null, inflater,
                new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.orion_sdk_history_item_image_day_book), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)});
        LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
        // ViewInflateClosure reads these five slots by position, so the order inflater, id,
        // parent, flag, join point must not change.
        Object[] args = {inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.orion_sdk_history_item_image_day_book), parent,
                org.aspectj.runtime.internal.Conversions.booleanObject(false), joinPoint};
        cachedView = (View) agent.aroundInflate(new ViewInflateClosure(args).linkClosureAndJoinPoint(16));
        View rootView = cachedView;
        AppMethodBeat.o(87357);
        return rootView;
    }

    /**
     * 每日一书区域
     */
    private RelativeLayout cardLayout;
    /**
     * Hidden by bindCard when the card text is empty.
     */
    private LinearLayout xmlLayout;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 播放器名称
     */
    private TextView playerView;
    /**
     * 书的作者
     */
    private TextView authorView;
    /**
     * 书的大小
     */
    private TextView sizeView;
    /**
     * 书的描述 xml
     */
    private TextView boxText;
    /**
     * 价格
     */
    private TextView priceView;
    /**
     * 购买按钮
     */
    private TextView buyButton;
    /**
     * 播放按钮
     */
    private ImageView playButton;
    /**
     * Package-visible so LoadTimeoutRunnable can check it; the bar also serves as the handler that
     * posts and removes the timeout.
     */
    ProgressBar loadingBar;
    /**
     * 展示封面
     */
    private ImageView coverImage;
    /**
     * 背景图片
     */
    private ImageView layoutImage;
    /**
     * box 小图标
     */
    private ImageView boxIcon;

    /**
     * Set once by initJoinPoints in the static initializer, before any inflation can read it.
     */
    private static JoinPoint.StaticPart staticPart;
    /**
     * Shared by all holders; set by create or inflateCardView and read by bindViews.
     */
    private static View cachedView;

    static {
        AppMethodBeat.i(87439);
        initJoinPoints();
        AppMethodBeat.o(87439);
    }

    /**
     * Latest control request time as decimal milliseconds. Until the first request it is "0", so
     * any nonnegative action key counts as newer.
     */
    private String requestId = "0";
    // 11: play, 12: loading, 13: pause, 14: buy
    int dayBookStatus = 11;

    /**
     * Must run after create and before bindCard; the views found here are kept in fields that the
     * show methods and bindCard use.
     */
    public void bindViews() {
        AppMethodBeat.i(87361);
        xmlLayout = cachedView.findViewById(R.id.day_book_xml);
        boxText = cachedView.findViewById(R.id.box_text);
        buyButton = (TextView) cachedView.findViewById(R.id.day_book_buy_button);
        titleView = cachedView.findViewById(R.id.day_book_title);
        playerView = cachedView.findViewById(R.id.day_book_player);
        authorView = cachedView.findViewById(R.id.day_book_author);
        sizeView = cachedView.findViewById(R.id.day_book_size);
        priceView = cachedView.findViewById(R.id.day_book_price);
        TextView oldPriceView = cachedView.findViewById(R.id.day_book_old_price);
        playButton = (ImageView) cachedView.findViewById(R.id.day_book_play_button);
        coverImage = (ImageView) cachedView.findViewById(R.id.day_book_cover_image);
        layoutImage = cachedView.findViewById(R.id.day_book_layout_image);
        boxIcon = (ImageView) cachedView.findViewById(R.id.box_icon);
        // Clears the response area's background and hides the user-voice line, so only the card
        // content shows.
        cachedView.findViewById(R.id.response_text_layout).setBackgroundResource(R.color.transparent);
        cachedView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);

        // 每日一书内容区域
        cardLayout = (RelativeLayout) cachedView.findViewById(R.id.day_book_layout);
        loadingBar = cachedView.findViewById(R.id.pb_loading);
        // Both the loading bar and the play button get listeners, so a tap works in the loading
        // state too.
        loadingBar.setOnClickListener(new DayBookImageClickListener(this));

        buyButton.setVisibility(View.GONE);
        playButton.setOnClickListener(new DayBookPlayToggleListener(this));
        AppMethodBeat.o(87361);
    }

    private void showBuyButton() {
        AppMethodBeat.i(87382);
        // Each show method first removes any pending timeout, so a timer from an earlier loading
        // state cannot reset the button after a newer state is shown.
        loadingBar.removeCallbacks(timeoutRunnable);

        buyButton.setVisibility(View.VISIBLE);
        priceView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        Log.e("OrionHistoryImageDayBoo", "showBuyButton: ");
        AppMethodBeat.o(87382);
    }

    private void showPlayButton() {
        AppMethodBeat.i(87379);
        loadingBar.removeCallbacks(timeoutRunnable);

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.orion_sdk_day_book_play);
        priceView.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        Log.e("OrionHistoryImageDayBoo", "showPlay: ");
        AppMethodBeat.o(87379);
    }

    private void showPauseButton() {
        AppMethodBeat.i(87389);
        loadingBar.removeCallbacks(timeoutRunnable);

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.orion_sdk_day_book_pause);
        priceView.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        Log.e("OrionHistoryImageDayBoo", "showPauseButton: ");
        AppMethodBeat.o(87389);
    }

    private void showLoadingButton() {
        AppMethodBeat.i(87386);
        // Removing before posting means a repeated loading state restarts the count instead of
        // queuing a second timer.
        loadingBar.removeCallbacks(timeoutRunnable);

        playButton.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);

        // Fires LoadTimeoutRunnable after 15 * 1000 = 15000 ms unless another show method removes
        // it first; posting through the view runs it on the UI thread.
        loadingBar.postDelayed(timeoutRunnable, 15 * 1000L);
        Log.e("OrionHistoryImageDayBoo", "showLoadingButton: ");
        AppMethodBeat.o(87386);
    }

    /**
     * One instance per holder, so removeCallbacks in the show methods matches exactly what
     * showLoadingButton posted.
     */
    Runnable timeoutRunnable = new LoadTimeoutRunnable(this);
    /**
     * Set by bindCard and must be set before updateButtonState or updateFromStatusList runs, since
     * both read its first UI entry.
     */
    XYSpeakerHistory.ListBean.ResponseBean.CardBean card;
    XYSpeakerHistory.ListBean historyBean;

    /**
     * Returns without touching any view when the bean, its response or its data is missing or empty. card
     * and historyBean are kept for later clicks, control requests and status updates.
     */
    public void bindCard(final @Nullable XYSpeakerHistory.ListBean historyBean) {
        AppMethodBeat.i(87377);
        if (historyBean == null
                || historyBean.response == null
                || historyBean.response.data == null
                || historyBean.response.data.isEmpty()) {
            AppMethodBeat.o(87377);
            return;
        }

        // card and historyBean are stored before the text check, so a card with no text is still
        // kept for later status updates.
        final XYSpeakerHistory.ListBean.ResponseBean.CardBean card = historyBean.getResponse().getCard();
        this.card = card;
        this.historyBean = historyBean;
        if (card.getText().isEmpty()) {
            xmlLayout.setVisibility(View.GONE);
        } else {
            // Only the first UI entry is shown, and it also supplies the price, buy flag and track
            // id used below.
            final XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean ui = card.getUi().get(0);
            // Last known speaker status, possibly null; it is used to show pause when the speaker
            // is already playing this track.
            final SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            boxText.setText(card.getText());
            titleView.setText(ui.getAttr().getTitle());
            playerView.setText(ui.getAttr().getPlayer());
            authorView.setText(ui.getAttr().getAuthor());
            sizeView.setText(ui.getAttr().getSize());
            priceView.setText(ui.getCustom().getPrice() + "元");
            sizeView.setText(ui.getAttr().getSize());
            ImageLoader.loadRoundImage(ui.getAttr().getCover_image(), coverImage);
            // 背景图片
            ImageLoader.pushImage(ui.getBg().getImage(), layoutImage);
            String needBuy;
            if (ui.getCustom().isNeed_buy()) {
                needBuy = CardReport.NEED_BUY;
            } else {
                needBuy = CardReport.NOT_NEED_BUY;
            }

            // A stored loading state wins, then need-buy, then a speaker playing this track. For
            // example, a free book whose track the speaker plays with action "1" gets 13; with a
            // null status it gets 11.
            if (card.dayBookStatus == 12) {
                updateButtonState(12);
            } else if (ui.getCustom().isNeed_buy()) {
                updateButtonState(14);
            } else if (status != null && "1".equals(status.action) && ui.getCustom().getTrack_id().equals(status.action_vod.track_id)) {
                updateButtonState(13);
            } else {
                updateButtonState(11);
            }

            // Both listeners are replaced on each bind, so they capture this bean and UI entry.
            cardLayout.setOnClickListener(new DayBookJumpClickListener(this, ui, historyBean, needBuy));

            cardLayout.setOnLongClickListener(new DayBookLongClickListener(this));
            // A report is sent on each bind that has card text, with the price as a string and the
            // need-buy flag worked out above.
            CardReport.report(historyBean.historyId, CardReport.CARD_TYPE, CardReport.AD_TYPE_DAY_BOOK
                    , ui.custom.getDay_book_id(), "", String.valueOf(ui.custom.getPrice() /**书的价格*/), needBuy);
        }

        // The icon loads only when a personality name exists; Glide shows the launcher drawable if
        // the icon source is null or fails to load.
        if (Constant.getPersonalityName() != null) {
            Glide.with(context)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(boxIcon);
        }
        AppMethodBeat.o(87377);
    }

    /**
     * Static and shared by all holders; set in the constructor and used by Glide and by the
     * offline toast.
     */
    static Context context;
    private static void initJoinPoints() {
        AppMethodBeat.i(87445);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrionHistoryImageDayBookVHome.java", DayBookViewHolder.class);
        // Describes a call to inflate(int, ViewGroup, boolean) returning View; inflateCardView
        // builds its join points from it.
        staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 98);
        AppMethodBeat.o(87445);
    }

    /* package */ final Slots.InverseControlAction.ActionValue buildActionValue() {
        AppMethodBeat.i(87398);
        // Starts from defaults (empty strings except "0" and 1), so a value is returned even when
        // the lookup below fails.
        Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue("", "", "", "", "", "", Integer.toString(0), "", 1, "", "", "");
        // Any exception, such as a null card or an empty ui list, is printed. Only the fields set
        // before the failure differ from the defaults.
        try {
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom = this.card.ui.get(0).custom;
            value.domain = custom.getDomain();
            value.album_id = custom.getAlbum_id();
            value.track_id = custom.getTrack_id();
            value.source = String.valueOf(custom.getSub_source());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(87398);
        return value;
    }

    final void sendInverseControl(final Slots.InverseControlAction.ActionValue actionValue, final String action, Context context) {
        AppMethodBeat.i(87402);
        // Each request takes a fresh id and replaces requestId, so later status is compared
        // against this request rather than older ones.
        OrionInverseControlManager.inverseControl(context, nextRequestId(), action, actionValue, new InverseControlCallbackImpl(this));
        AppMethodBeat.o(87402);
    }

    /**
     * Checks the phone's network first, then the speaker, and returns false after a toast for the
     * first problem found. A null speaker status counts as online.
     */
    final boolean checkNetworkAndSpeaker() {
        AppMethodBeat.i(87409);
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.orion_sdk_network_not_good);
            AppMethodBeat.o(87409);
            return false;
        }

        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (speakerStatus != null && !speakerStatus.isNetworOk()) {
            ToastUtils.showToast(context.getString(R.string.orion_sdk_speaker_offline));
            AppMethodBeat.o(87409);
            return false;
        }
        AppMethodBeat.o(87409);
        return true;
    }

    private String nextRequestId() {
        AppMethodBeat.i(87405);
        // Example: a request at time 1000 ms stores and returns "1000".
        this.requestId = String.valueOf(System.currentTimeMillis());
        String id = this.requestId;
        AppMethodBeat.o(87405);
        return id;
    }

    /**
     * When the book needs buying, only 14 has any effect and the stored state stays as it was, so
     * a 13 from a status update leaves the buy button. Otherwise the code is saved in
     * card.dayBookStatus, where bindCard reads it back; a code outside 11 to 14 is saved but
     * changes no view.
     */
    void updateButtonState(final int statusType) {
        AppMethodBeat.i(87392);
        // 没有书权限的用户，分状态进行更新
        if (this.card.ui.get(0).custom.isNeed_buy()) {
            if (statusType == 14) {
                showBuyButton();
            }
            AppMethodBeat.o(87392);
            return;
        }
        this.card.dayBookStatus = statusType;
        if (statusType == 14) {
            showBuyButton();
        } else if (statusType == 11) {
            // 根据播放状态更新按钮
            showPlayButton();
        } else if (statusType == 12) {
            showLoadingButton();
        } else if (statusType == 13) {
            showPauseButton();
        }
        AppMethodBeat.o(87392);
    }

    /**
     * Performs the plain LayoutInflater.inflate and is reached from ViewInflateClosure.run when
     * the around advice proceeds.
     */
    static final View inflate(LayoutInflater inflater, int i, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(87442);
        View view = inflater.inflate(i, parent, attachToRoot);
        AppMethodBeat.o(87442);
        return view;
    }

    public void updateFromStatusList(@Nullable XYSpeakerHistory.ListBean historyBean, List<SpeakerStatus> statusList) {
        AppMethodBeat.i(87371);
        // An empty list falls back to a full bindCard; otherwise only the first status counts, and
        // it must have action_vod.
        if (statusList.isEmpty()) {
            bindCard(historyBean);
            AppMethodBeat.o(87371);
            return;
        }

        SpeakerStatus status = statusList.get(0);
        if (status == null || status.action_vod == null) {
            AppMethodBeat.o(87371);
            return;
        }

        try {
            // For these speaker modes the status carries a JSON cmd_list map keyed by request id;
            // other modes carry a single action_key timestamp.
            boolean canNow = OrionSpeakerMode.isModeNanoMobile()
                    || OrionSpeakerMode.isMODEXYCostDown()
                    || OrionSpeakerMode.isModeHomeMobile()
                    || OrionSpeakerMode.isModeNanoUnicom()
                    || OrionSpeakerMode.isModeHomeUnicom();
            boolean canUseCmdListTime = false;
            if (canNow) {
                String cmdList = status.getCmd_list();
                if (TextUtils.isEmpty("{}")) {
                    AppMethodBeat.o(87371);
                    return;
                }
                try {
                    Map cmdLists = new Gson().fromJson(cmdList, Map.class);
                    // Example: requestId "1000" and cmd_list {"1000":"1005"} give 1005 - 1000 = 5
                    // >= 0, so the status is accepted. A missing key yields "null", the parse
                    // throws, and the flag stays false.
                    long actionkey = Long.parseLong(String.valueOf(cmdLists.get(requestId)));
                    canUseCmdListTime = actionkey - Long.parseLong(requestId) >= 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 时间戳字段参数
                String actionKey = status.action_key;
                // Without an action key, the status cannot be matched to a request, so the button
                // is left as it is.
                if (TextUtils.isEmpty(actionKey)) {
                    AppMethodBeat.o(87371);
                    return;
                }
                try {
                    // Example: action_key "999" against requestId "1000" gives -1, so a reply to
                    // an older request is ignored.
                    canUseCmdListTime = Long.parseLong(actionKey) - Long.parseLong(requestId) >= 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 需要记录下请求的时间戳，判断状态返回是否与当前请求的时间戳一致
            if (canUseCmdListTime) {
                // On the same track, action "1" shows pause and anything else shows play; a
                // different track means this book is not playing, so play is shown.
                if (status.action_vod.track_id.equals(card.ui.get(0).getCustom().getTrack_id())) {
                    updateButtonState("1".equals(status.action) ? 13 : 11);
                } else {
                    updateButtonState(11);
                }
            }
        } catch (Exception e) {
            // Any runtime failure, such as a null card, is printed and leaves the button as it
            // was.
            e.printStackTrace();
        }
        AppMethodBeat.o(87371);
    }
}
