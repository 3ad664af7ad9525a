/*
 * Shows a pickable list of country calling codes with an index side bar and a search box, and
 * hands the chosen entry to an InternationalCodeCallback. loadCountries builds the list from four
 * fixed entries followed by the R.array.login_country_list entries. CountryIndexHelper, set as the
 * side bar's data helper, derives each model's pinyin, initials and index tag. The searchMode flag
 * switches the page: true shows the full list, title and side bar, while false shows the search
 * input, whose text goes to a CountrySearchWatcher, and filterCountries fills searchResults.
 * onItemClick reads from the list the flag selects, so the flag and the adapter's data must change
 * together.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.callback.InternationalCodeCallback;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment2;
import com.aldazo.evtaria.xmlogin.model.account.InternationalCodeModel;
import com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar.IndexBuilder;
import com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar.IndexItem;
import com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar.IndexSideBar;
import com.ximalaya.ting.android.xdeviceframework.adapter.HolderAdapter2;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChooseCountryFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ChooseCountryFragment() {
        super(true, 1, null);
        AppMethodBeat.i(11366);
        AppMethodBeat.o(11366);
    }

    /**
     * commonCountries is the full list shown when searchMode is true: the four hot entries
     * followed by allCountries. allCountries holds only the array entries, and it is the only list
     * filterCountries searches.
     */
    private List<InternationalCodeModel> commonCountries = new ArrayList<>();
    private List<InternationalCodeModel> allCountries = new ArrayList<>();
    private List<InternationalCodeModel> searchResults = new ArrayList<>();
    /**
     * Anonymous-subclass initializer: the four fixed entries, each with the same third argument,
     * end up ahead of the array entries in commonCountries.
     */
    private List<InternationalCodeModel> hotCountries = new ArrayList<InternationalCodeModel>() {{
        AppMethodBeat.i(11309);
        add(new InternationalCodeModel("中国","86","常用"));
        add(new InternationalCodeModel("中国澳门","853","常用"));
        add(new InternationalCodeModel("中国台湾","886","常用"));
        add(new InternationalCodeModel("中国香港","852","常用")) ;
        AppMethodBeat.o(11309);
    }};
    ListView countryListView;
    /**
     * Starts true, so the page first shows the full list with title and side bar; false means the
     * search input is showing.
     */
    boolean searchMode = true;
    private ImageView backButton;
    EditText searchInput;
    private TextView searchButton;
    private ImageView searchIcon;
    private TextView titleView2;
    private CountryAdapter countryAdapter;
    private IndexSideBar sideBar;
    private TextView indexTipView;
    private View borderView;
    private InternationalCodeCallback selectListener;
    InputMethodManager inputMethodManager;
    @Override
    public int getContainerLayoutId() {
        return R.layout.login_fra_choose_country;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(11369);
        backButton = (ImageView) findViewById(R.id.login_back_btn);
        searchButton = (TextView) findViewById(R.id.login_tv_search);
        searchInput = (EditText) findViewById(R.id.login_et_search_input);
        titleView2 = (TextView) findViewById(R.id.login_choose_country_title);
        searchIcon = (ImageView) findViewById(R.id.login_iv_search);
        countryListView = (ListView) findViewById(R.id.login_list_view);
        sideBar = (IndexSideBar) findViewById(R.id.login_side_bar);
        indexTipView = (TextView) findViewById(R.id.login_tv_show_index);
        sideBar.setDataHelper(new CountryIndexHelper());
        borderView = findViewById(R.id.login_index_border);
        // The adapter starts with an empty list and is attached to the ListView only once
        // loadCountries has data.
        countryAdapter = new CountryAdapter(mContext, new ArrayList<InternationalCodeModel>());
        initListener();
        AppMethodBeat.o(11369);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(11377);
        // The page is marked as loading here; only loadCountries or filterCountries mark it OK or
        // NOCONTENT.
        onPageLoadingCompleted(BaseFragment.LoadCompleteType.LOADING);
        addReadyCallback(new FocusReadyCallback(this));
        AppMethodBeat.o(11377);
    }

    private void initListener() {
        AppMethodBeat.i(11371);
        countryListView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        AutoTraceHelper.bindTraceData(backButton, "");
        AutoTraceHelper.bindTraceData(searchIcon, "");
        AutoTraceHelper.bindTraceData(searchButton, "");

        searchInput.addTextChangedListener(new CountrySearchWatcher(this));
        AppMethodBeat.o(11371);
    }

    final void loadCountries() {
        AppMethodBeat.i(11379);
        String[] countriesArray = getResourcesSafe().getStringArray(R.array.login_country_list);
        // Both lists are cleared first, so a repeated call rebuilds them instead of appending
        // duplicates.
        commonCountries.clear();
        allCountries.clear();
        commonCountries.addAll(hotCountries);
        // With a null or empty array, the adapter and side bar are not set up and the page stays
        // in the loading state from loadData.
        if (countriesArray != null && countriesArray.length > 0) {
            for (int i = 0; i < countriesArray.length; ++i) {
                allCountries.add(new InternationalCodeModel(countriesArray[i]));
            }
            commonCountries.addAll(allCountries);
            countryAdapter.setData(commonCountries);
            countryListView.setAdapter(countryAdapter);

            sideBar.setListViewWithIndexBar(countryListView);
            sideBar.setNeedRealIndex(true);
            // The side bar is told the data is already sorted, so the index follows the order of
            // the hot entries and then the array order, as given.
            sideBar.setSourceDatasAlreadySorted(true);
            sideBar.setSourceDatas(commonCountries);
            sideBar.setmPressedShowTextView(indexTipView);
            sideBar.invalidate();
            onPageLoadingCompleted(BaseFragment.LoadCompleteType.OK);
        }
        AppMethodBeat.o(11379);
    }

    @Override
    public void finish() {
        AppMethodBeat.i(11390);
        super.finish();
        if(getBaseActivity() instanceof XmLoginActivity) {
            ((XmLoginActivity)getBaseActivity()).removeFragment(this);
        }
        AppMethodBeat.o(11390);
    }

    @Override
    public boolean onBackPressed() {
        AppMethodBeat.i(11388);
        // When the search input is showing, back returns to the full list and reloads it instead
        // of leaving. It returns true so the back press is consumed.
        if(searchMode) {
            boolean handled = super.onBackPressed();
            AppMethodBeat.o(11388);
            return handled;
        } else {
            searchMode = true;
            updateSearchMode();
            loadData();
            AppMethodBeat.o(11388);
            return true;
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        AppMethodBeat.i(11402);
        ajc$preClinit();
        AppMethodBeat.o(11402);
    }

    /**
     * Builds the join-point static parts once, at class initialization, so onClick and onItemClick
     * can pass them to Factory.makeJP for PluginAgent.
     */
    private static void ajc$preClinit() {
        AppMethodBeat.i(11405);
        Factory factory = new Factory("ChooseCountryFragment.java", ChooseCountryFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.ChooseCountryFragment", "android.view.View", "v", "", "void"),
                130);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.xmlogin.fragment.ChooseCountryFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"),
                269);
        AppMethodBeat.o(11405);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(11374);
        // The click is reported to PluginAgent before any handling, for every view id.
        PluginAgent.aspectOf().onClick(Factory.makeJP(ajc$tjp_0, this, this, v));

        int vId = v.getId();
        if (vId == R.id.login_back_btn) {
            // The back button mirrors onBackPressed: it leaves the page only from the full list;
            // from search it restores the list.
            if(searchMode) {
                finishFragment();
            } else {
                searchMode = true;
                updateSearchMode();
                loadData();
            }

        } else if (vId == R.id.login_iv_search) {
            // The search icon only switches into search mode; it does nothing if search is already
            // open.
            if(searchMode){
                searchMode = false;
                updateSearchMode();
                searchInput.requestFocus();
            }
        } else if (vId == R.id.login_tv_search) {
            if(!searchMode){
                if (searchInput != null) {
                    searchInput.getText();
                }
            }
        }
        AppMethodBeat.o(11374);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(11383);
        PluginAgent.aspectOf().onItemLick(Factory.makeJP(ajc$tjp_1, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)}));

        InternationalCodeModel selected = null;
        // The position indexes commonCountries when searchMode is true and searchResults
        // otherwise, matching what the adapter was last given. Out-of-range positions select
        // nothing.
        if(searchMode) {
            if (commonCountries != null && position >= 0  && position < commonCountries.size()) {
                selected = commonCountries.get(position);
            }
        } else {
            if(searchResults != null && position >= 0 && position < searchResults.size()) {
                selected = searchResults.get(position);
            }
        }
        // With no listener set, a tap does nothing and the page stays open. searchMode is reset
        // before closing so the next showing starts on the full list.
        if(selectListener != null && selected != null) {
            selectListener.onCodeSelected(selected);
            searchMode = true;
            finishFragment();
        }
        AppMethodBeat.o(11383);
    }

    @Override
    public void onMyResume() {
        AppMethodBeat.i(11384);
        // pageId is set before the base resume runs, so it is already in place when that code
        // executes.
        pageId = 45948;
        super.onMyResume();
        hideSoftKeyboard();
        AppMethodBeat.o(11384);
    }

    @Override
    protected boolean onPrepareNoContentView() {
        AppMethodBeat.i(11389);
        setNoContentImageView(R.drawable.host_no_search_result);
        setNoContentTitle("没有找到相关结果");
        AppMethodBeat.o(11389);
        // Returns false after setting the no-result image and title.
        return false;
    }

    private void hideSoftKeyboard() {
        AppMethodBeat.i(11385);
        Activity activity = getBaseActivity();
        // The window token comes from the focused view, so without an activity or a focused view
        // there is nothing to hide and the method returns early.
        if (activity == null || activity.getCurrentFocus() == null) {
            AppMethodBeat.o(11385);
            return;
        }
        SystemServiceManager.hideSoftInputFromWindow(activity, activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        AppMethodBeat.o(11385);
    }

    private void updateSearchMode() {
        AppMethodBeat.i(11376);
        // Each view is shown or hidden from the same flag: the search input and button in search
        // mode; the title, search icon, side bar and border on the full list.
        searchButton.setVisibility(searchMode ? View.GONE : View.VISIBLE);
        searchInput.setVisibility(searchMode ? View.GONE : View.VISIBLE);
        titleView2.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        searchIcon.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        sideBar.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        borderView.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        // The adapter is cleared on every switch, so rows from the previous mode are not shown
        // until the new data is set.
        countryAdapter.clear();
        if (!searchMode) {
            // Entering search schedules the keyboard 300 ms later, on the input just made visible;
            // leaving search hides it at once.
            searchInput.postDelayed(new ShowKeyboardRunnable(this),300);
        } else {
            hideSoftKeyboard();
        }
        AppMethodBeat.o(11376);
    }

    /**
     * An empty key clears searchResults, refreshes the adapter and returns, leaving the page state
     * unchanged.
     */
    void filterCountries(String key){
        AppMethodBeat.i(11381);
        searchResults.clear();
        if(TextUtils.isEmpty(key)) {
            countryAdapter.notifyDataSetChanged();
            AppMethodBeat.o(11381);
            return;
        }
        // Exact initials match goes first, other initials-prefix matches right after it, the rest at the end
        boolean containShort = false;
        // Matching is by name substring, full-pinyin substring or initials substring, with the key
        // uppercased for the pinyin fields. Example: from allCountries in the order X (initials
        // "AB"), Y (initials "A"), Z (name contains "a" only), key "a" gives [X], then [Y,X] with
        // containShort set, then [Y,X,Z].
        for (final InternationalCodeModel countryName : allCountries) {
            if(!countryName.countryName.contains(key) &&
                !countryName.pinyinContent.contains(key.toUpperCase(Locale.getDefault())) &&
                    !countryName.simplePinyin.contains(key.toUpperCase(Locale.getDefault()))) {
                continue;
            }
            // contains relies on InternationalCodeModel equality, so an entry equal to one already
            // collected is added only once.
            if(searchResults.contains(countryName)) {
                continue;
            }
            if(countryName.simplePinyin.startsWith(key.toUpperCase(Locale.getDefault()))) {
                if(countryName.simplePinyin.equals(key.toUpperCase(Locale.getDefault()))) {
                    containShort = true;
                    searchResults.add(0, countryName);
                } else {
                    // Once an exact match sits at index 0, later prefix matches are inserted at 1;
                    // before any exact match they go to 0. Either way, later prefix matches land
                    // ahead of earlier ones.
                    if(containShort && searchResults.size() > 0) {
                        searchResults.add(1, countryName);
                    } else {
                        searchResults.add(0, countryName);
                    }
                }
            } else {
                searchResults.add(countryName);
            }
        }
        // No matches hides the list and shows the no-content state; any match restores the list
        // and marks the page OK.
        if(searchResults.isEmpty()) {
            onPageLoadingCompleted(BaseFragment.LoadCompleteType.NOCONTENT);
            countryListView.setVisibility(View.GONE);
        } else {
            countryListView.setVisibility(View.VISIBLE);
            countryAdapter.setData(searchResults);
            countryAdapter.notifyDataSetChanged();
            onPageLoadingCompleted(BaseFragment.LoadCompleteType.OK);
        }
        AppMethodBeat.o(11381);
    }

    public void setSelectListener(InternationalCodeCallback selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected String getPageLogicName() {
        return "chooseCountry";
    }

    /**
     * Holds the index header, name, code and the two border views of one row of
     * login_item_country.
     */
    static class CountryViewHolder extends HolderAdapter2.ViewHolder {
        public TextView indexView;
        public TextView nameView;
        public TextView codeView;
        public View topBorderView;
        public View bottomBorderView;

        public CountryViewHolder(View itemView) {
            AppMethodBeat.i(11361);
            indexView = itemView.findViewById(R.id.login_tv_index);
            nameView = itemView.findViewById(R.id.login_tv_country_name);
            codeView = itemView.findViewById(R.id.login_tv_country_num);
            topBorderView = itemView.findViewById(R.id.login_border_top);
            bottomBorderView = itemView.findViewById(R.id.login_border_bottom);
            AppMethodBeat.o(11361);
        }
    }

    class CountryAdapter extends HolderAdapter2<InternationalCodeModel> {

        /**
         * Pixel sizes converted once from 15, 34 and 60 dp, for use as border margins.
         */
        int indexLeftMargin;
        int indexRightMargin;
        int nameLeftMargin;

        public CountryAdapter(Context context, List<InternationalCodeModel> list) {
            super(context, list);
            AppMethodBeat.i(11347);
            indexLeftMargin = DensityUtil2.dp2px(ChooseCountryFragment.this.mContext, 15.0f);
            indexRightMargin = DensityUtil2.dp2px(ChooseCountryFragment.this.mContext, 34.0f);
            nameLeftMargin = DensityUtil2.dp2px(ChooseCountryFragment.this.mContext, 60.0f);
            AppMethodBeat.o(11347);
        }

        @Override
        public void fillHolder(ViewHolder holder, InternationalCodeModel model, int position) {
            AppMethodBeat.i(11351);
            CountryViewHolder countryHolder = (CountryViewHolder)holder;
            // All optional parts are hidden first, so a reused row view does not keep the header
            // or borders of the row it showed before.
            countryHolder.topBorderView.setVisibility(View.GONE);
            countryHolder.bottomBorderView.setVisibility(View.GONE);
            countryHolder.indexView.setVisibility(View.GONE);
            // In the full list, a row starts a new group when its indexTag differs from the
            // previous row's. It then shows the header and both borders, with the bottom border
            // using the index margins.
            if(searchMode) {
                if(position > 0) {
                    InternationalCodeModel prev = data.get(position - 1);

                    if (!TextUtils.equals(prev.indexTag,model.indexTag)) {
                        countryHolder.topBorderView.setVisibility(View.VISIBLE);
                        countryHolder.bottomBorderView.setVisibility(View.VISIBLE);
                        setItemMargins(countryHolder.bottomBorderView, true);
                        countryHolder.indexView.setText(model.indexTag);
                        countryHolder.indexView.setVisibility(View.VISIBLE);
                    } else {
                        countryHolder.bottomBorderView.setVisibility(View.VISIBLE);
                        setItemMargins(countryHolder.bottomBorderView, false);
                    }
                } else if(position == 0){
                    countryHolder.topBorderView.setVisibility(View.GONE);
                    countryHolder.bottomBorderView.setVisibility(View.VISIBLE);
                    setItemMargins(countryHolder.bottomBorderView, true);
                    countryHolder.indexView.setText(model.pinyinContent);
                    countryHolder.indexView.setVisibility(View.VISIBLE);
                }
            } else {
                countryHolder.topBorderView.setVisibility(View.VISIBLE);
            }
            countryHolder.nameView.setText(model.countryName);
            countryHolder.codeView.setText("+" + model.countryCode);
            AppMethodBeat.o(11351);
        }

        /**
         * Sets left/right margins on the view: 0 and 34 dp for index rows, 15 dp and 60 dp
         * otherwise. The view's layout params must be RelativeLayout.LayoutParams, or the cast
         * throws.
         */
        void setItemMargins(View itemView, boolean isIndex) {
            AppMethodBeat.i(11353);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)itemView.getLayoutParams();
            params.setMargins(isIndex ? 0 :indexLeftMargin, 0, isIndex ? indexRightMargin : nameLeftMargin, 0);
            itemView.setLayoutParams(params);
            AppMethodBeat.o(11353);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.login_item_country;
        }

        @Override
        public ViewHolder createHolder(View convertView) {
            AppMethodBeat.i(11349);
            CountryViewHolder holder = new CountryViewHolder(convertView);
            AppMethodBeat.o(11349);
            return holder;
        }

        @Override
        public void bindItem(View view, InternationalCodeModel model, int position, ViewHolder holder) {
        }
    }

    static class CountryIndexHelper extends IndexBuilder {
        /**
         * Shared output format for all conversions: no tone marks, and ü written as v.
         */
        private static final net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat PINYIN_FORMAT = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();

        static {
            PINYIN_FORMAT.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
            PINYIN_FORMAT.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
        }

        /** The toneless pinyin of a Chinese character; any other character as it is. */
        static String toPinyin(char c) {
            // For a character with several readings, the first reading is used. A null or empty
            // result, as for non-Chinese characters, falls back to the character itself, as does a
            // format exception after its stack trace is printed.
            try {
                String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, PINYIN_FORMAT);
                if (readings != null && readings.length > 0) {
                    return readings[0];
                }
            } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            return String.valueOf(c);
        }

        @Override
        protected void processItems(List<? extends IndexItem> list) {
            AppMethodBeat.i(11343);
            // Only items with an empty pinyinContent are filled in, so values already set are
            // kept. Example: characters read as "zhong" and "guo" give pinyinContent "ZHONGGUO"
            // and simplePinyin "ZG". A non-Chinese character such as "-" is kept as "-" in both.
            for (InternationalCodeModel item : (List<InternationalCodeModel>) list) {
                String name = item.countryName;
                if (TextUtils.isEmpty(item.pinyinContent)) {
                    StringBuilder pinyinBuilder = new StringBuilder();
                    StringBuilder simplePinyin = new StringBuilder();
                    String pinyin;
                    for (int i = 0; i < name.length(); i++) {
                        pinyin = toPinyin(name.charAt(i)).toUpperCase(Locale.getDefault());
                        pinyinBuilder.append(pinyin);
                        simplePinyin.append(pinyin.charAt(0));
                    }
                    item.pinyinContent = pinyinBuilder.toString();
                    item.simplePinyin = simplePinyin.toString();
                }
            }
            AppMethodBeat.o(11343);
        }

        @Override
        public IndexBuilder convertItems(List<? extends IndexItem> items) {
            AppMethodBeat.i(11344);
            // A null or empty list is left as is; the method returns this either way, for
            // chaining.
            if (items == null || items.size() == 0) {
                AppMethodBeat.o(11344);
                return this;
            }
            for (int i = 0, count = items.size(); i < count; i++) {
                IndexItem item = items.get(i);
                // Items with isNeedToPinyin false or an empty pinyinContent keep their existing
                // indexTag. Otherwise the tag is the first pinyin letter if it is A–Z, such as "Z"
                // for "ZHONGGUO", and "★" for anything else.
                if (item.isNeedToPinyin && !TextUtils.isEmpty(item.pinyinContent)) {
                    char c = item.pinyinContent.charAt(0);
                    if (c >= 'A' && c <= 'Z') {
                        item.indexTag = String.valueOf(c);
                    } else {
                        item.indexTag = "★";
                    }
                }
            }
            AppMethodBeat.o(11344);
            return this;
        }
    }
}
