/*
 * Guide step that collects the child's gender and age and then submits the gathered answers.
 * attach runs inflateLayout, which finds the views, fills title texts and the age grid from
 * controller.getChild(), and binds next and skip. onViewReady then binds the boy and girl buttons.
 * Gender taps store 1 or 2 in the controller, and a grid tap marks one age and stores its id. Next
 * is enabled only once both are set. Next and skip share a debounce and the submitting flag before
 * calling requestBeginnerInfo.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.newguide.adapter.GuideAgeAdapter;
import com.aldazo.evtaria.speakerclient.ui.newguide.bean.GuideChildAgeBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GuideChildPage extends BaseSubGuidePage implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * All three are found in inflateLayout and stay null until attach has run.
     */
    private TextView boyView, girlView, nextView;
    private GridView gridView;
    public final static String TAG = GuideChildPage.class.getSimpleName();


    private GuideAgeAdapter adapter;
    /**
     * loadAges only appends to this list and never clears it; the grid positions index straight
     * into it.
     */
    public ArrayList<GuideChildAgeBean> ages = new ArrayList<GuideChildAgeBean>();

    public GuideChildPage(Context context) {
        super(context);
        AppMethodBeat.i(106619);
        AppMethodBeat.o(106619);
    }


    /**
     * Set to true when a next or skip request is sent; while it is true, any further next or skip
     * tap returns early. It is package-private, so other classes in this package can read or
     * change it.
     */
    boolean submitting = false;

    /**
     * Only the gender buttons are bound here, from onViewReady; next and skip were already bound
     * inside inflateLayout.
     */
    private void bindClickListeners() {
        AppMethodBeat.i(106641);
        boyView.setOnClickListener(this);
        girlView.setOnClickListener(this);
        AppMethodBeat.o(106641);
    }


    /**
     * Wraps each SDK age entry in a GuideChildAgeBean with clickTag false, keeping the server
     * order. A null child or a null age list leaves ages untouched, so the grid shows nothing.
     */
    private void loadAges() {
        AppMethodBeat.i(106626);
        BeginnerInfoListBean.ChildBean item = controller.getChild();
        if (item != null && item.getAges() != null) {
            List<BeginnerInfoListBean.ChildBean.AgesBean> list = item.getAges();
            for (int i = 0; i < list.size(); i++) {
                ages.add(new GuideChildAgeBean().formatBean(list.get(i)));
            }
        }
        AppMethodBeat.o(106626);
    }

    /**
     * Logs every age text under the tag test_guide_child, then hands the ages list to
     * GuideAgeAdapter and routes grid taps to onItemClick.
     */
    private void setupGrid() {
        AppMethodBeat.i(106628);
        if (ages != null) {
            for (int i = 0; i < ages.size(); i++) {
                Log.v("test_guide_child", "" + ages.get(i).getText());
            }
        }
        adapter = new GuideAgeAdapter(context, ages);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        AppMethodBeat.o(106628);
    }

    /**
     * Treats 0 as unset for both ids. For example, after tapping boy the gender id is 1, but the
     * age id is still 0, so next stays disabled until an age is tapped.
     */
    private void refreshNextButton() {
        AppMethodBeat.i(106651);
        boolean enabled =
                controller.getAgeId() != 0
                        && controller.getGenderId() != 0;
        nextView.setEnabled(enabled);
        AppMethodBeat.o(106651);
    }


    @Override
    public void inflateLayout() {
        // super.inflateLayout must run first, or none of the findViewById lookups below would find
        // a view.
        AppMethodBeat.i(106623);
        super.inflateLayout();
        TextView title = (TextView) findViewById(R.id.title);
        TextView subTitle = (TextView) findViewById(R.id.sub_title);
        boyView = (TextView) findViewById(R.id.tv_boy);
        girlView = (TextView) findViewById(R.id.tv_girl);
        nextView = (TextView) findViewById(R.id.next);
        TextView skipView = (TextView) findViewById(R.id.tv_skip);
        gridView = (GridView) findViewById(R.id.grid_view);

        nextView.setOnClickListener(this);
        skipView.setOnClickListener(this);

        // If getChild() returns null, the NPE is caught here and both titles keep their layout
        // text.
        try {
            title.setText(controller.getChild().getTitle());
            subTitle.setText(controller.getChild().getSub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ages are loaded before the grid is set up, so the adapter is built over the filled list.
        loadAges();
        setupGrid();
        AppMethodBeat.o(106623);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_child;
    }

    /**
     * Built once in the static initializer; each tap turns one into a JoinPoint that is handed to
     * PluginAgent.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static JoinPoint.StaticPart itemClickJoinPoint;

    static {
        AppMethodBeat.i(106659);
        initJoinPoints();
        AppMethodBeat.o(106659);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(106660);
        // Describes the onClick and onItemClick signatures so the join points built per tap
        // identify which handler ran.
        Factory fac = new Factory("GuideChildPage.java", GuideChildPage.class);
        clickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideChildPage", "android.view.View", "v", "", "void"), 122);
        itemClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideChildPage", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 187);
        AppMethodBeat.o(106660);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(106650);
        // Runs for every tap, including taps that the debounce below ignores.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.tv_boy:
                // Gender ids are 1 for boy and 2 for girl; each setGenderState call also refreshes
                // the next button.
                controller.setGenderId(1);
                setGenderState(boyView, R.drawable.gender_boy_on, R.color.psts_indicator_color);
                setGenderState(girlView, R.drawable.gender_girl_off, R.color.color_202020);
                break;
            case R.id.tv_girl:
                controller.setGenderId(2);
                setGenderState(boyView, R.drawable.gender_boy_off, R.color.color_202020);
                setGenderState(girlView, R.drawable.gender_girl_on, R.color.psts_indicator_color);
                break;
            // tv_skip falls through to next, so skip runs the same debounce and submits the same
            // request.
            case R.id.tv_skip:
            case R.id.next: {
                //防抖动
                boolean isRepeatClick = DateTimeUtil.isRepeatWithin(1000L);
                if (isRepeatClick || submitting) {
                    Log.d(TAG, "postBeginnerInfo click fast");
                    AppMethodBeat.o(106650);
                    return;
                }

                // Set before the request is sent, so a tap that lands while the request is in
                // flight is dropped.
                submitting = true;
                controller.requestBeginnerInfo(new GuideChildResultHandler(this));
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(106650);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(106655);
        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(joinPoint);
        // Clears every flag, then sets the tapped one, so at most one age is marked at a time.
        // position must match the index in ages.
        for (int i = 0; i < ages.size(); i++) {
            GuideChildAgeBean text = ages.get(i);
            text.setClickTag(false);
        }
        GuideChildAgeBean bean =(GuideChildAgeBean) ages.get(position);
        bean.setClickTag(true);
        adapter.notifyDataSetChanged();
        // The age id is stored only after the flag change, then next is re-evaluated against the
        // gender id.
        controller.setAgeId(bean.getAge_id());
        refreshNextButton();
        AppMethodBeat.o(106655);
    }

    @Override
    protected void onViewReady() {
        AppMethodBeat.i(106636);
        super.onViewReady();
        bindClickListeners();
        AppMethodBeat.o(106636);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds. The bounds are therefore set to
     * its minimum size first; without that step the icon would draw at zero size. The icon goes
     * above the text, the color is applied to the text, and next is re-evaluated.
     */
    private void setGenderState(TextView textView, @DrawableRes int image, @ColorRes int color) {
        AppMethodBeat.i(106653);
        Drawable drawable = context.getResources().getDrawable(image);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setTextColor(context.getResources().getColor(color));
        refreshNextButton();
        AppMethodBeat.o(106653);
    }
}
