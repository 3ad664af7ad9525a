package com.sdk.orion.bean;

/**
 * 优惠信息
 * <p>
 * discountsCouponId：优惠券id
 * discountsActivityId：活动id
 * btnText：确定支付按钮文案
 * discountsInfo：支付方式后说明价格的文字，比如：已优惠
 */
public interface XYDiscountInfo {


    /**
     * Both ids are primitive long, so neither can be null.
     */
    long getDiscountsCouponId();//优惠券id

    long getDiscountsActivityId();//活动id

    String getBtnText();//确定支付按钮文案

    String getDiscountsInfo();//支付方式后说明价格的文字，比如：已优惠

}
