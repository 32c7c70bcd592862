/*
 * Declares three void callbacks: two receive lists of CouponBean.ItemBean entries, and one takes
 * no arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.CouponBean;

import java.util.List;

public interface CouponView {
    void findCouponByUserIdResult(List<CouponBean.ItemBean> resultList);
    void findCouponByCodeResult(List<CouponBean.ItemBean> resultList);
    void completeRequest();
}
