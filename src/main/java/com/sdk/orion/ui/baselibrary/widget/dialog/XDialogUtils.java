/*
 * Asks the server through OrionClient.postAiAttendanceTips whether an attendance reward dialog
 * should appear. On success it parses the reply's "data" field into an AiAttendanceTipsBean with
 * Gson. The bean's flags then pick a seven-day dialog, a daily dialog or no dialog. Each dialog is
 * built with XDialog.Builder on the activity captured by checkTaskDialog. The reply, failures and
 * every case that shows nothing are written through GrabLogUtils. The dialog helpers sit inside
 * the anonymous callback so they can reach that captured activity.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sdk.orion.bean.AiAttendanceTipsBean;
import com.sdk.orion.callback.StringCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.utils.GrabLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XDialogUtils {

    public static final String TAG = XDialogUtils.class.getSimpleName();

    /**
     * The activity is held by the callback and used only when the reply arrives, not when this
     * method returns.
     */
    public static void checkTaskDialog(final Activity activity) {

        OrionClient.getInstance().postAiAttendanceTips(new StringCallBack() {
            @Override
            public void onSucceed(String result) {
                // Logs the raw reply before parsing, so the server's answer is recorded even when
                // parsing fails.
                GrabLogUtils.write(TAG + "checkTaskDialog onSucceed result = " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Gson gson = new Gson();
                    AiAttendanceTipsBean bean = gson.fromJson(jsonObject.optString("data"),
                            AiAttendanceTipsBean.class);
                    if (bean != null) {
                        String flagPopup = bean.getFlagPopup();
                        String flagCompleted = bean.getFlagCompleted();
                        String curRewardCoin = bean.getCurRewardCoin();
                        String continueDays = bean.getContinueDays();
                        bean.getMessage();
                        // A dialog needs both flags to equal "1". Comparing against the constant
                        // means a null flag simply fails the test instead of throwing.
                        if ("1".equals(flagCompleted) && "1".equals(flagPopup)) {
                            // Exactly "7" continuous days gets the box dialog. Any other non-empty
                            // count, such as "3", gets the daily coin dialog. A null or empty
                            // count only logs.
                            if ("7".equals(continueDays)) {
                                showXDialogSeven(curRewardCoin, continueDays);
                            } else if (!TextUtils.isEmpty(continueDays)) {
                                showXDialogDaily(curRewardCoin, continueDays);
                            } else {
                                GrabLogUtils.write(TAG + "checkTaskDialog onSucceed not show because continueDays=" + continueDays);
                            }
                        } else if ("0".equals(flagCompleted) && "1".equals(flagPopup)) {
                            // no dialog and no log in this case
                        } else {
                            // Covers every other flag combination, for example flagPopup "0" or a
                            // null flag, and records both values.
                            GrabLogUtils.write(TAG + "checkTaskDialog onSucceed not show because flagPopup = " + flagPopup + ",flagCompleted = " + flagCompleted);
                        }
                    } else {
                        GrabLogUtils.write(TAG + "checkTaskDialog onSucceed bean = null");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    GrabLogUtils.write(TAG + "checkTaskDialog onSucceed JSONException = " + e.getMessage());
                }
            }

            // Wraps the message in curly quotes as the third line of a query-style coin dialog.
            private void showXDialogQuery(String message) {
                new XDialog.Builder(activity)
                        .setImage(R.drawable.x_dialog_coin)
                        .setFirstText(R.string.x_dialog_ai_task_query_first_text)
                        .setSecondText(R.string.x_dialog_ai_task_query_second_text)
                        .setThirdText("“" + message + "”")
                        .setMiddleButtonText(R.string.x_dialog_ai_task_query_mid_button_text)
                        .setMiddleButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .build()
                        .show();
            }

            // A count of "1" uses the single-day text formatted with the coin amount alone.
            // Otherwise the text is formatted with the day count first and then the coins, e.g.
            // "3" followed by the reward.
            private void showXDialogDaily(String curRewardCoin, String continueDays) {
                new XDialog.Builder(activity)
                        .setImage(R.drawable.x_dialog_coin)
                        .setFirstText("1".equals(continueDays) ? String.format(activity.getString(R.string.x_dialog_ai_task_daily_first_text_only), curRewardCoin) : String.format(activity.getString(R.string.x_dialog_ai_task_daily_first_text), continueDays, curRewardCoin))
                        .setSecondText(R.string.x_dialog_ai_task_daily_second_text)
                        .setMiddleButtonText(R.string.x_dialog_ai_task_dialy_mid_button_text)
                        .setMiddleButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .build()
                        .show();
            }

            // Uses the box image instead of the coin image and formats the day count and coin
            // amount, in that order, into the seven-day text.
            private void showXDialogSeven(String curRewardCoin, String continueDays) {
                new XDialog.Builder(activity)
                        .setImage(R.drawable.x_dialog_box)
                        .setFirstText(String.format(activity.getString(R.string.x_dialog_ai_task_seven_first_text), continueDays, curRewardCoin))
                        .setSecondText(R.string.x_dialog_ai_task_seven_second_text)
                        .setMiddleButtonText(R.string.x_dialog_ai_task_seven_mid_button_text)
                        .setMiddleButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .build()
                        .show();
            }

            @Override
            public void onFailed(int code, String msg) {
                GrabLogUtils.write(TAG + "checkTaskDialog onFailed code:" + code + ", msg:" + msg);
            }
        });
    }
}
