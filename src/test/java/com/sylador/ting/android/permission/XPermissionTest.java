/*
 * Uses Robolectric shadows to test XPermission's fluent request. Permissions that are already
 * granted are answered at once through the callback. Any missing permission is sent to the system
 * through a fragment tagged "xpermission_request", and the callback waits until that fragment
 * receives the result.
 */
package com.sylador.ting.android.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The permission request the BLE setup screens rest on: granted at once, or asked and denied. */
@RunWith(RobolectricTestRunner.class)
public class XPermissionTest {

    @Test
    public void grantedPermissionAnswersAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        final List<Object> answer = new ArrayList<>();
        // The callback takes (granted, grantedList, deniedList), and answer stores them in that
        // order, so index 0 is the overall flag, 1 the granted list and 2 the denied list.
        XPermission.get(activity).permissions(Manifest.permission.CAMERA)
                .request((granted, grantedList, deniedList) -> {
                    Collections.addAll(answer, granted, grantedList, deniedList);
                });
        // No looper idling is needed here, because with CAMERA already granted the callback runs
        // synchronously inside request().
        assertEquals(true, answer.get(0));
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), answer.get(1));
    }

    @Test
    public void missingPermissionIsAskedAndDenialReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        final List<Object> answer = new ArrayList<>();
        // CAMERA is granted and coarse location is not, so this request mixes the two cases.
        XPermission.get(activity).permissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((granted, grantedList, deniedList) -> {
                    Collections.addAll(answer, granted, grantedList, deniedList);
                });
        // The callback has not run, because one permission is still missing and the answer waits
        // for the fragment.
        assertTrue(answer.isEmpty());
        // the fragment's request goes to the system's permission screen
        String[] asked = shadowOf(activity).getNextStartedActivity()
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Only the missing permission reaches the system screen, since the granted CAMERA is
        // filtered out before asking.
        assertEquals(1, asked.length);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        XPermission.RequestFragment fragment =
                (XPermission.RequestFragment) activity.getFragmentManager().findFragmentByTag("xpermission_request");
        // The denial is delivered straight to the fragment, one result for each asked name, using
        // 0x5850 as the request code.
        fragment.onRequestPermissionsResult(0x5850, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // A single denial makes the overall flag false, while CAMERA still appears in the granted
        // list and coarse location in the denied list.
        assertFalse((Boolean) answer.get(0));
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), answer.get(1));
        assertEquals(Collections.singletonList(Manifest.permission.ACCESS_COARSE_LOCATION), answer.get(2));
    }
}
