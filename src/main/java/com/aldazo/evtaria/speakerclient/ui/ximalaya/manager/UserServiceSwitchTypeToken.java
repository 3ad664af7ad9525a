/*
 * Subclassing TypeToken lets Gson see the full DataModel<UserPersonalServiceSwitchModel> type at
 * runtime. The constructor only keeps the given parser.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSwitchModel;

class UserServiceSwitchTypeToken extends TypeToken<DataModel<UserPersonalServiceSwitchModel>> {
    final UserServiceSwitchParser parser;

    UserServiceSwitchTypeToken(UserServiceSwitchParser parser) {
        this.parser = parser;
    }
}
