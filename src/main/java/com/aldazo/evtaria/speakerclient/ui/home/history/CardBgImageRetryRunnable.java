/*
 * Reloads a card's background as a round image after its first load failed, taking the URL from
 * the card's first ui entry.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CardBgImageRetryRunnable implements Runnable
{
    final CardBgImageLoadListener listener;

    CardBgImageRetryRunnable(CardBgImageLoadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        AppMethodBeat.i(87637);
        // Needs a non-empty ui list with a bg on its first entry; otherwise this throws inside the
        // posted runnable.
        String imageUrl = this.listener.card.getUi().get(0).getBg().getImage();
        ImageLoader.loadRoundImage(imageUrl, listener.index, 5, listener.holder.cardBgView);
        AppMethodBeat.o(87637);
    }
}
