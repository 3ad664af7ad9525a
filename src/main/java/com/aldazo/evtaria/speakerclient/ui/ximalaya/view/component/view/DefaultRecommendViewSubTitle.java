/*
 * Keeps a three-tab sort selection as an int type (1, 2 or 3) together with a matching label
 * string. Taps go to onClick, which maps the tapped view id to a type and hands it to
 * selectDimension. That method restyles the tabs through setDimensionType and reports the choice
 * to the DimensionClickListener, but only once a listener has been set. setDimensionType can also
 * be called directly to restyle the tabs without notifying anyone. initView must bind the layout
 * first, since setDimensionType writes to the bound TextViews.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DefaultRecommendViewSubTitle extends LinearLayout {
    @BindView(R.id.tv_complex_sort)
    TextView tvComplexSort;
    @BindView(R.id.tv_play_most)
    TextView tvPlayMost;
    @BindView(R.id.tv_recent_update)
    TextView tvRecentUpdate;

    /**
     * 选择的类型 1：综合排序 2：最近更新 3：播放最多
     */
    private int dimensionType;
    /**
     * 上一次选择的类型
     */
    private int lastDimensionType;
    /**
     * 排序类型
     */
    private String dimensionTypeContent;



    /**
     * Returns the label for the current type. It starts as the type-1 label set in initView and
     * changes only when setDimensionType matches case 1, 2 or 3.
     */
    public String getDimensionTypeContent() {
        return dimensionTypeContent;
    }

    /**
     * Null until setOnClickDimensionListener is called. While it is null, selectDimension neither
     * restyles the tabs nor reports the choice.
     */
    private DimensionClickListener dimensionListener;

    public DefaultRecommendViewSubTitle(Context context) {
        super(context);
        AppMethodBeat.i(124957);
        initView();
        AppMethodBeat.o(124957);
    }

    public DefaultRecommendViewSubTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(124958);
        initView();
        AppMethodBeat.o(124958);
    }

    public DefaultRecommendViewSubTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(124959);
        initView();
        AppMethodBeat.o(124959);
    }

    /**
     * Inflates the layout with this view as parent, binds the three tabs and sets the starting
     * state to type 1 with its label. The tabs keep their layout styling until setDimensionType
     * first runs.
     */
    private void initView() {
        AppMethodBeat.i(124961);
        LinearLayout inflate = (LinearLayout) LinearLayout.inflate(getContext(), R.layout.layout_default_recommend_subtitle, this);
        ButterKnife.bind(this, inflate);

        dimensionType = 1;
        dimensionTypeContent = "综合排序";
        AppMethodBeat.o(124961);
    }

    @OnClick({R.id.tv_complex_sort, R.id.tv_recent_update, R.id.tv_play_most})
    public void onClick(View view) {
        AppMethodBeat.i(124966);
        // Play-most maps to 3 and recent-update to 2, which is not the order the fields are
        // declared in. Any other id leaves dimensionType unchanged, so selectDimension then
        // re-reports the current type.
        int i = view.getId();
        if (i == R.id.tv_complex_sort) {
            dimensionType = 1;
        } else if (i == R.id.tv_play_most) {
            dimensionType = 3;
        } else if (i == R.id.tv_recent_update) {
            dimensionType = 2;
        }

        selectDimension(dimensionType);
        AppMethodBeat.o(124966);
    }

    /**
     * Stores the type even when it is outside 1 to 3, but the switch has no default, so such a
     * value changes neither the tab styles nor the label. For a valid type, the chosen tab becomes
     * bold in color_333333 and the other two become normal in color_999999.
     */
    public void setDimensionType(int dimensionType) {
        AppMethodBeat.i(124973);
        this.dimensionType = dimensionType;

        switch (dimensionType) {
            case 2:
                tvComplexSort.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tvComplexSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPlayMost.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tvPlayMost.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRecentUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tvRecentUpdate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dimensionTypeContent = "最近更新";
                break;
            case 3:
                tvComplexSort.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tvComplexSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPlayMost.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tvPlayMost.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvRecentUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tvRecentUpdate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                dimensionTypeContent = "播放最多";
                break;
            case 1:
                tvComplexSort.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tvComplexSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPlayMost.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tvPlayMost.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRecentUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tvRecentUpdate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                dimensionTypeContent = "综合排序";
                break;
        }
        AppMethodBeat.o(124973);
    }

    public void setOnClickDimensionListener(DimensionClickListener listener) {
        dimensionListener = listener;
    }

    /**
     * Choosing the current tab again still restyles the tabs and calls the listener again. The
     * comparison with lastDimensionType below only decides whether lastDimensionType gets updated.
     */
    public void selectDimension(int dimension) {
        AppMethodBeat.i(124969);
        dimensionType = dimension;
        if (dimensionListener != null) {
            setDimensionType(dimensionType);
            dimensionListener.onDimensionSelected(dimensionType);
        }

        if (dimensionType == lastDimensionType) {
            // Each AppMethodBeat.i call is matched by an o call with the same number, so this
            // early return closes the pair before leaving.
            AppMethodBeat.o(124969);
            return;
        }

        lastDimensionType = dimensionType;
        AppMethodBeat.o(124969);
    }

    public interface DimensionClickListener {
        void onDimensionSelected(int dimension);
    }
}
