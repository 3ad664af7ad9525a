/*
 * An empty package-private class with no fields or methods.
 */
package com.ximalaya.ting.android.tool.risk;

class RiskMarker {

}
