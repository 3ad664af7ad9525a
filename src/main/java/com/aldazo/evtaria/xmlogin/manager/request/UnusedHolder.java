/*
 * Declares an empty package-private class with no members.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

class UnusedHolder {
}
