/*
 * Binds one link-account card from the history list and starts the login it offers. The factory
 * calls createView first, which inflates the layout and parks it in the static cachedView. It then
 * calls create, which wraps that same view and clears the slot. initView must run before
 * onBindView, because binding writes to the fields initView looks up. When the account is not
 * linked, the button goes through gotoLogin, either to the native QQ login listener or to
 * linkLogin. A native QQ result comes back through the listener onBindView registers, which chains
 * qqNativeLogin, bindXiaoWeiAccount and linkInfo.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.bean.PlatformResponseBean;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.bean.XiaoWeiAccountBean;
import com.sdk.orion.bean.XiaoWeiAccountStatusBean;
import com.sdk.orion.callback.PlatformCallback;
import com.sdk.orion.callback.XiaoWeiJsonCallback;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.listener.ModelCommUtil;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.QqNativeLoginListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.QqNativeLoginSuccessListener;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.plantform.qqmusic.QqMusic;
import com.sdk.orion.ui.baselibrary.plantform.xmly.Xmly;
import com.sdk.orion.ui.baselibrary.utils.AppInstallUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.Constant;

/**
 * Renders a link-account card in the history list and starts the account login the card offers.
 * All view fields come from the instance's itemView, the view create handed it.
 */
public class OrionHistoryLinkAccountVHome {

    /**
     * Status strings; linkInfo matches SUCCESS_CODE, AVAILABLE, YES, NO and NOT_AVAILABLE against
     * fields of the account status response.
     */
    private static final String CODE = "code";
    private static final String SUCCESS_CODE = "200";
    private static final String AVAILABLE = "AVAILABLE";
    private static final String YES = "YES";
    private static final String NO = "NO";
    /**
     * Platform ids are compared with LinkAccount.platformId. Only PLATFORM_ID_QQ selects the QQ
     * branches in gotoLogin and linkLogin; every other id, PLATFORM_ID_XMLY included, takes the
     * Xmly path.
     */
    public static final String PLATFORM_ID_QQ = "orion.ovs.rsplatform.8140088984";
    public static final String PLATFORM_ID_XMLY = "orion.ovs.rsplatform.0559260848";
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";

    /**
     * Hand-off slot between createView and create. It holds the view just inflated until create
     * wraps it, and is then reset to null so no view backs two instances.
     */
    private static View cachedView;
    /**
     * Root of this card; initView finds every child view from it.
     */
    private View itemView;

    private Context mContext;
    private Button mLoginBtn;
    private TextView mAttrTitle;
    private TextView mSubTitle;
    private ImageView mAttrImage;
    private ImageView mIvLogged;
    private RelativeLayout mLayoutLoginBtn;
    private ImageView mBoxImg;
    private TextView mBoxText;

    public static final int VH_LOGGED = 1;



    /**
     * The passed view supplies the context and is kept; child views are looked up from it in
     * initView.
     */
    protected OrionHistoryLinkAccountVHome(View itemView) {
        this.itemView = itemView;
        mContext = itemView.getContext();
    }

