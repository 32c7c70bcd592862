/*
 * Lets the user pick a year and month from two bottom sheet wheels, no later than the current
 * month, and reports the result to a listener. Both wheels hold plain indices: four year entries,
 * where the last means the current year, and twelve month entries matching Calendar.MONTH.
 * Scrolling either wheel calls unsubscribeAll, which snaps the wheels back from future months.
 * clampSelectedDate applies the same rule to the stored indices before show() and before a
 * confirmed date is built. On OK the indices become a Calendar date that is formatted and passed
 * on together with the Date.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.mode.adapter.BespeakTimeAdapter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ElectronicTripTimeDialog extends IDialog {
    private Context context;
    private ElectronicTripTimeSelectListener listener;

    @BindView(R.id.time_list_year)
    WheelView<Integer> wvYear;
    @BindView(R.id.time_list_month)
    WheelView<Integer> wvMonth;

    private List<Integer> yearList;
    private List<Integer> monthList;

    /**
     * Last confirmed wheel indices, which show() reapplies to the wheels; they start at the last
     * year index and the current month.
     */
    private int selectedYearIndex;
    private int selectedMonthIndex;


    public ElectronicTripTimeDialog(FragmentActivity context, ElectronicTripTimeSelectListener listener) {
        super(context, R.layout.zlr_dialog_electronic_trip_time);
        this.context = context;
        this.listener = listener;
        if (getWindow() != null) {
            getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
        }
        initWheels();
    }

    private void initWheels() {
        //统一设置样式
        WheelView.WheelStyle wheelParam = new WheelView.WheelStyle();
        wheelParam.textColor = ContextCompat.getColor(context, com.telrobex.base.R.color.color_666666);
        wheelParam.selectedTextColor = ContextCompat.getColor(context, com.telrobex.R.color.black);
        wheelParam.textSize = 15;

        //初始化年数据并显示
        yearList = new ArrayList<>();
        // Values 0 to 3 are offsets, not years: onClick turns index i into the current year minus
        // 3 plus i.
        for (int i = 0; i <= 3 ; i++) {
            yearList.add(i);
        }

        // yearList must be filled first, because getLastYearIndex reads its size.
        selectedYearIndex = getLastYearIndex();
        wvYear.setWheelAdapter(new BespeakTimeAdapter(context,2));
        wvYear.setWheelData(yearList);
        wvYear.setWheelSize(5);
        wvYear.setStyle(wheelParam);
        wvYear.setSelection(selectedYearIndex);
        wvYear.setExtraText(context.getString(com.telrobex.R.string.date_year), ContextCompat.getColor(context, com.telrobex.R.color.color_333333)
                , SizeUtils.sp2px(14.0F), SizeUtils.dp2px(40.0F));
        wvYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                unsubscribeAll();
            }
        });

        //初始化月数据并显示
        monthList = new ArrayList<>();
        // Values 0 to 11 match java.util.Calendar months, where January is 0.
        for (int i = 0; i <= 11 ; i++) {
            monthList.add(i);
        }
        selectedMonthIndex = getCurrentMonthIndex();
        wvMonth.setWheelAdapter(new BespeakTimeAdapter(context,1));
        wvMonth.setWheelData(monthList);
        wvMonth.setWheelSize(5);
        wvMonth.setStyle(wheelParam);
        wvMonth.setSelection(selectedMonthIndex);
        wvMonth.setExtraText(context.getString(com.telrobex.R.string.date_month), ContextCompat.getColor(context, com.telrobex.R.color.color_333333),
                SizeUtils.sp2px(14.0F), SizeUtils.dp2px(11.0F));
        wvMonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(int position, Integer item) {
                unsubscribeAll();
            }
        });
    }

    /**
     * @Description 根据当前的年/月，动态设置月的数据
     */
    public void unsubscribeAll() {
        int lastYearIndex = getLastYearIndex(); //最大的年索引，即当前年
        int curMonthIndex = getCurrentMonthIndex(); //最大的月索引，可能是当前月

        //当年已选择最大值时，过滤未来的月
        if (wvYear.getCurrentPosition() > lastYearIndex) {
            wvYear.setSelection(lastYearIndex);
        }
        // Example: the current month is 2 (March). With the last year selected and the month wheel
        // at 5, the month wheel moves back to 2. Earlier years keep any month.
        if (wvYear.getCurrentPosition() == lastYearIndex && wvMonth.getCurrentPosition() > curMonthIndex) {
            wvMonth.setSelection(curMonthIndex);
        }
    }

    public void clampSelectedDate() {
        int lastYearIndex = getLastYearIndex(); //最大的年索引，即当前年
        int curMonthIndex = getCurrentMonthIndex(); //最大的月索引，可能是当前月
        //当年已选择最大值时，过滤未来的月
        if (selectedYearIndex > lastYearIndex) {
            selectedYearIndex = lastYearIndex;
            // When the year is pulled back, the month also resets to the current month instead of
            // keeping the stored one.
            selectedMonthIndex = curMonthIndex;
        }
        if (selectedYearIndex == lastYearIndex && selectedMonthIndex > curMonthIndex) {
            selectedMonthIndex = curMonthIndex;
        }
    }

    /**
     * @Description 获取当前的月份
     */
    public int getCurrentMonthIndex() {
        Calendar calendar = Calendar.getInstance();
        // Zero-based, so it is also a direct index into monthList.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * @Description 获取年列表的最后一个索引
     */
    public int getLastYearIndex() {
        return yearList.size()-1;
    }

    @OnClick({R.id.time_cancel, R.id.time_ok})
    public void onClick(View v) {
        if (v.getId() == R.id.time_cancel) {
            dismiss();
        } else if (v.getId() == R.id.time_ok) { //完成
            // Reads the wheels at confirm time; the stored indices change only here, so cancelling
            // keeps the previous choice.
            selectedYearIndex = wvYear.getCurrentPosition();
            selectedMonthIndex = wvMonth.getCurrentPosition();
            //当选择年/月为下一次生效时，则回退到今天的时间
            clampSelectedDate();
            int year = yearList.get(selectedYearIndex);
            int month = monthList.get(selectedMonthIndex);
            Calendar calendar=Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 before changing year and month keeps the Calendar from rolling over:
            // on the 31st, moving to a 30-day month would otherwise spill into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Example: year index 1 gives the current year + 2 - 4, which is two years back.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)+(year+1)-yearList.size());
            // The day of month stays that of the moment of confirm, capped at the chosen month's
            // last day; the time of day stays that of the moment of confirm.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

            // The label uses the year_month_time pattern with the default locale, and the Date
            // passed alongside it carries the same instant.
            String content=new SimpleDateFormat(context.getString(R.string.year_month_time), Locale.getDefault())
                    .format(calendar.getTime());

            Date date=calendar.getTime();
            listener.onDateSelected(content,date);
            dismiss();
        }
    }

    @Override
    public void show() {
        // Clamping again here matters because the current month is read from the clock on each
        // call. Indices saved earlier can therefore point past the current month, for example
        // after the year changes.
        clampSelectedDate();
        wvYear.setSelection(selectedYearIndex);
        wvMonth.setSelection(selectedMonthIndex);
        super.show();
    }

    public interface ElectronicTripTimeSelectListener {
        public void onDateSelected(String date,Date time);
    }
}
