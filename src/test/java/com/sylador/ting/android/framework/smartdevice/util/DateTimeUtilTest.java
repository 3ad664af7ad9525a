/*
 * Checks DateTimeUtil.getDayOfWeek against java.time under a locale whose week starts on Monday.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {

    @Test
    public void dayOfWeekCountsFromMondayInALocaleWhoseWeekStartsOnMonday() {
        Locale before = Locale.getDefault();
        // Under a Monday-first week the expected values run from Monday as 1 to Sunday as 7, as
        // DayOfWeek.getValue numbers them.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(LocalDate.now().getDayOfWeek().getValue(), DateTimeUtil.getDayOfWeek());
        } finally {
            // Restores the default locale so that later tests are not affected.
            Locale.setDefault(before);
        }
    }
}
