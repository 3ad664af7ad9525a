/*
 * Holds a statistic list of HammerCollectionBean entries, each pairing a count with a domain and a
 * name. The list is kept by reference and is null until setStatistic runs, and no entry is checked
 * for duplicates by domain or name.
 */
package com.sdk.orion.bean;

import java.util.List;

public class HammerCollectionList {
    private List<HammerCollectionBean> statistic;

    public List<HammerCollectionBean> getStatistic() {
        return statistic;
    }

    public void setStatistic(List<HammerCollectionBean> statistic) {
        this.statistic = statistic;
    }

    public static class HammerCollectionBean {

        private int count;
        private String domain;
        private String name;

        public int getCount() {
            return count;
        }

        public String getDomain() {
            return domain;
        }

        public String getName() {
            return name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
