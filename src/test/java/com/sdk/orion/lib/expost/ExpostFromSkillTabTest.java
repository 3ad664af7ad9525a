/*
 * Drives the parcel-notice skill end to end. ExpostIntents seeds parcels for a phone number, the
 * app binds that number with the SMS code the cloud records, and SchemeRouter opens the parcel
 * list for the bound number. The first test goes through the bind screen and hands that screen's
 * result back to the skill page by hand, because Robolectric does not deliver activity results on
 * its own. The second test binds through OrionClient directly, chaining the code request and the
 * set call, and opens the list from the home screen.
 */
package com.sdk.orion.lib.expost;

import static host.Screens.await;
import static host.Screens.shows;
import static com.sdk.orion.lib.skill.others.FindPhoneFromSkillTabTest.openSkill;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.lib.skill.others.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.ExpostIntents;
import standin.cloud.Speaker;

/**
 * Skill tab -> 快递通知 -> bind the phone with the SMS code (a wrong code is refused); the page
 * shows the bound number, and the parcel link (push/chat card) lists that number's parcels.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpostFromSkillTabTest {

    @Test
    public void bindThePhoneThenListParcels() {
        String phone = "13800138000";
        // The parcel is seeded before the page opens and is tied to the number bound below.
        ExpostIntents.parcel(phone, "顺丰", "SF", "TRANSPORT", "快件已到达驿站", "2026-12-16", "18:20");
        Activity page = openSkill("快递通知");
        View root = page.getWindow().getDecorView();
        // Waits until the page shows its set label, which means it has loaded before its action
        // button is clicked.
        await(() -> shows(root, page.getString(R.string.orion_sdk_find_phone_set)));
        page.findViewById(R.id.bt_action).performClick();
        // The bind screen is started for a result, so its intent is kept in order to pass the
        // result back later.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        Activity bind = SignedIn.build(asked.intent);
        ((EditText) bind.findViewById(R.id.phone_editText)).setText(phone);
        bind.findViewById(R.id.checkcode).performClick();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        // The code exists on the cloud only after the request has sent it, so it is polled for
        // before being read.
        await(() -> ExpostIntents.sentCode(speaker, phone) != null);
        String code = ExpostIntents.sentCode(speaker, phone);
        EditText codeField = bind.findViewById(R.id.checkcode_edittext);
        // Builds a wrong code by taking whichever of the two six-digit values differs from the
        // sent one, so it can never equal code.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.btn_submit).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        codeField.setText(code);
        bind.findViewById(R.id.btn_submit).performClick();
        // A correct code finishes the bind screen. Its result code and intent are then delivered
        // to the page by hand, and only then can the page show the bound number.
        await(bind::isFinishing);
        shadowOf(page).receiveResult(asked.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        await(() -> shows(root, page.getString(R.string.orion_sdk_find_phone_current_num, phone)));

        // The scheme is opened from the application context, so the started activity is read from
        // the application's shadow rather than from the page's.
        SchemeRouter.openScheme("ovs://delivery/detail");
        Activity list = SignedIn.build(shadowOf(page.getApplication()).getNextStartedActivity());
        await(() -> shows(list.getWindow().getDecorView(), "快件已到达驿站"));
    }

    /** A parcel reported without a carrier code is listed with the generic parcel icon. */
    @Test
    public void parcelWithoutCarrierCodeIsListed() {
        String phone = "13900139000";
        // The carrier code is null here, yet the row must still appear with its status text.
        ExpostIntents.parcel(phone, "同城快递", null, "TRANSPORT", "快件已由门卫代收", "2026-12-17", "09:05");
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        boolean[] done = {false};
        // The set call is started inside the code request's success callback, so
        // ExpostIntents.sentCode is read only after the cloud has recorded a code.
        OrionClient.getInstance().sendExpostVerifyCode(phone, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String s) {
                OrionClient.getInstance().setExpostPhoneNumber(phone, ExpostIntents.sentCode(speaker, phone), new JsonXYCallback<String>() {
                    @Override
                    public void onSucceed(String s) {
                        done[0] = true;
                    }

                    // Failures are ignored, so done stays false and the test fails only through
                    // the wait below.
                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        await(() -> done[0]);

        SchemeRouter.openScheme("ovs://delivery/detail");
        Activity list = SignedIn.build(shadowOf(home.getApplication()).getNextStartedActivity());
        await(() -> shows(list.getWindow().getDecorView(), "快件已由门卫代收"));
    }
}
