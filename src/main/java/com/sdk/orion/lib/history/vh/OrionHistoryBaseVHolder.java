/*
 * Binds one speaker history entry, a spoken request plus an optional response card, into a list
 * row for subclasses to extend. initView caches the child views once, and onBindView must run
 * after it because it reads those fields. onBindView sets the texts, timestamp and layout
 * visibility, then calls helpers in a fixed order: click listeners, the speaking icon, request
 * feedback and response feedback. It finishes by loading the avatar. The presenter picks the
 * horizontal or vertical voice layout and receives the feedback clicks.
 */
package com.sdk.orion.lib.history.vh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.ImeUtil;
import com.sdk.orion.ui.baselibrary.widget.list.UserVoiceView;
import com.sdk.orion.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 描述    : 历史记录列表条目的基类
 */

public abstract class OrionHistoryBaseVHolder extends BaseViewHolder<XYSpeakerHistory.ListBean, OrionHistoryContract.Presenter> {

    /**
     * Caches the inflater and context of the item view so subclasses can inflate and style extra
     * content without looking them up again.
     */
    protected OrionHistoryBaseVHolder(View itemView) {
        super(itemView);
        mLayoutInflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = itemView.getContext();
    }

    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    /**
     * Formats epoch milliseconds to minute precision in the device's default time zone, for
     * example 2021-03-04 09:05.
     */
    private DateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    protected View itemDivider;
    protected ImageView requestSucImg;
    protected ImageView responseSucImg;
    protected ImageView boxIcon;
    protected TextView voiceSucess, responseError;
    protected UserVoiceView itemVoiceLayout;
    protected RelativeLayout itemVoiceHorLayout;
    protected ImageView itemVoice;
    protected TextView itemVoiceText;
    protected ImageView itemHorVoice;
    protected TextView itemHorVoiceText;
    protected TextView timeView;
    protected View timeLayout;
    protected TextView boxText;
    protected RelativeLayout responseLayout;
    protected TextView voiceLength;

    @CallSuper
    @Override
    public void initView() {
        itemDivider = itemView.findViewById(R.id.item_divider);
        itemVoiceLayout = itemView.findViewById(R.id.item_voice_layout);
        itemVoiceHorLayout = itemView.findViewById(R.id.hor_item_voice_layout);
        itemHorVoice = itemView.findViewById(R.id.hor_item_voice);
        itemHorVoiceText = itemView.findViewById(R.id.hor_item_voice_text);
        itemVoice = itemView.findViewById(R.id.item_voice);
        itemVoiceText = itemView.findViewById(R.id.item_voice_text);
        voiceLength = itemView.findViewById(R.id.voice_length);
        voiceSucess = itemView.findViewById(R.id.voice_sucess);
        responseError = itemView.findViewById(R.id.response_error);
        requestSucImg = itemView.findViewById(R.id.voice_sucess_img);
        responseSucImg = itemView.findViewById(R.id.response_error_img);
        timeView = itemView.findViewById(R.id.user_voice_time);
        timeLayout = itemView.findViewById(R.id.time_view);
        boxText = itemView.findViewById(R.id.box_text);
        responseLayout = itemView.findViewById(R.id.response_layout);
        boxIcon = itemView.findViewById(R.id.box_icon);
    }

