/*
 * Applies the reply of the bind-state query to a MideaApiSkill. A body whose data.bind is 1 sets
 * state 2. Any other body, including one that parses to null or has no data, sets state 1. A
 * network failure only logs and leaves the state as it was.
 */
package com.cmcm.xiaobao.phone.smarthome.skill;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class QueryLoginCallback implements Callback {
    final MideaApiSkill skill;

    QueryLoginCallback(MideaApiSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w("MideaApi", "Query Login Error!", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseS = response.body().string();
        Log.w("MideaApi", "Query Login response code: " + response.code());

        MideaApiSkill.ResponseData data = new Gson().fromJson(responseS, MideaApiSkill.ResponseData.class);
        if (data != null && data.data != null
                && data.data.bind == 1) {

            skill.updateSkillState(2);
        } else {
            skill.updateSkillState(1);
        }
    }
}
