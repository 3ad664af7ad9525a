/*
 * Binds one speaker history entry to a chat-style row. The row shows the user's request text, the
 * speaker's reply card and an optional timestamp, plus two feedback controls: one for the request
 * and one for the response. initView looks up every shared view first, and onBindView then fills
 * them from an XYSpeakerHistory.ListBean. Each feedback control has three UI states (done,
 * correcting, not yet rated), chosen from the bean's feedback text and state flag. Clicks on the
 * controls are passed to the OrionHistoryContract.Presenter, with the item's list position looked
 * up at click time.
 */
package com.sdk.orion.lib.history.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.widget.list.UserVoiceView;
import com.sdk.orion.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * UI View ViewHolder
 */
public class OrionBaseResponseVHolder extends BaseViewHolder {

    /**
     * Used for toasts and Glide loads, and taken from the item view so it matches the row's theme.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    /**
     * 公共 View
     */
    protected View mItemDivider;
    protected ImageView mItemVoice;
    protected TextView mItemVoiceText;
    protected UserVoiceView mItemVoiceLayout;
    protected TextView mVoiceLength;
    protected TextView mVoiceSucess;
    protected TextView mResponseError;
    protected ImageView mRequestSucImg;
    protected ImageView mResponseSucImg;
    protected TextView mTimeView;
    protected TextView mBoxText;
    protected ImageView boxIcon;

    protected View mTimeLayout;
    protected RelativeLayout mResponseLayout;

    /**
     * Each holder has its own formatter, which renders to the minute in the device's default time
     * zone.
     */
    private DateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    protected OrionBaseResponseVHolder(View itemView) {
        super(itemView);
        mLayoutInflater = (LayoutInflater) itemView.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = itemView.getContext();
    }

    /**
     * Subclasses must call this before binding, because onBindView dereferences these fields
     * without null checks.
     */
    @CallSuper
    @Override
    public void initView() {

        mItemDivider = itemView.findViewById(R.id.item_divider);

        mItemVoice = itemView.findViewById(R.id.item_voice);
        mItemVoiceText = itemView.findViewById(R.id.item_voice_text);

        mItemVoiceLayout = itemView.findViewById(R.id.item_voice_layout);
        mVoiceLength = itemView.findViewById(R.id.voice_length);
        mVoiceSucess = itemView.findViewById(R.id.voice_sucess);
        mResponseError = itemView.findViewById(R.id.response_error);
        mRequestSucImg = itemView.findViewById(R.id.voice_sucess_img);
        mResponseSucImg = itemView.findViewById(R.id.response_error_img);
        mTimeView = itemView.findViewById(R.id.user_voice_time);
        mBoxText = itemView.findViewById(R.id.box_text);
        mTimeLayout = itemView.findViewById(R.id.time_view);
        mResponseLayout = itemView.findViewById(R.id.response_layout);
        boxIcon=itemView.findViewById(R.id.box_icon);
    }

    @CallSuper
    @Override
    public void onBindView(@Nullable Object object) {
        // A payload that is not a ListBean throws ClassCastException, while null passes through to
        // the null check below. Virtual dispatch sends the call to a subclass override of the
        // ListBean overload if there is one.
        onBindView((XYSpeakerHistory.ListBean) object);

    }

