/*
 * Shows a paged list of recommended albums, ten per request, fetched through XimalayaApiClient.
 * refresh restarts at page 1 with GuessYouLikeCallback, and loadMoreData asks for currentPage with
 * GuessYouLikeRefreshCallback. Results land in handleResult, whose clear flag decides between
 * replacing and appending the items. The first non-empty result also sets the hint text from its
 * first album, and tapping a row opens that album's detail screen.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.AlbumModelAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 猜你喜欢
 **/
public class GuessYouLikeFragment extends BaseListFragment<AlbumModel> {
    /**
     * Stays true until the first non-empty result arrives; refresh never resets it, so the hint is
     * set once per fragment instance.
     */
    private boolean firstLoad = true;
    private TextView hintView4;
    int currentPage;
    /**
     * Page count from the latest result. Before any result it is 0, so a loadMoreData call right
     * after refresh (currentPage 1) takes the notifyAdapter(3) branch and requests nothing.
     */
    private int totalPages;

    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(117018);
        // Built with the application context and stored in the adapter field, which onItemClick
        // later reads.
        adapter = new AlbumModelAdapter(getActivity().getApplicationContext(), items);
        BaseAdapter baseAdapter = adapter;
        AppMethodBeat.o(117018);
        return baseAdapter;
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(117006);
        refresh();
        AppMethodBeat.o(117006);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fra_category_detail;
    }


    @Override
    public boolean showPlayer() {
        return false;
    }


    @Override
    protected void initView() {
        AppMethodBeat.i(117005);
        super.initView();
        hintView4 = (TextView) findViewById(R.id.tv_hint);
        AppMethodBeat.o(117005);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(117007);
        super.onResume();
        AppMethodBeat.o(117007);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(117009);
        // The loading view shows only when nothing is listed yet; a pull-to-refresh over existing
        // rows keeps them on screen.
        if (items.isEmpty()) {
            showLoading();
        }
        currentPage = 1;
        XimalayaApiClient.getGuessLikeAlbums(0, currentPage, 10, new GuessYouLikeCallback(this));
        AppMethodBeat.o(117009);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        AppMethodBeat.i(117015);
        refresh();
        AppMethodBeat.o(117015);
    }

    final void handleResult(Object object, boolean clear) {
        AppMethodBeat.i(117013);
        hideHintView();
        // The cast assumes the callback hands over an AlbumListModel, and any other object throws
        // ClassCastException. A null album list changes nothing beyond hiding the hint view.
        AlbumListModel model = (AlbumListModel) object;
        totalPages = model.getTotal_page();
        List<AlbumModel> contentList = model.getAlbums();
        if (contentList != null) {
            if (contentList.isEmpty()) {
                // 第一页就没有结果 显示无结果
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // runOnUiThread runs the hint update on the UI thread. When getActivity() is null
                // because the fragment is detached, the hint is skipped, but firstLoad still
                // becomes false.
                if (firstLoad) {
                    AlbumModel first = contentList.get(0);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            AppMethodBeat.i(117027);
                            hintView4.setText("“我想听 ‘" + first.getAlbumTitle() + "’");
                            AppMethodBeat.o(117027);
                        });
                    }
                    firstLoad = false;
                }

                if (clear) {
                    items.clear();
                }
                items.addAll(contentList);
                // 3 is passed only when appending the page equal to totalPages. For example, clear
                // false, currentPage 3 and totalPages 3 give 3, while a cleared result or any
                // earlier page gives 0.
                notifyAdapter(!clear && (currentPage == totalPages) ? 3 : 0);
            }
        }
        AppMethodBeat.o(117013);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(117020);
        // Requests stop once currentPage passes totalPages; after that only notifyAdapter(3) is
        // called, the same value handleResult uses for the final page.
        if (currentPage <= totalPages) {
            XimalayaApiClient.getGuessLikeAlbums(0, currentPage, 10, new GuessYouLikeRefreshCallback(this));
        } else {
            notifyAdapter(3);
        }
        AppMethodBeat.o(117020);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(117025);
        PluginAgent.aspectOf().onItemLick(Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)}));
        // An empty adapter ignores clicks; the exit call is repeated so that the early return
        // stays paired with the entry call.
        if (adapter.getCount() == 0) {
            AppMethodBeat.o(117025);
            return;
        }
        // The row's model goes to AlbumDetailFragment as bundle extras, and its title becomes the
        // screen title.
        Album album = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        startActivity(intent);
        AppMethodBeat.o(117025);
    }
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;
    static {
        AppMethodBeat.i(117032);
        ajc$preClinit();
        AppMethodBeat.o(117032);
    }
    private static void ajc$preClinit() {
        AppMethodBeat.i(117035);
        Factory factory = new Factory("GuessYouLikeFragment.java", GuessYouLikeFragment.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.GuessYouLikeFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 147);
        AppMethodBeat.o(117035);
    }
}
