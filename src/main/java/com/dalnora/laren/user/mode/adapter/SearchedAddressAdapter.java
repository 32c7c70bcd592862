/*
 * Fills rows for previously searched addresses, each showing the place name and its detailed
 * address. Rows are recycled through a tag-held ViewHolder.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.SearchedAddress;
import com.tdft.user.R;

/**
 * 已搜索记录
 */
public class SearchedAddressAdapter extends BaseListAdapter<SearchedAddress> {
    private Context context;

    public SearchedAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the row is not attached here and takes no layout params
            // from the list at inflation.
            convertView = View.inflate(context, R.layout.layout_search_address_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set on every bind, so a recycled row never keeps an earlier address.
        SearchedAddress searchedAddress = dataList.get(position);
        holder.name.setText(searchedAddress.getName());
        holder.detailAddress.setText(searchedAddress.getDetailAddress());
        return convertView;
    }

    public class ViewHolder {
        TextView name;
        TextView detailAddress;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tv_address_name);
            detailAddress = (TextView) view.findViewById(R.id.tv_detail_address);

        }

    }
}
