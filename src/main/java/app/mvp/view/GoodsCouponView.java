/*
 * Declares three void callbacks; only the middle one takes an argument, a GoodsCouponBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.GoodsCouponBean;

public interface GoodsCouponView {
    void onLoadStart();
    void showGoodsCoupon(GoodsCouponBean bean);
    void onLoadFailed();
}
