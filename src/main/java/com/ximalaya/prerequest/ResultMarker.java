/*
 * Empty marker interface with no methods; PreResponse implements it.
 */
package com.ximalaya.prerequest;

public interface ResultMarker {
}
