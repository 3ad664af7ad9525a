/*
 * Plain public-field holder for one right guide: id, title, tip, icon and buy links, and nested
 * SimpleVipRightGuideVo entries.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import java.util.List;

public class VipRightGuideVo {
    public long rightId;
    public String title;
    public String tip;
    public String iconUrl;
    public String vipBuyUrl;
    public List<SimpleVipRightGuideVo> simpleVipRightGuideVos;

}
