/*
 * Declares three void callbacks; two take no arguments and one receives a GoodsOrderBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.GoodsOrderBean;

public interface GoodsOrderView {
    void orderReceiveSuccess();
    void orderRefundSuccess();
    void getOrderDetailSuccess(GoodsOrderBean bean);
}
