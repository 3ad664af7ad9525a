/*
 * Declares an empty package-private class with no members.
 */
package com.cmcm.xiaobao.phone.smarthome;

class EmptyPlaceholder {
}
