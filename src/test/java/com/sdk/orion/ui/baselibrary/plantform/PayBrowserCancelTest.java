/*
 * Follows a music purchase from startPay into the pay browser and back out. startPay starts
 * WeiXinPayPlatformBrowser from the application context. The test takes that intent from the
 * application's shadow, builds the page, and checks that its web view loaded the bean's pay URL.
 * Clicking iv_left must call the buyer's onError with code 902 and the back-operation message, and
 * must finish the page.
 */
package com.sdk.orion.ui.baselibrary.plantform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.base.QQMusicPayBean;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.plantform.weixinpay.WeiXinPay;
import com.sdk.orion.ui.baselibrary.plantform.weixinpay.WeiXinPayPlatformBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A music purchase opens the pay page; leaving it reports the user's cancel (902) to the buyer. */
@RunWith(RobolectricTestRunner.class)
public class PayBrowserCancelTest {

    @Test
    public void openThenCancelPaymentReportsCancel() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.getInstance().init(app, false);
        // Slot 0 holds the error code and slot 1 the message; the anonymous listener fills them
        // through this array.
        final String[] error = new String[2];
        ResponseCallBackListener<Object> buyer = new ResponseCallBackListener<Object>() {
            @Override
            public void onError(String code, String msg) {
                error[0] = code;
                error[1] = msg;
            }

            @Override
            public void onSuccess(Object o) {
                // Any success fails the test, because the page is left without paying.
                throw new AssertionError("not paid");
            }
        };
        String payUrl = "https://pay.example/qqmusic?order=42";
        new WeiXinPay().startPay(app, QQMusicPayBean.newBuilder().payUrl(payUrl).build(), buyer);

        // Pay was started from the application, so the intent is read from the application's
        // shadow and not from an activity's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WeiXinPayPlatformBrowser.class.getName(), started.getComponent().getClassName());
        WeiXinPayPlatformBrowser page = Robolectric.buildActivity(WeiXinPayPlatformBrowser.class, started).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(payUrl, shadowOf(web).getLastLoadedUrl());

        // Leaving the page through iv_left must reach onError synchronously, since the asserts
        // follow at once.
        page.findViewById(R.id.iv_left).performClick();
        assertEquals("902", error[0]);
        assertEquals(page.getString(R.string.orion_sdk_pay_dialog_operation_back), error[1]);
        // Robolectric does not run the finish through to destroy, so the check is on isFinishing.
        assertTrue(page.isFinishing());
    }
}
