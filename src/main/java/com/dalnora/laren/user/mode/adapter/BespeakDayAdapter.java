/*
 * Shows each integer in the inherited data list as the text of a picker row, styled by the mode
 * fixed at construction. In mode 2 the integer is a day offset: offset 0 shows the shared "today"
 * word, and any other offset becomes a month-day label plus extra text from DateFormatUtils for
 * the shifted date. Other modes format the integer itself. Rows are recycled through a tag-held
 * ViewHolder.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.base.view.picker.adapter.BaseStringAdapter;
import com.tdft.user.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BespeakDayAdapter extends BaseStringAdapter<Integer> {
    private Context context;
    private int mode;  //  2 日期, 1 两位补零数字, 其他 数字后补 0

    public BespeakDayAdapter(Context context, int mode) {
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

        // In mode 1, 7 shows as "07"; in the last branch, 3 shows as "30".
        int date = dataList.get(position);
        if (mode == 2) {
            // Unlike BespeakDateAdapter there is no word for offset 1, so every offset except 0,
            // including 1, goes through the month-day format.
            if (date == 0) {
                viewHolder.text.setText(context.getString(com.telrobex.R.string.today));
            } else {
                Date next = addDays(new Date(), date);
                // The pattern is read from a string resource, so the order of month and day
                // follows the app's resources for the current language. A single space separates
                // it from DateFormatUtils' output for the same date.
                DateFormat format = new SimpleDateFormat(context.getString(R.string.format_month_day), Locale.getDefault());
                StringBuffer stringBuffer = new StringBuffer()
                        .append(format.format(next))
                        .append(" ")
                        .append(DateFormatUtils.format(next));
                viewHolder.text.setText(stringBuffer.toString());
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
     * The lenient Calendar normalises an out-of-range day-of-month. For example, day 30 plus 5 is
     * stored as 35 and becomes a day early in the next month. Time of day is carried over from d.
     */
    public static Date addDays(Date d, int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + day);
        return cal.getTime();
    }

}
