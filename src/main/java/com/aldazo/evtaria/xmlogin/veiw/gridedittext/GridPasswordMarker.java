/*
 * Package-private interface with no members, so it adds no methods to any type that implements it.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

interface GridPasswordMarker {
}
