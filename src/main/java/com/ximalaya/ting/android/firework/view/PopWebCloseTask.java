package com.ximalaya.ting.android.firework.view;

/** Closes the pop web page (the page script's popweb.close()) on the main thread. */
class PopWebCloseTask implements Runnable {
    private final WebViewContainer container;

    PopWebCloseTask(WebViewContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        container.removeFromActivity();
    }
}
