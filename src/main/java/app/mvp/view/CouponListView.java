/*
 * Declares two void callbacks: one receiving a list of CouponBean.ItemBean entries, one with no
 * arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.CouponBean;

import java.util.List;

public interface CouponListView {
    void updateAdapter(List<CouponBean.ItemBean> data);
    void completeRequest();
}
