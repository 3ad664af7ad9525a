/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.aldazo.evtaria.xmhybrid;

class HybridPlaceholderF {
}
