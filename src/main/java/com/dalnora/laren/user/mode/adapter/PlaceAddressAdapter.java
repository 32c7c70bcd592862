/*
 * Lists address suggestions, showing each entry's name and full address. The name gets a bracketed
 * tag when the entry is a history entry or the current location.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.telrobex.base.adapter.BaseListAdapter;
import com.tdft.user.R;

public class PlaceAddressAdapter extends BaseListAdapter<PlaceAddressBean> {
    private Context context;

    public PlaceAddressAdapter(Context context) {
        this.context = context;
    }

    public interface AddressListener {}

    public void setListener(AddressListener listener) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created only on inflation and is read back from the tag in both paths, so
        // every row view carries one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zlr_adapter_select_address, parent, false);
            PlaceAddressHolder holder = new PlaceAddressHolder(convertView);
            convertView.setTag(holder);
        }
        PlaceAddressHolder holder = (PlaceAddressHolder) convertView.getTag();
        PlaceAddressBean bean = dataList.get(position);
        // Entries with neither flag show bean.name unchanged.
        String name = bean.name;
        // isHistory is checked first, so an entry flagged both ways gets only the history tag;
        // e.g. a history entry named "Station" reads "(" + history string + ")Station".
        if (bean.isHistory) {
            name = "(" + context.getString(R.string.history) + ")" + bean.name;
        } else if (bean.isCurrent) {
            name = "(" + context.getString(R.string.current_address) + ")" + bean.name;
        }
        holder.name.setText(name);
        // address is set on every call, so a recycled row shows only the current bean's text.
        holder.address.setText(bean.address);
        if (bean.isCollection) {
            holder.collection.setImageResource(com.telrobex.R.mipmap.icon_pj_star_high_light);
        } else {
            holder.collection.setImageResource(com.telrobex.R.mipmap.icon_pj_star_low_light);
        }
        holder.collection.setVisibility(View.GONE);
        return convertView;
    }

    private class PlaceAddressHolder {
        TextView name;
        TextView address;
        ImageView collection;

        public PlaceAddressHolder(View view) {
            name = (TextView) view.findViewById(R.id.address_name);
            address = (TextView) view.findViewById(R.id.address_detail);
            collection = (ImageView) view.findViewById(R.id.address_collection);
        }
    }
}
