package com.amap.api.services.net;

/**
 * The outcome of a request as RequestCallback.onResult gets it; nothing here reads more of it.
 */
public class RequestResult {
}