    @CallSuper
    public void onBindView(@Nullable final XYSpeakerHistory.ListBean item) {
        super.onBindView(item);
        if (item == null) {
            return;
        }
        // Once the item is non-null, its response, card and request are assumed to be non-null.
        mBoxText.setText(item.getResponse().getCard().getText());
        mItemVoiceText.setText(item.getRequest().getText());
        Log.d("test_time", item.getHistoryId() + ": " + item.getCreateTs());
        // 时间显示
        if (item.getCreateTs() == 0) {
            mTimeLayout.setVisibility(View.GONE);
            mTimeView.setVisibility(View.GONE);
        } else {
            mTimeLayout.setVisibility(View.VISIBLE);
            String timeText = mSdf.format(item.getCreateTs() * 1000L);
            mTimeView.setVisibility(View.VISIBLE);
            mTimeView.setText(timeText);
        }
        //录音
        mItemVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes the click without further action
            }
        });

        // TextUtils.isEmpty treats null as empty, so a request with no text hides the whole user
        // voice row.
        itemView.findViewById(R.id.home_item_user_voice_id).setVisibility(TextUtils.isEmpty(item.getRequest().getText()) ? View.GONE : View.VISIBLE);

        // The response-error button and its icon appear only when the item asks for correction and
        // the domain is not "other". A null domain counts as not "other".
        mResponseError.setVisibility((item.needCorrect && !"other".equals(item.getRequest().getDomain())) ? View.VISIBLE : View.GONE);
        mResponseSucImg.setVisibility((item.needCorrect && !"other".equals(item.getRequest().getDomain())) ? View.VISIBLE : View.GONE);

        mVoiceSucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback type 0 marks the request as fine. The position is asked of the
                // presenter inside the click, so it reflects the list at that moment, not at bind
                // time. getPresenter() must return an OrionHistoryContract.Presenter, or the cast
                // throws.
                OrionHistoryContract.ListItemInfo info = new OrionHistoryContract.ListItemInfo(0, ((OrionHistoryContract.Presenter) getPresenter()).getHistoryPosition(item), item.getHistoryId());
                ((OrionHistoryContract.Presenter) getPresenter()).doneFeedbackRequest(info);
                Toast.makeText(mContext, R.string.orion_sdk_response_ok, Toast.LENGTH_SHORT).show();
            }
        });

        mResponseError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks a response error. The presenter receives the clicked view, which it
                // can use as an anchor, along with the domain and intent it needs to build the
                // error choices.
                OrionHistoryContract.ListItemInfo info = new OrionHistoryContract.ListItemInfo(1, ((OrionHistoryContract.Presenter) getPresenter()).getHistoryPosition(item), item.getHistoryId());
                // RESPONSE_ERROR;
                ((OrionHistoryContract.Presenter) getPresenter()).showResponseErrView(v, item.getRequest().getDomain(), item.getRequest().getIntent(), info);
            }
        });


        // Play Voice Animation
        if (item.getRequest().isSpeaking) {
            mItemVoice.setImageResource(R.drawable.orion_sdk_list_voic_speaking);
            AnimationDrawable animationDrawable = (AnimationDrawable) mItemVoice.getDrawable();
            animationDrawable.start();
        } else {
            // Recycled holders may still hold a running animation from an earlier item, so it is
            // stopped before the static icon replaces it.
            Drawable d = mItemVoice.getDrawable();
            if (d instanceof AnimationDrawable) {
                ((AnimationDrawable) d).stop();
            }
            mItemVoice.setImageResource(R.drawable.orion_sdk_ic_home_voice);
        }

        // Response Result
        //----------------------------------
        // Request（ReqCorrect）CorrectUIState:
        //----------------------------------
        if (!TextUtils.isEmpty(item.getRequest().feedback)) {//ReqCorrectUI Done
            mVoiceSucess.setText(R.string.orion_sdk_response_correct_donw);
            mVoiceSucess.setEnabled(false);

            mRequestSucImg.setVisibility(View.VISIBLE);
            mRequestSucImg.setImageResource(R.drawable.orion_sdk_ic_modify_input_04);
        } else {
            if (item.request.state == 1) {//ReqCorrectUI Correctting
                mVoiceSucess.setText(R.string.orion_sdk_request_correcting);

                mRequestSucImg.setVisibility(View.VISIBLE);
                mRequestSucImg.setImageResource(R.drawable.orion_sdk_list_correcting);
                // The null check guards against the image having no drawable, but a drawable that
                // is not an AnimationDrawable would still throw.
                AnimationDrawable an = (AnimationDrawable) mRequestSucImg.getDrawable();
                if (an != null) {
                    an.start();
                }

                // Clears any corrected text a recycled bubble may still show from a previous item.
                mItemVoiceLayout.setCorrectText(null);
            } else {//ReqCorrectUI Begin
                mVoiceSucess.setEnabled(true);
                // changeNameInRes adapts the resource text before it is shown.
                mVoiceSucess.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good));
                mRequestSucImg.setImageResource(R.drawable.orion_sdk_base_ic_question_mark);

                mItemVoiceLayout.setCorrectText(null);
            }
        }


        //-----------------------------------------
        // Request（RespCorrect）CorrectUIState:
        //-----------------------------------------
        if (!TextUtils.isEmpty(item.getResponse().feedback)) {//RespCorrectUI Done
            mResponseError.setText(R.string.orion_sdk_response_correct_donw);
            mResponseError.setEnabled(false);

            mResponseSucImg.setVisibility(View.VISIBLE);
            mResponseSucImg.setImageResource(R.drawable.orion_sdk_ic_modify_input_04);
        } else {
            if (item.response.state == 1) {//RespCorrectUI Correctting
                mResponseError.setText(R.string.orion_sdk_response_correcting);

                mResponseSucImg.setVisibility(View.VISIBLE);
                mResponseSucImg.setImageResource(R.drawable.orion_sdk_list_correcting);
                AnimationDrawable a = (AnimationDrawable) mResponseSucImg.getDrawable();
                if (a != null) {
                    a.start();
                }

            } else {//RespCorrectUI Begin
                mResponseError.setEnabled(true);
                mResponseError.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good_response));
                mResponseSucImg.setImageResource(R.drawable.orion_sdk_base_ic_question_mark);
            }
        }
        // The configured personality icon is loaded only when a personality name is set. If the
        // load fails or the URL is null, the launcher icon is shown instead.
        if (Constant.getPersonalityName() != null) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(boxIcon);
        }
    }


}
