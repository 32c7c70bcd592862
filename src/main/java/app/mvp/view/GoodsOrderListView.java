/*
 * Declares three void callbacks; two take no arguments and one receives a list of GoodsOrderBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.GoodsOrderBean;

import java.util.List;

public interface GoodsOrderListView {
    void getOrderListCompleted();
    void getOrderListFailure();
    void getOrderListSuccess(List<GoodsOrderBean> resultList);
}
