/*
 * Lists the albums of one category in pages fetched through DataFetcher.fetchAlbumList. The
 * category id comes from the extra_category_id argument. refresh requests page 1 with a
 * CategoryRefreshCallback, and loadMoreData requests currentPage + 1 with a
 * CategoryNextPageCallback. handleAlbumList takes a fetched AlbumList, records totalPages,
 * replaces or appends rows and tells the base class which load state to show. Tapping an album
 * sends a tracking event and opens AlbumDetailFragment in a ContainsXyFragmentActivity, with the
 * album packed into the intent extras.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.AlbumAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class CategoryDetailFragment extends BaseListFragment<Album> {

    private String categoryId;
    /**
     * Stays true until the first non-empty result fills the hint text from its first album.
     */
    private boolean firstLoad = true;
    /**
     * Page count from the latest AlbumList; loadMoreData stops requesting once currentPage reaches
     * it.
     */
    private int totalPages;
    /**
     * Compared with totalPages both to decide paging and to pick the end-of-list state.
     */
    int currentPage;
    private TextView hintText2;

    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(116199);
        // Binds AlbumAdapter to the shared items list with item_album rows and stores it in
        // adapter, which notifyAdapter uses later.
        adapter = new AlbumAdapter(getActivity().getApplicationContext(), items, R.layout.item_album);
        BaseAdapter adapter1 = adapter;
        AppMethodBeat.o(116199);
        return adapter1;
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(116195);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments categoryId stays null and is passed to the fetch as null.
            categoryId = bundle.getString("extra_category_id");
        }
        refresh();
        AppMethodBeat.o(116195);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(116194);
        super.initView();
        hintText2 = (TextView) findViewById(R.id.tv_hint);
        AppMethodBeat.o(116194);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(116200);
        // For example, currentPage 2 with totalPages 3 fetches page 3, while 3 of 3 requests
        // nothing.
        if (currentPage < totalPages) {
            DataFetcher.fetchAlbumList(getActivity().getApplicationContext(),
                    categoryId,
                    currentPage + 1,
                    new CategoryNextPageCallback(this));
        }
        AppMethodBeat.o(116200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(116202);
        // The item click is reported to PluginAgent before any other work, even when the list is
        // empty.
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(joinPoint);
        // An empty adapter has no item at position, so the click ends here after closing the
        // AppMethodBeat pair.
        if (adapter.getCount() == 0) {
            AppMethodBeat.o(116202);
            return;
        }
        Album album = (Album) adapter.getItem(position);
        // The tracking event carries item type album, the album id, its list position and the
        // category.
        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.withItem("album");
        trackBuilder.withItemId(album.getId());
        trackBuilder.withSrcPosition(position);
        trackBuilder.withCategory(categoryId);
        trackBuilder.send(EvtariaConstants.eventName, EvtariaConstants.categoryPageClickEvent);
        // The start intent targets AlbumDetailFragment and carries the album title.
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        // XimalayaUtil.albumToBundle copies the album's fields into the extras.
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        startActivity(intent);
        AppMethodBeat.o(116202);
    }

    @Override
    protected void onRefresh(PtrFrameLayout ptrFrame) {
        AppMethodBeat.i(116198);
        // Pull-to-refresh reuses the same page-1 reload as the first load.
        refresh();
        AppMethodBeat.o(116198);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(116196);
        // The loading hint appears only when no rows exist; a pull over existing rows keeps them
        // visible.
        if (items.isEmpty()) {
            showLoading();
        }
        // Always asks for page 1.
        DataFetcher.fetchAlbumList(getActivity().getApplicationContext(), categoryId, 1, new CategoryRefreshCallback(this));
        AppMethodBeat.o(116196);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_category_detail;
    }

    final void handleAlbumList(Object object, boolean complete) {
        AppMethodBeat.i(116197);
        // The hint is hidden first, even when the result is then dropped below.
        hideHintView();
        AlbumList albumList = (AlbumList) object;

        // totalPages is updated before the null check, so it changes even when no albums follow.
        totalPages = albumList.getTotalPage();
        List<Album> albumList1 = albumList.getAlbums();
        // A null album list leaves the rows and the load state untouched.
        if (albumList1 == null) {
            AppMethodBeat.o(116197);
            return;
        }

        // An empty page shows the no-content hint only when nothing is listed. Otherwise the
        // existing rows stay and no load state is sent.
        if (albumList1.isEmpty()) {
            // 没有数据
            if (items.isEmpty()) {
                // 已经没有数据,进行提示,点击可以刷新
                showNoContent();
            }
            AppMethodBeat.o(116197);
            return;
        }

        if (firstLoad) {
            // The first album of the first non-empty result fills tv_hint; the text is set on the
            // UI thread.
            Album album = albumList1.get(0);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    AppMethodBeat.i(116212);
                    hintText2.setText("“我想听 ‘" + album.getAlbumTitle() + "’");
                    AppMethodBeat.o(116212);
                });
            }
            // Cleared even without an activity, so the hint is attempted only once.
            firstLoad = false;
        }

        // With complete the new page replaces the old rows; without it the page is appended.
        if (complete) {
            // 需要清空之前的数据
            items.clear();
        }
        items.addAll(albumList1);

        // Sends 0 after a complete load. Otherwise it sends 3, meaning no more, when currentPage
        // equals totalPages, and 0 if not. For example, complete false with currentPage 5 and
        // totalPages 5 gives 3.
        notifyAdapter(complete ? 0 : currentPage == totalPages ? 3 : 0);
        AppMethodBeat.o(116197);
    }

    static {
        AppMethodBeat.i(116216);
        // Builds the join point descriptors before the class is used.
        ajc$preClinit();
        AppMethodBeat.o(116216);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(116218);
        Factory factory = new Factory("CategoryDetailFragment.java", CategoryDetailFragment.class);
        // onItemClickJoinPoint describes onItemClick for PluginAgent, and showDialogJoinPoint
        // describes a call to HintDialog.show; the trailing numbers are passed through as given.
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CategoryDetailFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 152);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.ui.ximalaya.dialog.HintDialog", "", "", "", "void"), 183);
        AppMethodBeat.o(116218);
    }

    /**
     * Declared without initializers, so the values the earlier static block assigned are kept; an
     * initializer here would run after that block and replace them.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint;
    private static JoinPoint.StaticPart showDialogJoinPoint;
}
