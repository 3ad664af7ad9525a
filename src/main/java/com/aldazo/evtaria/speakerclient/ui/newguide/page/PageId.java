/*
 * Names the guide steps that GuideView.nextPage maps to pager positions.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

public enum PageId {
    PAGE_VIP,
    PAGE_MUSIC,
    PAGE_MUSIC_SINGER,
    PAGE_FM,
    PAGE_CHILD,
    PAGE_HOME_GUIDE
}
