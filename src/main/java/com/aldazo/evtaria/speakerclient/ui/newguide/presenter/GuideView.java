/*
 * View side of the guide, paired with a GuidePresenter through BaseView2.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.presenter;

import com.aldazo.evtaria.speakerclient.ui.base.BaseView2;

public abstract class GuideView extends BaseView2<GuidePresenter> {
}