    /**
     * Wraps the parked view, or inflates one when nothing is parked, then empties the slot. The
     * factory runs createView, adds that view to the parent, then calls create, so the instance
     * drives the view that is already attached. Calling create on its own gives a view that
     * belongs to no parent, because createView inflates with attachToRoot false.
     */
    public static OrionHistoryLinkAccountVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryLinkAccountVHome vHome = new OrionHistoryLinkAccountVHome(cachedView);
        cachedView = null;
        return vHome;
    }


    /**
     * Inflates without attaching to parent and also stores the result in cachedView, which is what
     * lets the next create reuse this exact view.
     */
    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_link_account,parent,false);
        return cachedView;
    }
    /**
     * Must run before onBindView; every field bound there is null until this lookup.
     */
    public void initView(){
        mAttrImage = (ImageView) itemView.findViewById(R.id.attr_image);
        mIvLogged = (ImageView) itemView.findViewById(R.id.iv_logged);
        mAttrTitle = (TextView) itemView.findViewById(R.id.attr_title);
        mSubTitle = (TextView) itemView.findViewById(R.id.attr_sub_title);
        mLoginBtn = (Button) itemView.findViewById(R.id.login_now_btn);
        mLayoutLoginBtn = (RelativeLayout) itemView.findViewById(R.id.rl_login);
        mBoxImg = (ImageView) itemView.findViewById(R.id.box_icon);
        mBoxText = (TextView) itemView.findViewById(R.id.box_text);
        // Clears the response container's background and hides the user-voice row, both found by
        // ids from the app's own R rather than the history library's.
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }
    /**
     * Draws nothing when history, card or card.linkAccount is null, so the views keep their
     * inflated state.
     */
    protected void onBindView(@Nullable SpeakerHistory.History history, @Nullable SpeakerHistory.Card card) {
        if (history == null||card==null) {
            return;
        }
        SpeakerHistory.LinkAccount linkAccount = null;
        if(card.linkAccount!=null){
            linkAccount = card.linkAccount;
        }
        if (linkAccount==null) {
            return;
        }
        // Status 1 shows the logged mark and hides the login row. Any other value shows the button
        // with its enabled state, label and colour reset, and wires it to gotoLogin with this
        // account and history.
        if(linkAccount.status == 1){
            mIvLogged.setVisibility(View.VISIBLE);
            mLayoutLoginBtn.setVisibility(View.GONE);
        }else{
            mIvLogged.setVisibility(View.INVISIBLE);
            mLayoutLoginBtn.setVisibility(View.VISIBLE);
            mLoginBtn.setEnabled(true);
            mLoginBtn.setText(R.string.orion_sdk_login_now);
            mLoginBtn.setTextColor(CompatUtils.getColor(mContext,R.color.orion_sdk_white));
            final SpeakerHistory.LinkAccount finalLinkAccount = linkAccount;
            mLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoLogin(finalLinkAccount, history);
                }
            });
        }
        // Falls back to the TTS text of the first response entry when the card has no text, so in
        // that case history.response.data must hold at least one entry.
        if(TextUtils.isEmpty(card.text)){
            mBoxText.setText(history.response.data.get(0).ttsContent);
        }else{
            mBoxText.setText(card.text);
        }
        // With no icon, the image view keeps whatever it already shows.
        if(!TextUtils.isEmpty(linkAccount.icon)){
            ImageLoader.loadRoundImage(linkAccount.icon,R.drawable.orion_sdk_history_pic_card_default,6,mAttrImage);
        }
        mAttrTitle.setText(linkAccount.title);
        if(!TextUtils.isEmpty(linkAccount.subTitle)){
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText(linkAccount.subTitle);
        }else{
            mSubTitle.setVisibility(View.GONE);
        }
        // Registers the native QQ login callback through the static ModelCommUtil setter; the
        // callback carries this bind's history into onQqNativeLoginCallBack.
        ModelCommUtil.setQqNativeLoginSuccessListener(new QqNativeLoginSuccessListener() {
            @Override
            public void checkCallBack(String token, String expires, String openId) {
                onQqNativeLoginCallBack(token, expires, openId,history);
            }
        });
        // The box icon loads only when a personality name is set. Glide shows the launcher icon
        // when the icon URL is null (fallback) or the load fails (error).
        if (Constant.getPersonalityName() != null){
            Glide.with(mContext).load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(mBoxImg);
        }
    }

    /**
     * Two chained calls. qqNativeLogin goes first, with the app access token and the QQ token.
     * Only when it succeeds does bindXiaoWeiAccount run, with the same token and openId. A bind
     * success shows a toast and refreshes the status through linkInfo; a bind failure toasts its
     * message when it is not empty. expires is parsed with Integer.parseInt, so a non-numeric
     * value throws NumberFormatException inside the first success callback.
     */
    private void onQqNativeLoginCallBack(final String token, final String expires, String openId, @Nullable SpeakerHistory.History history) {
        OrionClient.getInstance().qqNativeLogin(Constant.getAccessToken(),"","",token,expires,"",openId,"", new PlatformCallback<PlatformResponseBean>() {
            @Override
            public void onSucceed(PlatformResponseBean platformResponseBean) {
                OrionClient.getInstance().bindXiaoWeiAccount(token, "", Integer.parseInt(expires), openId, new XiaoWeiJsonCallback<XiaoWeiAccountBean>() {
                    @Override
                    public void onSucceed(XiaoWeiAccountBean xiaoWeiAccountBean) {
                        ToastUtils.showToast(mContext.getString(R.string.orion_sdk_login_success));
                        linkInfo(history);
                    }
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }



    /**
     * Fetches the account status. A null response or null data is ignored. A code other than "200"
     * is passed to this callback's own onFailed, with the code parsed as an int, which toasts the
     * description when it is not empty.
     */
    public void linkInfo(@Nullable SpeakerHistory.History history){

        OrionClient.getInstance().getXiaoWeiAccountStatus(new XiaoWeiJsonCallback<XiaoWeiAccountStatusBean>() {
            @Override
            public void onSucceed(XiaoWeiAccountStatusBean response) {
                if (response != null && response.getData() != null) {
                    if (SUCCESS_CODE.equals(response.getCode())) {
                        if (AVAILABLE.equals(response.getData().getQq_login_state())) {
                            if (YES.equals(response.getData().getQq_vip_state()) || !NO.equals(response.getData().getQq_vip_state())) {
                            }
                        } else if (NOT_AVAILABLE.equals(response.getData().getQq_login_state())) {
                        }
                    } else {
                        onFailed(Integer.parseInt(response.getCode()), response.getDesc());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }



    /**
     * A QQ id on the Xiaobao build opens the native QQ login only when the QQ client is installed
     * and a listener is registered; the result returns through the success listener set in
     * onBindView. Every other case, including a missing listener, goes to linkLogin.
     */
    private void gotoLogin(SpeakerHistory.LinkAccount finalLinkAccount, @Nullable SpeakerHistory.History history) {
        //QQ音乐
        if(PLATFORM_ID_QQ.equals(finalLinkAccount.platformId)){
            if(OrionResConfig.isXiaobao()){
                QqNativeLoginListener qqNativeLoginListener = ModelCommUtil.getQqNativeLoginListener();
                if (AppInstallUtils.isQQClientAvailable(mContext)&&qqNativeLoginListener!=null) {
                    qqNativeLoginListener.openNativeQQLogin();
                }else {
                    linkLogin(history,finalLinkAccount);
                }
            }else{
                linkLogin(history,finalLinkAccount);
            }
        }else{
            //ximalaya
            linkLogin(history,finalLinkAccount);
        }
    }

    /**
     * Builds the login request from the stored client id, the access token, ANDROID_ID from
     * Settings.System as the device id, and the card's skill and platform ids. QQ selects QqMusic
     * with source flag "1"; anything else selects Xmly with "0". setPlantForm must come before
     * bindLogin so the proxy targets the right platform. Errors toast the server message or a
     * generic failure string. An exception thrown while building or starting the request is only
     * printed, so the click then shows nothing.
     */
    public void linkLogin(SpeakerHistory.History history,SpeakerHistory.LinkAccount linkAccount) {
        //弹出登录框
        try {

            PlantFormProxy plantFormProxy = PlantFormProxy.getInstance();
            String uClientId = Constant.getUClientId();
            String accessToken = Constant.getAccessToken();
            String imei = Settings.System.getString(mContext.getContentResolver(), Settings.System.ANDROID_ID);

            PlatformLoginBean.Builder leveBuilder = PlatformLoginBean.newBuilder()
                    .clientId(uClientId)
                    .accessToken(accessToken)
                    .deviceId(imei)
                    .skillId(linkAccount.skillId)
                    .platformId(linkAccount.platformId);

            if(PLATFORM_ID_QQ.equals(linkAccount.platformId)) {
                plantFormProxy.setPlantForm(QqMusic.class);
                leveBuilder.sourceFlag("1");
            } else {
                plantFormProxy.setPlantForm(Xmly.class);
                leveBuilder.sourceFlag("0");
            }

            plantFormProxy.bindLogin(mContext, leveBuilder.build(), new ResponseCallBackListener<PlatformLoginResponseBean>() {
                @Override
                public void onSuccess(PlatformLoginResponseBean result) {
                    ToastUtils.showToast(mContext.getString(R.string.orion_sdk_login_success));
                }

                @Override
                public void onError(String code, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showToast(message);
                    } else {
                        ToastUtils.showToast(mContext.getString(R.string.orion_sdk_login_failure));
                    }
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
