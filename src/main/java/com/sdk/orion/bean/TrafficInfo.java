/*
 * Holds a user's saved home and company places, each as a name, address and latitude/longitude
 * pair, with int mode, fee and subway settings whose known values are the public constants. The
 * nested SimpleTrafficInfo carries a single place the same way and has no link to the outer
 * fields. Both classes are Serializable and marked @Keep, so a code shrinker leaves them in place.
 * No setter checks its input, and hasSetHome and hasCompany hold the only logic.
 */
package com.sdk.orion.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 常用地址
 */

@Keep
public class TrafficInfo implements Serializable {
    /**
     * Values named for mode. setMode stores any int, and a bean never set holds 0, which matches
     * neither value.
     */
    public static final int MODE_DRIVE = 1;
    public static final int MODE_BUS = 2;

    /**
     * Values named for fee. The field defaults to 0, which reads as NO_FEE.
     */
    public static final int FEE = 1;
    public static final int NO_FEE = 0;

    /**
     * Values named for subway. An unset field is 0, equal to NO_SUBWAY.
     */
    public static final int SUBWAY = 1;
    public static final int NO_SUBWAY = 0;

    private String home_name;
    private String home_address;
    private double home_lat;
    private double home_lon;

    private String company_name;
    private String company_address;
    private double company_lat;
    private double company_lon;

    private int mode;
    private int fee;
    private int subway;

    @Keep
    public static class SimpleTrafficInfo implements Serializable {
        private String name;
        private String address;
        private double lat;
        private double lon;

        /**
         * Stores the four values as given; a null name or address is kept.
         */
        public SimpleTrafficInfo(String name, String address, double lat, double lon) {
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lon = lon;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getCompany_address() {
        return company_address;
    }

    public double getCompany_lat() {
        return company_lat;
    }

    public double getCompany_lon() {
        return company_lon;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getFee() {
        return fee;
    }

    public String getHome_address() {
        return home_address;
    }

    public double getHome_lat() {
        return home_lat;
    }

    public double getHome_lon() {
        return home_lon;
    }

    public String getHome_name() {
        return home_name;
    }

    public int getMode() {
        return mode;
    }

    public int getSubway() {
        return subway;
    }

    /**
     * 是否设置了家
     * @return 是否设置了家</p>
     * ture:有家 </p>
     * false:没家
     */
    public boolean hasSetHome() {
        // True only when home_name is neither null nor empty and both coordinates differ from 0;
        // home_address is not checked. A home named with lat 31.2 and lon 0 therefore reports
        // false, as does a fresh bean.
        return !TextUtils.isEmpty(home_name) && home_lat != 0 && home_lon != 0;
    }

    /**
     * 是否设置了公司
     * @return 是否设置了公司</p>
     * ture:有公司 </p>
     * false:没公司
     */
    public boolean hasCompany() {
        // Same rule as hasSetHome for the company fields: a non-empty company_name and a non-zero
        // company_lat and company_lon are all required.
        return !TextUtils.isEmpty(company_name) && company_lat != 0 && company_lon != 0;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_lat(double company_lat) {
        this.company_lat = company_lat;
    }

    public void setCompany_lon(double company_lon) {
        this.company_lon = company_lon;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public void setHome_lat(double home_lat) {
        this.home_lat = home_lat;
    }

    public void setHome_lon(double home_lon) {
        this.home_lon = home_lon;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSubway(int subway) {
        this.subway = subway;
    }
}
