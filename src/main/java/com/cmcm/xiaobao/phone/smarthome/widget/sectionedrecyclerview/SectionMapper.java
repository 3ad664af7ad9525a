package com.cmcm.xiaobao.phone.smarthome.widget.sectionedrecyclerview;

import androidx.annotation.RestrictTo;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Maps flat RecyclerView positions to a section representation, and back again.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SectionMapper implements SectionedViewHolder.SectionLookup {
	/**
	 * Keys are the flat positions of section headers only; item positions are absent and are
	 * worked out from the nearest header.
	 */
	private final ArrayMap<Integer, Integer> flatToSection;

	/**
	 * A check for if a section is shown as just one flat position rather than a typical 1 header
	 * position and 1 or more item positions.
	 */
	private final ArrayMap<Integer, Boolean> collapsedSections;

	private SectionDataSource dataSource;

	SectionMapper() {
		AppMethodBeat.i(27335);
		this.flatToSection = new ArrayMap<>(0);
		this.collapsedSections = new ArrayMap<>(0);
		AppMethodBeat.o(27335);
	}

	/**
	 * With item counts 2, 0, 3 and empty sections hidden, headers sit at 0 and 3 and 7 is
	 * returned; showing empty sections puts headers at 0, 3, 4 and returns 8.
	 */
	int rebuild(SectionDataSource source) {
		AppMethodBeat.i(27342);
		dataSource = source;
		flatToSection.clear();
		int flatIndex = 0;

		// collapsedSections is kept across rebuilds; only flatToSection is cleared.
		for (int sectionIndex = 0; sectionIndex < source.getSectionCount(); sectionIndex++) {
			int itemCount = source.getSectionItemCount(sectionIndex);

			if (collapsedSections.get(sectionIndex) != null) {
				// This section is collapsed therefore only 1 flat index: the header, is exposed
				flatToSection.put(flatIndex++, sectionIndex);
			}
			else if (source.shouldShowEmptySection() || itemCount > 0) {
				// Only count sections that have items OR if we tell the adapter we should count sections without items
				flatToSection.put(flatIndex++, sectionIndex);

				// Add space for section header and items in this section
				flatIndex += itemCount;
			}
		}
		AppMethodBeat.o(27342);
		return flatIndex;
	}

	boolean isSectionExpanded(int section) {
		AppMethodBeat.i(27376);
		// Needs rebuild to have run first, since the bounds come from dataSource.
		if (section < 0 || section > dataSource.getSectionCount() - 1) {
			IllegalArgumentException e = new IllegalArgumentException("Section " + section + " is out of bounds.");
			// Every exit pairs AppMethodBeat.o with the earlier i, before a throw as well as a
			// return.
			AppMethodBeat.o(27376);
			throw e;
		}

		boolean expanded = collapsedSections.get(section) == null;
		AppMethodBeat.o(27376);
		return expanded;
	}

	/**
	 * 将<code>RecyclerView</code>位置转换为与节关联的节位置。
	 */
	public SectionPosition toSectionPosition(int viewPosition) {
		AppMethodBeat.i(27356);
		// If this is a header, then we know right away the section index and the position
		Integer section = flatToSection.get(viewPosition);
		if (section != null) {
			SectionPosition headerPosition = new SectionPosition(section, RecyclerView.NO_POSITION);
			AppMethodBeat.o(27356);
			return headerPosition;
		}

		/*
         * Iterate the map of sections, find the closest flat position that's less than or equal to the viewPosition
         * which will be the correct section.
		 */
		Integer closestSectionFlatPosition = -1;
		// ArrayMap orders Integer keys by hash, which for Integer is the value, so headers come in
		// ascending order and the loop can stop at the first key not below viewPosition.
		for (Integer flatPosition : flatToSection.keySet()) {
			// Closest is the highest one that is less than our position
			if (viewPosition <= flatPosition) {
				break;
			}
			closestSectionFlatPosition = flatPosition;
		}

		// With item counts 2, 0, 3 and empty sections hidden, position 5 finds header 3 and
		// returns section 2, position 1. A position with no header below it leaves -1, finds no
		// section and fails on unboxing null.
		Integer sectionIndex = flatToSection.get(closestSectionFlatPosition);
		SectionPosition itemPosition = new SectionPosition(sectionIndex, viewPosition - closestSectionFlatPosition - 1);
		AppMethodBeat.o(27356);
		return itemPosition;
	}

	/**
	 * Returns the flat position of a given section or -1 for unknown as given by {@link RecyclerView#NO_POSITION}
	 */
	int getSectionFlatPosition(int sectionIndex) {
		AppMethodBeat.i(27350);
		// Linear scan of the headers; a section left out of the map, such as a hidden empty one,
		// yields NO_POSITION.
		for (Integer flatPosition : flatToSection.keySet()) {
			if (flatToSection.get(flatPosition) == sectionIndex) {
				AppMethodBeat.o(27350);
				return flatPosition;
			}
		}

		AppMethodBeat.o(27350);
		return RecyclerView.NO_POSITION;
	}

	/**
	 * Returns the section index at a given flat header position, or -1 if no section starts there
	 */
	int getSectionIndex(int sectionFlatPosition) {
		AppMethodBeat.i(27347);
		Integer sectionIndex = flatToSection.get(sectionFlatPosition);

		int result = sectionIndex == null ? -1 : sectionIndex;
		AppMethodBeat.o(27347);
		return result;
	}

	public boolean isHeaderPosition(int viewPosition) {
		AppMethodBeat.i(27345);
		Integer section = flatToSection.get(viewPosition);
		boolean isHeader = section != null;
		AppMethodBeat.o(27345);
		return isHeader;
	}

	/**
	 * @param section        section index
	 * @param sectionItemPos item position in the given section index
	 */
	int getFlatPosition(int section, int sectionItemPos) {
		AppMethodBeat.i(27361);
		if (section < 0 || section > dataSource.getSectionCount() - 1) {
			// Invalid section index
			AppMethodBeat.o(27361);
			return RecyclerView.NO_POSITION;
		}

		int sectionFlatPosition = getSectionFlatPosition(section);

		// A sectionItemPos of -1 passes this check and maps to the header's own flat position, so
		// a header SectionPosition round-trips.
		if (sectionItemPos > dataSource.getSectionItemCount(section) - 1) {
			// Section item position invalid (too big)
			AppMethodBeat.o(27361);
			return RecyclerView.NO_POSITION;
		}

		// Add position and 1 for header view
		AppMethodBeat.o(27361);
		return sectionFlatPosition + sectionItemPos + 1;
	}

	int getFlatPosition(SectionPosition sectionPosition) {
		AppMethodBeat.i(27364);
		int flatPosition = getFlatPosition(sectionPosition.getSection(),
				sectionPosition.getPosition());
		AppMethodBeat.o(27364);
		return flatPosition;
	}
}
