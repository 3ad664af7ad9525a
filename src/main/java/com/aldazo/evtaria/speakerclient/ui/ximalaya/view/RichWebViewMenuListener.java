/*
 * Handles items of the text selection action menu by passing the item's title to the web view's
 * selection evaluation. It then closes the action mode and returns true to consume the click.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.MenuItem;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RichWebViewMenuListener implements MenuItem.OnMenuItemClickListener {
    final RichWebView webView;

    RichWebViewMenuListener(RichWebView view) {
        this.webView = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AppMethodBeat.i(123530);
        // A title that is a CharSequence other than String makes this cast throw.
        this.webView.evaluateTextSelection((String) item.getTitle());
        this.webView.finishActionMode();
        AppMethodBeat.o(123530);
        return true;
    }
}
