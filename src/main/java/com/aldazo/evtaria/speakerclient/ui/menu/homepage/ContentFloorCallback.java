/*
 * Turns a home-page floor response into list rows for HomePageContentFragment and sets its
 * refresh, load-more and empty-view state. onSuccess casts the result and hands it to loadFloors.
 * loadFloors rebuilds the fragment's adapter floor by floor, mapping each floor's type to an
 * adapter view type, then uses the last floor to decide whether paging may continue. onFail leaves
 * the adapter's rows as they are and shows the empty view. Both paths write the fragment's fields
 * directly and stop early when the fragment has no host activity.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class ContentFloorCallback implements ResultCallback {
    /**
     * Fragment whose adapter, list views, footer provider and paging fields this callback updates;
     * set once at construction.
     */
    final HomePageContentFragment fragment;

    ContentFloorCallback(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Rebuilds all rows from contentFloorData. An empty floor list shows the empty view and
     * returns before adapter.clear, so the previous load's rows stay in place; otherwise every row
     * is replaced.
     */
    public void loadFloors(@NonNull ContentFloorData contentFloorData) {
        // Every exit path pairs this i call with an o call carrying the same number.
        AppMethodBeat.i(95351);
        if (this.fragment.getHostActivity() == null) {
            AppMethodBeat.o(95351);
            return;
        }
        fragment.setEmptyViewVisible(false);
        // Cleared before the empty-data return below, so an empty response also ends the
        // in-progress load.
        fragment.dataLoading = false;
        List<ContentFloorData.FloorBean> data = contentFloorData.getData();
        if (ComponentStateUtil.isCollectionEmpty(data)) {
            fragment.setEmptyViewVisible(true);
            AppMethodBeat.o(95351);
            return;
        }
        // Set only by a recommend-focus floor that has a style; it decides the foreground color
        // tag near the end.
        boolean hasRecommendFocus = false;
        fragment.adapter.clear();
        // albums keeps the album list of the last default-recommend floor, and secondaryEntrances
        // keeps the style list of the last home-recommend floor. Both feed the load-more decision
        // after the loop and stay null when no such floor exists.
        List<AlbumModel> albums = null;
        List secondaryEntrances = null;
        for (ContentFloorData.FloorBean floorBean : data) {
            // Every floor is flagged for pull-to-refresh before its type is checked, including
            // floors that add no row.
            floorBean.setPullToRefresh(true);
            // Floor type ids are 1-based
            int floorType = floorBean.getFloor_type_id() - 1;
            // Example: a floor_type_id of 1 yields 0, which is then compared with the fragment's
            // TYPE_ constants; an id that matches no branch adds no row.
            if (floorType == HomePageContentFragment.TYPE_CONVERSATION || floorType == HomePageContentFragment.TYPE_VOICE_HINT_BOARD) {
                // No list item for these floors
            } else if (floorType == HomePageContentFragment.TYPE_RECOMMEND_FOCUS) {
                // A recommend-focus floor without a style is skipped, and the load continues with
                // the next floor.
                if (floorBean.getStyle() == null) {
                    continue;
                }
                hasRecommendFocus = true;
            } else if (floorType == HomePageContentFragment.TYPE_SECONDARY_BANNER) {
                if (floorBean == null) {
                    AppMethodBeat.o(95351);
                    return;
                }
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_SECONDARY_BANNER);
            } else if (floorType == HomePageContentFragment.TYPE_QUICK_ENTRY) {
                // No list item for this floor
            } else if (floorType == HomePageContentFragment.TYPE_CUSTOMIZE_RECOMMEND) {
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_CUSTOMIZE_RECOMMEND);
            } else if (floorType == HomePageContentFragment.TYPE_SECONDARY_CLASSIFICATION) {
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_SECONDARY_CLASSIFICATION);
            } else if (floorType == HomePageContentFragment.TYPE_DEFAULT_RECOMMEND) {
                // Turns on the subtitle handling in SubTitleScrollListener and
                // RecyclerScrollListener, which otherwise return at once.
                fragment.subTitleScrollEnabled = true;
                DefaultRecommendModel style = (DefaultRecommendModel) floorBean.getStyle();
                if (style != null) {
                    style.setCategory_id(style.getCategory_id());
                    // Sets the style's query fields to page 1 and a count of 10 before the style
                    // goes into the adapter row.
                    style.setCalc_dimension(1);
                    style.setPage(1);
                    style.setCount(10);
                    style.setPullToRefresh(true);
                    // Row order for this floor: one dimension row, then one row per album, then a
                    // footer row; the album and footer rows are added only when albums exist.
                    fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_DEFAULT_RECOMMEND_DIMENSION);
                    if (fragment.dimensionProvider != null) {
                        fragment.dimensionProvider.refreshDimension();
                    }
                    albums = style.getAlbums();
                    if (albums != null && albums.size() > 0) {
                        fragment.adapter.addItems(albums, HomePageContentFragment.TYPE_DEFAULT_RECOMMEND);
                        fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_FOOTER);
                        if (fragment.defaultRecommendProvider != null) {
                            fragment.defaultRecommendProvider.setStatParams(style.getChannel_id(), style.getId(), floorBean.getName(), fragment.tabName);
                        }
                    }
                }
            } else if (floorType == HomePageContentFragment.TYPE_GUESS_YOU_LIKE) {
                if (floorBean == null) {
                    AppMethodBeat.o(95351);
                    return;
                }
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_GUESS_YOU_LIKE);
            } else if (floorType == HomePageContentFragment.TYPE_HOME_RECOMMEND) {
                // The style is used as a raw list; each entry becomes its own TYPE_HOME_RECOMMEND
                // row, followed by one footer row.
                secondaryEntrances = (List) floorBean.getStyle();
                fragment.adapter.addItems(secondaryEntrances, HomePageContentFragment.TYPE_HOME_RECOMMEND);
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_FOOTER);
                if (fragment.homeRecommendProvider != null) {
                    fragment.homeRecommendProvider.setIds(floorBean.getChannel_id(), floorBean.getId());
                    fragment.homeRecommendProvider.setTrackSource(fragment.getTabName());
                }
            } else if (floorType == HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM) {
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM);
            } else if (floorType == HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM_ALT) {
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM_ALT);
            } else if (floorType == HomePageContentFragment.TYPE_RANK_LIST) {
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_RANK_LIST);
            } else if (floorType == HomePageContentFragment.TYPE_DISCOUNT) {
                fragment.adapter.addItem(floorBean, HomePageContentFragment.TYPE_DISCOUNT);
            }
        }
        // Only a trailing pageable floor allows loading more
        if (data.get(data.size() - 1).getFloor_type_id() - 1 == HomePageContentFragment.TYPE_HOME_RECOMMEND || data.get(data.size() - 1).getFloor_type_id() - 1 == HomePageContentFragment.TYPE_DEFAULT_RECOMMEND) {
            // Paging is switched on first and may be withdrawn below. Example: if the last floor
            // is default-recommend and its style has no albums, loadingMore ends false. A trailing
            // home-recommend floor keeps loadingMore true.
            fragment.loadingMore = true;
            // These two blocks report no more data when the matching list is empty. With a
            // trailing home-recommend floor and no default-recommend floor, albums is null, so the
            // first block runs.
            if (albums == null || albums.size() == 0) {
                if (data.get(data.size() - 1).getFloor_type_id() - 1 == HomePageContentFragment.TYPE_DEFAULT_RECOMMEND) {
                    fragment.loadingMore = false;
                }
                if (fragment.mListView != null) {
                    fragment.mListView.onRefreshComplete(false);
                }
                fragment.myListView.onRefreshComplete(false);
                fragment.footerProvider.setLoading(false);
            }
            if (secondaryEntrances == null || secondaryEntrances.size() == 0) {
                if (fragment.mListView != null) {
                    fragment.mListView.onRefreshComplete(false);
                }
                fragment.myListView.onRefreshComplete(false);
                fragment.footerProvider.setLoading(false);
            }
            if (data.get(data.size() - 1).getFloor_type_id() - 1 == HomePageContentFragment.TYPE_DEFAULT_RECOMMEND) {
                // The style was set to page 1 above, so the next page requested is 2.
                fragment.page = 2;
            }
        } else {
            fragment.loadingMore = false;
        }
        fragment.currentType = data.get(data.size() - 1).getFloor_type_id() - 1;
        if (fragment.mListView != null) {
            fragment.mListView.setHasMore(fragment.loadingMore);
        }
        if (fragment.getView() != null) {
            // Without a recommend-focus floor the root view is tagged black; with one, the tag is
            // cleared to null.
            if (!hasRecommendFocus) {
                fragment.getView().setTag(R.id.main_foreground_color, "black");
            } else {
                fragment.getView().setTag(R.id.main_foreground_color, null);
            }
        }
        // These calls run last and apply the final loadingMore to both lists and the footer,
        // replacing any false values passed above.
        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete(fragment.loadingMore);
        }
        fragment.myListView.onRefreshComplete(fragment.loadingMore);
        fragment.footerProvider.setLoading(fragment.loadingMore);
        fragment.adapter.notifyDataSetChanged();
        AppMethodBeat.o(95351);
    }

    /**
     * Ends the load and shows the empty view but keeps the adapter's rows. The lists and footer
     * get true, the value loadFloors passes when paging continues.
     */
    @Override
    public void onFail(String message) {
        AppMethodBeat.i(95352);
        if (fragment.getHostActivity() == null) {
            AppMethodBeat.o(95352);
            return;
        }
        fragment.dataLoading = false;
        fragment.setEmptyViewVisible(true);
        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete(true);
        }
        fragment.myListView.onRefreshComplete(true);
        fragment.footerProvider.setLoading(true);
        fragment.adapter.notifyDataSetChanged();
        AppMethodBeat.o(95352);
    }

    @Override
    public void onSuccess(@NonNull Object entity) {
        AppMethodBeat.i(95353);
        // The entity must be ContentFloorData, or the cast throws ClassCastException.
        loadFloors((ContentFloorData) entity);
        AppMethodBeat.o(95353);
    }
}
