/*
 * Adapter for a list of charter durations in hours: each row shows an hour count, and the row at
 * the selected position is drawn in the highlight colour while the rest use the normal text
 * colour. Callers fill the inherited data list, then call setSelectedPosition to move the
 * highlight.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrobex.base.adapter.BaseListAdapter;
import com.tdft.user.R;

public class CharterTimeAdapter extends BaseListAdapter<Integer> {
    private Context context;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public CharterTimeAdapter(Context context) {
        this.context = context;
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every visible row, so the old highlight is cleared and the new one is applied.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CharterTimeHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.zlr_adapter_chartercar_time, null);
            holder = new CharterTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CharterTimeHolder) convertView.getTag();
        }
        if (selectedPosition == position) {
            holder.text.setTextColor(ContextCompat.getColor(context, com.telrobex.R.color.color_00adef));
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, com.telrobex.R.color.color_333333));
        }
        int hour = dataList.get(position);
        // Plain rows read as the number followed by the hour string, e.g. 6 becomes "6" plus that
        // string; 4 and 8 instead pass the hour and a kilometre count into a format string.
        String content = hour + context.getString(R.string.time_hour);
        // the 4 and 8 hour packages also show their included kilometres
        if (hour == 4) {
            content = context.getString(R.string.charter_hour_kilometre, hour, 50);
        } else if (hour == 8) {
            content =context.getString(R.string.charter_hour_kilometre, hour, 100);
        }
        holder.text.setText(content);
        return convertView;
    }

    static class CharterTimeHolder {
        TextView text;

        public CharterTimeHolder(View view) {
            text = (TextView) view.findViewById(R.id.tv_text);
        }
    }
}
