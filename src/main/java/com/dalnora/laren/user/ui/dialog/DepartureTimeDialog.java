/*
 * Presents a bottom sheet wheel of four departure days and hands the chosen DepartureTime to a
 * listener on OK. initWheel builds the entries once in the constructor. Callers may preset
 * selectedPosition through setSelectedPosition, and show() applies it to the wheel before
 * displaying. On OK the wheel's current position is stored back into selectedPosition, so
 * reopening starts at the last confirmed day.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnora.laren.user.mode.adapter.DepartureTimeAdapter;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.telrobex.mode.bean.DepartureTime;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DepartureTimeDialog extends IDialog {

    private Context context;
    private DepartureTimeSelectListener listener;

    /**
     * Entries in wheel order; onClick indexes this list with the wheel position, so the list and
     * the wheel must keep the same length and order.
     */
    private List<DepartureTime> departureTimes;

    @BindView(R.id.wv_select_item)
    WheelView<DepartureTime> wvSelectItem;

    public int selectedPosition;


    public DepartureTimeDialog(Context context, DepartureTimeSelectListener listener) {
        super(context, R.layout.layout_departure_time);
        this.context = context;
        this.listener = listener;
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width=ScreenUtils.getScreenWidth();
        getWindow().setAttributes(lp);
        initWheel();
    }

    private void initWheel() {
        WheelView.WheelStyle wheelParam = new WheelView.WheelStyle();
        wheelParam.textColor = ContextCompat.getColor(context, com.telrobex.R.color.color_999999);
        wheelParam.selectedTextColor = ContextCompat.getColor(context, com.telrobex.R.color.color_333333);
        wheelParam.textSize = 16;

        departureTimes =new ArrayList<>();
        // Offsets 0 to 3 are passed to DateFormatUtils.getDateAfterDays, giving four entries. Each
        // label is the date in the format_month_day pattern, a space, and the getDayLabel text.
        for (int i = 0; i < 4; i++) {
            Date date= DateFormatUtils.getDateAfterDays(i);
            DepartureTime departureTime = new DepartureTime(date);
            StringBuffer show=new StringBuffer();
            String timeFormat = new SimpleDateFormat(context.getString(R.string.format_month_day)).format(departureTime.getDate());
            show.append(timeFormat).append(" ").append(DateFormatUtils.getDayLabel(departureTime.getDate()));
            departureTime.setShowContent(show.toString());
            departureTimes.add(departureTime);
        }

        wvSelectItem.setWheelAdapter(new DepartureTimeAdapter(context));
        wvSelectItem.setWheelData(departureTimes);
        wvSelectItem.setWheelSize(5);
        wvSelectItem.setStyle(wheelParam);
        // Starts at the first entry; show() later moves the wheel to selectedPosition.
        wvSelectItem.setSelection(0);
    }


    public void setSelectedPosition(int selectedPosition) {
        // Takes effect only at the next show(); a value outside 0 to 3 has no matching entry in
        // departureTimes.
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @OnClick({R.id.time_cancel, R.id.time_ok})
    public void onClick(View v) {
        if (v.getId() == R.id.time_cancel) {
            dismiss();
        } else if (v.getId() == R.id.time_ok) { //完成
            // Reads the wheel rather than selectedPosition, so any scrolling that was not
            // confirmed is discarded when the user cancels.
            selectedPosition = wvSelectItem.getCurrentPosition();
            DepartureTime departureTime=departureTimes.get(selectedPosition);
            listener.onDepartureTimeSelected(departureTime);
            dismiss();
        }
    }



    @Override
    public void show() {
        wvSelectItem.setSelection(selectedPosition);
        super.show();
    }

    public interface DepartureTimeSelectListener {
        public void onDepartureTimeSelected(DepartureTime departureTime);
    }
}
