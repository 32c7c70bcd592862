/*
 * Holds payment figures as six double values plus a paymentType string. Nothing is computed here:
 * modouProportion is stored as given and is never applied to the prices in this class. Unset
 * doubles read as 0.0 and paymentType as null.
 */
package com.telrobex.mode.bean;

public class PayDataBean{

    /**
     * A double cannot hold most decimal fractions exactly, so round amounts before display or
     * comparison.
     */
    private double modianPrice;
    private double modouPrice;
    private double priceChannel;
    /**
     * Only stored; for example, setting 0.5 leaves modouPrice unchanged.
     */
    private double modouProportion;
    private String paymentType;
    private double userModianZh;
    private double userModouZh;

    public double getModianPrice() {
        return modianPrice;
    }

    public void setModianPrice(double modianPrice) {
        this.modianPrice = modianPrice;
    }

    public double getModouPrice() {
        return modouPrice;
    }

    public void setModouPrice(double modouPrice) {
        this.modouPrice = modouPrice;
    }

    public double getPriceChannel() {
        return priceChannel;
    }

    public void setPriceChannel(double priceChannel) {
        this.priceChannel = priceChannel;
    }

    public double getModouProportion() {
        return modouProportion;
    }

    public void setModouProportion(double modouProportion) {
        this.modouProportion = modouProportion;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public double getUserModianZh() {
        return userModianZh;
    }

    public void setUserModianZh(double userModianZh) {
        this.userModianZh = userModianZh;
    }

    public double getUserModouZh() {
        return userModouZh;
    }

    public void setUserModouZh(double userModouZh) {
        this.userModouZh = userModouZh;
    }
}
