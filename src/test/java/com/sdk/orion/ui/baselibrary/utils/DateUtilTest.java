package com.sdk.orion.ui.baselibrary.utils;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dates turned from one written form into another. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /** A date written in another form than the one named gives no date, as str2Date does. */
    @Test
    public void aDateInAnotherFormGivesNone() {
        assertNull(DateUtil.formatDateStr("2024/05/06", "yyyy-MM-dd", "dd/MM"));
    }
}
