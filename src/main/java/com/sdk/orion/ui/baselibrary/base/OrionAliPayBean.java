/*
 * Carries payment parameters (access token, order id, client id and a push flag). A bean is made
 * through Builder and can be passed between components as a Parcelable. Writing to and reading
 * from a parcel use the same field order, with the flag stored as one byte. Each method body sits
 * between AppMethodBeat.i and AppMethodBeat.o calls that carry the same number.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 支付宝支付参数
 */
public class OrionAliPayBean implements Parcelable {

    //获取到的access_token
    private String pay_access_token;

    //要支付的订单id
    private String out_trade_no;

    private String pay_client_id;

    private boolean isPush;

    public static Builder newBuilder() {
        AppMethodBeat.i(55229);
        Builder builder = new Builder();

        AppMethodBeat.o(55229);
        return builder;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_access_token() {
        return pay_access_token;
    }

    public String getPay_client_id() {
        return pay_client_id;
    }

    /**
     * Returns the flag set through Builder.isPush or read from a parcel. It is false if never set.
     */
    public boolean getPush_start() {
        return isPush;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final class Builder {
        private String pay_access_token;
        private String out_trade_no;
        private String pay_client_id;
        private boolean isPush;

        public Builder() {
        }

        /**
         * Each call makes a new bean from the builder's current values, so one builder can produce
         * several beans.
         */
        public OrionAliPayBean build() {
            AppMethodBeat.i(55215);

            OrionAliPayBean orionAliPayBean = new OrionAliPayBean(this);

            AppMethodBeat.o(55215);
            return orionAliPayBean;
        }

        public Builder isPush(boolean push) {
            isPush = push;
            return this;
        }

        public Builder out_trade_no(String val) {
            out_trade_no = val;
            return this;
        }

        public Builder pay_access_token(String val) {
            pay_access_token = val;
            return this;
        }

        public Builder pay_client_id(String val) {
            pay_client_id = val;
            return this;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(55228);

        dest.writeString(this.pay_access_token);
        dest.writeString(this.out_trade_no);
        dest.writeString(this.pay_client_id);
        // Must match the read order in the Parcel constructor: three strings, then the flag as 1
        // for true or 0 for false. Reordering either side shifts every later field.
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);

        AppMethodBeat.o(55228);
    }

    protected OrionAliPayBean(Parcel in) {
        AppMethodBeat.i(55224);

        this.pay_access_token = in.readString();
        this.out_trade_no = in.readString();
        this.pay_client_id = in.readString();
        // Any nonzero byte reads back as true.
        this.isPush = in.readByte() != 0;

        AppMethodBeat.o(55224);
    }

    public static final Parcelable.Creator<OrionAliPayBean> CREATOR = new Parcelable.Creator<OrionAliPayBean>() {
        @Override
        public OrionAliPayBean createFromParcel(Parcel source) {
            AppMethodBeat.i(55204);

            // A second i/o pair is nested inside the outer one around the actual construction.
            AppMethodBeat.i(55200);
            OrionAliPayBean orionAliPayBean = new OrionAliPayBean(source);
            AppMethodBeat.o(55200);

            AppMethodBeat.o(55204);
            return orionAliPayBean;
        }

        @Override
        public OrionAliPayBean[] newArray(int size) {
            AppMethodBeat.i(55203);

            // The elements of the new array start as null.
            OrionAliPayBean[] orionAliPayBeans=new OrionAliPayBean[size];

            AppMethodBeat.o(55203);
            return orionAliPayBeans;
        }
    };

    /**
     * This constructor is private, so beans come only from Builder.build or the Parcel
     * constructor. It copies the builder's four fields as they are.
     */
    private OrionAliPayBean(Builder builder) {
        AppMethodBeat.i(55227);

        pay_access_token = builder.pay_access_token;
        out_trade_no = builder.out_trade_no;
        pay_client_id = builder.pay_client_id;
        isPush = builder.isPush;

        AppMethodBeat.o(55227);
    }
}
