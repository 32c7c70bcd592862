/*
 * Shows each integer in a picker's data list as plain text. Each row keeps its text view in a
 * holder stored in the view tag, so recycled rows are reused.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.view.picker.adapter.BaseStringAdapter;
import com.tdft.user.R;

public class NumberAdapter extends BaseStringAdapter<Integer> {

    private Context context;

    public NumberAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        NumberHolder holder;
        if (convertView == null) {
            // Uses the same adapter_bespeak_time row layout and tv_text view as FlightInfoAdapter.
            convertView = View.inflate(context, R.layout.adapter_bespeak_time, null);
            holder = new NumberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NumberHolder) convertView.getTag();
        }

        int number = dataList.get(position);
        // Concatenating with an empty string turns the unboxed number into its decimal text, so 7
        // becomes "7".
        holder.numberView.setText("" + number);
        return convertView;
    }

    static class NumberHolder {
        TextView numberView;

        public NumberHolder(View view) {
            numberView = view.findViewById(R.id.tv_text);
        }
    }
}
