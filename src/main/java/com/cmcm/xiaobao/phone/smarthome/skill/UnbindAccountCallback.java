/*
 * Handles the reply of the account remove request. Code 200 sets state 1 and starts the second
 * unbind step through unbindMideaApi. Any other code, or a body that parses to null, sets state 2
 * and shows a failure toast. A network failure only logs, so the state is not changed.
 */
package com.cmcm.xiaobao.phone.smarthome.skill;

import android.util.Log;

import com.google.gson.Gson;
import com.sdk.orion.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UnbindAccountCallback implements Callback {
    final MideaApiSkill skill;

    UnbindAccountCallback(MideaApiSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w("MideaApi", "Query Error!", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseS = response.body().string();
        Log.w("MideaApi", "remove Account: " + responseS);
        MideaApiSkill.ResponseData data = new Gson().fromJson(responseS, MideaApiSkill.ResponseData.class);
        if (data != null && data.code == 200) {
            skill.updateSkillState(1);
            skill.unbindMideaApi();
        } else {
            skill.updateSkillState(2);
            ToastUtil.showToast("取消绑定失败！");
        }
    }
}
