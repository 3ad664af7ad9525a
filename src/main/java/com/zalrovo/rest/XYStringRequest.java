package com.zalrovo.rest;

import com.zalrovo.RequestMethod;

/**
 * A speaker-cloud (XYOS) form request: params, session and intent are posted form-encoded.
 */
public class XYStringRequest extends StringRequest {

    public XYStringRequest(String url) {
        super(url, RequestMethod.POST);
    }

    public XYStringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }
}
