/*
 * Adds nothing to XimalayaResponse; it is an empty typed subclass.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class VIPXimaLectureStyleModel extends XimalayaResponse {
}