    @CallSuper
    @Override
    public void onBindView(@Nullable XYSpeakerHistory.ListBean data) {
        // The base bind runs before the null check; a null entry then returns and leaves the row
        // showing whatever it displayed before.
        super.onBindView(data);
        if (data == null) {
            return;
        }
        // The response card text is set only when a response exists; otherwise the text is
        // cleared.
        if (data.getResponse() != null) {
            boxText.setText(data.getResponse().getCard().getText());
        } else {
            boxText.setText(null);
        }
        // Both voice text views get the request text even though only one of the two layouts is
        // shown below.
        itemVoiceText.setText(data.getRequest().getText());
        itemHorVoiceText.setText(data.getRequest().getText());
        long historyTime = data.getCreateTs();
        // A createTs of 0 means no timestamp, so the time row is removed with GONE rather than
        // showing the epoch.
        if (historyTime != 0) {
            timeLayout.setVisibility(View.VISIBLE);
            // createTs is in seconds and the formatter takes milliseconds, so 90 seconds becomes
            // 90000 ms.
            String showTime = mSdf.format(data.getCreateTs() * 1000L);
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(showTime);

        } else {
            timeLayout.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }

        // The chosen layout is made visible and the other one gone. The chosen one is then hidden
        // again when the request text is empty or the domain is "BizPush". The unused layout
        // therefore stays GONE in every case.
        if (getPresenter().useHorizontalVoiceLayout()) {
            itemVoiceLayout.setVisibility(View.GONE);
            itemVoiceHorLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getRequest().getText()) && !"BizPush".equals(data.getRequest().getDomain())) {
                itemVoiceHorLayout.setVisibility(View.VISIBLE);
            } else {
                itemVoiceHorLayout.setVisibility(View.GONE);
            }
        } else {
            itemVoiceLayout.setVisibility(View.VISIBLE);
            itemVoiceHorLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getRequest().getText()) && !"BizPush".equals(data.getRequest().getDomain())) {
                itemVoiceLayout.setVisibility(View.VISIBLE);
            } else {
                itemVoiceLayout.setVisibility(View.GONE);
            }
        }

        // Setting a listener, even an empty one, makes the layout clickable, so taps on it are
        // consumed here rather than passed on to the row.
        itemVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        itemVoiceHorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Uses the same empty-text and "BizPush" test as the voice layouts, so the whole user
        // voice block appears or disappears with them.
        itemView.findViewById(R.id.history_item_user_voice_id).setVisibility(
                !TextUtils.isEmpty(data.getRequest().getText()) && !"BizPush".equals(data.getRequest().getDomain())
                        ? View.VISIBLE : View.GONE
        );

        // The error button and its icon appear only when the entry needs correction and the domain
        // is not "other". handleResponseFeedback runs later and can set the icon visible again in
        // its done or correcting states.
        responseError.setVisibility(data.needCorrect && !"other".equals(data.getRequest().getDomain())
                ? View.VISIBLE : View.GONE);
        responseSucImg.setVisibility(data.needCorrect && !"other".equals(data.getRequest().getDomain())
                ? View.VISIBLE : View.GONE);

        // The listeners are attached before the feedback helpers change the enabled state and text
        // of the same buttons.
        handleErrorView(data);

        handleVoiceView(data);

        handleRequestFeedback(data);

        handleResponseFeedback(data);


        // With no personality icon configured, the bundled launcher image is loaded. Otherwise the
        // icon URL is loaded, with the same image used on load error and for a null model.
        if (TextUtils.isEmpty(Constant.getPersonalityIcon())) {
            Glide.with(mContext)
                    .load(R.drawable.ic_launcher_xy)
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(boxIcon);
        } else {
            Glide.with(mContext)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(boxIcon);
        }
    }

    /**
     * Chooses one of three request states. A non-empty feedback string means done: the button is
     * disabled and shows the done icon. State 1 means correcting and shows an animated icon.
     * Anything else re-enables the button with the prompt text. onBindView calls this only after
     * its null check, so data is non-null here.
     */
    private void handleRequestFeedback(@Nullable final XYSpeakerHistory.ListBean data) {
        if (!TextUtils.isEmpty(data.getRequest().feedback)) {
            voiceSucess.setText(R.string.orion_sdk_response_correct_donw);
            voiceSucess.setEnabled(false);
            requestSucImg.setVisibility(View.VISIBLE);
            Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_done);
            requestSucImg.setImageDrawable(drawable);
        } else if (data.request.state == 1) {
            voiceSucess.setText(R.string.orion_sdk_request_correcting);
            requestSucImg.setVisibility(View.VISIBLE);
            Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_editing);
            requestSucImg.setImageDrawable(drawable);
            // The null check covers an image view left without any drawable by the attribute
            // lookup.
            AnimationDrawable animationDrawable = (AnimationDrawable) requestSucImg.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            // Clears the correction text in the voice view for the correcting and default states;
            // the done state keeps whatever the view already holds.
            itemVoiceLayout.setCorrectText(null);
        } else {
            // Re-enabling is needed because a recycled row may arrive with the button disabled by
            // a previous done entry.
            voiceSucess.setEnabled(true);
            voiceSucess.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good));
            Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_feedback_img);
            requestSucImg.setImageDrawable(drawable);
            itemVoiceLayout.setCorrectText(null);
        }
    }

    /**
     * Follows the same three states as handleRequestFeedback for the response. With no response it
     * returns at once, so the error views keep the visibility set in onBindView.
     */
    private void handleResponseFeedback(@Nullable final XYSpeakerHistory.ListBean data) {
        if (data.response == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.response.feedback)) {
            responseError.setText(R.string.orion_sdk_response_correct_donw);
            responseError.setEnabled(false);
            responseSucImg.setVisibility(View.VISIBLE);
            Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_done);
            responseSucImg.setImageDrawable(drawable);
        } else if (data.response.state == 1) {
            responseError.setText(R.string.orion_sdk_response_correcting);
            responseSucImg.setVisibility(View.VISIBLE);

            Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_editing);
            responseSucImg.setImageDrawable(drawable);
            // Starts the correcting animation, which runs until the drawable is replaced.
            AnimationDrawable animationDrawable = (AnimationDrawable) responseSucImg.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            // Re-enabled for the same reason as the request button, because rows are reused for
            // other entries.
            responseError.setEnabled(true);
            responseError.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good_response));
            Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img);
            responseSucImg.setImageDrawable(drawable);
        }
    }

    /**
     * Attaches both feedback click listeners on every bind. Each one captures this bind's entry,
     * so a reused row reports the entry it currently shows.
     */
    private void handleErrorView(@Nullable final XYSpeakerHistory.ListBean data) {
        voiceSucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // success
                OrionHistoryContract.ListItemInfo listItemInfo = new OrionHistoryContract.ListItemInfo(
                        0
                        , getPresenter().getHistoryPosition(data)
                        , data.getHistoryId()
                );
                // The presenter records the request as correct; the toast confirms it at once
                // without waiting for any result.
                getPresenter().doneFeedbackRequest(listItemInfo);
                Toast.makeText(mContext, R.string.orion_sdk_response_ok, Toast.LENGTH_SHORT).show();
            }
        });

        responseError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // error
                view.requestFocus();
                ImeUtil.hideSoftKeyboard(view);
                // Type 1 marks response feedback.
                OrionHistoryContract.ListItemInfo listItemInfo = new OrionHistoryContract.ListItemInfo(
                        1
                        , getPresenter().getHistoryPosition(data)
                        , data.getHistoryId()
                );
                // The error view is anchored to the clicked button and told the request's domain
                // and intent.
                getPresenter().showResponseErrView(view,
                        data.getRequest().getDomain(),
                        data.getRequest().getIntent(), listItemInfo);
            }
        });

    }

    /**
     * Shows an animated speaking icon while the request is playing and a static one otherwise. It
     * updates only the image view of the layout the presenter selects.
     */
    private void handleVoiceView(@Nullable final XYSpeakerHistory.ListBean data) {
        if (data.getRequest().isSpeaking) {
            if (getPresenter().useHorizontalVoiceLayout()) {
                Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking);
                itemHorVoice.setImageDrawable(drawable);
                AnimationDrawable animationDrawable = (AnimationDrawable) itemHorVoice.getDrawable();
                // The speaking attribute is expected to give an AnimationDrawable, which is
                // started right after it is set.
                animationDrawable.start();
            } else {
                Drawable drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking);
                itemVoice.setImageDrawable(drawable);
                AnimationDrawable animationDrawable = (AnimationDrawable) itemVoice.getDrawable();
                animationDrawable.start();
            }
        } else {
            if (getPresenter().useHorizontalVoiceLayout()) {
                // Any running animation is stopped before the static image replaces it. The
                // instanceof test skips stopping when the view already holds a static image.
                Drawable drawable = itemHorVoice.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking_static);
                itemHorVoice.setImageDrawable(drawable);
            } else {
                Drawable drawable = itemVoice.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                drawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking_static);
                itemVoice.setImageDrawable(drawable);
            }
        }
    }

}
