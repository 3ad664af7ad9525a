package com.zalrovo.rest;

import com.zalrovo.RequestMethod;

/**
 * The speaker-cloud request that fetches the app's client secret (fixed os_client_id), posted
 * form-encoded like the other XYOS requests.
 */
public class XYClientSecretRequest extends XYStringRequest {

    public XYClientSecretRequest(String url) {
        super(url, RequestMethod.POST);
    }
}
