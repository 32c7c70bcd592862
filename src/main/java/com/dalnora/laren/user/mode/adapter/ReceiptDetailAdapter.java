/*
 * Fills invoice-record rows with the creation time, the invoice type, the amount followed by the
 * localized currency unit, and a status label mapped from InvoiceStatus. Every branch sets its
 * text, including a blank fallback, so recycled rows never keep an earlier item's values. Rows are
 * recycled through a tag-held ViewHolder.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.utils.date.DateFormatUtil;
import com.telrobex.mode.order.InvoiceStatus;
import com.telrobex.mode.order.ReceiptDetail;
import com.tdft.user.R;

import java.util.ArrayList;

public class ReceiptDetailAdapter extends BaseListAdapter<ReceiptDetail> {
    private Context context;
    private ArrayList<String> selectedKeyList = new ArrayList<>();

    public ReceiptDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the list's layout params are not applied during
            // inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.zlr_receipt_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReceiptDetail receiptDetail = dataList.get(position);
        // The create date goes through Long.valueOf before DateFormatUtil formats it, so it must
        // hold a whole number.
        holder.time.setText(DateFormatUtil.format(Long.valueOf(receiptDetail.getCreateDate())));
        // Type 1 is paper and type 2 is electronic. Any other value clears the text rather than
        // leaving a recycled row's old label.
        if (receiptDetail.getInvoiceType() == 1) {
            holder.type.setText(R.string.paper_invoice);
        } else if (receiptDetail.getInvoiceType() == 2) {
            holder.type.setText(R.string.electron_invoice);
        } else {
            holder.type.setText("");
        }
        // The price is joined directly to the currency string; for example, a price of 100 shows
        // as "100" followed by that resource text.
        holder.totalAmount.setText(receiptDetail.getInvoicePrice() + context.getString(R.string.yuan));

        InvoiceStatus status = receiptDetail.getInvoiceStatus();
        // Four statuses map to their labels. Any other status, including null, clears the text.
        if (status == InvoiceStatus.waitOpen) {
            holder.status.setText(R.string.wait_open);
        } else if (status == InvoiceStatus.waitSend) {
            holder.status.setText(R.string.wait_send);
        } else if (status == InvoiceStatus.alreadySend) {
            holder.status.setText(R.string.already_send);
        } else if (status == InvoiceStatus.alreadyOpen) {
            holder.status.setText(R.string.already_open);
        } else {
            holder.status.setText("");
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView time;
        public TextView type;
        public TextView totalAmount;
        public TextView status;

        public ViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.tv_time);
            type = (TextView) view.findViewById(R.id.tv_type);
            totalAmount = (TextView) view.findViewById(R.id.tv_total_amount);
            status = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
