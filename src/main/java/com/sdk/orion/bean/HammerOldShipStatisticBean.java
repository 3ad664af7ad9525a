/*
 * Holds a statistics result: a list of HammerStatisticBean entries plus two totals, acerage and
 * sum, stored as strings instead of numbers. Each getter returns its field as set, or null if it
 * was never set.
 */
package com.sdk.orion.bean;

import java.util.List;

public class HammerOldShipStatisticBean {

    private String acerage;

    private List<HammerStatisticBean> list;

    private String sum;

    public String getAcerage() {
        return acerage;
    }

    public void setAcerage(String acerage) {
        this.acerage = acerage;
    }

    public List<HammerStatisticBean> getList() {
        return list;
    }

    public void setList(List<HammerStatisticBean> list) {
        this.list = list;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
