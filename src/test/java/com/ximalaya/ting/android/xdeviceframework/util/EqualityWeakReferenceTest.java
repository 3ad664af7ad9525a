/*
 * Checks that an EqualityWeakReference does not keep its object alive once nothing else refers to
 * it. After the object is collected, the wrapper must still be found and removed from a HashSet,
 * so its hash code must not change when the object is gone.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The wrapper holds its object weakly: once nothing else holds it, it is collected. */
@RunWith(RobolectricTestRunner.class)
public class EqualityWeakReferenceTest {

    @Test
    public void referentHeldNowhereElseIsCollectedAndItsWrapperStillRemoved() {
        Set<EqualityWeakReference<Object>> set = new HashSet<>();
        // The StringBuilder is built inline and stored nowhere else, so the wrapper holds the only
        // reference to it.
        EqualityWeakReference<Object> ref = new EqualityWeakReference<>(new StringBuilder("listener"));
        set.add(ref);
        // System.gc is only a request, so it is retried up to 20 times and the loop stops as soon
        // as the object has been cleared.
        for (int i = 0; i < 20 && ref.get() != null; i++) System.gc();
        assertNull(ref.get());
        assertTrue(set.remove(ref));
    }
}
