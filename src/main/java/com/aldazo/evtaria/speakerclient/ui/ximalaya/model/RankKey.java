/*
 * Holds three string keys, one each for the free, new and paid rankings. The fields are
 * package-private, so classes in the same package can read them without the getters.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class RankKey {
    String rankFree;
    String rankNew;
    String rankPay;

    public String getRankFree() {
        return this.rankFree;
    }

    public String getRankNew() {
        return this.rankNew;
    }

    public String getRankPay() {
        return this.rankPay;
    }

    public void setRankFree(String rankFree) {
        this.rankFree = rankFree;
    }

    public void setRankNew(String rankNew) {
        this.rankNew = rankNew;
    }

    public void setRankPay(String rankPay) {
        this.rankPay = rankPay;
    }
}
