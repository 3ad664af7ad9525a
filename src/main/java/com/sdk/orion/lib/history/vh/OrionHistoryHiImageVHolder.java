/*
 * Shows one history entry as an image with up to three caption buttons, in a button layout fixed
 * by the HiButtonType given at construction. Callers get an instance from create, set captions and
 * an image URL through the chained setters, and bind. onBindView copies the stored captions into
 * the chosen layout, so captions set after a bind appear only at the next bind. Each tappable view
 * tells a tap from a vertical fling by how far the finger moved between press and release. It
 * reports either one to the presenter's operate listener.
 */
package com.sdk.orion.lib.history.vh;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

public class OrionHistoryHiImageVHolder extends BaseViewHolder<XYSpeakerHistory.ListBean, OrionHistoryContract.Presenter> {

    /**
     * 25 dp is converted to pixels once, at class load, and used as the tap/fling threshold by all
     * six touch listeners.
     */
    private static final int FLING_DISTANCE = DimenUtils.dp2px(25.0f);

    /**
     * The entry from the last non-null bind, handed to the click callback; it stays null until a
     * bind with data.
     */
    private XYSpeakerHistory.ListBean mHistory;

    protected Context mContext;

    // 图片
    private ImageView mHiIv;

    /**
     * The three captions are only stored by the setters and copied to TextViews in onBindView; an
     * empty caption leaves the layout's current text.
     */
    private CharSequence mFirstText;

    private CharSequence mSecondText;

    private CharSequence mThirdText;

    private HiButtonType mType;

    private TextView mTvMoreSkill;

    private TextView mTvPlayControl;

    private TextView mTvDeviceInfo;

    private LinearLayout mTabLayout;

    private TextView mTvTab1;

    private TextView mTvTab2;

    private LinearLayout mTwoTabLayout;

    /**
     * The press position is shared by all six touch listeners; each gesture's ACTION_DOWN
     * overwrites it before its own ACTION_UP reads it.
     */
    private float OldPressedY;
    private float newPressedY;

    protected OrionHistoryHiImageVHolder(View itemView, @NonNull HiButtonType type) {
        super(itemView);
        mContext = itemView.getContext();
        mType = type;
    }

