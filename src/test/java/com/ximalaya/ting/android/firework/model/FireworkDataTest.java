package com.ximalaya.ting.android.firework.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ximalaya.ting.android.firework.base.FireworkDialogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

/** Start popups: the popup plan is taken only with a matching signature, then shown within its interval and daily cap. */
@RunWith(RobolectricTestRunner.class)
public class FireworkDataTest {
    /** Signs the plan's values the way a host would: their sorted text. */
    private final FireworkDialogInfo signer = new FireworkDialogInfo() {
        public String getDialogKey() { return ""; }
        public String getDialogKey(Map<String, String> params) { return new TreeMap<>(params).toString(); }
        public long getFrequencyInterval() { return 0; }
        public long getUid() { return 1; }
        public String getDeviceId() { return "d"; }
    };

    @Test
    public void signedPlanIsTakenAndLimitsApply() {
        String body = "\"limitCount\":2,\"intervalMilliseconds\":60000,\"plans\":[],\"locations\":[]";
        String goodSig = new TreeMap<String, String>() {{
            put("limitCount", "2");
            put("intervalMilliseconds", "60000");
            put("plans", "[]");
            put("locations", "[]");
        }}.toString();
        assertNull(FireworkData.parseData("{" + body + ",\"signature\":\"forged\"}", signer));
        FireworkData data = FireworkData.parseData("{" + body + ",\"signature\":\"" + goodSig + "\"}", signer);
        assertNotNull(data);

        long now = System.currentTimeMillis();
        assertTrue(data.inLimit(now));
        data.setLastPopupTime(now);
        data.setShowCount(1);
        assertFalse(data.inLimit(now + 30000));        // inside the interval
        assertTrue(data.inLimit(now + 61000));         // interval passed, 1 of 2 shown today
        data.setShowCount(2);
        assertFalse(data.inLimit(now + 61000));        // daily cap reached
    }
}
