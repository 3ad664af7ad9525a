/*
 * Binds the child-choice layout, routes every tap to the presenter and draws the selected state of
 * the gender and age controls. init looks up the views, styles the prompt, registers this object
 * as the single click listener, lets the presenter replay its state, and only then fills the list
 * of age buttons. Gender taps go through the presenter, which calls back showBoy or showGirl. Age
 * taps update the presenter and are highlighted here by setback, which relies on that list.
 */
package com.aldazo.evtaria.speakerclient.ui.networking.mvp;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseChildView extends ChooseChildContract.View implements View.OnClickListener{

    private BaseFragment mFragment;
    private TextView tv_boy;
    private TextView tv_girl;
    private Button btn_gestation;
    private Button btn_zero;
    private Button btn_three;
    private Button btn_seven;
    private Button btn_eleven;
    private Button btn_other;

    /**
     * 所有年龄选择按钮。
     */
    private ArrayList<Button> ageButtons;

    @Override
    public void init(BaseFragment fragment,android.view.View view) {
        this.mFragment = fragment;
        TextView tv_prompt_recommend = view.findViewById(R.id.tv_prompt_recommend);
        tv_boy = view.findViewById(R.id.tv_boy);
        tv_girl = view.findViewById(R.id.tv_girl);
        btn_gestation = view.findViewById(R.id.btn_gestation);
        btn_zero = view.findViewById(R.id.btn_zero);
        btn_three = view.findViewById(R.id.btn_three);
        btn_seven = view.findViewById(R.id.btn_seven);
        btn_eleven = view.findViewById(R.id.btn_eleven);
        btn_other = view.findViewById(R.id.btn_other);
        Button btn_prompt_over = view.findViewById(R.id.btn_prompt_over);
        TextView tv_no_baby = view.findViewById(R.id.tv_no_baby);
        // The resource text is run through initTextStyle, so the part from its first line break
        // onward is drawn at 14dp.
        String text = mFragment.getActivity().getResources().getString(R.string.net_suc_prompt_recommend);
        tv_prompt_recommend.setText(initTextStyle(text));
        tv_boy.setOnClickListener(this);
        tv_girl.setOnClickListener(this);
        btn_gestation.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eleven.setOnClickListener(this);
        btn_other.setOnClickListener(this);
        btn_prompt_over.setOnClickListener(this);
        tv_no_baby.setOnClickListener(this);
        // Runs before ageButtons exists. This works because the presenter's init only reaches
        // showBoy, showGirl and showAge, and none of them touch the list.
        getPresenter().init();
        //添加年龄选择按钮
        ageButtons = new ArrayList<>();
        List<Button>list = Arrays.asList(btn_gestation,btn_zero,btn_three,btn_seven,btn_eleven,btn_other);
        ageButtons.addAll(list);
    }

    @Override
    public void showBoy() {
        Drawable boyImg = mFragment.getActivity().getResources().getDrawable(R.drawable.gender_boy_on);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set
        // to its minimum size; without this the icon would have empty bounds and would not show.
        boyImg.setBounds(0,0,boyImg.getMinimumWidth(),boyImg.getMinimumHeight());
        tv_boy.setCompoundDrawables(null,boyImg,null,null);
        tv_boy.setTextColor(mFragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
        Drawable girlImg = mFragment.getActivity().getResources().getDrawable(R.drawable.gender_girl_off);
        girlImg.setBounds(0,0,girlImg.getMinimumWidth(),girlImg.getMinimumHeight());
        tv_girl.setCompoundDrawables(null,girlImg,null,null);
        tv_girl.setTextColor(mFragment.getActivity().getResources().getColor(R.color.color_202020));
    }

    /**
     * Mirror of showBoy: the girl icon and label take the highlight colour, and the boy icon and
     * label revert to the off icon and color_202020.
     */
    @Override
    public void showGirl() {
        Drawable boyImg = mFragment.getActivity().getResources().getDrawable(R.drawable.gender_boy_off);
        boyImg.setBounds(0,0,boyImg.getMinimumWidth(),boyImg.getMinimumHeight());
        tv_boy.setCompoundDrawables(null,boyImg,null,null);
        tv_boy.setTextColor(mFragment.getActivity().getResources().getColor(R.color.color_202020));
        Drawable girlImg = mFragment.getActivity().getResources().getDrawable(R.drawable.gender_girl_on);
        girlImg.setBounds(0,0,girlImg.getMinimumWidth(),girlImg.getMinimumHeight());
        tv_girl.setCompoundDrawables(null,girlImg,null,null);
        tv_girl.setTextColor(mFragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
    }

    @Override
    public void showAge() {
        // Uses the same selected drawable and white text as setback, so the reset in setback later
        // treats this button like any other.
        btn_three.setBackground(mFragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age_on));
        btn_three.setTextColor(mFragment.getActivity().getResources().getColor(R.color.white));
    }

    @Override
    public boolean handleExitClick() {
        return false;
    }

    @Override
    public void onClick(android.view.View v) {
        // One listener serves all ten registered views, so the branch is chosen by view id; any id
        // not listed falls through with no action.
        switch (v.getId()) {
            case R.id.tv_boy:
                mPresenter.ChooseBoy();
                break;
            case R.id.tv_girl:
                mPresenter.ChooseGirl();
                break;
            case R.id.btn_gestation:
                // Age taps store the code in the presenter first, then move the highlight here.
                // For example, tapping btn_seven sets age 4 and makes btn_seven the only button
                // with white text.
                mPresenter.ChooseGestation();
                setback(btn_gestation);
                break;
            case R.id.btn_zero:
                mPresenter.ChooseZero();
                setback(btn_zero);
                break;
            case R.id.btn_three:
                mPresenter.ChooseThree();
                setback(btn_three);
                break;
            case R.id.btn_seven:
                mPresenter.ChooseSeven();
                setback(btn_seven);
                break;
            case R.id.btn_eleven:
                mPresenter.ChooseEleven();
                setback(btn_eleven);
                break;
            case R.id.btn_other:
                mPresenter.ChooseOther();
                setback(btn_other);
                break;
            case R.id.btn_prompt_over:
                mPresenter.Next();
                break;
            case R.id.tv_no_baby:
                mPresenter.Nobaby();
                break;
        }
    }

    /**
     * 内容文本style
     * @param text  文本内容
     * @return
     */
    private SpannableStringBuilder initTextStyle(String text){
        // Index of the first line break. For the five characters A, b, newline, C, d it is 2, so
        // the span covers indices 2 to 5 and only the break and the second line are resized.
        int start = text.indexOf("\n");
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // dip2px converts 14 density-independent pixels for this screen, because an
        // AbsoluteSizeSpan built from a single int takes pixels.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(DensityUtil.dip2px(mFragment.getActivity(),14));
        // EXCLUSIVE_INCLUSIVE lets text appended at the end also take the 14dp size, while text
        // inserted at the start does not.
        ssb.setSpan(textSize,start,text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * 设置按钮背景{选中}
     * @param btn
     */
    private void setback(Button btn){
        // Every button is reset to the unselected drawable and colour first, and then the chosen
        // one is restyled; reversing this order would wipe out the new highlight.
        int size = ageButtons.size();
        for (int i = 0; i < size; i++) {
            ageButtons.get(i).setBackground(mFragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age));
            ageButtons.get(i).setTextColor(mFragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
        }
        btn.setBackground(mFragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age_on));
        btn.setTextColor(mFragment.getActivity().getResources().getColor(R.color.white));
    }
}
