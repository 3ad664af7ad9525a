/*
 * Holds a section index and an item position within that section, created only inside this
 * package. SectionMapper uses NO_POSITION as the position of a section header.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.sectionedrecyclerview;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 分节列表中某一项的位置
 */

public class SectionPosition {
	private int position;
	private int section;

	SectionPosition(int section, int position) {
		this.section = section;
		this.position = position;
	}

	/**
	 * 返回项在与其关联的节内的位置。
	 * 如果该位置是节的头部, 此方法会返回 -1.
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * 返回项的节索引
	 */
	public int getSection() {
		return section;
	}

	@Override
	public boolean equals(Object obj) {
		AppMethodBeat.i(27323);
		boolean result = false;
		if (obj instanceof SectionPosition) {
			SectionPosition other = (SectionPosition) obj;
			// Equal only when both fields match, so a header (-1) never equals item 0 of the same
			// section.
			result = (other.getSection() == getSection()) && (other.getPosition() == getPosition());
		}

		AppMethodBeat.o(27323);
		return result;
	}

	@Override
	public String toString() {
		AppMethodBeat.i(27327);
		// Printed as section:position, for example 2:-1 for the header of section 2.
		String text = section + ":" + position;
		AppMethodBeat.o(27327);
		return text;
	}
}
