/*
 * Reacts only to DialogFragment instances. Once the fragment's activity is created, it tags the
 * fragment's root view with the dialog class name from PluginAgent and has PluginAgent create a
 * dialog show event. When a fragment view is destroyed, it unregisters
 * agent.fragmentLifecycleCallbacks from that fragment manager.
 */
package com.ximalaya.ting.android.xmtrace;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Description: DialogFragment 的生命周期回调，记录弹框类名
 */
class DialogFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    final PluginAgent agent;

    DialogFragmentCallbacks(PluginAgent pluginAgent) {
        agent = pluginAgent;
    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull androidx.fragment.app.Fragment fragment, @Nullable Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, fragment, savedInstanceState);
        if (!(fragment instanceof DialogFragment)) {
            return;
        }
        View view = fragment.getView();
        String className = agent.getDialogClassName(fragment);
        if (view != null) {
            // Tagging the root view makes the name reachable from any view in that hierarchy
            // through getRootView.
            view = view.getRootView();
            view.setTag(com.ximalaya.ting.android.xmtrace.ResourceIds.trace_id_key_pop_class_name, className);
        }
        // Called even when the fragment has no view, in which case view is null.
        PluginAgent.createDialogShowEvent(fragment, view, className);
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull androidx.fragment.app.Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        // No type check here, so any fragment's view destruction unregisters the callbacks.
        fm.unregisterFragmentLifecycleCallbacks(agent.fragmentLifecycleCallbacks);
    }
}
