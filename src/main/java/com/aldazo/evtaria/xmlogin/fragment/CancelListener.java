/*
 * Cancel callback for the retain-login dialog that forwards a cancel to its login fragment as
 * updateAgreementHint(true).
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.aldazo.evtaria.xmlogin.veiw.RetainLoginDialog;

class CancelListener implements RetainLoginDialog.CancelCallback {
    final XMLoginFragment fragment;

    CancelListener(XMLoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onCancel() {
        this.fragment.updateAgreementHint(true);
    }
}
