/*
 * Static entry points for SDK requests. Categories and album lists go through CommonRequest with
 * adapter callbacks that wrap the caller's ResultCallback. Token refresh goes through OrionClient
 * with an XmlyTokenRefreshCallback. handleErrorCode lets code that receives an SDK error code
 * trigger a token refresh. Every request method returns at once, and results arrive later through
 * the supplied callback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import androidx.annotation.NonNull;

import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class XmlyRequestHelper {
    static void handleErrorCode(int errorCode) {
        AppMethodBeat.i(121064);
        refreshOnErrorCode(errorCode);
        AppMethodBeat.o(121064);
    }

    private static void refreshOnErrorCode(int errorCode) {
        AppMethodBeat.i(121058);
        // Only error code 206 starts a refresh; all other codes are ignored. The refresh result
        // goes to a fresh StringResultCallback instead of the original caller.
        if (errorCode == 206) {
            refreshXmlyToken(new StringResultCallback());
        }
        AppMethodBeat.o(121058);
    }

    public static void getCategories(@NonNull ResultCallback<CategoryList> callback) {
        AppMethodBeat.i(121061);
        CommonRequest.getCategories(new HashMap(), new CategoryListCallback(callback));
        AppMethodBeat.o(121061);
    }

    public static void refreshXmlyToken(@NonNull ResultCallback<String> callback) {
        AppMethodBeat.i(121063);
        Log.d("XMLYSdk", "refreshXmlyToken");
        // The wrapper callback stores a new token on success before the caller's callback runs.
        OrionClient.getInstance().refreshThirdToken(0, new XmlyTokenRefreshCallback(callback));
        AppMethodBeat.o(121063);
    }

    public static void getAlbumList(String categoryId, int page, @NonNull ResultCallback<AlbumList> callback) {
        AppMethodBeat.i(121062);
        // Example: getAlbumList("3", 2, cb) sends category_id=3, calc_dimension=1 and page=2. The
        // page is converted with String.valueOf, and categoryId is put into the map unchanged,
        // even when it is null.
        Map<String, String> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("calc_dimension", "1");
        params.put("page", String.valueOf(page));
        CommonRequest.getAlbumList(params, new AlbumListCallback(callback));
        AppMethodBeat.o(121062);
    }
}
