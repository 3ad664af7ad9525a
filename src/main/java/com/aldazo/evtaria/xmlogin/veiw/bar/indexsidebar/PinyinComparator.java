/*
 * Orders IndexItems so that items not needing pinyin come first, items tagged "#" come last, and
 * the rest follow pinyinContent string order.
 */
package com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Comparator;

/**
 * 在 IndexBuilder 中使用的比较器
 */
class PinyinComparator implements Comparator<IndexItem> {
    final IndexBuilder builder;

    PinyinComparator(IndexBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int compare(IndexItem leftItem, IndexItem rightItem) {
        AppMethodBeat.i(31807);
        // Two items that skip pinyin compare equal, so the stable Collections.sort keeps their
        // input order.
        if (!leftItem.isNeedToPinyin && !rightItem.isNeedToPinyin) {
            AppMethodBeat.o(31807);
            return 0;
        }
        if (!leftItem.isNeedToPinyin) {
            AppMethodBeat.o(31807);
            return -1;
        }
        if (!rightItem.isNeedToPinyin) {
            AppMethodBeat.o(31807);
            return 1;
        }

        // Example: with tags "#" on the left and "A" on the right, the result is 1, which places
        // the "#" item after the other.
        if (TextUtils.equals(leftItem.indexTag, "#") && TextUtils.equals(rightItem.indexTag, "#")) {
            AppMethodBeat.o(31807);
            return 0;
        }
        if (TextUtils.equals(leftItem.indexTag, "#")) {
            AppMethodBeat.o(31807);
            return 1;
        }
        if (TextUtils.equals(rightItem.indexTag, "#")) {
            AppMethodBeat.o(31807);
            return -1;
        }
        // Plain String.compareTo, so the order is by UTF-16 code unit and is case-sensitive.
        int result = leftItem.pinyinContent.compareTo(rightItem.pinyinContent);
        AppMethodBeat.o(31807);
        return result;
    }
}
