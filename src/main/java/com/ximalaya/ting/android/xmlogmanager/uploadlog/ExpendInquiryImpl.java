/*
 * Answers the feedback audio file path parameter query with null, so it supplies no parameters.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import com.ximalaya.ting.android.xmlog.manager.IExpendInquiry;

import java.util.Map;

class ExpendInquiryImpl implements IExpendInquiry {

    @Override
    public Map<String, Object> getFeedbackAudioFilePathParams() {
        return null;
    }
}
