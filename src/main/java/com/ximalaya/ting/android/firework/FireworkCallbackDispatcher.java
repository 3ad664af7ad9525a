/*
 * Sends each FireworkPage callback to the manager's externalCallback when one is set, and
 * otherwise to the manager's popup page. FireworkAgent reaches it through
 * FireworkManager.getCallback.
 */
package com.ximalaya.ting.android.firework;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.firework.base.FireworkPage;
import com.ximalaya.ting.android.firework.model.FireworkButton;

class FireworkCallbackDispatcher implements FireworkPage {
    final FireworkManager manager;

    FireworkCallbackDispatcher(FireworkManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        if (manager.externalCallback != null) {
            manager.externalCallback.onFragmentAttached(fragment);
        } else {
            manager.popup.onFragmentAttached(fragment);
        }
    }

    @Override
    public void onHide() {
        if (manager.externalCallback != null) {
            manager.externalCallback.onHide();
            // The external callback is cleared after its onHide, so later callbacks go to popup
            // until externalCallback is assigned again.
            manager.externalCallback = null;
        } else {
            manager.popup.onHide();
        }
    }

    @Override
    public void bindButton(Fragment fragment, FireworkButton button) {
        if (manager.externalCallback != null) {
            manager.externalCallback.bindButton(fragment, button);
        } else {
            manager.popup.bindButton(fragment, button);
        }
    }

    @Override
    public void onShow() {
        if (manager.externalCallback != null) {
            manager.externalCallback.onShow();
        } else {
            manager.popup.onShow();
        }
    }
}
