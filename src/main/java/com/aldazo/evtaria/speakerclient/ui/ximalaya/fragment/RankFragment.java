/*
 * Paged album list for one ranking, chosen by the rank type and rank id taken from the fragment
 * arguments. refresh asks DataFetcher for page 1 with RankFirstPageCallback. loadMoreData asks for
 * the page after currentPage with RankNextPageCallback while pages remain. applyResult accepts
 * either a paid album page or a RankAlbumList, turns it into AlbumModel rows, records the total
 * page count and updates the shared items list behind the adapter. A row click opens the album
 * detail screen and sends a click tracking event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.AlbumAdapter2;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.opensdk.model.ranks.RankAlbumList;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class RankFragment extends PagerFragment<AlbumModel> {
    private static JoinPoint.StaticPart onItemClickJoinPoint;
    private static JoinPoint.StaticPart showDialogJoinPoint;
    private String rankType;
    private String rankId;
    /**
     * Number of the last page loaded; loadMoreData and applyResult read it, but this class never
     * assigns it.
     */
    int currentPage;
    /**
     * Set from each response's total page count. It stays 0 until the first result arrives, so
     * loadMoreData requests nothing before then.
     */
    private int totalPages;

    static {
        AppMethodBeat.i(117861);
        ajc$preClinit();
        AppMethodBeat.o(117861);
    }

    // Builds the join point descriptors used by the click tracing aspect.
    private static void ajc$preClinit() {
        AppMethodBeat.i(117862);
        Factory factory = new Factory("RankFragment.java", RankFragment.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.RankFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 152);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.ui.ximalaya.dialog.HintDialog", "", "", "", "void"), 174);
        AppMethodBeat.o(117862);
    }

    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(117684);
        // The adapter wraps the same items list that applyResult edits, so the rows added or
        // cleared there are the rows it shows.
        this.adapter = new AlbumAdapter2(this.getHostActivity().getApplicationContext(), items, R.layout.item_album);
        BaseAdapter adapter = this.adapter;
        AppMethodBeat.o(117684);
        return adapter;
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(117672);
        Bundle bundle = this.getArguments();
        // Without arguments, both rank fields stay null and the first page is still requested with
        // them.
        if (bundle != null) {
            this.rankType = bundle.getString("extra_rank_type");
            this.rankId = bundle.getString("extra_rank_id");
        }

        this.refresh();
        AppMethodBeat.o(117672);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(117685);
        // Example: currentPage 2 and totalPages 5 request page 3. Once currentPage reaches
        // totalPages, reaching the end of the list sends nothing.
        if (this.currentPage < this.totalPages) {
            DataFetcher.fetchAlbumsByRank(this.getHostActivity().getApplicationContext(), this.rankType, this.rankId, this.currentPage + 1, new RankNextPageCallback(this));
        }

        AppMethodBeat.o(117685);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(117687);
        // The click is reported to PluginAgent before the bounds check, so positions that the
        // check then ignores are reported too.
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(joinPoint);
        // A click at or past the adapter count opens nothing and sends no tracking event.
        if (this.adapter.getCount() != 0 && position < this.adapter.getCount()) {
            AlbumModel albumModel = (AlbumModel) this.adapter.getItem(position);
            Intent intent = ContainsXyFragmentActivity.getStartIntent(this.getHostActivity(), AlbumDetailFragment.class, albumModel.getAlbumTitle());
            Bundle bundle = XimalayaUtil.albumToBundle(albumModel);
            intent.putExtras(bundle);
            // Along with the album fields copied from the model, the detail screen also receives
            // the rank type.
            intent.putExtra("extra_rank_type", this.rankType);
            this.startActivity(intent);
            TrackBuilder builder = new TrackBuilder();
            // Calling equals on the literal means a null rankType counts as paid rather than
            // throwing.
            String srcPage = "rank_id_free".equals(this.rankType) ? "ranksAlbums" : "payRanksAlbums";
            builder.withSrcPage(srcPage);
            builder.withItem("album");
            builder.withItemId(albumModel.getId());
            builder.withSrcPosition(position);
            builder.send("event", EvtariaConstants.pageClickEvent);
            AppMethodBeat.o(117687);
        } else {
            AppMethodBeat.o(117687);
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        AppMethodBeat.i(117681);
        this.refresh();
        AppMethodBeat.o(117681);
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(117673);
        // The loading view appears only for an empty list, so a pull refresh keeps the current
        // rows on screen while page 1 loads.
        if (items.isEmpty()) {
            showLoading();
        }

        DataFetcher.fetchAlbumsByRank(this.getHostActivity().getApplicationContext(), this.rankType, this.rankId, 1, new RankFirstPageCallback(this));
        AppMethodBeat.o(117673);
    }

    final void applyResult(Object object, boolean isFirstPage) {
        AppMethodBeat.i(117678);
        // Any hint view is hidden first. This happens even when the result is a type neither
        // branch handles, in which case the list is left untouched.
        this.hideHintView();
        List<AlbumModel> newAlbums = null;
        if (object instanceof AlbumPayListModel) {
            AlbumPayListModel payListModel = (AlbumPayListModel) object;
            this.totalPages = payListModel.getTotalPage();
            newAlbums = payListModel.getAlbums();
        }

        List<Album> albumList;
        if (object instanceof RankAlbumList) {
            RankAlbumList list = (RankAlbumList) object;
            // Each ranked album is copied field by field into a new AlbumModel, so both response
            // types feed one list.
            newAlbums = new ArrayList<AlbumModel>();
            this.totalPages = list.getTotalPage();
            albumList = list.getRankAlbumList();

            for (int i = 0; i < albumList.size(); ++i) {
                AlbumModel model = new AlbumModel();
                model.setId(albumList.get(i).getId());
                model.setAlbumTitle(albumList.get(i).getAlbumTitle());
                model.setAlbumIntro(albumList.get(i).getAlbumIntro());
                model.setAlbumTitle(albumList.get(i).getAlbumTitle());
                model.setCoverUrlMiddle(albumList.get(i).getCoverUrlMiddle());
                model.setIsPaid(albumList.get(i).isPaid());
                model.setPlayCount(albumList.get(i).getPlayCount());
                model.setIncludeTrackCount(albumList.get(i).getIncludeTrackCount());
                model.setIsFinished(albumList.get(i).getIsFinished());
                newAlbums.add(model);
            }
        }

        if (newAlbums != null) {
            if (newAlbums.isEmpty()) {
                // An empty page shows the no-content view only when nothing was listed before;
                // otherwise the existing rows stay.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // Only the first page replaces the list; later pages append.
                if (isFirstPage) {
                    items.clear();
                }

                items.addAll(newAlbums);
                int mode = 0;
                // Mode 3 is chosen only for a later page whose currentPage equals totalPages, e.g.
                // page 4 of 4; every other case uses 0.
                if (!isFirstPage && this.currentPage == this.totalPages) {
                    mode = 3;
                }

                this.notifyAdapter(mode);
            }
        }

        AppMethodBeat.o(117678);
    }
}
