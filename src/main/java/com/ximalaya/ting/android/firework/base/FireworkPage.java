/*
 * Callbacks for a firework page: binding a button to a fragment, show and hide notices, and
 * fragment attachment.
 */
package com.ximalaya.ting.android.firework.base;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.firework.model.FireworkButton;

public interface FireworkPage
{
    void bindButton(Fragment fragment, FireworkButton button);
    void onHide();
    void onShow();

    void onFragmentAttached(Fragment fragment);
}
