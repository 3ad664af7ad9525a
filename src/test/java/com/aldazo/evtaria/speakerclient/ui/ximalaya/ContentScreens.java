package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.SignedIn;
import standin.content.ContentServer;

/** What the content jobs' tests do on the screens: wait for the stand-ins' answers, find a text, open what a tap starts. */
final class ContentScreens {
    private ContentScreens() {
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

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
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
