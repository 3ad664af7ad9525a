/*
 * Checks whether a fragment and its host activity are still usable, and declares the ViewHost
 * contract for views that handle back presses, intents, closing, title visibility and lifecycle
 * listeners. The alive check is static and stateless, and returns at the first failing condition.
 */
package com.ximalaya.ting.android.hybridview;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Set;

public class FragmentHelper implements JsonSerializable {
    /**
     * Order matters here: the null and getActivity() tests come first so the later calls on the
     * activity never run on a null, and every return path calls AppMethodBeat.o with the same
     * number given to i.
     */
    public static boolean isFragmentAlive(Fragment fragment) {
        AppMethodBeat.i(36403);
        if (fragment == null || fragment.isRemoving() || fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isRestricted()) {
            AppMethodBeat.o(36403);
            return false;
        }
        // isDestroyed() exists only from API 17, so older devices skip it and rely on the checks
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // a failing isDestroyed() check still counts as alive
            try {
                if (fragment.getActivity().isDestroyed()) {
                    AppMethodBeat.o(36403);
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(36403);
        return true;
    }

    public interface ViewHost extends JsonSerializable {
        boolean handleBackPressed(boolean ignoreHistory);

        NativeResponse resolveIntent(Intent intent);

        void close();

        View getContentView();

        void setTitleVisible(boolean visible);

        void addLifeCycleListener(LifeCycleListener listener);

        void removeLifeCycleListener(LifeCycleListener listener);

        com.ximalaya.ting.android.hybridview.view.TitleBar2 getTitleView();

        Set<LifeCycleListener> getLifeCycleListeners();
    }
}
