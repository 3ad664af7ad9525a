/*
 * Fluent builder that prepares an Intent for ContainsFragmentActivity with a fragment class, a
 * title, bar and divider flags, a layout choice and arbitrary extras, and then starts it or
 * returns it. Each constructor sets the shared OrionResConfig status-bar setting at once, either
 * from the fragment class or from an explicit flag, and seeds the title and hide flags with
 * defaults. Every setter writes straight into the one Intent, so later calls overwrite earlier
 * ones for the same key. All extras, custom ones included, end up as the hosted fragment's
 * arguments.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

public class FragActivityBuilder {
    private Intent intent;
    private Context context;

    public static FragActivityBuilder create(@NonNull Context context, @NonNull Class<? extends BaseFragment> classFragment) {
        AppMethodBeat.i(54727);
        FragActivityBuilder fragActivityBuilder = new FragActivityBuilder(context, classFragment);
        AppMethodBeat.o(54727);
        return fragActivityBuilder;
    }

    /**
     * @param barDark 通知栏是否黑色
     */
    public static FragActivityBuilder create(@NonNull Context context, @NonNull Class<? extends BaseFragment> classFragment, boolean barDark) {
        AppMethodBeat.i(54730);
        FragActivityBuilder fragActivityBuilder = new FragActivityBuilder(context, classFragment, barDark);
        AppMethodBeat.o(54730);
        return fragActivityBuilder;
    }

    /**
     * Only the fragment's class is used; the given instance and its state are not carried over,
     * and the activity creates a new fragment.
     */
    public static FragActivityBuilder create(@NonNull Context context, @NonNull BaseFragment fragment) {
        AppMethodBeat.i(54729);
        FragActivityBuilder fragActivityBuilder = new FragActivityBuilder(context, fragment.getClass());
        AppMethodBeat.o(54729);
        return fragActivityBuilder;
    }

    private FragActivityBuilder(@NonNull Context context, @NonNull Class<? extends BaseFragment> fragmentClass) {
        AppMethodBeat.i(54732);
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark(fragmentClass));
        this.context = context;
        intent = new Intent(context, ContainsFragmentActivity.class);
        intent.putExtra(ContainsFragmentActivity.CLAZZ, fragmentClass.getName());
        // Defaults give an empty title and a visible bar and divider; LYOUT_RESOURCE is left
        // unset, so the activity falls back to its default layout.
        intent.putExtra(ContainsFragmentActivity.TITLE, "");
        intent.putExtra(ContainsFragmentActivity.HIDE_TOP, false);
        intent.putExtra(ContainsFragmentActivity.HIDE_DIV, false);
        AppMethodBeat.o(54732);
    }

    /**
     * 通知栏是否暗色由 barDark 决定，不再根据 Fragment 类判断
     */
    private FragActivityBuilder(@NonNull Context context, @NonNull Class<? extends BaseFragment> fragmentClass, boolean barDark) {
        AppMethodBeat.i(54735);
        // The status-bar setting is taken from barDark here, ignoring any per-class setting in
        // OrionResConfig.
        OrionResConfig.getInstance().setStatusBarDark(barDark);
        this.context = context;
        intent = new Intent(context, ContainsFragmentActivity.class);
        intent.putExtra(ContainsFragmentActivity.CLAZZ, fragmentClass.getName());
        intent.putExtra(ContainsFragmentActivity.TITLE, "");
        intent.putExtra(ContainsFragmentActivity.HIDE_TOP, false);
        intent.putExtra(ContainsFragmentActivity.HIDE_DIV, false);
        AppMethodBeat.o(54735);
    }

    public FragActivityBuilder title(String title) {
        AppMethodBeat.i(54736);
        intent.putExtra(ContainsFragmentActivity.TITLE, title);
        AppMethodBeat.o(54736);
        return this;
    }

    public FragActivityBuilder title(@StringRes int titleId) {
        AppMethodBeat.i(54738);
        // The string is resolved right away with the builder's context, so the Intent carries text
        // rather than the resource id.
        FragActivityBuilder fragBuild = title(context.getResources().getString(titleId));
        AppMethodBeat.o(54738);
        return fragBuild;
    }

    public FragActivityBuilder hideTop(boolean hideTop) {
        AppMethodBeat.i(54739);
        intent.putExtra(ContainsFragmentActivity.HIDE_TOP, hideTop);
        AppMethodBeat.o(54739);
        return this;
    }

    public FragActivityBuilder hideDivider(boolean hideDiv) {
        AppMethodBeat.i(54742);
        intent.putExtra(ContainsFragmentActivity.HIDE_DIV, hideDiv);
        AppMethodBeat.o(54742);
        return this;
    }

    /**
     * 是否使用了其他的资源
     *
     * @param setResource
     */
    public FragActivityBuilder secondLayoutRes(boolean setResource) {
        AppMethodBeat.i(54744);
        intent.putExtra(ContainsFragmentActivity.LYOUT_RESOURCE, setResource);
        AppMethodBeat.o(54744);
        return this;
    }

    /**
     * 与 secondLayoutRes 相同，设置是否使用另一个布局文件
     */
    public FragActivityBuilder setTitleBarConfiguration(boolean barDark) {
        AppMethodBeat.i(54745);
        intent.putExtra(ContainsFragmentActivity.LYOUT_RESOURCE, barDark);
        AppMethodBeat.o(54745);
        return this;
    }

    public FragActivityBuilder fragBundle(Bundle bundle) {
        AppMethodBeat.i(54747);
        intent.putExtra(ContainsFragmentActivity.FRAG_BUNDLE, bundle);
        AppMethodBeat.o(54747);
        return this;
    }

    /**
     * Any key can be used here, including the activity's own keys such as CLAZZ or TITLE, which
     * would replace the values set earlier.
     */
    public FragActivityBuilder putExtra(String key, boolean value) {
        AppMethodBeat.i(54748);
        intent.putExtra(key, value);
        AppMethodBeat.o(54748);
        return this;
    }

    public FragActivityBuilder putExtra(String key, int value) {
        AppMethodBeat.i(54750);
        intent.putExtra(key, value);
        AppMethodBeat.o(54750);
        return this;
    }

    public FragActivityBuilder putExtra(String key, long value) {
        AppMethodBeat.i(54751);
        intent.putExtra(key, value);
        AppMethodBeat.o(54751);
        return this;
    }

    public FragActivityBuilder putExtra(String key, float value) {
        AppMethodBeat.i(54753);
        intent.putExtra(key, value);
        AppMethodBeat.o(54753);
        return this;
    }

    public FragActivityBuilder putExtra(String key, double value) {
        AppMethodBeat.i(54755);
        intent.putExtra(key, value);
        AppMethodBeat.o(54755);
        return this;
    }

    public FragActivityBuilder putExtra(String key, String value) {
        AppMethodBeat.i(54758);
        intent.putExtra(key, value);
        AppMethodBeat.o(54758);
        return this;
    }

    public FragActivityBuilder putExtra(String key, Serializable value) {
        AppMethodBeat.i(54759);
        intent.putExtra(key, value);
        AppMethodBeat.o(54759);
        return this;
    }

    public FragActivityBuilder putExtra(String key, Parcelable value) {
        AppMethodBeat.i(54762);
        intent.putExtra(key, value);
        AppMethodBeat.o(54762);
        return this;
    }

    public FragActivityBuilder setFlag(int flags) {
        AppMethodBeat.i(54765);
        // setFlags replaces every flag already on the Intent instead of adding to them. Starting
        // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which can be passed here.
        intent.setFlags(flags);
        AppMethodBeat.o(54765);
        return this;
    }

    /**
     * Returns the builder's own Intent, not a copy, so later builder calls still change it.
     */
    public Intent getIntent() {
        return intent;
    }

    public void startForResult(int requestCode) {
        AppMethodBeat.i(54769);
        // A result can only be requested through an Activity, so with any other context the call
        // does nothing and nothing is started.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
        AppMethodBeat.o(54769);
    }

    public void start() {
        AppMethodBeat.i(54775);
        // Uses the context passed at creation; with a non-Activity context Android requires
        // FLAG_ACTIVITY_NEW_TASK on the Intent.
        context.startActivity(intent);
        AppMethodBeat.o(54775);
    }

}
