/*
 * Shifts each ViewPager page to the right of the current one leftward by 18 dp per unit of
 * position, so at position 1 the shift is -18 dp. Pages at or left of position 0 are not touched.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        AppMethodBeat.i(123651);
        if (position > 0) {
            page.setTranslationX(-ScreenUtils.dpToPx(18.0F) * position);
        }
        AppMethodBeat.o(123651);
    }
}
