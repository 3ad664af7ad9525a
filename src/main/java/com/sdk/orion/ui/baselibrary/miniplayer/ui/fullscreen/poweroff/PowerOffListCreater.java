/*
 * Turns a PowerOffBean's radio entries into sheet rows, one row per entry in the same order,
 * copying each entry's text and chosen flag.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.poweroff;

import com.sdk.orion.bean.PowerOffBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 一些配置数据的生成类
 */
public class PowerOffListCreater {

    /**
     * 根据原始数据，构造出对应的实体类的集合
     *
     * @param powerOffBean 原始数据对应的实体类
     * @return 底部列表需要的数据
     */
    public static ArrayList<OrionPowerOffSheetBean> getSheetData(PowerOffBean powerOffBean) {
        AppMethodBeat.i(69062);
        ArrayList<OrionPowerOffSheetBean> data = new ArrayList<>();
        // powerOffBean and its radio list must be non-null; an empty list yields an empty result.
        List<PowerOffBean.RadiosBean> radios = powerOffBean.getRadios();
        for (int i = 0; i < radios.size(); i++) {
            // rid is never copied here, so every row built by this method keeps rid 0.
            OrionPowerOffSheetBean sheetBean = new OrionPowerOffSheetBean();
            sheetBean.setContent(radios.get(i).getText());
            sheetBean.setSelect(radios.get(i).isChoose());
            data.add(sheetBean);
        }
        AppMethodBeat.o(69062);
        return data;
    }
}
