/*
 * A bottom wheel picker for a booking time made of a day offset, an hour and a ten-minute slot.
 * The earliest bookable time is now plus 40 minutes. The three getMin methods derive its day, hour
 * and slot; adjustSelection snaps the wheels forward when a scroll goes earlier; and saveSelection
 * applies the same clamp to the stored indices. On OK, the chosen values become a "yyyy-MM-dd
 * HH:mm" string and a seconds timestamp for the listener. Each wheel's index equals its value, so
 * indices and values are interchangeable.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.mode.adapter.BespeakDateAdapter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 描述:选择约车时间弹窗
 */

public class BespeakTimeDialog extends IDialog {
    private Context context;
    // 分
    @BindView(R.id.wv_minute)
    WheelView<Integer> wvMinute;
    // 时
    @BindView(R.id.wv_hour)
    WheelView<Integer> wvHour;
    // 天
    @BindView(R.id.wv_day)
    WheelView<Integer> wvDay;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    private OnTimeSelectedListener listener;
    private List<Integer> minuteValues;
    private List<Integer> hourValues;
    private List<Integer> dayValues;
    /**
     * Indices of the last confirmed choice. They stay 0 until OK and are clamped again on each
     * show().
     */
    private int selectedDayIndex;// 选中的天数索引
    private int selectedHourIndex;
    private int selectedMinuteIndex;

    public BespeakTimeDialog(Context context, int day, OnTimeSelectedListener listener) {
        super(context, R.layout.zlr_popup_bespeak_time);
        this.context = context;
        this.listener = listener;
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // day counts days including today; for example, 3 gives offsets 0, 1 and 2, and 1 gives
        // only today.
        int dayRange = day - 1;
        setupWheels(dayRange);
    }

