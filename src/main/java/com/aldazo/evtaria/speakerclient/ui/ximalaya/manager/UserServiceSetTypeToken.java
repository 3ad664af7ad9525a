/*
 * Subclassing TypeToken lets Gson read the full DataModel<UserPersonalServiceSetModel> type at
 * runtime. The constructor only stores the given parser.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSetModel;

class UserServiceSetTypeToken extends TypeToken<DataModel<UserPersonalServiceSetModel>> {
    final UserServiceSetParser parser;

    UserServiceSetTypeToken(UserServiceSetParser parser) {
        this.parser = parser;
    }
}
