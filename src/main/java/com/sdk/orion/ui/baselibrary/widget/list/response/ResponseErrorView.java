/*
 * Builds a one-row popup menu near an anchor point: one white-text button per entry of textList,
 * each followed by a 1px white divider, then a trailing "more" button, plus a 6dp triangle pointer
 * placed at openX. initView measures the row against the display width to choose its left margin,
 * and needLayoutChange decides whether the triangle is flipped and placed under the row or sits
 * above it. Taps report the tapped label through onText, or call onMore for the trailing button,
 * on the listener from setOnClickResponseListener, which has to be set before any tap because the
 * handlers call it without a null check. remove detaches the view from its parent.
 */
package com.sdk.orion.ui.baselibrary.widget.list.response;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;

/**
 * 个性化编辑 修改视图
 */

public class ResponseErrorView extends RelativeLayout {

    private OnClickResponse mOnClickResponse;

    public ResponseErrorView(Context context) {
        this(context,null);
    }

    public ResponseErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ResponseErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * After initView this holds the last entry of textList; the click handlers read the label from
     * the clicked view instead.
     */
    String text;

    public void initView(int openX,int openY, int maxWidth, int maxHeight,String[] textList) {
        // Clearing old children lets initView be called again for a new anchor without stacking
        // menus.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        WindowManager WM = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = WM.getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        //生成菜单栏 linnerLayout
        LinearLayout linnerLayout = new LinearLayout(getContext());
        // textList must not be null; an empty array yields only the "more" button.
        for(int i = 0; i<textList.length;i++ ){
            text = textList[i]; //收集便于传递
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.gravity=Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTextSize(13);
            textView.setClickable(true);
            textView.setPadding(DimenUtils.dp2px(14),DimenUtils.dp2px(4),DimenUtils.dp2px(14),DimenUtils.dp2px(6));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the label from the clicked view so each entry's listener reports its
                    // own text.
                    mOnClickResponse.onText(((TextView) view).getText().toString());
                }
            });
            // The first entry gets the left-edge selector and later entries the plain one; the
            // trailing button uses the right-edge selector.
            if(i==0){
                textView.setBackgroundResource(R.drawable.orion_sdk_error_view_left_selector);
            }else{
                textView.setBackgroundResource(R.drawable.orion_sdk_error_view_normal_selector);
            }
            linnerLayout.addView(textView);
            //设置分隔
            ImageView imageView = new ImageView(getContext());
            // A divider follows every entry, so the last text entry is also separated from "more".
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(1,LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams2);
            imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            linnerLayout.addView(imageView);
        }

        //生成最后一个跳转去自定义的按钮
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity=Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        textView.setText(BaseApp.getAppContext().getString(R.string.orion_sdk_skill_more));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(13);
        textView.setClickable(true);
        textView.setPadding(DimenUtils.dp2px(14),DimenUtils.dp2px(4),DimenUtils.dp2px(14),DimenUtils.dp2px(6));
        textView.setBackgroundResource(R.drawable.orion_sdk_error_view_right_selector);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改为自定义输入的按钮
                mOnClickResponse.onMore();
            }
        });
        linnerLayout.addView(textView);

        //设置从传入进来的 最大的宽度
        linnerLayout.measure(MeasureSpec.makeMeasureSpec(displaySize.x,MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(DimenUtils.dp2px(34),MeasureSpec.EXACTLY));
        int linnerLayoutWidth = linnerLayout.getMeasuredWidth();
        int linnerLayoutheight = linnerLayout.getMeasuredHeight();

        //判断x坐标轴
        //菜单默认的左边距
        int padding=DimenUtils.dp2px(60);
        int linnerLayoutLeftpadding=padding;
        // At density 1, a 200px row with openX 300 gives 260 < 300, so the left margin is
        // 300-200+37=137 and the row ends 37px right of the anchor; a 320px row on a 360px screen
        // gives 380 > 360, so the margin is 360-320-20=20; otherwise it stays at 60.
        if(linnerLayoutWidth+padding < openX){ //在左边显示
            linnerLayoutLeftpadding = openX - linnerLayoutWidth+DimenUtils.dp2px(37);
        }else if(linnerLayoutWidth+padding > displaySize.x){ //在右边显示
            linnerLayoutLeftpadding = displaySize.x - linnerLayoutWidth-DimenUtils.dp2px(20);
        }
        int linnerLayoutTopPadding =displaySize.y;

        //增加三角形
        ImageView bgTrangle =new ImageView(getContext());
        LayoutParams lpTrangle=new LayoutParams(DimenUtils.dp2px(6),DimenUtils.dp2px(6));
        bgTrangle.setImageResource(R.drawable.orion_sdk_response_error_trangle);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(30));
        lp.setMargins(linnerLayoutLeftpadding,0,0,0);
        //需要提上去的
        if(needLayoutChange(openY,maxHeight)){
            //三角形
            bgTrangle.setRotation(180);
            float offset=6;
            // The flipped triangle starts 28.5dp down, overlapping the bottom of the 30dp-high row
            // by 1.5dp.
            lpTrangle.setMargins(openX,DimenUtils.dp2px(28.5F),0,0);
            //linner layout
            lp.setMargins(linnerLayoutLeftpadding,0,0,DimenUtils.dp2px(offset));
        }else{
            lpTrangle.setMargins(openX,0,0,0);
            // Unflipped, the triangle sits at the top and the row starts 5dp down, overlapping the
            // 6dp triangle by 1dp.
            lp.setMargins(linnerLayoutLeftpadding,DimenUtils.dp2px(5),0,0);
        }

        linnerLayout.setLayoutParams(lp);
        // The row is added before the triangle so the triangle draws on top of it.
        addView(linnerLayout);

        bgTrangle.setLayoutParams(lpTrangle);
        addView(bgTrangle);
    }


    public boolean needLayoutChange(int openY,int maxHeight){
        // A 75dp band is used on both sides: at density 1 with maxHeight 800, openY 660 gives 735
        // >= 725 (true), while openY 640 gives 715 (false), so the result is true once the anchor
        // is within 150dp of maxHeight.
        int height=DimenUtils.dp2px(60+15);
        return openY+height>=maxHeight-height;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 41dp whatever the parent allows, while the width still follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DimenUtils.dp2px(41), MeasureSpec.EXACTLY));
    }


    public void remove(){
        ViewGroup parentView= (ViewGroup) this.getParent();
        // Without a parent the call does nothing, so calling remove again is harmless.
        if(parentView==null){
            return;
        }
        parentView.removeView(this);
    }


    public void setOnClickResponseListener(OnClickResponse listener){
        this.mOnClickResponse=listener;
    }


    public interface OnClickResponse{
        /**
         * requestText is the label of the tapped entry.
         */
        void onText(String requestText);
        void onMore();
    }


}
