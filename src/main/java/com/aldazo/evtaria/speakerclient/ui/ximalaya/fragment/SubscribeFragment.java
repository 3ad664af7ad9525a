/*
 * Lists the user's subscribed albums with pull-to-refresh and paging, 20 per request. refresh asks
 * DataFetcher for the first page with cursor "0". loadMoreData asks for a following page, using
 * the last loaded album's timeline as the cursor. showPage is the static entry that hands a
 * fetched page and a clear flag to showAlbums. showAlbums recomputes the page count, replaces or
 * appends items and updates the footer state. Item clicks only report a trace event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.SubAlbumAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SubscribeListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class SubscribeFragment extends BaseListFragment<AlbumModel> {
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;
    private static JoinPoint.StaticPart hintShowJoinPoint = null;
    /**
     * Compared with totalPages in loadMoreData and showAlbums to decide whether more pages remain.
     */
    int currentPage;
    private int totalPages;

    @Override
    protected void initData() {
        AppMethodBeat.i(117950);
        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.withItem("subscribeAlbums");
        trackBuilder.send("event", EvtariaConstants.viewItemEvent);
        refresh();
        AppMethodBeat.o(117950);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        AppMethodBeat.i(117952);
        refresh();
        AppMethodBeat.o(117952);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(117953);
        // The loading view appears only when nothing is shown yet; a refresh over existing items
        // leaves them visible until the result arrives.
        if (this.items.isEmpty()) {
            showLoading();
        }
        DataFetcher.fetchSubscribeList(getHostActivity().getApplicationContext(), "0", "0", "20",
                new SubscribeFirstPageCallback(this));
        AppMethodBeat.o(117953);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(117958);
        // Once every page is loaded, the footer is set to state 0 and nothing is fetched.
        if (this.currentPage >= this.totalPages) {
            ((LoadMoreListView) this.listView).setFooterState(0);
            AppMethodBeat.o(117958);
        } else if (this.items.isEmpty()) {
            AppMethodBeat.o(117958);
        } else {
            // The last item's timeline is the cursor for the next request, so paging continues
            // from where the list ends.
            AlbumModel lastAlbum = (AlbumModel) this.items.get(this.items.size() - 1);
            // A null last item stops paging; each return path still calls AppMethodBeat.o with the
            // same number, so the pair stays balanced.
            if (lastAlbum == null) {
                AppMethodBeat.o(117958);
                return;
            }
            DataFetcher.fetchSubscribeList(getHostActivity().getApplicationContext(), "0", lastAlbum.getTimeline() + "", "20",
                    new SubscribeNextPageCallback(this));
            AppMethodBeat.o(117958);
        }
    }

    static void showPage(SubscribeFragment fragment, SubscribeListModel model, boolean clearItems) {
        AppMethodBeat.i(117967);
        fragment.showAlbums(model, clearItems);
        AppMethodBeat.o(117967);
    }

    final void showAlbums(SubscribeListModel model, boolean clearItems) {
        AppMethodBeat.i(117955);
        hideHintView();
        // The page count rounds up: a total of 45 gives ceil(45/20.0) = 3 pages, and a total of 0
        // gives 0.
        this.totalPages = (int) Math.ceil(model.getTotalCount() / 20.0F);
        List<AlbumModel> subItems = model.getAlbums();
        if (subItems != null) {
            if (clearItems) {
                // An empty replacement page shows the no-content view but still clears and
                // notifies, so old items disappear.
                if (subItems.size() == 0) {
                    showNoContent();
                }
                this.items.clear();
            }
            this.items.addAll(subItems);
            int i = 0;
            // Footer state 3 is passed once currentPage has reached totalPages; otherwise 0 is
            // passed.
            if (this.currentPage >= this.totalPages) {
                i = 3;
            }
            notifyAdapter(i);
        } else {
            showNoContent();
        }
        AppMethodBeat.o(117955);
    }

    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(117957);
        // Each call makes a new SubAlbumAdapter over the shared items list and also stores it in
        // the adapter field, which is the same instance returned.
        this.adapter = new SubAlbumAdapter(getHostActivity(), this.items, R.layout.item_sub_album, this);
        BaseAdapter baseAdapter = this.adapter;
        AppMethodBeat.o(117957);
        return baseAdapter;
    }

    static {
        AppMethodBeat.i(117970);
        preClinit();
        AppMethodBeat.o(117970);
    }

    private static void preClinit() {
        AppMethodBeat.i(117972);
        Factory factory = new Factory("SubscribeFragment.java", SubscribeFragment.class);
        // Templates for the onItemClick execution and a HintDialog.show call, both built once at
        // class load; only the first is used in this class.
        onItemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 137);
        hintShowJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.ui.ximalaya.dialog.HintDialog", "", "", "", "void"),
                145);
        AppMethodBeat.o(117972);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppMethodBeat.i(117959);
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
                new Object[] { adapterView, view, Conversions.intObject(position), Conversions.longObject(id) });
        // The click is only reported to the trace agent; no navigation happens here.
        PluginAgent.aspectOf().onItemLick(joinPoint);
        AppMethodBeat.o(117959);
    }
}
