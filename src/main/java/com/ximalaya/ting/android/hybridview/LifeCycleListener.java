/*
 * Callbacks that observers of a hybrid page receive when the WebView attaches or detaches, when
 * visibility changes, and when activity results and configuration changes arrive. They also cover
 * the page moving through pause, resume, start, stop and destroy. HybridContainerView registers
 * listeners on its view host, and the adapter lets a listener override only the callbacks it
 * needs.
 */
package com.ximalaya.ting.android.hybridview;

import android.content.Intent;
import android.content.res.Configuration;

public interface LifeCycleListener extends JsonSerializable {

    void onWebViewAttached(HybridHost host);

    void onWebViewDetached(HybridHost host);

    void onVisibilityChanged(boolean tip);

    boolean isVisible();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    /** The page's view is being destroyed. */
    void onDestroy(HybridHost host);

    /**
     * Every callback is empty and isVisible returns false, so a subclass that does not override it
     * reports itself as hidden.
     */
    class LifeCycleListenerAdapter implements LifeCycleListener {

        @Override
        public void onWebViewAttached(HybridHost host) {

        }

        @Override
        public void onWebViewDetached(HybridHost host) {

        }

        @Override
        public void onVisibilityChanged(boolean tip) {

        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onDestroy(HybridHost host) {
        }

        @Override
        public void onStop() {

        }
    }

}
