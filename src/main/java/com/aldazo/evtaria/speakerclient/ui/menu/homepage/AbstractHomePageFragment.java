package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 描述 首页碎片抽象类
 */

public abstract class AbstractHomePageFragment extends BaseFragment{

}
