/*
 * Renders each integer of a picker's data list as one text row, picking the text by a display mode
 * fixed at construction. Each row caches its text view in a holder stored in the view tag, so a
 * recycled row is not searched again.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.view.picker.adapter.BaseStringAdapter;
import com.tdft.user.R;

import java.util.Calendar;

public class BespeakTimeAdapter extends BaseStringAdapter<Integer> {
    private Context context;

    private int displayMode;

    public BespeakTimeAdapter(Context context, int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        TimeHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.zlr_adapter_bespeak_time, null);
            holder = new TimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TimeHolder) convertView.getTag();
        }
        int time = dataList.get(position);
        // Mode 2 makes the last entry the current year: with 5 entries in year Y, value 4 shows Y
        // and value 0 shows Y minus 4. Mode 1 shows the value plus one. Any other mode leaves the
        // recycled row's text as it was.
        if (displayMode == 2) {
            // years counted back from the current year
            int year = Calendar.getInstance().get(Calendar.YEAR);
            holder.textView.setText(String.valueOf(year + time + 1 - dataList.size()));
        } else if (displayMode == 1) {
            holder.textView.setText(String.valueOf(time + 1));
        }
        return convertView;
    }

    static class TimeHolder {
        TextView textView;

        public TimeHolder(View view) {
            textView = view.findViewById(R.id.tv_text);
        }
    }
}
