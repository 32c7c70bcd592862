/*
 * Fills list rows with bill entries, each showing a title, a creation date and an amount built
 * from a prefix plus a formatted price. Rows are inflated once and then recycled through the
 * ViewHolder kept in the view's tag.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.BillBean;
import com.tdft.user.R;

public class BillListAdapter extends BaseListAdapter<BillBean.BillListBean> {
    private Context context;

    public BillListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with attach false lets the row take its layout params from the
            // list without being added to it twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_scores, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BillBean.BillListBean billListBean = dataList.get(position);
        holder.title.setText(billListBean.getTitle());
        holder.date.setText(billListBean.getCreateDate());
        // The amount string is parsed with Double.valueOf before formatting, so it must be
        // numeric. A null value throws NullPointerException and text such as "abc" throws
        // NumberFormatException, and either one stops the row from binding. The prefix is
        // prepended exactly as returned, with no separator.
        String totalStr = billListBean.getPrefix() + PriceFormatter.formatPrice(Double.valueOf(billListBean.getRechargeModianZh()));
        holder.amount.setText(totalStr);

        return convertView;
    }

    private class ViewHolder {
        public TextView title;
        public TextView date;
        public TextView amount;

        public ViewHolder(View view) {
            // tv_content comes from com.telrobex.R, not this app's R.
            title = (TextView) view.findViewById(com.telrobex.R.id.tv_content);
            date = (TextView) view.findViewById(R.id.tv_time);
            amount = (TextView) view.findViewById(R.id.tv_amount);
        }
    }
}
