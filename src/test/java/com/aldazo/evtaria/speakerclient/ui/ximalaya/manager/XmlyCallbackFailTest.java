/*
 * Robolectric tests that two callback classes pass a failure on to the ResultCallback they were
 * given; Failures keeps the last message passed to onFail.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A failed request reaches the caller that waits for it. */
@RunWith(RobolectricTestRunner.class)
public class XmlyCallbackFailTest {

    static class Failures implements ResultCallback<Object> {
        /**
         * Stays null until onFail is called.
         */
        String failure;
        @Override public void onFail(String errMsg) { failure = errMsg; }
        @Override public void onSuccess(@NonNull Object resp) { }
    }

    @Test
    public void aFailedCategoryLoadWithNoCachedListTellsTheCaller() {
        Failures caller = new Failures();
        // With no cached list, the failure message reaches the caller unchanged.
        new CategoryListSaveCallback(RuntimeEnvironment.getApplication(), null, caller).onFail("网络请求错误");
        assertEquals("网络请求错误", caller.failure);
    }

    @Test
    public void aFailedProfileRequestTellsTheCaller() {
        Failures caller = new Failures();
        // The caller gets the fixed text "网络请求错误", not the server's own message.
        new UserProfileCallback(caller).onError(500, "server error");
        assertEquals("网络请求错误", caller.failure);
    }
}
