/*
 * Shows a web page inside a single NativeHybridFragment and forwards the activity's lifecycle
 * events to it. onCreate reads the URL and a page-stack key, either from plain string extras or
 * from a Bundle stored under the "extra_url" key. It registers the fragment with
 * FragmentRouteStack when a key is present, then copies the optional share, orientation, keyboard,
 * ad and animation extras into the fragment's arguments before adding it to the layout. New
 * intents, activity results and back presses then go to that same fragment through
 * currentFragment.
 */
package com.aldazo.evtaria.xmhybrid.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.aldazo.evtaria.xmhybrid.R;
import com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment;
import com.aldazo.evtaria.xmhybrid.util.WebGlSupport;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;
import com.sylador.ting.android.framework.smartdevice.manager.fragment.SmartFragmentManager;
import com.sylador.ting.android.framework.smartdevice.util.AndroidBug5497Workaround;
import com.ximalaya.ting.android.hybridview.provider.fragmentstack.FragmentRouteStack;

/**
 * des: h5容器
 */
public class SmartDeviceWebActivity extends BaseFragmentActivity2 {

    /**
     * Assigned once in onCreate and read by every forwarding callback below, each of which
     * null-checks it before use.
     */
    private BaseFragment2 currentFragment = null;

    /**
     * 有些地方跳转h5容器的时候，未传递具体的参数，需要在这里处理
     *
     * @param activity
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SmartDeviceWebActivity.class);
        // An empty URL still makes hasExtra("extra_url") true in onCreate. The fixed stack key
        // makes onCreate push the fragment onto that page stack.
        intent.putExtra("extra_url", "");
        intent.putExtra("web_activity_page_stack_manager_key", "smart_device_home_page_stack_key");
        activity.startActivity(intent);
        // The slide animations must be set right after startActivity to apply to this transition.
        activity.overridePendingTransition(R.anim.smart_framework_host_slide_in_right, R.anim.smart_framework_host_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_framework_fra_manage);
        Intent intent = getIntent();
        String url = null;
        String parentFragmentPageStackKey = null;
        // First source: plain string extras. If "extra_url" holds a Bundle instead of a String,
        // getStringExtra returns null here and the fallback below takes over.
        if (intent != null && intent.hasExtra("extra_url")) {
            url = intent.getStringExtra("extra_url");
            parentFragmentPageStackKey = intent.getStringExtra("web_activity_page_stack_manager_key");
        }
        // Second source: a Bundle stored under the same "extra_url" key, carrying its own url and
        // stack-key entries. These replace the values read above.
        if (TextUtils.isEmpty(url) && intent != null) {
            Bundle bundle = intent.getBundleExtra("extra_url");
            if (bundle != null) {
                url = bundle.getString("extra_url");
                parentFragmentPageStackKey = bundle.getString("web_activity_page_stack_manager_key");
            }
        }
        // The URL is normalised to "" so that the later Uri.parse calls never receive null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        currentFragment = new NativeHybridFragment();
        // 同步页面栈
        if (!TextUtils.isEmpty(parentFragmentPageStackKey)) {
            // The fragment is registered only when a stack key came in. Without one, the fragment
            // is still shown but is not tracked by FragmentRouteStack.
            FragmentRouteStack.pushFragment(currentFragment, Uri.parse(url), parentFragmentPageStackKey);
        }
        Bundle arg = new Bundle();
        arg.putBoolean("login_from_oauth_sdk", false);
        arg.putString("extra_url", url);
        // The same URL goes into the arguments twice, once as a String and once as a parsed Uri
        // under a different key.
        arg.putParcelable("loadUrl", Uri.parse(url));
        arg.putBoolean("show_share_btn", false);
        arg.putString("share_cover_path", "");

        // Each optional extra is copied only when present, so a missing key stays missing in the
        // arguments instead of being written with a default.
        if (intent != null) {
            if (intent.hasExtra("share_content")) {
                arg.putString("share_content", intent.getStringExtra("share_content"));
            }
            if (intent.hasExtra("share_title")) {
                arg.putString("share_title", intent.getStringExtra("share_title"));
            }
            if (intent.hasExtra("share_url")) {
                arg.putString("share_url", intent.getStringExtra("share_url"));
            }
            if (intent.hasExtra("is_external_url")) {
                arg.putBoolean("is_external_url", intent.getBooleanExtra("is_external_url", false));
            }
            if (intent.hasExtra("is_landscape")) {
                arg.putBoolean("is_landscape", intent.getBooleanExtra("is_landscape", false));
            }
            if (intent.hasExtra("fit_soft_keyboard")) {
                arg.putBoolean("fit_soft_keyboard", intent.getBooleanExtra("fit_soft_keyboard", false));
            }

            if (intent.hasExtra("key_goto_hybrid_view_ad")) {
                Parcelable product = intent.getParcelableExtra("key_goto_hybrid_view_ad");
                arg.putParcelable("key_goto_hybrid_view_ad", product);
            }
            if (intent.hasExtra("key_ad_position_name")) {
                arg.putString("key_ad_position_name", intent.getStringExtra("key_ad_position_name"));
            }

            if (intent.hasExtra("use_lottie")) {
                // Unlike the other boolean extras, use_lottie falls back to true.
                arg.putBoolean("use_lottie", intent.getBooleanExtra("use_lottie", true));
            }
        }
        // The arguments must be set before the fragment is added, so they are in place when it is
        // created.
        currentFragment.setArguments(arg);
        addFragmentToLayout(R.id.base_manage_layout, currentFragment);
        // Paired with releaseActivity in onDestroy.
        AndroidBug5497Workaround.assistActivity(this);
        WebGlSupport.makeWindowTransparent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidBug5497Workaround.releaseActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != currentFragment) {
            currentFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment sees the result before the base class does.
        if (null != currentFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (null != currentFragment) {
            // The fragment returns true when it consumed the back press. Only otherwise does the
            // activity's default back handling run.
            if (!currentFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passes currentFragment to SmartFragmentManager.clearAllFragmentFromStacks. Does nothing if
     * onCreate has not run yet.
     */
    public void clearFragments() {
        if (currentFragment != null) {
            SmartFragmentManager.INSTANCE.clearAllFragmentFromStacks(currentFragment);
        }
    }
}
