/*
 * Wraps a new object that nothing else references and calls System.gc until the reference is
 * cleared, at most 20 times.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckHashCodeAndEqualWeakReferenceTest {

    @Test
    public void referentIsCollectedWhenOnlyTheReferenceHoldsIt() {
        CheckHashCodeAndEqualWeakReference<Object> ref = new CheckHashCodeAndEqualWeakReference<>(new Object());
        // System.gc is only a request, so it is repeated, and the loop stops as soon as get
        // returns null.
        for (int i = 0; i < 20 && ref.get() != null; i++) {
            System.gc();
        }
        assertNull(ref.get());
    }
}
