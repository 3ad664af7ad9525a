/*
 * Search bar that inflates its own layout and shows a placeholder taken from a SearchModel. When
 * tapped, it passes the shown text to an optional listener and then opens XYMainActivity with
 * search extras. A static AspectJ join point describing onClick is built at class load. On each
 * click it goes to PluginAgent when the instance is an OnClickListener. setTheme swaps background,
 * text colour and icon between two fixed looks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.search.SearchFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.activity.XYMainActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NormalSearchView extends LinearLayout implements ViewCallback<SearchModel> {
    /**
     * AspectJ join point of onClick
     */
    private static JoinPoint.StaticPart staticPart;

    /**
     * ButterKnife binds these in initViews, so they are null until a constructor has finished;
     * setValue and setTheme depend on them.
     */
    @BindView(R.id.rl_normal_search)
    RelativeLayout rlNormalSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private long channelId;
    private long generalId;
    private String placeholder;
    /**
     * Null until setOnClickListener is called; onClick checks it and launches the search screen
     * even without it.
     */
    private SearchSubmitListener searchListener;

    static {
        AppMethodBeat.i(125189);
        // Runs once at class load, so staticPart is set before any onClick passes it to
        // Factory.makeJP.
        initJoinPoints();
        AppMethodBeat.o(125189);
    }

    public interface SearchSubmitListener {
        void onSearch(String content);
    }

    /**
     * An overload of View.setOnClickListener that takes a SearchSubmitListener, so the view's own
     * click listener is left untouched.
     */
    public void setOnClickListener(SearchSubmitListener listener) {this.searchListener = listener;}

    public NormalSearchView(Context context) {
        super(context);
        AppMethodBeat.i(125176);
        initViews();
        AppMethodBeat.o(125176);
    }

    public NormalSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125178);
        initViews();
        AppMethodBeat.o(125178);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(125190);
        Factory factory = new Factory("NormalSearchView.java", NormalSearchView.class);
        // Describes the public method-execution of onClick(View) on this class; each click's join
        // point adds this instance and the clicked view.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.NormalSearchView", "android.view.View", "view", "", "void"), 62);
        AppMethodBeat.o(125190);
    }

    private void initViews() {
        AppMethodBeat.i(125180);
        // With this as root, the layout's children attach to this LinearLayout and the returned
        // view is this, which ButterKnife then binds.
        View view = LinearLayout.inflate(getContext(), R.layout.layout_normal_search_view, this);
        ButterKnife.bind(this, view);
        AppMethodBeat.o(125180);
    }

    @OnClick({R.id.rl_normal_search})
    public void onClick(View view) {
        AppMethodBeat.i(125182);
        if (this instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(Factory.makeJP(staticPart, this, this, view));
        }
        int id = view.getId();
        if (id == R.id.rl_normal_search) {
            if (searchListener != null) {
                // The listener gets whatever tvSearch shows at tap time: the SearchModel
                // placeholder after setValue, or the layout's own text before it.
                this.searchListener.onSearch(tvSearch.getText().toString());
            }

            // The screen opens whether or not a listener is set, carrying SearchFragment's
            // canonical class name and the shown text as extras.
            Intent mIntent = new Intent(getContext(), XYMainActivity.class);
            mIntent.putExtra("class_name", SearchFragment.class.getCanonicalName());
            mIntent.putExtra("search_hint", tvSearch.getText().toString());
            getContext().startActivity(mIntent);
        }
        AppMethodBeat.o(125182);
    }

    @Override
    public void setValue(SearchModel data) {
        AppMethodBeat.i(125183);
        // data must be non-null, since its getters are called directly.
        channelId = data.getChannel_id();
        generalId = data.getGeneral_id();
        placeholder = data.getPlaceholder();
        tvSearch.setText(data.getPlaceholder());
        AppMethodBeat.o(125183);
    }

    public void setTheme(String theme) {
        AppMethodBeat.i(125186);
        // Only "black" and "white" change anything and other values keep the current look; a null
        // theme throws, because a string switch dereferences it.
        switch (theme) {
            case "black":
                rlNormalSearch.setBackground(getResources().getDrawable(R.drawable.bg_search_home_black));
                tvSearch.setTextColor(getResources().getColor(R.color.color_999999));
                imgSearch.setImageResource(R.drawable.floor_search_black);
                break;
            case "white":
                rlNormalSearch.setBackground(getResources().getDrawable(R.drawable.bg_search_home_white));
                tvSearch.setTextColor(getResources().getColor(R.color.white));
                imgSearch.setImageResource(R.drawable.floor_search_white);
                break;
            default:
                break;
        }
        AppMethodBeat.o(125186);
    }
}
