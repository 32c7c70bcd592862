/*
 * Renders each flight entry as a single picker row: the airport name, then the planned and arrival
 * times. Both times arrive as full date-time strings, are parsed, and are reformatted to hours and
 * minutes.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.view.picker.adapter.BaseStringAdapter;
import com.telrobex.mode.bean.FlightInfo;
import com.tdft.user.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlightInfoAdapter extends BaseStringAdapter<FlightInfo> {

    private Context context;

    public FlightInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        FlightHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_bespeak_time, null);
            holder = new FlightHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FlightHolder) convertView.getTag();
        }
        FlightInfo flightInfo = dataList.get(position);
        // With a planned time ending 08:30:00 and an arrival ending 10:45:00 at airport A, the row
        // reads "A 08:30-10:45".
        holder.timeView.setText(flightInfo.getAirportName() + " " + formatTime(flightInfo.getPlanDate()) + "-" + formatTime(flightInfo.getArrDate()));
        return convertView;
    }

    /**
     * Starts from the current moment, so a string that fails to parse is shown as the current hour
     * and minute instead of stopping the row from binding. Both formatters use the default locale.
     */
    private String formatTime(String data) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = sdf.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(date);
    }

    static class FlightHolder {

        TextView timeView;

        public FlightHolder(View view) {
            timeView = view.findViewById(R.id.tv_text);
        }
    }
}
