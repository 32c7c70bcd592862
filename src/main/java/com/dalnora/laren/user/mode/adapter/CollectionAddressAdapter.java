/*
 * Shows saved collection addresses, one row per item in the inherited data list, with the address
 * name above its detailed description.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.CollectionAddress;
import com.tdft.user.R;

public class CollectionAddressAdapter extends BaseListAdapter<CollectionAddress> {
    private Context context;

    public CollectionAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        CollectionAddressHolder holder;
        // Rows are inflated once and their holder is stored as the view tag; recycled views reuse
        // that holder, so findViewById runs only on inflation.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_collection_address_item, null);
            holder = new CollectionAddressHolder(view);
            view.setTag(holder);
        } else {
            holder = (CollectionAddressHolder) view.getTag();
        }
        // Both text fields are set on every call, so a recycled row never keeps the previous
        // item's text.
        holder.address.setText(dataList.get(pos).getAddressName());
        holder.detail.setText(dataList.get(pos).getDetailedAddressName());
        return view;
    }

    private class CollectionAddressHolder {
        TextView address;
        TextView detail;

        public CollectionAddressHolder(View view) {
            address = (TextView) view.findViewById(R.id.tv_address);
            detail = (TextView) view.findViewById(R.id.tv_address_desc);
        }
    }
}
