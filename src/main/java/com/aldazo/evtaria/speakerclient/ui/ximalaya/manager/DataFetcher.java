/*
 * Static entry points that fetch content, account, search, subscription and VIP data, plus two
 * builders of signed payment page URLs. Most fetches follow one pattern: ask XmlyTokenUtil whether
 * the access token has expired; if so, pass XmlyRequestHelper.refreshXmlyToken a retry callback
 * that holds the original arguments, otherwise call XimalayaApiClient or XmlyRequestHelper at once
 * with the caller's callback. Results reach the caller through ResultCallback rather than return
 * values, except for the URL builders, which return strings directly. The retry callbacks shown
 * (ContextTokenRefreshCallback, TokenRefreshCallback) repeat the same request after a refresh and
 * replace any refresh error with "refresh token fail". fetchWithFallback is a variant in which the
 * caller's FallbackCallback does the request itself in onSuccess.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchingModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayDiscountInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.PayModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SubscribeListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfoData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.RankListQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUrlSigner;
import com.aldazo.evtaria.speakerclient.utils.PreferenceStore;
import com.aldazo.evtaria.speakerclient.utils.XmlyTokenUtil;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class DataFetcher {

    /**
     * Uses the usual token check; on expiry ContextRetryCallback receives all four arguments, and
     * on the direct path loadRankedAlbums chooses the endpoint.
     */
    public static void fetchAlbumsByRank(Context context, String rankId, String categoryId, int page, @NonNull ResultCallback callback) {
        AppMethodBeat.i(119107);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new ContextRetryCallback(context, rankId, categoryId, page, callback));
        } else {
            loadRankedAlbums(context, rankId, categoryId, page, callback);
        }
        AppMethodBeat.o(119107);
    }

    /**
     * Chooses the free or paid ranking endpoint by comparing rankId with the literal
     * "rank_id_free". For example, "rank_id_free" calls getRankAlbums, while "rank_id_pay" or any
     * other value calls getRankAlbumsPay. A null rankId throws NullPointerException, because
     * equals is called on it.
     */
    static void loadRankedAlbums(Context context, String rankId, String categoryId, int page, @NonNull ResultCallback callback) {
        AppMethodBeat.i(119108);
        if (rankId.equals("rank_id_free")) {
            XimalayaApiClient.getRankAlbums(categoryId, page, callback);
        } else {
            XimalayaApiClient.getRankAlbumsPay(categoryId, page, callback);
        }
        AppMethodBeat.o(119108);
    }

    /**
     * Asks the content service whether the speaker with this serial number may exchange a VIP
     * voucher; the callback gets the service's status code as text ("4" means it may).
     */
    public static void checkCanExchangeVip(String sn, @NonNull ResultCallback<String> callback) {
        if (XmlyTokenUtil.isTokenExpired()) {
            // The anonymous callback ignores the new token's value and reruns exchangeVipSn with
            // the same sn; a refresh failure reaches the caller as "refresh token fail", and
            // errMsg is dropped.
            XmlyRequestHelper.refreshXmlyToken(new ResultCallback<String>() {
                @Override
                public void onFail(String errMsg) {
                    callback.onFail("refresh token fail");
                }

                @Override
                public void onSuccess(@NonNull String token) {
                    XimalayaApiClient.exchangeVipSn(sn, callback);
                }
            });
        } else {
            XimalayaApiClient.exchangeVipSn(sn, callback);
        }
    }

    public static void fetchVipFloor(@NonNull ResultCallback<VIPFloorModel> callback) {
        AppMethodBeat.i(119158);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new VipFloorListRetryCallback(callback));
        } else {
            XimalayaApiClient.getVipFloorList(callback);
        }
        AppMethodBeat.o(119158);
    }

    /**
     * Resolution order: a non-null content.url system property wins outright. Otherwise
     * environment 0 gets its own base URL, and 2 or any other value, such as 1, ends in the last
     * branch, which returns the same string as the 2 branch. AppMethodBeat.o comes before each
     * return, so every exit matches the i call on entry.
     */
    private static String getPayBaseUrl() {
        AppMethodBeat.i(119101);
        int environment = Constant.getEnvironment();
        if (System.getProperty("content.url") != null) {
            AppMethodBeat.o(119101);
            return System.getProperty("content.url");
        }
        if (environment == 0) {
            AppMethodBeat.o(119101);
            return "http://ops.test.ximalaya.com/openapi-smart-device-pay-api";
        } else if (environment == 2) {
            AppMethodBeat.o(119101);
            return "https://api.ximalaya.com/iot/openapi-smart-device-pay-api";
        } else {
            AppMethodBeat.o(119101);
            return "https://api.ximalaya.com/iot/openapi-smart-device-pay-api";
        }
    }

    /**
     * Receives the cache that fetchCategories parsed, which may be null; CategoryListSaveCallback
     * wraps the caller's callback together with the context and that cached list.
     */
    static void loadCategoryList(Context context, CategoryList cachedCategories, @NonNull ResultCallback<CategoryList> callback) {
        AppMethodBeat.i(119110);
        XmlyRequestHelper.getCategories(new CategoryListSaveCallback(context, cachedCategories, callback));
        AppMethodBeat.o(119110);
    }

    /**
     * Shared by fetchUserInfo and ContextTokenRefreshCallback, so the direct path and the
     * post-refresh path send the same request; the caller's callback is wrapped in
     * UserInfoCallback before it reaches the API client.
     */
    static void loadUserInfoInternal(Context context, String userKey, ResultCallback<UserInfo> callback) {
        AppMethodBeat.i(119116);
        XimalayaApiClient.getUserInfo(userKey, new UserInfoCallback(callback));
        AppMethodBeat.o(119116);
    }

    /**
     * Logs the requested key at debug level, then either loads directly or refreshes first through
     * ContextTokenRefreshCallback, which calls loadUserInfoInternal with the same context, key and
     * callback once the refresh succeeds.
     */
    public static void fetchUserInfo(Context context, String userKey, @NonNull ResultCallback<UserInfo> callback) {
        AppMethodBeat.i(119115);
        Log.d("DataFetcher", "获取用户信息: " + userKey);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new ContextTokenRefreshCallback(context, userKey, callback));
        } else {
            loadUserInfoInternal(context, userKey, callback);
        }
        AppMethodBeat.o(119115);
    }

    public static void fetchPersonalServiceSwitch(@NonNull ResultCallback<UserPersonalServiceSwitchModel> callback) {
        AppMethodBeat.i(119164);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new UserServiceSwitchRetryCallback(callback));
        } else {
            XimalayaApiClient.getUserServiceSwitch(callback);
        }
        AppMethodBeat.o(119164);
    }

    /**
     * Base class for callers of fetchWithFallback: subclasses supply onSuccess(Void) to do the
     * real request, and this class forwards any onFail to the delegate given at construction. With
     * a null delegate, a failure is not reported to anyone.
     */
    abstract static class FallbackCallback implements ResultCallback<Void> {
        private ResultCallback<?> delegate;

        public FallbackCallback(ResultCallback<?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onFail(String message) {
            ResultCallback target = this.delegate;
            if (target != null) {
                target.onFail(message);
            }
        }
    }

    /**
     * With a valid token, the callback's onSuccess runs with null on the calling thread before
     * this method returns; with an expired token, the callback is wrapped in VoidSuccessCallback
     * and handed to the token refresh.
     */
    public static void fetchWithFallback(FallbackCallback callback) {
        AppMethodBeat.i(119103);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new VoidSuccessCallback(callback));
        } else {
            callback.onSuccess((Void) null);
        }
        AppMethodBeat.o(119103);
    }

    /**
     * Delivery can happen in two phases. A non-empty cached JSON under the "categories" preference
     * key is parsed and delivered at once. A network load is then started anyway, with the parsed
     * cache or null passed along, so callback can see onSuccess more than once. Malformed cached
     * JSON makes Gson throw out of this method before any request starts.
     */
    public static void fetchCategories(Context context, @NonNull ResultCallback<CategoryList> callback) {
        AppMethodBeat.i(119109);
        String catStr = PreferenceStore.getInstance(context).getString("categories");
        CategoryList cachedCats = null;
        if (!TextUtils.isEmpty(catStr)) {
            cachedCats = (new Gson()).fromJson(catStr, CategoryList.class);
            // Gson returns null for JSON text such as "null", so this guard keeps onSuccess from
            // receiving null; cachedCats then stays null on the network path.
            if (cachedCats != null) {
                callback.onSuccess(cachedCats);
            }
        }

        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new CategoryListRetryCallback(context, cachedCats, callback));
        } else {
            loadCategoryList(context, cachedCats, callback);
        }
        AppMethodBeat.o(119109);
    }

    /**
     * Adds the buy-all-tracks path, which ends in "?", to the pay base URL, then returns whatever
     * XimalayaUrlSigner.buildSignedUrl makes of it with the two parameters. The album id becomes
     * text by concatenation, so 12345 is sent as "12345".
     */
    public static String buildBuyAllTracksUrl(PayModel payModel) {
        AppMethodBeat.i(119131);
        String url = getPayBaseUrl() + "/pay/goto_buy_all_tracks_by_albumId?";
        Map params = new HashMap();
        params.put("album_Id", "" + payModel.getAlbum_Id());
        params.put("return_url", payModel.getReturn_url());
        url = XimalayaUrlSigner.buildSignedUrl(url, params);
        AppMethodBeat.o(119131);
        return url;
    }

    /**
     * Takes the same query and result types as fetchBigCoffee but calls getVirtualTogetherAlbums
     * instead of the hot-word lookup.
     */
    public static void fetchBigCoffeeLocal(BigCoffeeOrAudiobookQueryModel query, @NonNull ResultCallback<BigCoffeeOrAudiobookModel> callback) {
        AppMethodBeat.i(119149);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new QueryModelRetryCallback(query, callback));
        } else {
            XimalayaApiClient.getVirtualTogetherAlbums(query, callback);
        }
        AppMethodBeat.o(119149);
    }

    /**
     * Unlike most fetches, the direct path goes through XmlyRequestHelper.getAlbumList rather than
     * XimalayaApiClient; TokenRefreshCallback repeats that same call after a refresh.
     */
    public static void fetchAlbumList(Context context, String request, int pageSize, @NonNull ResultCallback<AlbumList> callback) {
        AppMethodBeat.i(119112);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new TokenRefreshCallback(request, pageSize, callback));
        } else {
            XmlyRequestHelper.getAlbumList(request, pageSize, callback);
        }
        AppMethodBeat.o(119112);
    }

    public static void fetchUserInfoData(@NonNull ResultCallback<UserInfoData> callback) {
        AppMethodBeat.i(119161);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new UserInfoRetryCallback(callback));
        } else {
            XimalayaApiClient.getUserInfoData(callback);
        }
        AppMethodBeat.o(119161);
    }

    public static void searchAlbums(SearchingModel model, @NonNull ResultCallback<SearchingModel> callback) {
        AppMethodBeat.i(119119);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new SearchingTokenCallback(model, callback));
        } else {
            XimalayaApiClient.searchSuggest(model, callback);
        }
        AppMethodBeat.o(119119);
    }

    public static void searchResults(SearchResultModel model, @NonNull ResultCallback<SearchResultModel> callback) {
        AppMethodBeat.i(119121);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new SearchResultTokenCallback(model, callback));
        } else {
            XimalayaApiClient.searchAlbums(model, callback);
        }
        AppMethodBeat.o(119121);
    }

    public static void fetchAlbumPay(long albumId, @NonNull ResultCallback<AlbumPayModel> callback) {
        AppMethodBeat.i(119124);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new AlbumIdTokenCallback(albumId, callback));
        } else {
            XimalayaApiClient.getAlbumTotalPay(albumId, callback);
        }
        AppMethodBeat.o(119124);
    }

    public static void fetchTrackList(long albumId, int page, String sort, @NonNull ResultCallback<TrackListBean> callback) {
        AppMethodBeat.i(119126);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new RetryTokenCallback(albumId, page, sort, callback));
        } else {
            XimalayaApiClient.getAlbumBrowseTracks(albumId, page, sort, callback);
        }
        AppMethodBeat.o(119126);
    }

    /**
     * No API call happens here: callback is passed to AlbumIdsCallback twice along with the three
     * ids, and the request depends on that subclass's onSuccess, which fetchWithFallback invokes
     * at once when the token is still valid.
     */
    public static void fetchPayDiscount(long albumId, long activityId, long couponId, ResultCallback<AlbumPayDiscountInfo> callback) {
        AppMethodBeat.i(119128);
        fetchWithFallback(new AlbumIdsCallback(callback, albumId, activityId, couponId, callback));
        AppMethodBeat.o(119128);
    }

    /**
     * Builds the prepare-order URL from seven parameters. Price and the two discount ids become
     * text by concatenation, so a value of 7 is sent as "7". is_auto_receive_coupon is always
     * "true", whatever the model holds, and the signer's result is returned unchanged.
     */
    public static String buildPrepareOrderUrl(PayModel payModel) {
        AppMethodBeat.i(119130);
        String url = getPayBaseUrl() + "/pay/goto_prepare_order?";
        Map params = new HashMap();
        params.put("price_type", payModel.getPrice_type());
        params.put("pay_content", payModel.getPay_content());
        params.put("price", "" + payModel.getPrice());
        params.put("return_url", payModel.getReturn_url());
        params.put("discounts_activity_id", "" + payModel.getDiscountsActivityId());
        params.put("discounts_coupon_id", "" + payModel.getDiscountsCouponId());
        params.put("is_auto_receive_coupon", "true");
        url = XimalayaUrlSigner.buildSignedUrl(url, params);
        AppMethodBeat.o(119130);
        return url;
    }

    /**
     * operationType and albumId go unchanged to addOrDeleteSubscribe, either directly or through
     * TokenRetryCallback after a refresh.
     */
    public static void fetchPostResponse(int operationType, String albumId, @NonNull ResultCallback<PostResponse> callback) {
        AppMethodBeat.i(119133);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new TokenRetryCallback(operationType, albumId, callback));
        } else {
            XimalayaApiClient.addOrDeleteSubscribe(operationType, albumId, callback);
        }
        AppMethodBeat.o(119133);
    }

    /**
     * Only uid, offset and limit reach the request, as strings, on both the direct path and the
     * RefreshRetryCallback path; context is not passed on.
     */
    public static void fetchSubscribeList(Context context, String uid, String offset, String limit, @NonNull ResultCallback<SubscribeListModel> callback) {
        AppMethodBeat.i(119134);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new RefreshRetryCallback(uid, offset, limit, callback));
        } else {
            XimalayaApiClient.getSubscribeAlbums(uid, offset, limit, callback);
        }
        AppMethodBeat.o(119134);
    }

    public static void fetchHomePageTabs(@NonNull ResultCallback<HomePageTabModel> callback) {
        AppMethodBeat.i(119135);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new SimpleRetryCallback(callback));
        } else {
            XimalayaApiClient.getChannelList(callback);
        }
        AppMethodBeat.o(119135);
    }

    /**
     * channelId goes to getChannelFloors, and NameRetryCallback keeps it for the path that runs
     * after a refresh.
     */
    public static void fetchContentFloor(String channelId, @NonNull ResultCallback<ContentFloorData> callback) {
        AppMethodBeat.i(119136);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new NameRetryCallback(channelId, callback));
        } else {
            XimalayaApiClient.getChannelFloors(channelId, callback);
        }
        AppMethodBeat.o(119136);
    }

    /**
     * model and callback both go to ActivityAlbumListCallback, and callback doubles as the failure
     * delegate.
     */
    public static void fetchAlbumListModel(AlbumListModel model, ResultCallback<AlbumListModel> callback) {
        AppMethodBeat.i(119138);
        fetchWithFallback(new ActivityAlbumListCallback(callback, model, callback));
        AppMethodBeat.o(119138);
    }

    public static void fetchLectureBooks(XimaLectureBookQueryModel query, @NonNull ResultCallback<XimaLectureBookList> callback) {
        AppMethodBeat.i(119140);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new LectureBookRetryCallback(query, callback));
        } else {
            XimalayaApiClient.getBookList(query, callback);
        }
        AppMethodBeat.o(119140);
    }

    public static void fetchNewestWelfare(NewestQueryModel query, @NonNull ResultCallback<NewesWelfareModel> callback) {
        AppMethodBeat.i(119142);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new NewestQueryRetryCallback(query, callback));
        } else {
            XimalayaApiClient.getLatestWelfareAlbums(query, callback);
        }
        AppMethodBeat.o(119142);
    }

    public static void fetchBigCoffee(BigCoffeeOrAudiobookQueryModel query, @NonNull ResultCallback<BigCoffeeOrAudiobookModel> callback) {
        AppMethodBeat.i(119147);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new BigCoffeeRetryCallback(query, callback));
        } else {
            XimalayaApiClient.getAlbumsByHotword(query, callback);
        }
        AppMethodBeat.o(119147);
    }

    /**
     * The result type is NewesWelfareModel, the same as fetchNewestWelfare's, although the query
     * type differs.
     */
    public static void fetchRankList(RankListQueryModel query, @NonNull ResultCallback<NewesWelfareModel> callback) {
        AppMethodBeat.i(119152);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new RankListRetryCallback(query, callback));
        } else {
            XimalayaApiClient.getRankList(query, callback);
        }
        AppMethodBeat.o(119152);
    }

    /**
     * enabled is forwarded as is to setRecommendSwitch; BooleanRetryCallback holds it when a
     * refresh must come first.
     */
    public static void fetchUserServiceSet(boolean enabled, @NonNull ResultCallback<UserPersonalServiceSetModel> callback) {
        AppMethodBeat.i(119166);
        if (XmlyTokenUtil.isTokenExpired()) {
            XmlyRequestHelper.refreshXmlyToken(new BooleanRetryCallback(enabled, callback));
        } else {
            XimalayaApiClient.setRecommendSwitch(enabled, callback);
        }
        AppMethodBeat.o(119166);
    }
}
