/*
 * Shows a component's update state. It starts with a Lottie loading animation and text from an
 * inflated layout. When numeric progress or a retry button is first needed, it lazily builds a
 * vertical block of percent text, size text and an optional button, and inserts it before the
 * inflated content. The layoutBuilt and buttonAdded flags guard that building, so updateProgress,
 * addButton and showButton can be called in any order. Each progress update stops the animation,
 * hides its text, and rewrites both labels through one reused StringBuilder.
 */
package com.ximalaya.ting.android.hybridview.view.tipview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ximalaya.ting.android.hybridview.IdResources;
import com.ximalaya.ting.android.hybridview.LayoutRes2;
import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.StringResources;
import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.hybridview.component.CompPage;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;

/**
 * 模块的加载，下载，失败状态
 */
public class ComponentTipView extends LinearLayout {
   private static final String tag = ComponentTipView.class.getSimpleName();
   private TextView percentText;
   private TextView sizeText;
   private LottieAnimationView progressAnimation;
   private LinearLayout progressLayout;
   private boolean darkMode;
   /**
    * Shared scratch buffer for updateProgress. It is emptied after each label is built, so it
    * holds nothing between calls.
    */
   private StringBuilder messageBuilder;
   private TextView progressText;
   /**
    * Set once the progress block exists. addButton and updateProgress check it so the block is
    * inserted only once through them.
    */
   private boolean layoutBuilt;
   private boolean buttonAdded;
   private Button retryButton;

   /**
    * null can only match the AttributeSet overload, because a boolean cannot be null, so darkMode
    * keeps its default of false here.
    */
   public ComponentTipView(Context context) {
      this(context, null);
   }

   public ComponentTipView(Context context, boolean darkMode) {
      super(context);
      this.darkMode = darkMode;
      initViews();
   }

   public ComponentTipView(Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ComponentTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initViews();
   }

   /**
    * Every constructor runs this. It inflates the loading layout into this view, then finds its
    * progress text and Lottie animation by id.
    */
   public void initViews() {
      messageBuilder = new StringBuilder();
      LayoutInflater inflater = LayoutInflater.from(getContext());
      View view = inflater.inflate(LayoutRes2.component_tip_loading, this);

      progressText = (TextView) findViewById(IdResources.tv_progress);
      progressAnimation = (LottieAnimationView) findViewById(IdResources.tv_progress_lottie);
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Pausing here keeps the animation from running while the view is off screen.
      if (progressAnimation != null) progressAnimation.pauseAnimation();
   }

   /**
    * Only the inflated loading text and animation are affected. The progress block added by
    * buildProgressLayout is left as it is.
    */
   public void hideProgress() {
      if (progressAnimation != null) progressAnimation.pauseAnimation();

      progressText.setVisibility(GONE);
   }

   public void buildProgressLayout() {
      // The flag is set first, so later addButton and updateProgress calls skip this method.
      layoutBuilt = true;
      if (progressLayout == null) {
         progressLayout = new LinearLayout(getContext());
      }
      ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      progressLayout.setLayoutParams(layoutParam);
      progressLayout.setOrientation(LinearLayout.VERTICAL);
      progressLayout.setGravity(Gravity.CENTER_HORIZONTAL);


      percentText = new TextView(getContext());
      // The initial text matches what updateProgress writes for 0%.
      percentText.setText("版本更新中,已更新0%,");
      percentText.setTextColor(Color.argb(255, 136, 136, 136));
      percentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
      progressLayout.addView(percentText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      sizeText = new TextView(getContext());
      sizeText.setText("共0k");
      sizeText.setTextColor(Color.argb(255, 136, 136, 136));
      sizeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
      LinearLayout.LayoutParams sizeParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      sizeParam.setMargins(0, DensityUtil2.dp2px(getContext(), 6), 0, 0);
      progressLayout.addView(sizeText, sizeParam);

      LinearLayout.LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      progressParams.setMargins(0, DensityUtil2.dp2px(getContext(), 6), 0, 0);

      // Index 0 places the block before the inflated loading layout in this vertical LinearLayout.
      addView(progressLayout, 0);
   }

   public void addButton() {
      if (!layoutBuilt) {
         buildProgressLayout();
      }

      buttonAdded = true;
      // An existing button instance is reused rather than replaced.
      if (retryButton == null) retryButton = new Button(getContext());
      // The background is looked up by name at runtime. A non-positive id means it was not found,
      // so the error is logged and the button keeps its default background.
      int rid = HybridConfig.getResId("component_tip_btn_selector", "drawable");

      if (rid > 0) {
         retryButton.setBackgroundResource(rid);
      } else {
         HybridLog.error(tag, "component_tip_btn_selector not find");
      }
      retryButton.setGravity(Gravity.CENTER);
      retryButton.setText(StringResources.host_direct_in);
      retryButton.setTextColor(Color.argb(255, 255, 73, 120));
      retryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
      LinearLayout.LayoutParams param = new LayoutParams(
              DensityUtil2.dp2px(getContext(), 144), DensityUtil2.dp2px(getContext(), 36));
      param.setMargins(0, DensityUtil2.dp2px(getContext(), 13), 0, DensityUtil2.dp2px(getContext(), 3));
      // Adding at the current child count makes the button the last child, below the percent and
      // size text.
      progressLayout.addView(retryButton, progressLayout.getChildCount(), param);

   }

   public void showButton(Component component, CompPage page, final OnClickListener listener) {
      // The button is created only on the first call. Later calls just make it visible and swap
      // its click listener.
      if (!buttonAdded) addButton();

      if (retryButton != null) {
         retryButton.setVisibility(VISIBLE);
         retryButton.setOnClickListener(listener);
      }

      setVisibility(VISIBLE);
   }

   public void updateProgress(int progress, long total) {
      // Starting numeric progress replaces the indeterminate animation and its text.
      hideProgress();

      if (!layoutBuilt) {
         buildProgressLayout();
      }

      //计算百分数
      progress = Math.min(Math.max(progress, 0), 100);

      //build text
      messageBuilder.append("版本更新中,已更新");
      // progress was clamped to 0..100 just above, so 150 is shown as 已更新100% and -5 as 已更新0%.
      messageBuilder.append(progress).append("%,");
      String percentValue = messageBuilder.toString();
      if (percentText != null) {
         percentText.setText(percentValue);
      }
      // Deleting exactly the built length empties the buffer before the size label is built.
      messageBuilder.delete(0, percentValue.length());
      // Integer division by 1024 truncates, so a total of 2048 gives 共2k and 1023 gives 共0k.
      messageBuilder.append("共").append(total / 1024).append("k");
      String size = messageBuilder.toString();
      if (sizeText != null) {
         sizeText.setText(size);
      }

      messageBuilder.delete(0, size.length());
   }
}
