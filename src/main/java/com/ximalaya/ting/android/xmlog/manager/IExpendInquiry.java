package com.ximalaya.ting.android.xmlog.manager;

import java.util.Map;

/** Extra values the app adds to logs: the feedback audio file, and head fields of a log type. */
public interface IExpendInquiry {
    Map<String, Object> getFeedbackAudioFilePathParams();

    default Map<String, Object> logHeadExpend(String type, String subType) {
        return null;
    }
}
