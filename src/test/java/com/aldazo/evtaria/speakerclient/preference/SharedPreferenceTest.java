/*
 * Builds a SharedPreference straight from an annotated interface method and checks that a stored
 * Integer reads back.
 */
package com.aldazo.evtaria.speakerclient.preference;

import static org.junit.Assert.assertEquals;

import com.aldazo.evtaria.speakerclient.sharedpref.config.KEY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A preference reads back the value stored under its key. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {

    interface Specs {
        @KEY("stored_count")
        Preference<Integer> count();
    }

    @Test
    public void aNumberWithNoDefaultReadsBackWhatWasStored() throws Exception {
        // No default is set on the builder, so the read depends only on the earlier put.
        SharedPreference<Integer> count = new SharedPreference<>(new PreferenceSpec.Builder<Integer>(Specs.class.getMethod("count")).build());
        count.put(7);
        assertEquals(Integer.valueOf(7), count.get());
    }
}
