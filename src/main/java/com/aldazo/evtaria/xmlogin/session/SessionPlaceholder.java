/*
 * An empty package-private class with only a no-argument constructor and no state.
 */
package com.aldazo.evtaria.xmlogin.session;

class SessionPlaceholder {
    SessionPlaceholder() {
    }
}