    /**
     * 设置选择器
     * @param dayRange 可选的最大天数偏移
     */
    private void setupWheels(int dayRange) {
        WheelView.WheelViewStyle style = createStyle();
        // 天数
        dayValues = new ArrayList<>();
        for (int i = 0; i <= dayRange; i++) {
            dayValues.add(i);
        }
        wvDay.setWheelAdapter(new BespeakDateAdapter(context,2));
        wvDay.setWheelData(dayValues);
        wvDay.setWheelSize(5);
        wvDay.setStyle(style);
        // 滚动到最小
        int minDayIndex = getMinDayIndex();
        // Starts on tomorrow when now plus 40 minutes is past midnight.
        wvDay.setSelection(minDayIndex);
        // 设置滑动监听
        wvDay.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                adjustSelection();
            }
        });

        // 小时
        hourValues = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hourValues.add(i);
        }
        wvHour.setWheelAdapter(new BespeakDateAdapter(context,1));
        wvHour.setWheelData(hourValues);
        wvHour.setWheelSize(5);
        wvHour.setStyle(style);
        wvHour.setSelection(getMinHour());
        wvHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                adjustSelection();
            }
        });

        // 分
        minuteValues = new ArrayList<>();
        // Six slots, 0 to 5, stand for minutes 0 to 50 in steps of ten.
        for (int i = 0; i <= 5; i++) {
            minuteValues.add(i);
        }
        wvMinute.setWheelAdapter(new BespeakDateAdapter(context,0));
        wvMinute.setWheelData(minuteValues);
        wvMinute.setWheelSize(5);
        wvMinute.setStyle(style);
        wvMinute.setSelection(getMinMinuteIndex());
        wvMinute.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                adjustSelection();
            }
        });
    }

    /**
     * 滚轮选中时间早于最早可约时间时，回滚到最早可约时间
     */
    public void adjustSelection() {
        // Clamps in a cascade: the day first, then the hour only if the day is the earliest, then
        // the minute only if both are earliest. Positions are re-read after each setSelection, so
        // a snapped day is seen by the hour check. For example, at 21:35 the earliest is 22:15
        // (day 0, hour 22, slot 1): choosing today at 20:xx snaps the hour to 22, and then slot 0
        // snaps to slot 1.
        int minDayIndex = getMinDayIndex();
        int minHour = getMinHour();
        int minMinutes = getMinMinuteIndex();
        int currentPosition = wvDay.getCurrentPosition();
        if(currentPosition < minDayIndex){
            this.wvDay.setSelection(minDayIndex);
        }

        currentPosition = wvDay.getCurrentPosition();
        if(currentPosition == minDayIndex){
            currentPosition = wvHour.getCurrentPosition();
            if(currentPosition < minHour){
                this.wvHour.setSelection(minHour);
            }
        }

        currentPosition = wvDay.getCurrentPosition();
        if(currentPosition == minDayIndex){
            currentPosition = wvHour.getCurrentPosition();
            if (currentPosition == minHour){
                currentPosition = wvMinute.getCurrentPosition();

                if(currentPosition < minMinutes){
                    this.wvMinute.setSelection(minMinutes);
                }
            }
        }
    }

    public void saveSelection(){
        // Applies the same clamp to the stored indices, but raising the day or hour also resets
        // the lower fields to their minimum. For example, a stored today 21:50 with an earliest
        // time of 22:15 becomes today 22:10.
        int minDayIndex = getMinDayIndex();
        int minHour = getMinHour();
        int minMinutes = getMinMinuteIndex();
        if(this.selectedDayIndex < minDayIndex){
            this.selectedDayIndex = minDayIndex;
            this.selectedHourIndex = minHour;
            this.selectedMinuteIndex = minMinutes;
        }
        if((this.selectedDayIndex == minDayIndex) && (this.selectedHourIndex < minHour)){
            this.selectedHourIndex = minHour;
            this.selectedMinuteIndex = minMinutes;
        }
        if((this.selectedDayIndex == minDayIndex)
                && (this.selectedHourIndex == minHour)
                && (this.selectedMinuteIndex < minMinutes)){
            this.selectedMinuteIndex = minMinutes;
        }
    }

    /**
     *  判断天状态，是否为当天，否：为明天
     */
    public int getMinDayIndex() {
        // Adding 40 minutes through set() rolls over into the hour and day. For example, at 23:30
        // the result is 00:10 on the next day, so the earliest day is offset 1.
        Calendar calendar1 = Calendar.getInstance();
        int nowDay = calendar1.get(Calendar.DAY_OF_MONTH);
        calendar1.set(Calendar.MINUTE, calendar1.get(Calendar.MINUTE) + 40);
        if(nowDay == calendar1.get(Calendar.DAY_OF_MONTH)){
            return 0;
        }
        return 1;
    }

    /**
     *  遵守 40分钟 法则，取小时块
     */
    public int getMinHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 40);
        // For example, 23:30 gives 0 and 10:25 gives 11.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     *  遵守 40分钟 法则，取小时里分钟数 块 ，/10取整
     */
    public int getMinMinuteIndex() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 40);
        // The slot rounds down: 10:25 becomes 11:05, which gives slot 0. The % 6 keeps the result
        // within the six slots.
        return calendar.get(Calendar.MINUTE) / 10 % 6;
    }

    /**
     * 时间选择器滚轮样式
     */
    private WheelView.WheelViewStyle createStyle() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textColor = ContextCompat.getColor(context, com.telrobex.base.R.color.color_666666);
        style.selectedTextColor = ContextCompat.getColor(context, com.telrobex.R.color.black);
        style.textSize = 15;
        return style;
    }

    @OnClick({R.id.time_cancel, R.id.time_ok})
    public void onClick(View v) {
        // Cancel closes without changing the stored indices.
        if (v.getId() == R.id.time_cancel) {
            dismiss();
        }

        if (v.getId() == R.id.time_ok) {
            // 选择的日期天数(与当前日期比较)
            selectedDayIndex = wvDay.getCurrentPosition();
            // 选择的小时
            selectedHourIndex = wvHour.getCurrentPosition();
            // 选择的分钟
            selectedMinuteIndex = wvMinute.getCurrentPosition();

            // Clamps again in case time has passed since the wheels were last adjusted.
            saveSelection();

            int dayValue = dayValues.get(selectedDayIndex);
            int hour = hourValues.get(selectedHourIndex);
            int min = minuteValues.get(selectedMinuteIndex);

            Calendar cl = Calendar.getInstance();
            // A day past the month's end rolls into the next month, for example the 31st plus 1
            // day.
            int day = cl.get(Calendar.DAY_OF_MONTH) + dayValue;
            cl.set(Calendar.DAY_OF_MONTH, day);
            cl.set(Calendar.HOUR_OF_DAY, hour);
            // 0 10 20 30 40 50
            cl.set(Calendar.MINUTE, min * 10);
            cl.set(Calendar.SECOND, 0);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            String time = formatter.format(cl.getTime());
            // 秒级时间戳
            String timestamp = String.valueOf(cl.getTime().getTime() / 1000);

            listener.onTimeSelected(time, timestamp);
            dismiss();
        }
    }

    @Override
    public void show() {
        // Before showing, the last confirmed choice (all 0 on the first show) is clamped to the
        // current earliest time and put back on the wheels.
        saveSelection();
        wvDay.setSelection(selectedDayIndex);
        wvHour.setSelection(selectedHourIndex);
        wvMinute.setSelection(selectedMinuteIndex);
        super.show();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time, String timestamp);
    }

}
