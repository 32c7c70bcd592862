/*
 * Shows each integer in the inherited data list as the text of a one-line picker row, styled by
 * the mode fixed at construction. In mode 2 the integer is a day offset from the current moment:
 * addDays turns it into a date, and the offsets 0 and 1 get localized words instead. The other
 * modes format the integer itself. Recycled rows reuse the ViewHolder stored in the view's tag, so
 * inflation and lookup happen once per row view.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.view.picker.adapter.BaseStringAdapter;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BespeakDateAdapter extends BaseStringAdapter<Integer> {
    private Context context;
    private int mode;  //  2 日期, 1 两位补零数字, 其他 数字后补 0

    public BespeakDateAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.zlr_adapter_bespeak_time, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Worked values for the number styles: in mode 1, 7 shows as "07" and 12 as "12"; in the
        // last branch, 3 shows as "30".
        int date = dataList.get(position);
        if (mode == 2) {
            // Only offsets 0 and 1 get words; any other offset, including a negative one, is
            // formatted as year-month-day from today's date moved by that many days.
            if (date == 0) {
                viewHolder.text.setText(context.getString(com.telrobex.R.string.today));
            } else if (date == 1) {
                viewHolder.text.setText(context.getString(R.string.tomorrow));
            } else {
                Date next = addDays(new Date(), date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                viewHolder.text.setText(format.format(next));
            }
        } else if (mode == 1) {
            viewHolder.text.setText((date >= 10 ? "" : "0") + "" + date);
        } else {
            viewHolder.text.setText(date + "0");
        }

        return convertView;
    }

    static class ViewHolder {
        TextView text;

        public ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.tv_text);
        }

    }

    /**
     * Adds days by writing a day-of-month past its range and letting Calendar, which is lenient by
     * default, normalise it. For example, day 30 plus 5 is set as 35, which rolls into the next
     * month. Time of day is kept from d, and a negative count moves backward.
     */
    public static Date addDays(Date d, int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + day);
        return cal.getTime();
    }

}
