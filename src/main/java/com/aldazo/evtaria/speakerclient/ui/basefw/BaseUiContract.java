/*
 * Empty package-private marker interface implemented by BaseUiActivity.
 */
package com.aldazo.evtaria.speakerclient.ui.basefw;

interface BaseUiContract {
}
