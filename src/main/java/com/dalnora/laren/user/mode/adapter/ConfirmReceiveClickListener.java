/*
 * Handles a tap on an order's confirm-receipt button by showing a two-button message dialog on the
 * adapter's activity. The listener keeps both the adapter and the order, so the callback it
 * creates can reach them when the user confirms.
 */
package com.dalnora.laren.user.mode.adapter;

import android.view.View;

import com.telrobex.R;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.mode.bean.GoodsOrderBean;

class ConfirmReceiveClickListener implements View.OnClickListener {

    final GoodsOrderAdapter adapter;
    final GoodsOrderBean bean;

    ConfirmReceiveClickListener(GoodsOrderAdapter adapter, GoodsOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        new MessageDialog(adapter.activity)
                .setTitleText("确认收货吗？")
                .setContent("收到商品后再确认收货，谨防诈骗行为，以免造成损失")
                .setCancelText("取消")
                .setConfirmText("确认")
                .setConfirmTextColor(R.color.color_00adef)
                .setCallback(new ConfirmReceiveCallback(this))
                .show();
    }
}
