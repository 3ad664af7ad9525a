/*
 * Renders and drives the child picker. bindViews looks up the gender labels and the six age
 * buttons, formats the recommendation prompt, registers this object as the click listener for
 * every control and asks the presenter to paint the first choice. onClick sends each id to the
 * matching presenter call; age buttons are then restyled here, while gender changes come back from
 * the presenter through selectBoy or selectGirl. Colours and drawables are read from the
 * fragment's activity, so bindViews must set fragment before any select or highlight call.
 */
package com.aldazo.evtaria.speakerclient.ui.networking.a;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChooseChildView extends ChooseChildViewBase implements View.OnClickListener{


    /**
     * Built once in the static initializer and shared by every instance; onClick joins it with
     * this instance and the clicked view into a new join point on each click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    /**
     * Host fragment, used to reach its activity's resources; it is null until bindViews runs.
     */
    private BaseFragment fragment;
    private TextView boyTv;
    private TextView girlTv;
    /**
     * The six age buttons in display order, filled by bindViews; highlightAgeButton resets every
     * entry before it marks one.
     */
    private ArrayList<Button> buttons;
    private Button gestationBtn;
    private Button zeroBtn;
    private Button threeBtn;
    private Button sevenBtn;
    private Button elevenBtn;
    private Button otherBtn;

    static {
        AppMethodBeat.i(105600);
        initPointcuts();
        AppMethodBeat.o(105600);
    }

    private static void initPointcuts() {
        AppMethodBeat.i(105603);
        Factory factory = new Factory("ChooseChildView.java", ChooseChildView.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.networking.mvp.ChooseChildView", "android.view.View", "v", "", "void"), 108);
        AppMethodBeat.o(105603);
    }

    @Override
    public void selectBoy() {
        AppMethodBeat.i(104487);
        Drawable boyDr = this.fragment.getActivity().getResources().getDrawable(R.drawable.gender_boy_on);
        // setCompoundDrawables draws each drawable within its own bounds, so the bounds are first
        // set to the drawable's minimum size; with empty bounds the icon would not show.
        boyDr.setBounds(0, 0, boyDr.getMinimumWidth(), boyDr.getMinimumHeight());
        this.boyTv.setCompoundDrawables(null, boyDr, null, null);
        this.boyTv.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
        Drawable girlDr = this.fragment.getActivity().getResources().getDrawable(R.drawable.gender_girl_off);
        girlDr.setBounds(0, 0, girlDr.getMinimumWidth(), girlDr.getMinimumHeight());
        this.girlTv.setCompoundDrawables(null, girlDr, null, null);
        this.girlTv.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.color_202020));
        AppMethodBeat.o(104487);
    }

    @Override
    public void selectGirl() {
        AppMethodBeat.i(104492);
        // Mirror of selectBoy: the boy label gets the off icon and plain colour, and the girl
        // label gets the on icon and accent colour.
        Drawable boyDr = this.fragment.getActivity().getResources().getDrawable(R.drawable.gender_boy_off);
        boyDr.setBounds(0, 0, boyDr.getMinimumWidth(), boyDr.getMinimumHeight());
        this.boyTv.setCompoundDrawables(null, boyDr, null, null);
        this.boyTv.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.color_202020));
        Drawable girlDr = this.fragment.getActivity().getResources().getDrawable(R.drawable.gender_girl_on);
        girlDr.setBounds(0, 0, girlDr.getMinimumWidth(), girlDr.getMinimumHeight());
        this.girlTv.setCompoundDrawables(null, girlDr, null, null);
        this.girlTv.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
        AppMethodBeat.o(104492);
    }

    @Override
    public void selectDefaultAge() {
        AppMethodBeat.i(104496);
        // Paints only the three button in the on style and leaves the other buttons untouched,
        // matching the presenter's starting age code of 3.
        this.threeBtn.setBackground(this.fragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age_on));
        this.threeBtn.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.white));
        AppMethodBeat.o(104496);
    }

    public boolean handleBack() {
        // Back is never consumed here, so ChooseChildFragment.handleClickBack always returns
        // false.
        return false;
    }

    public void bindViews(BaseFragment view, View rootView) {
        AppMethodBeat.i(104484);
        this.fragment = view;
        TextView promptTv = (TextView) rootView.findViewById(R.id.tv_prompt_recommend);
        this.boyTv = (TextView) rootView.findViewById(R.id.tv_boy);
        this.girlTv = (TextView) rootView.findViewById(R.id.tv_girl);
        this.gestationBtn = (Button) rootView.findViewById(R.id.btn_gestation);
        this.zeroBtn = (Button) rootView.findViewById(R.id.btn_zero);
        this.threeBtn = (Button) rootView.findViewById(R.id.btn_three);
        this.sevenBtn = (Button) rootView.findViewById(R.id.btn_seven);
        this.elevenBtn = (Button) rootView.findViewById(R.id.btn_eleven);
        this.otherBtn = (Button) rootView.findViewById(R.id.btn_other);
        Button overBtn = (Button) rootView.findViewById(R.id.btn_prompt_over);
        TextView noBabyTv = (TextView) rootView.findViewById(R.id.tv_no_baby);
        // The prompt string goes through buildRecommendText, so the part from its first line break
        // onward gets a fixed 14dp size.
        promptTv.setText(buildRecommendText(this.fragment.getActivity().getResources().getString(R.string.net_suc_prompt_recommend)));
        this.boyTv.setOnClickListener(this);
        this.girlTv.setOnClickListener(this);

        this.gestationBtn.setOnClickListener(this);
        this.zeroBtn.setOnClickListener(this);
        this.threeBtn.setOnClickListener(this);
        this.sevenBtn.setOnClickListener(this);
        this.elevenBtn.setOnClickListener(this);
        this.otherBtn.setOnClickListener(this);
        overBtn.setOnClickListener(this);
        noBabyTv.setOnClickListener(this);
        // Runs after all lookups so that selectBoy, selectGirl and selectDefaultAge find boyTv,
        // girlTv and threeBtn. buttons is still empty at this point, which works because
        // initSelection never reaches highlightAgeButton.
        getPresenter().initSelection();
        this.buttons = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the array; its six buttons are copied
        // into buttons in the same order as the age codes 1 to 6.
        List<Button> tempButtons = Arrays.asList(new Button[]{this.gestationBtn, this.zeroBtn, this.threeBtn, this.sevenBtn, this.elevenBtn, this.otherBtn});
        this.buttons.addAll(tempButtons);
        AppMethodBeat.o(104484);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(104502);
        // The click is first passed to PluginAgent as a join point; the switch below then does the
        // real work.
        JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJoinPoint);
        // Age buttons update the presenter's step and then restyle locally, gender labels only
        // notify the presenter, and the over button and no-baby label are forwarded with no view
        // change. Example: tapping btn_seven sets step to 4 and leaves sevenBtn as the only button
        // in the on style.
        switch (v.getId()) {
            case R.id.btn_gestation:
                presenter.chooseGestation();
                highlightAgeButton(this.gestationBtn);
                break;
            case R.id.btn_eleven:
                presenter.chooseAgeEleven();
                highlightAgeButton(this.elevenBtn);
                break;
            case R.id.btn_other:
                presenter.chooseAgeOther();
                highlightAgeButton(this.otherBtn);
                break;
            case R.id.btn_prompt_over:
                presenter.onPromptOver();
                break;
            case R.id.tv_no_baby:
                presenter.onNoBaby();
                break;
            case R.id.btn_seven:
                presenter.chooseAgeSeven();
                highlightAgeButton(this.sevenBtn);
                break;
            case R.id.btn_three:
                presenter.chooseAgeThree();
                highlightAgeButton(this.threeBtn);
                break;
            case R.id.btn_zero:
                presenter.chooseAgeZero();
                highlightAgeButton(this.zeroBtn);
                break;
            case R.id.tv_boy:
                presenter.chooseBoy();
                break;
            case R.id.tv_girl:
                presenter.chooseGirl();
                break;
            default:
                break;
        }
        AppMethodBeat.o(104502);
    }

    private SpannableStringBuilder buildRecommendText(String text) {
        AppMethodBeat.i(105590);
        // Position of the first line break; the size span starts here and runs to the end.
        // Example: for Title, then a newline, then Body, index is 5 and the span covers 5 up to
        // the length 10, so only the newline and Body are resized.
        int index = text.indexOf("\n");
        SpannableStringBuilder promptBuilder = new SpannableStringBuilder(text);
        // Text inserted at the end also takes the 14dp size, while text inserted at the start
        // does not.
        promptBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(this.fragment.getActivity(), 14.0F)), index, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AppMethodBeat.o(105590);
        return promptBuilder;
    }

    private void highlightAgeButton(Button view) {
        AppMethodBeat.i(105597);
        // Two passes: every button first goes back to the off background and accent text colour,
        // then the chosen one gets the on background and white text, so exactly one age button
        // looks selected after each age click.
        int size = this.buttons.size();
        for (int i = 0; i < size; i++) {
            Button button = this.buttons.get(i);
            this.buttons.get(i).setBackground(this.fragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age));
            this.buttons.get(i).setTextColor(this.fragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
        }
        view.setBackground(this.fragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age_on));
        view.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.white));
        AppMethodBeat.o(105597);
    }
}
