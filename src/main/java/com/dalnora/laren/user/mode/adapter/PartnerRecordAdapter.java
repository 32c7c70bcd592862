/*
 * Fills rows for partner card records, showing the card name, use time, price and the name of the
 * person who received the card. The use time is first shown as received, then replaced by a
 * minute-precision form when it parses. Rows are recycled through a tag-held ViewHolder.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.PartnerRecordBean;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PartnerRecordAdapter extends BaseListAdapter<PartnerRecordBean.ListBean> {
    private Context context;

    public PartnerRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.adapter_partner_record, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PartnerRecordBean.ListBean listBean = dataList.get(position);
        holder.cardName.setText(listBean.getCardName());
        // The raw use date is set first so that it stays on screen if the parse below fails.
        holder.time.setText(listBean.getUseDate());
        // The price is turned into a string, passed to PriceFormatter and prefixed with "¥".
        holder.price.setText("¥" + PriceFormatter.formatPriceString(String.valueOf(listBean.getCardPrice())));
        // Prefixed with "领取人：" (recipient).
        holder.personName.setText("领取人：" + listBean.getUseUserName());
        // Reparses a "yyyy-MM-dd HH:mm:ss" value and shows it without seconds, so a time of
        // 12:30:45 becomes 12:30. Any failure, including a null or differently shaped string, is
        // caught, its stack trace printed, and the raw text kept.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(listBean.getUseDate());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            holder.time.setText(format.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private class ViewHolder {
        TextView cardName;
        TextView time;
        TextView price;
        TextView personName;

        public ViewHolder(View view) {
            cardName = view.findViewById(R.id.partner_item_grade);
            time = view.findViewById(R.id.partner_item_time);
            price = view.findViewById(R.id.partner_item_price);
            personName = view.findViewById(R.id.partner_item_person_name);
        }
    }
}
