/*
 * Keeps a growable array of widgets where only the first mWidgetsCount slots are live.
 */
package androidx.constraintlayout.solver.widgets;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Arrays;

public class Helper extends ConstraintWidget {
    protected ConstraintWidget[] mWidgets = new ConstraintWidget[4];

    protected int mWidgetsCount = 0;

    public Helper() {
        AppMethodBeat.i(30283);
        AppMethodBeat.o(30283);
    }


    /**
     * Add a widget to the helper
     *
     * @param widget to add
     */
    public void add(ConstraintWidget widget) {
        AppMethodBeat.i(30286);
        // The array doubles when full: with the initial 4 slots, the fifth add grows it to 8.
        if (mWidgetsCount + 1 > mWidgets.length) {
            mWidgets = Arrays.copyOf(mWidgets, mWidgets.length * 2);
        }
        mWidgets[mWidgetsCount] = widget;
        mWidgetsCount = mWidgetsCount + 1;
        AppMethodBeat.o(30286);
    }

    public void removeAllIds() {
        // Resets only the count; old references stay in the array until later adds overwrite them.
        mWidgetsCount = 0;
    }
}
