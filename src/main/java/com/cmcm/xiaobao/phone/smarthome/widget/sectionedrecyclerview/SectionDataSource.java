package com.cmcm.xiaobao.phone.smarthome.widget.sectionedrecyclerview;

import androidx.annotation.RestrictTo;

/**
 * This interface is used by {@link SectionMapper} to obtain section information.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface SectionDataSource {

    /**
     * Get the total number of sections.
     */
    int getSectionCount();

    /**
     * Get the number of items in the given section.
     */
    int getSectionItemCount(int section);

	/*
     * Whether or not an empty section (one without items) should show a header in list.
	 * @return true if irrespective of whether or not a section is empty, it will show a header in the list.
	 */
    boolean shouldShowEmptySection();
}
