/*
 * Home-page search bar with four tap targets: the search box and the speaker, message and
 * play-history icons. setValue copies the floor's ids and placeholder and shows the placeholder as
 * the box text. onClick is wired to those four ids by ButterKnife and opens a screen for whichever
 * was tapped; for the search box it first reports the text to an optional SearchClickListener.
 * setTheme restyles the icons, box background and text colour for a named theme.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.search.SearchFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.activity.XYMainActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HomeSearchView extends LinearLayout implements ViewCallback<SearchModel> {
    @BindView(R.id.img_speaker)
    ImageView imgSpeaker;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_home_search)
    RelativeLayout rlHomeSearch;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_play_history)
    ImageView imgPlayHistory;

    private long channelId;
    private long generalId;
    /**
     * Optional; when null, a search tap still opens the search screen, only without the callback.
     */
    private SearchClickListener clickListener;
    private String placeholder;
    private int searchViewType;

    public HomeSearchView(Context context) {
        super(context);
        AppMethodBeat.i(125117);
        setupViews();
        AppMethodBeat.o(125117);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125118);
        setupViews();
        AppMethodBeat.o(125118);
    }

    private void setupViews() {
        AppMethodBeat.i(125119);
        View.inflate(getContext(), R.layout.layout_home_search_view, this);
        ButterKnife.bind(this, this);
        AppMethodBeat.o(125119);
    }

    @Override
    public void setValue(SearchModel searchModel) {
        AppMethodBeat.i(125120);
        channelId = searchModel.getChannel_id();
        generalId = searchModel.getGeneral_id();
        placeholder = searchModel.getPlaceholder();
        // The box shows the placeholder, and onClick later reads this text back as both the
        // callback word and the search hint.
        tvSearch.setText(searchModel.getPlaceholder());
        AppMethodBeat.o(125120);
    }

    @OnClick({R.id.rl_home_search, R.id.img_speaker, R.id.img_message, R.id.img_play_history})
    public void onClick(View view) {
        AppMethodBeat.i(125122);
        // Only the four ids in the OnClick annotation come through ButterKnife; any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_home_search:
                if(clickListener != null) {
                    // The listener runs before the search activity starts and receives the same
                    // text that is passed as search_hint.
                    clickListener.onSearch(tvSearch.getText().toString());
                }
                Intent intent = new Intent(getContext(), XYMainActivity.class);
                // XYMainActivity is told which fragment to host through its canonical class name
                // under the class_name extra.
                intent.putExtra("class_name", SearchFragment.class.getCanonicalName());
                intent.putExtra("search_hint", tvSearch.getText().toString());
                getContext().startActivity(intent);
                if(searchViewType == 1) {
                }
                break;
            case R.id.img_play_history:
                // Play history opens HistoryRootFragment inside ContainsXyFragmentActivity,
                // whereas the speaker and message icons use ContainsFragmentActivity.
                Intent startIntent = ContainsXyFragmentActivity.getStartIntent(getContext(), HistoryRootFragment.class, "播放历史");
                getContext().startActivity(startIntent);
                break;
            case R.id.img_speaker:
                // The speaker icon opens the settings fragment, titled with the device_title
                // string.
                Intent permanentSettings = ContainsFragmentActivity.getStartIntent(getContext(), SettingFragment.class, getResources().getString(R.string.device_title));
                getContext().startActivity(permanentSettings);
                break;
            case R.id.img_message:
                // The trailing true goes to the four-argument form of getStartIntent, and
                // putShowFeedback then marks the same intent before it is started.
                Intent suggestIntent  = ContainsFragmentActivity.getStartIntent(getContext(), SuggestListFragment.class, getContext().getString(R.string.suggest_list_title),true);
                SuggestListFragment.putShowFeedback(suggestIntent, true);
                getContext().startActivity(suggestIntent);
                break;
        }
        AppMethodBeat.o(125122);
    }

    /**
     * Overload taking a SearchClickListener, separate from View.setOnClickListener; only
     * search-box taps use it.
     */
    public void setOnClickListener(SearchClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 设置搜索类型
     * @param searchViewType 搜索类型
     */
    public void setSearchViewType(int searchViewType) {
        this.searchViewType = searchViewType;
    }

    public void setTheme(String theme) {
        AppMethodBeat.i(125125);
        // Switching on a String throws NullPointerException for a null theme, and any name other
        // than the three cases changes nothing.
        switch (theme) {
            case "black":
                imgSpeaker.setImageResource(R.drawable.speaker_home_search_dark);
                rlHomeSearch.setBackground(getResources().getDrawable(R.drawable.bg_search_home_black));
                tvSearch.setTextColor(getResources().getColor(R.color.color_999999));
                imgSearch.setImageResource(R.drawable.floor_search_black);
                imgMessage.setImageResource(R.drawable.message_home_black);
                imgPlayHistory.setImageResource(R.drawable.play_history_home);
                break;
            case "white":
                imgSpeaker.setImageResource(R.drawable.speaker_home_search_white);
                rlHomeSearch.setBackground(getResources().getDrawable(R.drawable.bg_search_home_white));
                imgMessage.setImageResource(R.drawable.message_home_white);
                imgSearch.setImageResource(R.drawable.floor_search_white);
                imgPlayHistory.setImageResource(R.drawable.play_history_home_white);
                tvSearch.setTextColor(getResources().getColor(R.color.white));
                break;
            // The golden theme restyles only the box background, the search icon and the text
            // colour, so the speaker, message and history icons keep their previous images.
            case "golden":
                rlHomeSearch.setBackground(getResources().getDrawable(R.drawable.bg_search_vip_golden));
                imgSearch.setImageResource(R.drawable.floor_search_vip);
                tvSearch.setTextColor(getResources().getColor(R.color.color_80E6C09C));
                break;
        }
        AppMethodBeat.o(125125);
    }

    public interface SearchClickListener {
        void onSearch(String searchWord);
    }
}
