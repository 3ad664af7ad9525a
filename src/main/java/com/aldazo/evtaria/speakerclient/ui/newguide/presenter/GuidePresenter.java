/*
 * Base guide presenter bound to a GuideView; subclasses supply the FM beginner info, which
 * GuidePagerView checks before showing its FM page.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.presenter;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.BeginnerInfoListBean;
import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter2;

public abstract class GuidePresenter extends BasePresenter2<GuideView> {
	public GuidePresenter(@NonNull GuideView view) {
		super(view);
	}

	public abstract BeginnerInfoListBean.FmBean getFm();
}
