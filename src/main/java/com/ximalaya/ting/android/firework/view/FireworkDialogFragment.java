/*
 * Shows a full-screen dialog that hosts one popup fragment as a child. onCreateDialog builds an
 * untitled dialog and routes its key events to onKey. onCreateView inflates the container layout
 * and, when fragmentResolver yields a loaded FireworkDialog fragment for fireworkInfo.showInfo,
 * places it in the firework_fl container through the child FragmentManager. onActivityCreated then
 * stretches the window to fill the screen, and onDestroyView removes every child fragment again.
 * The back key is consumed and handed to backListener, or dismisses the dialog when no listener is
 * set.
 */
package com.ximalaya.ting.android.firework.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ximalaya.ting.android.firework.base.FireworkHandler;
import com.ximalaya.ting.android.firework.base.FireworkDialog;
import com.ximalaya.ting.android.firework.FireworkManager;
import com.ximalaya.ting.android.firework.dialog.FireworkBaseDialogFragment;
import com.ximalaya.ting.android.firework.R;

public class FireworkDialogFragment extends FireworkBaseDialogFragment implements DialogInterface.OnKeyListener {
    private Handler handler = new Handler(Looper.getMainLooper());

    private FireworkManager.PopupEntry fireworkInfo;
    /**
     * Must be non-null, together with fireworkInfo, by the time onCreateView runs, since both are
     * dereferenced there without a check.
     */
    private FireworkHandler fragmentResolver;
    /**
     * Optional; when null, the back key dismisses the dialog directly.
     */
    private BackPressListener backListener;

    public FireworkDialogFragment() {
    }

    /**
     * The child fragment committed in onCreateView; it stays null when the resolver yields no
     * usable fragment.
     */
    private Fragment popFragment;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is non-null here because onCreateDialog has already run for this fragment.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Clearing the decor padding and setting MATCH_PARENT on both sides makes the content
            // fill the whole window instead of keeping the theme's default inset size.
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.firework_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside never close the dialog, while the fragment stays cancelable; back
        // presses reach onKey before any default cancel.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, since the dialog attaches the returned view itself; a null
        // result dismisses the dialog.
        View rootView = inflater.inflate(R.layout.firework_dialog_layout, null);
        if (rootView == null) {
            dismiss();
            return null;
        }

        Fragment fragment = fragmentResolver.createFragment(fireworkInfo.showInfo);
        // If either check fails, the empty container view is shown with no child fragment
        // attached.
        if (!(fragment instanceof FireworkDialog)) {
            return rootView;
        }
        if (!fragmentResolver.isLoaded()) {
            return rootView;
        }

        popFragment = fragment;
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.firework_fl, popFragment, "pop_fragment");
            transaction.addToBackStack("firework_pop");
            // Commits while tolerating state loss, then executePendingTransactions runs the
            // transaction at once so the child is attached before the view is returned; any
            // exception is printed, and the bare root view is still returned.
            transaction.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Removes every child, including popFragment, in one transaction so none outlives the
            // destroyed view; null entries from getFragments are skipped.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                backListener.onBack();
            } else {
                dismissAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        super.showAllowingStateLoss(manager, tag);

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
