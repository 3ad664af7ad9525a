/*
 * Robolectric tests that open the login screen through LoginScreenBase.openLogin, drive it by
 * clicking view IDs and typing into fields, and check outcomes through toast text, LoginManager's
 * login state and what the passport recorded. One test has a password refused and then accepted on
 * retry. The other picks a country code from the picker list and completes an SMS login with it.
 * Asynchronous steps are waited on by polling conditions with await.
 */
package com.aldazo.evtaria.xmlogin;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.fragment.ChooseCountryFragment;
import com.aldazo.evtaria.xmlogin.fragment.SmsVerificationCodeFragment;
import com.aldazo.evtaria.xmlogin.model.account.InternationalCodeModel;
import com.aldazo.evtaria.xmlogin.veiw.gridedittext.GridPasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.passport.PassportStandIn;

/** Login's other ways through the login screens (a wrong password refused, country code); the SMS login and the forgotten password from the app's start are LoginFromStartTest. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends LoginScreenBase {
    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        PassportStandIn.Account account = passport.addAccount("13800000000", "pass1234");
        XmLoginActivity activity = openLogin();
        click(activity, R.id.login_assistant_center); // -> password mode
        click(activity, R.id.login_login_hint_state);
        type(activity, R.id.login_username, "13800000000");
        type(activity, R.id.login_password, "wrong99");
        click(activity, R.id.login_login);
        // The refusal is only visible as the toast text for a wrong account or password.
        await(() -> "账号或密码错误".equals(toastText()), 100);
        assertFalse(LoginManager.isLoggedIn());
        assertFalse(activity.isFinishing());

        Thread.sleep(700); // the login button takes one click per 600 ms
        type(activity, R.id.login_password, "pass1234");
        click(activity, R.id.login_login);
        await(LoginManager::isLoggedIn, 100);
        assertEquals(account.uid, LoginManager.getUid2());
        // A successful password login finishes the login activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenCountryCodeGoesWithTheNumber() throws Exception {
        XmLoginActivity activity = openLogin();
        click(activity, R.id.login_region_number);
        // The country list fills after the picker appears, so each link (fragment, view, list,
        // adapter, count) is checked for null before it is used.
        await(() -> {
            ChooseCountryFragment picker = top(activity, ChooseCountryFragment.class);
            ListView list = picker == null || picker.getView() == null ? null : picker.getView().findViewById(R.id.login_list_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        }, 100);
        ListView list = top(activity, ChooseCountryFragment.class).getView().findViewById(R.id.login_list_view);
        int hongKong = -1;
        // Scans the adapter for the first item with countryCode 852; the loop condition stops once
        // one is found.
        for (int i = 0; i < list.getAdapter().getCount() && hongKong < 0; i++) {
            if ("852".equals(((InternationalCodeModel) list.getAdapter().getItem(i)).countryCode)) {
                hongKong = i;
            }
        }
        // A click with a null view still reaches the list's item-click listener, which must close
        // the picker and show +852 on the region field.
        list.performItemClick(null, hongKong, hongKong);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+852", ((TextView) activity.findViewById(R.id.login_region_number)).getText().toString());

        click(activity, R.id.login_sms_verification);
        type(activity, R.id.login_username, "55501000");
        click(activity, R.id.login_login_hint_state);
        click(activity, R.id.login_login);
        // the passport gets the number with its country code, "852-55501000"
        await(() -> top(activity, SmsVerificationCodeFragment.class) != null, 100);
        assertEquals("123456", passport.sentCode("852-55501000"));
        // The code grid's first child EditText takes all six digits, and entering them alone must
        // complete the login, with no button click.
        GridPasswordView code = top(activity, SmsVerificationCodeFragment.class).getView().findViewById(R.id.login_verification_code1);
        ((EditText) code.getChildAt(0)).setText("123456");
        await(LoginManager::isLoggedIn, 100);
        // The passport keys the new account by the same prefixed number.
        assertEquals(passport.account("852-55501000").uid, LoginManager.getUid2());
    }
}
