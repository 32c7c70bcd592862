/*
 * Supplies rows for a picker of departure dates built on BaseStringAdapter, inflating a single
 * text row for each DepartureTime item.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.view.picker.adapter.BaseStringAdapter;
import com.telrobex.mode.bean.DepartureTime;
import com.tdft.user.R;

public class DepartureTimeAdapter extends BaseStringAdapter<DepartureTime> {
    private Context context;

    public DepartureTimeAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        DepartureTimeHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_bespeak_time, null);
            holder = new DepartureTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DepartureTimeHolder) convertView.getTag();
        }
        DepartureTime item = dataList.get(position);
        // Position 0 always shows the localized "today" string in place of its item's own content;
        // every later row shows getShowContent.
        holder.text.setText(position == 0 ? context.getString(com.telrobex.R.string.today) : item.getShowContent());
        return convertView;
    }

    static class DepartureTimeHolder {
        TextView text;

        public DepartureTimeHolder(View view) {
            text = (TextView) view.findViewById(R.id.tv_text);
        }
    }
}
