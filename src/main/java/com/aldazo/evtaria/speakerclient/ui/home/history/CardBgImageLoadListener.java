/*
 * Retries a failed card background image load by posting CardBgImageRetryRunnable on the holder's
 * card background view, so the load runs again after 200 ms.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CardBgImageLoadListener implements ImageLoader.OnLoadListener
{
    final HistoryImageTextHolder holder;
    /**
     * Kept because the retry rebuilds the image URL from this card rather than from a stored
     * string.
     */
    final XYSpeakerHistory.ListBean.ResponseBean.CardBean card;
    final int index;

    CardBgImageLoadListener(HistoryImageTextHolder holder, XYSpeakerHistory.ListBean.ResponseBean.CardBean card, int index)
    {
        this.holder = holder;
        this.card = card;
        this.index = index;
    }

    @Override
    public void onError()
    {
        AppMethodBeat.i(87642);
        // Each onError posts its own runnable, so every reported failure schedules one more load.
        holder.cardBgView.postDelayed(new CardBgImageRetryRunnable(this), 200);
        AppMethodBeat.o(87642);
    }
}
