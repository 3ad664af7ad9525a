/*
 * Asks Android for runtime permissions on behalf of one activity. A builder from get(activity)
 * collects permission names and tip texts. request() drops duplicate names and answers at once
 * when nothing is missing or the system cannot be asked. Otherwise it stamps each missing name in
 * the key-value store, lays a tip view over the decor view, and adds a RequestFragment that calls
 * requestPermissions. The fragment's result removes the tip, splits the names into granted and
 * denied, and hands both lists to the callback. The static layouts and default tips from init are
 * shared by every instance.
 */
package com.sylador.ting.android.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylador.ting.android.permission.core.IPermissionKVStore;
import com.sylador.ting.android.permission.core.IXPermission;
import com.sylador.ting.android.permission.core.XPermissionSharedPreferenceKVStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Runtime permission requests. get(activity).permissions(...).request(callback) asks for the
 * permissions not yet granted (through a headless fragment that receives the result) and shows
 * the explanation tips (init's layout, or overlayPermissionTips) above the page while the system
 * dialog is up. The time of each request is kept in a key-value store.
 */
public final class XPermission implements IXPermission {
    private static final String FRAGMENT_TAG = "xpermission_request";
    /**
     * Layout resource ids. Until init sets them they are 0, and a 0 layout for the current
     * orientation means no tip is shown.
     */
    private static int sPortraitTipsLayout;
    private static int sLandTipsLayout;
    /**
     * Tips keyed by permission name, each pair being (title, content).
     */
    private static final Map<String, Pair<String, String>> sDefaultTips = new HashMap<>();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private final Map<String, Pair<String, String>> tips = new HashMap<>();

    private XPermission(Activity activity) {
        this.activity = activity;
    }

    /** Layouts for the explanation shown while asking (portrait, landscape) and the default texts. */
    public static void init(int portraitLayout, int landLayout, Map<String, Pair<String, String>> defaultTips) {
        sPortraitTipsLayout = portraitLayout;
        sLandTipsLayout = landLayout;
        // Replaces the defaults rather than merging with them, so a null map just leaves none.
        sDefaultTips.clear();
        if (defaultTips != null) {
            sDefaultTips.putAll(defaultTips);
        }
    }

    /**
     * Each call makes a fresh builder, so names and tips from an earlier request never carry over.
     */
    public static IXPermission get(Activity activity) {
        return new XPermission(activity);
    }

    /**
     * True only when every name is granted to this process: an empty array gives true, and a null
     * context or array gives false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public IXPermission permissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    @Override
    public boolean hasPermissions(String... permissions) {
        return hasPermissions(activity, permissions);
    }

    @Override
    public boolean canDrawOverlays() {
        // Below API 23 overlays need no runtime grant, so they count as allowed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    @Override
    public IXPermission overlayPermissionTips(Map<String, Pair<String, String>> overlayTips) {
        // Merged over earlier calls; a later tip for the same permission replaces the earlier one.
        if (overlayTips != null) {
            tips.putAll(overlayTips);
        }
        return this;
    }

    @Override
    public IXPermission automaticCheck() {
        return this;
    }

    @Override
    public void request(final Function3<? super Boolean, ? super List<String>, ? super List<String>, Unit> callback) {
        // Adapts the Kotlin function to the callback interface so both request forms share one
        // path.
        request(new OnPermissionRequestCallback() {
            @Override
            public void onRequest(boolean isGranted, List<String> grantedList, List<String> deniedList) {
                callback.invoke(isGranted, grantedList, deniedList);
            }
        });
    }

    @Override
    public void request(OnPermissionRequestCallback callback) {
        // LinkedHashSet drops repeats but keeps first-seen order, e.g. [CAMERA, MIC, CAMERA]
        // becomes [CAMERA, MIC].
        List<String> asked = new ArrayList<>(new LinkedHashSet<>(permissions));
        List<String> missing = new ArrayList<>();
        for (String permission : asked) {
            if (!hasPermissions(activity, permission)) {
                missing.add(permission);
            }
        }
        // Nothing to ask: success with every asked name granted, without touching the store or
        // showing a tip.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onRequest(true, asked, new ArrayList<String>());
            }
            return;
        }
        // When the system cannot be asked, this reports failure at once, with granted being the
        // asked names minus the missing ones and denied being the missing ones.
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            List<String> granted = new ArrayList<>(asked);
            granted.removeAll(missing);
            if (callback != null) {
                callback.onRequest(false, granted, missing);
            }
            return;
        }
        // Each missing permission is stamped with the current time before the dialog appears.
        IPermissionKVStore store = new XPermissionSharedPreferenceKVStore(activity.getApplicationContext());
        for (String permission : missing) {
            store.put(permission, System.currentTimeMillis());
        }
        // State reaches the fragment through its fields, which must be set before it is added
        // because onCreate reads missing.
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.asked = asked;
        fragment.missing = missing;
        fragment.callback = callback;
        fragment.tipsView = showTips(missing);
        // commitAllowingStateLoss lets the add pass even after state is saved, and
        // executePendingTransactions runs it now, so onCreate and the system request start within
        // this call.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Puts the explanation of the first permission that has one above the page; returns that view. */
    private View showTips(List<String> missing) {
        // Request tips are laid over the defaults, so a permission that has both uses the
        // request's text.
        Map<String, Pair<String, String>> all = new HashMap<>(sDefaultTips);
        all.putAll(tips);
        Pair<String, String> text = null;
        // Follows missing order and shows only the first permission that has a tip, e.g. missing
        // [CAMERA, MIC] with tips for both shows CAMERA's.
        for (String permission : missing) {
            if (all.containsKey(permission)) {
                text = all.get(permission);
                break;
            }
        }
        boolean land = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int layout = land ? sLandTipsLayout : sPortraitTipsLayout;
        if (text == null || layout == 0 || !(activity.getWindow().getDecorView() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated with decor as parent only for layout params; the title and content TextViews
        // are appended only when the root is a ViewGroup.
        View view = LayoutInflater.from(activity).inflate(layout, decor, false);
        if (view instanceof ViewGroup) {
            TextView title = new TextView(activity);
            title.setText(text.getFirst());
            TextView content = new TextView(activity);
            content.setText(text.getSecond());
            ((ViewGroup) view).addView(title);
            ((ViewGroup) view).addView(content);
        }
        // Added last to the decor view, so it draws above the page.
        decor.addView(view);
        return view;
    }

    /** Headless fragment that asks the system and hands the answer back. */
    public static class RequestFragment extends Fragment {
        /**
         * Results carrying any other code are ignored below.
         */
        private static final int REQUEST_CODE = 0x5850;
        /**
         * Filled in by request() before the fragment is added; a fragment the system recreates has
         * all of them null.
         */
        List<String> asked;
        List<String> missing;
        OnPermissionRequestCallback callback;
        View tipsView;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                // recreated by the system without its request: nothing to answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Asks only for the missing names; the answer returns to this fragment.
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The tip is removed first, whatever the answer.
            if (tipsView != null && tipsView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tipsView.getParent()).removeView(tipsView);
            }
            // Starts from names granted before asking, then adds each name the system granted; a
            // name without a matching result counts as denied. E.g. asked [A, B, C], missing [B,
            // C], B granted and C refused gives granted [A, B] and denied [C].
            List<String> granted = new ArrayList<>(asked);
            granted.removeAll(missing);
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            // An empty answer means the request was interrupted, so every missing name counts as
            // denied.
            if (names.length == 0) {
                denied.addAll(missing);
            }
            // Removes itself before calling back; getFragmentManager is null once the fragment is
            // detached.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                // isGranted is true only when nothing was denied.
                callback.onRequest(denied.isEmpty(), granted, denied);
            }
        }
    }
}
