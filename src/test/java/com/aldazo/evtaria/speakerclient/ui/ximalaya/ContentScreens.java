package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import host.SignedIn;
import standin.content.ContentServer;

/** What the content jobs' tests do on the screens: wait for the stand-ins' answers, find a text, open what a tap starts. */
final class ContentScreens {
    private ContentScreens() {
    }

    /** The content stand-in, one for the test run (the content client keeps the URL it first read). */
    static ContentServer content() throws java.io.IOException {
        return ContentServer.running() != null ? ContentServer.running() : ContentServer.start(0);
    }

    /** Runs the main looper for ms of real time (answers come on the network threads). */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The page of the pager that is on screen. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    /** The list row showing text, scrolled to as the user scrolls. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(30);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) return h.itemView;
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the screen the tap started; the content stand-in answers once the screen is laid out, as on a phone. */
    static Activity open(Activity from) {
        android.content.Intent next = SignedIn.awaitNextStarted(from);
        synchronized (ContentServer.running()) {
            return SignedIn.build(next);
        }
    }
}
