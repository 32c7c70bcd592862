/*
 * Bottom sheet with an hour wheel (0–23) and a ten-minute wheel (0–5, meaning 0 to 50 minutes) for
 * picking a time on the day of the given Date. The constructor finds the views, seeds both wheels
 * from that date and then wires the buttons. findViews must run before unsubscribeAll, because
 * unsubscribeAll uses the wheels. On OK, the chosen hour and minute are written into a Calendar
 * set to that date and passed to the listener twice: as an HH:mm label and as a full yyyy-MM-dd
 * HH:mm:ss string. hourIndex and minuteIndex keep the last confirmed positions, and show restores
 * them.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalnora.laren.user.mode.adapter.BespeakDateAdapter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GoodsBespeakTimeDialog extends IDialog implements View.OnClickListener {

    private Context context;
    /**
     * Gives the day of the result and the starting wheel positions. It is read into a Calendar,
     * and only that Calendar is adjusted, so this Date stays unchanged.
     */
    private Date date;
    private BespeakTimeListener listener;

    private TextView cancel, confirm;
    private WheelView<Integer> hourWheel, minuteWheel;

    private List<Integer> hourList, minuteList;

    /**
     * Wheel positions. Both lists start at 0, so a position equals the hour or the tens digit of
     * the minutes.
     */
    private int hourIndex, minuteIndex;

    public GoodsBespeakTimeDialog(FragmentActivity context, Date date, BespeakTimeListener listener) {
        super(context, R.layout.popup_bespeak_time);
        this.context = context;
        this.date = date;
        this.listener = listener;
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        findViews();
        unsubscribeAll();
        bindListeners();
    }

    private void unsubscribeAll() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textColor = ContextCompat.getColor(context, com.telrobex.base.R.color.color_666666);
        style.selectedTextColor = ContextCompat.getColor(context, com.telrobex.R.color.black);
        style.textSize = 15;

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // HOUR_OF_DAY runs from 0 to 23, so it serves directly as the index into hourList.
        hourIndex = c.get(Calendar.HOUR_OF_DAY);
        // minutes are picked in steps of ten
        minuteIndex = c.get(Calendar.MINUTE) / 10;

        hourList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hourList.add(i);
        }

        hourWheel.setWheelAdapter(new BespeakDateAdapter(context, 1));
        hourWheel.setWheelData(hourList);
        hourWheel.setWheelSize(3);
        hourWheel.setStyle(style);
        hourWheel.setSelection(hourIndex);

        minuteList = new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            minuteList.add(i);
        }

        minuteWheel.setWheelAdapter(new BespeakDateAdapter(context, 0));
        minuteWheel.setWheelData(minuteList);
        minuteWheel.setWheelSize(3);
        minuteWheel.setStyle(style);
        minuteWheel.setSelection(minuteIndex);
    }

    private void bindListeners() {
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    private void findViews() {
        TextView title = (TextView) findViewById(R.id.tv_dialog_title);
        cancel = (TextView) findViewById(R.id.time_cancel);
        confirm = (TextView) findViewById(R.id.time_ok);

        hourWheel = (WheelView) findViewById(R.id.time_list_hour);
        minuteWheel = (WheelView) findViewById(R.id.time_list_minute);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_cancel) {
            dismiss();
        } else if (v.getId() == R.id.time_ok) {

            hourIndex = hourWheel.getCurrentPosition();
            minuteIndex = minuteWheel.getCurrentPosition();
            int hour = hourList.get(hourIndex);
            int minute = minuteList.get(minuteIndex);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.set(Calendar.HOUR_OF_DAY, hour);
            // The wheel value counts tens of minutes, so 3 becomes 30. Seconds are set to zero,
            // which gives for example the label "14:30" and the text "<day> 14:30:00".
            c.set(Calendar.MINUTE, minute * 10);
            c.set(Calendar.SECOND, 0);

            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String label = fmt.format(c.getTime());
            fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String text = fmt.format(c.getTime());

            listener.onTimeSelected(label, text);
            dismiss();
        }
    }

    @Override
    public void show() {
        // Puts back the last confirmed positions, so a scroll that ended in cancel does not carry
        // over to the next show.
        hourWheel.setSelection(hourIndex);
        minuteWheel.setSelection(minuteIndex);
        super.show();
    }

    public interface BespeakTimeListener {
        void onTimeSelected(String timeLabel, String timeText);
    }
}
