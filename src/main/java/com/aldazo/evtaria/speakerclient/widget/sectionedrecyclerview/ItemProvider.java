/*
 * Gives the number of sections and items per section, and whether empty sections still get
 * headers.
 */
package com.aldazo.evtaria.speakerclient.widget.sectionedrecyclerview;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ItemProvider {
    int getSectionCount();

    int getItemCount(int section);

    boolean showHeadersForEmptySections();
}
