/*
 * Shows price breakdown rows, each given as a String array of up to three parts: a label, an
 * amount shown with the 元 suffix, and an optional tip.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.tdft.user.R;

public class PriceAdapter extends BaseListAdapter<String[]> {
    private Context context;

    public PriceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zlr_adapter_reckon_price, parent, false);
            PriceHolder holder = new PriceHolder(convertView);
            convertView.setTag(holder);
        }
        PriceHolder holder = (PriceHolder) convertView.getTag();
        String[] item = dataList.get(position);
        // Each part is read only when the array is long enough, so short arrays never index out of
        // range.
        if (item.length >= 1) {
            holder.name.setText(item[0]);
        }
        if (item.length >= 2) {
            // For example, {"Base fare", "12.5"} shows "12.5元" and hides the tip.
            holder.fare.setText(String.format("%s元", item[1]));
        }
        // The tip's visibility is set in both branches, so a recycled row never keeps a tip from a
        // three-part item.
        if (item.length >= 3) {
            holder.fareTip.setVisibility(View.VISIBLE);
            holder.fareTip.setText(item[2]);
        } else {
            holder.fareTip.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class PriceHolder {
        TextView name;
        TextView fare;
        TextView fareTip;

        public PriceHolder(View view) {
            name = (TextView) view.findViewById(R.id.price_name);
            fare = (TextView) view.findViewById(R.id.price_fare);
            fareTip = (TextView) view.findViewById(R.id.price_fare_tip);
        }
    }
}
