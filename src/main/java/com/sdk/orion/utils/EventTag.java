package com.sdk.orion.utils;

/**
 * Bus events of the speaker SDK.
 */
public class EventTag {

    /** The account's token was refused for good: the app logs out (HomeActivity). */
    public static class TokenInvalidLogout {
    }
}
