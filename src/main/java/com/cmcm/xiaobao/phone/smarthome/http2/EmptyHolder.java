/*
 * Declares an empty package-private class with no members at all.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

class EmptyHolder {
}
