/*
 * Holds the fields of a WeChat order, each filled through its own setter; the class has no
 * getters.
 */
package com.brarefen.modulepay.bean;

/**
 * The WeChat order that the pay server creates for pay type 1.
 */
public class WxPayInfo {
    private String appId;
    /**
     * Called packageValue because package is a Java keyword and cannot name a field.
     */
    private String packageValue;
    private String sign;
    private String prepayId;
    private String partnerId;
    private String nonceStr;
    private long timestamp;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
