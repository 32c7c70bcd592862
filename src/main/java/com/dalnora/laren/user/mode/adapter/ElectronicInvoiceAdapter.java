/*
 * Binds each InvoiceElectronicBean of the inherited dataList to a list row showing the order's
 * number, payment price, start and end names, finish time and a selected state. getView inflates a
 * row only when the list offers no recycled view. It caches the row's child views in an
 * ElectronicInvoiceHolder kept as the view's tag. On every call it rewrites all six views from the
 * bean at that position, so nothing from an earlier row survives reuse.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.InvoiceElectronicBean;
import com.tdft.user.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 开具电子发票 选择订单列表
 */
public class ElectronicInvoiceAdapter extends BaseListAdapter<InvoiceElectronicBean> {

    private Context context;

    public ElectronicInvoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ElectronicInvoiceHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zlr_adapter_invoice_electronic, parent, false);
            holder = new ElectronicInvoiceHolder(view);
            view.setTag(holder);
        } else {
            holder = (ElectronicInvoiceHolder) view.getTag();
        }

        InvoiceElectronicBean bean = dataList.get(position);
        // The bean's isSelected flag drives the icon's selected state, so the drawable's selected
        // and unselected looks mark whether this order is chosen.
        holder.checkedIcon.setSelected(bean.isSelected);
        holder.orderNoText.setText(bean.order.getNumber());
        holder.moneyText.setText(bean.order.getPrice().getPaymentPrice());
        holder.startAddressText.setText(bean.order.getRealStartName());
        holder.endAddressText.setText(bean.order.getRealEndName());

        // A new formatter is built on each call and follows the device's default locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // The finish time is taken as seconds and scaled to the milliseconds Date expects. The
        // 1000L literal makes the product a long, so 1,700,000,000 becomes 1,700,000,000,000
        // without int overflow.
        holder.dateText.setText(format.format(new Date(bean.order.getFinishedTime() * 1000L)));

        return view;
    }

    private class ElectronicInvoiceHolder {

        TextView orderNoText;
        TextView moneyText;
        TextView dateText;
        TextView startAddressText;
        TextView endAddressText;
        ImageView checkedIcon;

        public ElectronicInvoiceHolder(View view) {
            orderNoText = (TextView) view.findViewById(R.id.elect_order_no);
            moneyText = (TextView) view.findViewById(R.id.elect_money);
            dateText = (TextView) view.findViewById(R.id.elect_date);
            startAddressText = (TextView) view.findViewById(R.id.elect_start_address);
            endAddressText = (TextView) view.findViewById(R.id.elect_end_address);
            checkedIcon = (ImageView) view.findViewById(R.id.elect_checked);
        }
    }
}
