/*
 * Empty package-private class with no members and no behavior.
 */
package com.cmcm.xiaobao.phone.smarthome;

class EmptyPlaceholder2 {}
