/*
 * Bundles one InsureProductsBean with one InsuredInfo in a mutable holder whose getters and
 * setters read and replace each reference directly.
 */
package com.telrobex.mode.bean;

public class AddPolicyHolder {

    private InsureProductsBean mInsureProductsBean;
    private InsuredInfo mInsuredInfo;

    /**
     * Leaves mInsuredInfo null, so getmInsuredInfo returns null until setmInsuredInfo is called;
     * the two-argument constructor sets both references at once.
     */
    public AddPolicyHolder(InsureProductsBean mInsureProductsBean) {
        this.mInsureProductsBean = mInsureProductsBean;
    }

    public InsureProductsBean getmInsureProductsBean() {
        return mInsureProductsBean;
    }

    public InsuredInfo getmInsuredInfo() {
        return mInsuredInfo;
    }

    public void setmInsureProductsBean(InsureProductsBean mInsureProductsBean) {
        this.mInsureProductsBean = mInsureProductsBean;
    }

    public void setmInsuredInfo(InsuredInfo mInsuredInfo) {
        this.mInsuredInfo = mInsuredInfo;
    }

    public AddPolicyHolder(InsureProductsBean mInsureProductsBean, InsuredInfo mInsuredInfo) {
        this.mInsureProductsBean = mInsureProductsBean;
        this.mInsuredInfo = mInsuredInfo;
    }
}