    /**
     * Without an explicit type, the holder uses the three-button layout.
     */
    public static OrionHistoryHiImageVHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_hi_image, parent, false);
        return new OrionHistoryHiImageVHolder(itemView, HiButtonType.THREE);
    }

    public static OrionHistoryHiImageVHolder create(ViewGroup parent, @NonNull HiButtonType type) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_hi_image, parent, false);
        return new OrionHistoryHiImageVHolder(itemView, type);
    }

    @Override
    public void initView() {
        mTabLayout = (LinearLayout) itemView.findViewById(R.id.hi_tab_layout);
        mTwoTabLayout = (LinearLayout) itemView.findViewById(R.id.hi_two_tab_layout);
        mHiIv = (ImageView) itemView.findViewById(R.id.image);
        // The image reports TYPE_HI_IMAGE_NOBUTTOM for taps as well as flings, whatever the button
        // type.
        mHiIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        OldPressedY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        newPressedY = motionEvent.getY();
                        // A release 10 px from the press is a tap when 25 dp is, say, 50 px; a 60
                        // px move is a fling. Horizontal movement is ignored.
                        if (Math.abs(newPressedY - OldPressedY) < FLING_DISTANCE) {
                            onItemClickByType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_NOBUTTOM);
                        } else {
                            onItemHiFlingType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_NOBUTTOM);
                        }
                        break;
                    default:
                }
                // Returning true consumes every event, including moves, so touch handling here
                // replaces any click listener on the view.
                return true;
            }
        });
        itemView.findViewById(R.id.hi_more_skill).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        OldPressedY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        newPressedY = motionEvent.getY();
                        if (Math.abs(newPressedY - OldPressedY) < FLING_DISTANCE) {
                            // In the three-button layout this view holds the first caption, so it
                            // reports the first-button type.
                            onItemClickByType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_ONE);
                        } else {
                            onItemHiFlingType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_NOBUTTOM);
                        }
                        break;
                    default:
                }
                return true;
            }
        });

        itemView.findViewById(R.id.hi_play_control).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        OldPressedY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        newPressedY = motionEvent.getY();
                        if (Math.abs(newPressedY - OldPressedY) < FLING_DISTANCE) {
                            // This view holds the first caption in the one-button layout and the
                            // second caption otherwise, and the reported type follows that
                            // position.
                            if (mType == HiButtonType.ONE) {
                                onItemClickByType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_ONE);
                            } else {
                                onItemClickByType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_TWO);
                            }
                        } else {
                            onItemHiFlingType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_NOBUTTOM);
                        }
                        break;
                    default:
                }
                return true;
            }
        });

        itemView.findViewById(R.id.hi_device_info).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        OldPressedY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        newPressedY = motionEvent.getY();
                        if (Math.abs(newPressedY - OldPressedY) < FLING_DISTANCE) {
                            // The third-button type, matching the third caption that
                            // handleTypeThree puts here.
                            onItemClickByType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_THREE);
                        } else {
                            onItemHiFlingType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_NOBUTTOM);
                        }
                        break;
                    default:
                }
                return true;
            }
        });

        // The two tabs belong to the two-button layout and report the first and second types,
        // matching mFirstText and mSecondText.
        itemView.findViewById(R.id.hi_tab_1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        OldPressedY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        newPressedY = motionEvent.getY();
                        if (Math.abs(newPressedY - OldPressedY) < FLING_DISTANCE) {
                            onItemClickByType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_ONE);
                        } else {
                            onItemHiFlingType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_NOBUTTOM);
                        }
                        break;
                    default:
                }
                return true;
            }
        });

        itemView.findViewById(R.id.hi_tab_2).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        OldPressedY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        newPressedY = motionEvent.getY();
                        if (Math.abs(newPressedY - OldPressedY) < FLING_DISTANCE) {
                            onItemClickByType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_TWO);
                        } else {
                            onItemHiFlingType(OrionSpeakerHistoryView.TYPE_HI_IMAGE_NOBUTTOM);
                        }
                        break;
                    default:
                }
                return true;
            }
        });
        mTvMoreSkill = (TextView) itemView.findViewById(R.id.tv_more_skill);
        mTvPlayControl = (TextView) itemView.findViewById(R.id.tv_play_control);
        mTvDeviceInfo = (TextView) itemView.findViewById(R.id.tv_device_info);
        mTvTab1 = (TextView) itemView.findViewById(R.id.tv_tab_1);
        mTvTab2 = (TextView) itemView.findViewById(R.id.tv_tab_2);
        // The TextViews above must be looked up before configBackground and before any bind uses
        // them.
        configBackground();
    }

    /**
     * Each of the five buttons gets its own drawable resolved from the theme attribute; the
     * pre-Jelly Bean branch uses the older setter for the same effect.
     */
    private void configBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            itemView.findViewById(R.id.hi_more_skill).setBackground(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_play_control).setBackground(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_device_info).setBackground(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_tab_1).setBackground(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_tab_2).setBackground(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
        } else {
            itemView.findViewById(R.id.hi_more_skill).setBackgroundDrawable(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_play_control).setBackgroundDrawable(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_device_info).setBackgroundDrawable(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_tab_1).setBackgroundDrawable(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
            itemView.findViewById(R.id.hi_tab_2).setBackgroundDrawable(AttrUtils.getDrawableAttr(itemView.getContext(), R.attr.orion_sdk_history_hi_image_button_background));
        }
    }

    @Override
    public void onBindView(@Nullable XYSpeakerHistory.ListBean history) {
        // A null entry changes nothing, so the previous entry and captions stay on screen.
        if (history != null) {
            mHistory = history;
            // Only one branch runs; the type never changes after construction, so a recycled
            // holder keeps its layout.
            if (mType == HiButtonType.ONE) {
                handleTypeOne();
            } else if (mType == HiButtonType.TWO) {
                handleTypeTwo();
            } else if (mType == HiButtonType.THREE) {
                handleTypeThree();
            } else if (mType == HiButtonType.NOBUTTOM) {
                handleTypeNoButton();
            }
        }
    }

    private void handleTypeNoButton() {
        mTabLayout.setVisibility(View.GONE);
        mTwoTabLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the hidden buttons' space, so the layout keeps the same
        // size.
        itemView.findViewById(R.id.hi_more_skill).setVisibility(View.INVISIBLE);
        itemView.findViewById(R.id.hi_device_info).setVisibility(View.INVISIBLE);
    }

    /**
     * One button: the tab row shows with only the middle play-control view visible, captioned with
     * the first text.
     */
    private void handleTypeOne() {
        mTabLayout.setVisibility(View.VISIBLE);
        mTwoTabLayout.setVisibility(View.GONE);
        itemView.findViewById(R.id.hi_more_skill).setVisibility(View.INVISIBLE);
        itemView.findViewById(R.id.hi_device_info).setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(mFirstText)) {
            mTvPlayControl.setText(mFirstText);
        }
    }

    /**
     * Two buttons: the row of two tabs replaces the three-button row.
     */
    private void handleTypeTwo() {
        mTabLayout.setVisibility(View.GONE);
        mTwoTabLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mFirstText)) {
            mTvTab1.setText(mFirstText);
        }
        if (!TextUtils.isEmpty(mSecondText)) {
            mTvTab2.setText(mSecondText);
        }
    }

    /**
     * Three buttons: all three views are made visible again, because a bind of another type may
     * have hidden them. The captions are set left to right.
     */
    private void handleTypeThree() {
        mTabLayout.setVisibility(View.VISIBLE);
        mTwoTabLayout.setVisibility(View.GONE);
        itemView.findViewById(R.id.hi_more_skill).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.hi_device_info).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mFirstText)) {
            mTvMoreSkill.setText(mFirstText);
        }
        if (!TextUtils.isEmpty(mSecondText)) {
            mTvPlayControl.setText(mSecondText);
        }
        if (!TextUtils.isEmpty(mThirdText)) {
            mTvDeviceInfo.setText(mThirdText);
        }
    }

    /**
     * 设置第一个按钮的显示字符串
     *
     * @param firstText
     */
    public OrionHistoryHiImageVHolder setFirstButtonText(@NonNull CharSequence firstText) {
        // Stored only; it becomes visible at the next onBindView.
        mFirstText = firstText;
        return this;
    }

    /**
     * 设置图片地址
     *
     * @param url
     */
    public OrionHistoryHiImageVHolder setImageUrl(@NonNull String url) {
        // An empty URL leaves the current image untouched. Otherwise the theme's loading image
        // shows until ImageLoader replaces it. mHiIv comes from initView, so that must have run
        // first.
        if (!TextUtils.isEmpty(url)) {
            mHiIv.setImageResource(AttrUtils.getAttrId(mContext, R.attr.orion_sdk_history_hi_image_src_loading));
            ImageLoader.loadBitmapImage(url, mHiIv);
        }
        return this;
    }

    /**
     * 设置第二个按钮的显示字符串
     *
     * @param secondText
     */
    public OrionHistoryHiImageVHolder setSecondButtonText(@NonNull CharSequence secondText) {
        mSecondText = secondText;
        return this;
    }

    /**
     * 设置第三个按钮的显示字符串
     *
     * @param thirdText
     */
    public OrionHistoryHiImageVHolder setThirdButtonText(@NonNull CharSequence thirdText) {
        mThirdText = thirdText;
        return this;
    }

    private void onItemClickByType(int hiImageType) {
        // The operate listener gets the button type and the bound entry; mHistory may be null
        // before any bind with data.
        getPresenter().getOperateListener().onClickItem(hiImageType, mHistory);
    }

    private void onItemHiFlingType(int hiImageType) {
        // Only the fling event itself is reported: the listener gets neither the type nor the
        // entry.
        getPresenter().getOperateListener().onFlingHiItem();
    }

    /**
     * Picks how many caption buttons onBindView shows; NOBUTTOM shows none and leaves only the
     * image.
     */
    public enum HiButtonType {
        ONE, // 显示一个按钮
        TWO,
        THREE,
        NOBUTTOM// 不显示按钮
    }
}
