/*
 * Collects a user name and password for the platform passed to start, checks them, and logs in by
 * one of two routes chosen from the platform's auth type. Auth type "1" sends the account through
 * SocketManager with a product id picked from the platform id. Any other type posts it to a
 * registration endpoint through OrionClient. Both routes end in showLoginSuccess, which opens a
 * SyncDialog, or in onLoginFailed, which restores the login button. Text watchers set up by
 * bindClearButton keep the clear icons and the button's enabled state in step with the two fields.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.image.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeAccount;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeApiAccount;
import com.cmcm.xiaobao.phone.smarthome.net.SocketManager;
import com.cmcm.xiaobao.phone.smarthome.widget.CustomDialog2;
import com.cmcm.xiaobao.phone.smarthome.widget.LoadingDialog2;
import com.cmcm.xiaobao.phone.smarthome.widget.SyncDialog;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.orion.OrionClient;

import java.util.regex.Pattern;

public class SmartHomeLoginFragment extends BaseFragment {
    private EditText userNameInput;
    private EditText passwordInput;
    private Button loginButton;
    private TextView tipTextView;
    /**
     * Platform chosen by the caller; initView, submitLogin and showLoginSuccess read its icon,
     * name, auth type and id, so it must be set before the view is built.
     */
    private SkillListBean.DataBean platform;

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_fragment_midea_login;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        platform = bundle.getParcelable("platform");
    }

    @Override
    protected void initView() {
        ((ContainsFragmentActivity) activity).setLeftImageView(R.drawable.sh_sdk_close_dialog_selector);
        userNameInput = findViewById(R.id.et_user_name);
        passwordInput = findViewById(R.id.et_pwd);
        tipTextView = findViewById(R.id.tv);

        ImageView clearNameButton = findViewById(R.id.iv_clear_name);
        ImageView clearPasswordButton = findViewById(R.id.iv_clear_pwd);

        bindClearButton(userNameInput, clearNameButton);
        bindClearButton(passwordInput, clearPasswordButton);

        // The keyboard's Go action on the user-name field submits with the same checks as the
        // button.
        userNameInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitLogin();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after submitLogin.
            return false;
        });
        loginButton = findViewById(R.id.bt_login);
        loginButton.setOnClickListener(v -> submitLogin());
        ImageView logoView = findViewById(R.id.iv_midea);
        ImageLoader.loadTransformed(platform.getSkill_icon_url(), logoView);
        tipTextView.setText(platform.getSkill_name());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a ContainsFragmentActivity intent hosting this fragment and attaches the platform
     * under the "platform" key that initArguments reads; userId is not put on the intent.
     */
    public static void start(Context context, String userId, SkillListBean.DataBean platform) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, SmartHomeLoginFragment.class, "");
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }

    /**
     * Stops at the first failed check with a toast, in this order: empty name, empty password,
     * name format. Only after all three pass is the button disabled and relabelled, and only
     * onLoginFailed turns it back on.
     */
    void submitLogin() {
        String userName = getEditTextString(userNameInput);
        String userPassword = getEditTextString(passwordInput);
        if (TextUtils.isEmpty(userName)) {
            showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(userPassword)) {
            showToast("密码不能为空");
            return;
        }
        // the user name must be a mobile phone number or an e-mail address
        if (!Pattern.matches("^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$", userName) &&
              !Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
            // For example 13812345678 passes the phone pattern (prefix 138, then eight digits), as
            // does 8613812345678 with the optional 86; a name matching neither this nor the e-mail
            // pattern stops here.
            showToast(R.string.midea_account_format);
            return;
        }
        // Disabled before the request goes out so a second tap cannot start another login while
        // one is pending.
        loginButton.setEnabled(false);
        loginButton.setText(R.string.midea_logining);
        if ("1".equals(platform.getAuth_type())) {
            // Each listed platform id maps to the product id handed to SocketManager; an unlisted
            // id fails at once and re-enables the button.
            switch (platform.getOvs_platform_id()) {
                case "orion.ovs.rsplatform.0127265762":
                    loginWithAccount(3, userName, userPassword);
                    break;
                case "orion.ovs.rsplatform.9436073952":
                    loginWithAccount(8, userName, userPassword);
                    break;
                case "orion.ovs.rsplatform.0904856678":
                    loginWithAccount(2, userName, userPassword);
                    break;
                default:
                    onLoginFailed("登录失败");
                    break;
            }
        } else {
            // Any auth type other than "1", including null, takes the HTTP registration route.
            registerThirdPlatformUser(userName, userPassword);
        }
    }

    /**
     * Shows a loading dialog and posts the account with the platform id; each of the three
     * callbacks dismisses the dialog first, so it never stays up after a reply or a failure.
     */
    private void registerThirdPlatformUser(String userName, String userPassword) {
        LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        loadingDialog.show();
        OrionClient.getInstance().getSmartHomeSdkPost("/SmartHome/thirdPlatformUserRegister", new SmartHomeApiAccount(userName, userPassword, platform.getOvs_platform_id()), new CallBack<MApiResponse<String>>() {
            @Override
            public void onSuccess(CallbackSmartHome<MApiResponse<String>> response) {
                loadingDialog.dismiss();
                // Success needs a response whose data carries status 200; any other status is
                // reported as a failed login.
                if (response != null && response.getData().getStatus() == 200) {
                    showLoginSuccess();
                } else {
                    onLoginFailed("登录失败");
                }
            }

            @Override
            public void onBusinessFailure(BaseResponse baseResponse) {
                loadingDialog.dismiss();
                onLoginFailed("登录失败");
            }

            @Override
            public void onRequestFailure(ApiException errorException) {
                loadingDialog.dismiss();
                onLoginFailed("登录失败");
            }
        });
    }

    /**
     * The type and content given to the listener are ignored; each callback only chooses between
     * success and failure.
     */
    private void loginWithAccount(int productId, String userName, String userPassword) {
        SmartHomeAccount account = new SmartHomeAccount(userName, userPassword);
        SocketManager.getInstance().sendObject(productId, account, new SocketManager.ResultListener() {
            @Override
            public void onResultSuccess(int type, String content) {
                showLoginSuccess();
            }

            @Override
            public void onResultFailed(int type, String errorMessage) {
                onLoginFailed("登录失败");
            }
        });
    }

    /**
     * The login button stays disabled here while the SyncDialog takes over with the platform id
     * and platform.
     */
    void showLoginSuccess() {
        showToast("登录成功");
        CustomDialog2 customDialog = new SyncDialog(activity, platform.getOvs_platform_id(), platform);
        customDialog.show();
    }

    void onLoginFailed(String what) {
        loginButton.setEnabled(true);
        loginButton.setText(R.string.midea_login);
        showToast(what);
    }

    /**
     * Enables the button only when both fields hold text, so a name with an empty password keeps
     * it disabled; runs on every edit of either field.
     */
    void updateLoginButtonState() {
        loginButton.setEnabled(!TextUtils.isEmpty(getEditTextString(userNameInput))
                && !TextUtils.isEmpty(getEditTextString(passwordInput)));
    }

    /**
     * Clicking the clear icon sets the text to "", which fires afterTextChanged, so the icon hides
     * and the login button is disabled again.
     */
    private void bindClearButton(EditText editText, View clearButton) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                updateLoginButtonState();
            }
        });
        // Losing focus always hides the icon; gaining focus shows it again only if the field has
        // text.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String content = editText.getText().toString();
                clearButton.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        });
        clearButton.setOnClickListener(v -> editText.setText(""));
    }
}
