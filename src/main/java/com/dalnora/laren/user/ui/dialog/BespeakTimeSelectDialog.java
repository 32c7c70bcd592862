/*
 * A bottom sheet for picking a reservation time with three wheels: days from today, hour of day,
 * and ten-minute slot. Each wheel's index equals its value, so day index 1 is tomorrow and minute
 * index 3 is :30. The earliest allowed slot is now plus 40 minutes, and getMinDayOffset,
 * getMinHour and getMinMinute work it out afresh on each call. Any wheel change pushes the
 * selection up to that slot, and both show and confirm clamp the saved indices to it. Confirming
 * builds a display string and a Unix time in seconds, passes both to the listener, then dismisses.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.mode.adapter.BespeakDayAdapter;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BespeakTimeSelectDialog extends IDialog {

    @BindView(R2.id.time_list_day)
    WheelView<Integer> wvDay;
    @BindView(R2.id.time_list_hour)
    WheelView<Integer> wvHour;
    @BindView(R2.id.time_list_minute)
    WheelView<Integer> wvMinute;
    @BindView(R2.id.tv_dialog_title)
    TextView tvDialogTitle;
    /**
     * Wheel data. For all three lists the index equals the stored value.
     */
    private List<Integer> dayOptions;
    private List<Integer> hourOptions;
    private List<Integer> minuteOptions;

    private Context context;
    /**
     * Indices from the last confirm. They start at 0, so the first show clamps them up to the
     * earliest slot.
     */
    private int savedDayIndex;
    private int savedHourIndex;
    private int savedMinuteIndex;
    private OnTimeSelectedListener listener;

    public BespeakTimeSelectDialog(Context context, int latestReservationDays, OnTimeSelectedListener listener) {
        // The wheel fields must already be bound when super returns, since setupWheels uses them
        // straight away.
        super(context, R.layout.zlr_bespeak_time_select);
        this.context = context;
        this.listener = listener;
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // The day list holds 0 to maxDay, so passing latestReservationDays minus one gives that
        // many days; for example 3 gives 0, 1 and 2. A value of 0 or less leaves the day list
        // empty.
        setupWheels(latestReservationDays - 1);
    }

    /**
     * 初始化时间选择器
     */
    private void setupWheels(int maxDay) {
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.textColor = ContextCompat.getColor(context, com.telrobex.base.R.color.color_666666);
        wheelViewStyle.selectedTextColor = ContextCompat.getColor(context, com.telrobex.R.color.black);
        wheelViewStyle.textSize = 15;
        // 日
        dayOptions = new ArrayList<>();
        for (int i = 0; i <= maxDay; i++) {
            dayOptions.add(i);
        }
        this.wvDay.setWheelAdapter(new BespeakDayAdapter(context, 2));
        this.wvDay.setWheelData(dayOptions);
        this.wvDay.setWheelSize(5);
        this.wvDay.setStyle(wheelViewStyle);
        this.wvDay.setSelection(getMinDayOffset());
        this.wvDay.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                // Every change on any wheel re-checks all three wheels against the earliest slot.
                unsubscribeAll();
            }
        });
        // 小时
        hourOptions = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hourOptions.add(i);
        }
        this.wvHour.setWheelAdapter(new BespeakDayAdapter(context, 1));
        this.wvHour.setWheelData(hourOptions);
        this.wvHour.setWheelSize(5);
        this.wvHour.setStyle(wheelViewStyle);
        this.wvHour.setSelection(getMinHour());
        this.wvHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                unsubscribeAll();
            }
        });
        // 分钟
        minuteOptions = new ArrayList<>();
        // Six slots, 0 to 5, each standing for ten times its value in minutes, so 0 to 50.
        for (int i = 0; i <= 5; i++) {
            minuteOptions.add(i);
        }
        this.wvMinute.setWheelAdapter(new BespeakDayAdapter(context, 0));
        this.wvMinute.setWheelData(minuteOptions);
        this.wvMinute.setWheelSize(5);
        this.wvMinute.setStyle(wheelViewStyle);
        this.wvMinute.setSelection(getMinMinute());
        this.wvMinute.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                unsubscribeAll();
            }
        });
    }

    /**
     * Moves the wheels forward to the earliest slot in cascade. The hour is raised only when the
     * day is the earliest day, and the minute only when day and hour are both the earliest. For
     * example, with the minimum at day 0, 14:20, a selection of day 0, 12:00 becomes day 0, 14:00
     * and then 14:20. A selection of day 1, 03:00 is left alone.
     */
    public void unsubscribeAll() {
        int minDayOffset = getMinDayOffset();
        int minHour = getMinHour();
        int minMinute = getMinMinute();
        if (wvDay.getCurrentPosition() < minDayOffset) {
            wvDay.setSelection(minDayOffset);
        }
        if (wvDay.getCurrentPosition() == minDayOffset && wvHour.getCurrentPosition() < minHour) {
            wvHour.setSelection(minHour);
        }
        if (wvDay.getCurrentPosition() == minDayOffset && wvHour.getCurrentPosition() == minHour && wvMinute.getCurrentPosition() < minMinute) {
            wvMinute.setSelection(minMinute);
        }
    }

    public void clampSavedSelection() {
        int minDayOffset = getMinDayOffset();
        int minHour = getMinHour();
        int minMinute = getMinMinute();
        // Raising the day also resets hour and minute to their minimums, since the saved ones
        // belonged to an earlier day.
        if (savedDayIndex < minDayOffset) {
            savedDayIndex = minDayOffset;
            savedHourIndex = minHour;
            savedMinuteIndex = minMinute;
        }
        // Likewise, raising the hour resets the minute.
        if (savedDayIndex == minDayOffset && savedHourIndex < minHour) {
            savedHourIndex = minHour;
            savedMinuteIndex = minMinute;
        }
        if (savedDayIndex == minDayOffset && savedHourIndex == minHour && savedMinuteIndex < minMinute) {
            savedMinuteIndex = minMinute;
        }
    }

    /**
     * Returns 1 when now plus 40 minutes falls on another day of the month, else 0; for example
     * 23:30 becomes 00:10 and gives 1. The lenient Calendar rolls the oversized minute value into
     * the hour and day when a field is read.
     */
    public int getMinDayOffset() {
        Calendar calendar = Calendar.getInstance();
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 40);
        int dayOfMonthAfter = calendar.get(Calendar.DAY_OF_MONTH);
        if (dayOfMonth == dayOfMonthAfter) {
            return 0;
        }
        return 1;
    }

    /**
     * Hour of day of now plus 40 minutes; at 10:30 the result is 11.
     */
    public int getMinHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 40);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 40);
        // Floors the shifted minute to a ten-minute slot index. 10:25 plus 40 is 11:05, giving
        // slot 0, and 10:48 plus 40 is 11:28, giving slot 2. The modulo keeps the result within 0
        // to 5.
        return (calendar.get(Calendar.MINUTE) / 10) % 6;
    }

    public void hideTitle () {
        // INVISIBLE keeps the title's space in the layout.
        tvDialogTitle.setVisibility(View.INVISIBLE);
    }

    @OnClick({R2.id.time_cancel, R2.id.time_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.time_cancel) {
            dismiss();
        } else if (view.getId() == R.id.time_ok) {
            savedDayIndex = wvDay.getCurrentPosition();
            savedHourIndex = wvHour.getCurrentPosition();
            savedMinuteIndex = wvMinute.getCurrentPosition();
            // Clamps again because time may have passed since the wheels last moved.
            clampSavedSelection();
            int dayValue = dayOptions.get(savedDayIndex);
            int hourValue = hourOptions.get(savedHourIndex);
            int minuteValue = minuteOptions.get(savedMinuteIndex);
            Calendar calendar = Calendar.getInstance();
            // Adding the day offset to the day of month relies on Calendar leniency to roll into
            // the next month; for example the 31st plus 1 becomes the 1st of the next month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + dayValue);
            calendar.set(Calendar.HOUR_OF_DAY, hourValue);
            calendar.set(Calendar.MINUTE, minuteValue * 10);
            // Seconds are zeroed but milliseconds keep the current value; the division by 1000
            // below drops them.
            calendar.set(Calendar.SECOND, 0);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.format_month_day), Locale.getDefault());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // The display text joins the localized month-day, DateFormatUtils' rendering of the
            // date, and HH:mm, separated by single spaces.
            StringBuffer buffer = new StringBuffer()
                    .append(simpleDateFormat.format(calendar.getTime())).append(" ")
                    .append(DateFormatUtils.format(calendar.getTime())).append(" ")
                    .append(simpleDateFormat2.format(calendar.getTime()));
            // Unix time in whole seconds, passed as a string.
            String timestamp = String.valueOf(calendar.getTime().getTime() / 1000);
            listener.onTimeSelected(buffer.toString(), timestamp);
            dismiss();
        }
    }

    @Override
    public void show() {
        // Saved indices are clamped before the wheels are restored. If the saved time is now
        // earlier than the earliest slot, reopening starts at that slot instead.
        clampSavedSelection();
        wvDay.setSelection(savedDayIndex);
        wvHour.setSelection(savedHourIndex);
        wvMinute.setSelection(savedMinuteIndex);
        super.show();
    }

    public interface OnTimeSelectedListener {

        /**
         * Receives the display text and the epoch seconds string built in onClick.
         */
        void onTimeSelected(String formattedTime, String timestamp);

    }

}
