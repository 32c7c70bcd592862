/*
 * Declares three void callbacks, each taking one argument: a CarPriceBean, a DomesticOrderDetails
 * and a PrePayResult respectively.
 */
package app.mvp.view;

import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.PrePayResult;

public interface PriceOrderView {
    //获取价格成功
    void getPriceSuccess(CarPriceBean bean);
    //创建订单成功
    void createOrderSuccess(DomesticOrderDetails bean);
    //预支付成功
    void prePaySuccess(PrePayResult bean);
}
