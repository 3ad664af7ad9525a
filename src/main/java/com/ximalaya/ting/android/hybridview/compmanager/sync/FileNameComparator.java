/*
 * Orders files by name in descending string order, which clearOldVersions uses to decide which
 * version directories come first and are kept.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.util.Comparator;

/**
 * 按文件名倒序排列文件
 */
class FileNameComparator implements Comparator {

    final ComponentAssembler assembler;

    FileNameComparator(ComponentAssembler assembler) {
        this.assembler = assembler;
    }

    /**
     * Comparing f2 to f1 reverses the natural order, so "2.0" sorts before "1.5". If either file
     * is null the pair counts as equal.
     */
    public int compareFiles(File f1, File f2) {
        AppMethodBeat.i(37216);
        if (f1 == null || f2 == null) {
            AppMethodBeat.o(37216);
            return 0;
        }
        int i = f2.getName().compareTo(f1.getName());
        AppMethodBeat.o(37216);
        return i;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AppMethodBeat.i(37218);
        // Casts the raw arguments; anything that is not a File throws ClassCastException.
        int i = compareFiles((File) o1, (File) o2);
        AppMethodBeat.o(37218);
        return i;
    }
}
