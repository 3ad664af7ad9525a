package com.cmcm.xiaobao.phone.smarthome.widget.sectionedrecyclerview;

import android.support.annotation.RestrictTo;

/**
 * Interface containing all the methods necessary for handling the section headers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ItemProvider {

    /**
     * The number of sections.
     *
     * @return number of sections.
     */
    int getSectionCount();

    /**
     * The number of items per section.
     *
     * @param section the position in the list of sections.
     * @return number of items in a section.
     */
    int getItemCount(int section);

    /**
     * Whether empty sections should be shown.
     *
     * @return true to show the header and footer for empty sections.
     */
    boolean showHeadersForEmptySections();
}
