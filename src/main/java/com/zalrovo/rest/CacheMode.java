package com.zalrovo.rest;

/**
 * How a request uses the response cache.
 */
public enum CacheMode {
    DEFAULT, ONLY_READ_CACHE, ONLY_REQUEST_NETWORK, NONE_CACHE_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST_NETWORK
}
