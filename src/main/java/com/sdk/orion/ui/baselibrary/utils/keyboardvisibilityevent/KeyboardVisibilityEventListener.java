package com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent;

/** Told when the soft keyboard opens or closes over an Activity. */
public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen);
}
