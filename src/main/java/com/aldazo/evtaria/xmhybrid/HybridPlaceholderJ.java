/*
 * Empty package-private class with no fields, methods or constructors declared.
 */
package com.aldazo.evtaria.xmhybrid;

class HybridPlaceholderJ {
}
