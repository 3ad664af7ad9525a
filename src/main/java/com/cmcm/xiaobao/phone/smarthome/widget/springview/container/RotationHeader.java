/*
 * Pull-to-refresh header that swaps a drop-down view for a spinning loading image. getView must
 * run first, because it binds the views the other callbacks use. onStartAnim shows the loading
 * view, starts the spin and sets mIsRefreshing, which keeps onPreDrag from swapping back during a
 * refresh. onFinishAnim only stops the spin, so the flag stays set until setRefreshing(false) is
 * called.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.springview.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cmcm.xiaobao.phone.smarthome.R;

public class RotationHeader extends BaseHeader
{
   private ViewGroup mDropDownContainer;
   private ViewGroup mLoadingContianer;

   private ImageView mLoadingImg;
   private RotateAnimation mRotateUpAnim;

   private boolean mIsRefreshing;

   private Context context;

   public interface OnDragListener {
      void onDropAnim(View rootView, int dy);
   }

   private OnDragListener mListener;

   public RotationHeader(Context context) {
      this.context = context;
      // One full turn about the image's centre every 1200 ms, at constant speed, repeating until
      // it is cleared in onFinishAnim.
      mRotateUpAnim = new RotateAnimation(0.0f, 360.0f,
           Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      mRotateUpAnim.setInterpolator(new LinearInterpolator());
      mRotateUpAnim.setRepeatCount(Integer.MAX_VALUE);
      mRotateUpAnim.setDuration(1200);
      mRotateUpAnim.setFillAfter(true);
   }

   @Override
   public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
      // With attachToRoot true, inflate returns viewGroup itself, so the lookups below search the
      // whole parent.
      View root = inflater.inflate(R.layout.sh_sdk_rotation_header, viewGroup, true);
      mDropDownContainer = (ViewGroup) root.findViewById(R.id.drop_down);
      mLoadingContianer = (ViewGroup) root.findViewById(R.id.loading);
      mLoadingImg = (ImageView) root.findViewById(R.id.ic_loading);
      return root;
   }

   @Override
   public int getDragLimitHeight(View rootView) {
      // The drag limit is the header's full measured height, which is zero before the first
      // measure pass.
      return rootView.getMeasuredHeight();
   }

   @Override
   public void onPreDrag(View rootView) {
      if (!mIsRefreshing) {
         mDropDownContainer.setVisibility(View.VISIBLE);
         mLoadingContianer.setVisibility(View.GONE);
      }
   }


   @Override
   public void onDropAnim(View rootView, int dy) {
      // The drag distance is forwarded only when a listener was set through setOnDragListener.
      if (mListener != null) {
            mListener.onDropAnim(rootView, dy);
      }
   }

   @Override
   public void onLimitDes(View rootView, boolean upORdown) {}

   @Override
   public void onStartAnim() {
      mDropDownContainer.setVisibility(View.GONE);
      mLoadingContianer.setVisibility(View.VISIBLE);
      mLoadingImg.startAnimation(mRotateUpAnim);
      mIsRefreshing = true;
   }

   @Override
   public void onFinishAnim() {
      mLoadingImg.clearAnimation();
   }

   @Override
   public void setRefreshing(boolean isRefreshing) {
      mIsRefreshing = isRefreshing;
   }

   public void setOnDragListener(OnDragListener listener) {
      this.mListener = listener;
   }
}
