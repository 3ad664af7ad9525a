/*
 * Tests two static helpers of EvtaRiaSmartDeviceUtil on their own. A scan-bind URL must match both
 * the host and the /scauth/start path. A URL is wrapped by prefixing the iting open link with
 * msg_type=275, and an empty input stays empty.
 */
package com.sylador.ting.android.smartdevice.iting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scanned speaker-binding link is recognised and wrapped into the iting link that deep links route. */
@RunWith(RobolectricTestRunner.class)
public class EvtaRiaSmartDeviceUtilTest {

    @Test
    public void scanBindUrlNeedsDomainAndPath() {
        assertTrue(EvtaRiaSmartDeviceUtil.isEvtaRiaScanBindUrl("https://m.sylador.com/scauth/start?k=abc"));
        // The right host with another path is rejected, and so is the right path on another host.
        assertFalse(EvtaRiaSmartDeviceUtil.isEvtaRiaScanBindUrl("https://m.sylador.com/other?k=abc"));
        assertFalse(EvtaRiaSmartDeviceUtil.isEvtaRiaScanBindUrl("https://evil.example/scauth/start?k=abc"));
        // A null URL returns false rather than throwing.
        assertFalse(EvtaRiaSmartDeviceUtil.isEvtaRiaScanBindUrl(null));
    }

    @Test
    public void url2ITingWrapsAsType275() {
        assertEquals("iting://open?msg_type=275&url=http://a/b", EvtaRiaSmartDeviceUtil.url2ITing("http://a/b"));
        // An empty URL comes back empty instead of being wrapped.
        assertEquals("", EvtaRiaSmartDeviceUtil.url2ITing(""));
    }
}
