/*
 * Bottom sheet that lets the user pick a wait time of 10 to 90 minutes on a wheel and passes the
 * confirmed value to a WaitTimeListener. The constructor puts the window at the bottom at full
 * screen width and fills the wheel. Each show re-selects the last confirmed row. The OK click
 * reads the wheel position, maps it through waitTimes, hands the listener both a string and an
 * int, and then dismisses. Cancel leaves selectedPosition unchanged, so a scroll that ended in
 * cancel is dropped on the next show.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnora.laren.user.mode.adapter.NumberAdapter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

public class FlightWaitTimeDialog extends IDialog {

    private Context context;
    /**
     * Index into waitTimes of the last confirmed choice; only the OK branch of onClick changes it.
     */
    private int selectedPosition = 2;
    private WaitTimeListener listener;

    /**
     * Set by the ButterKnife binding. unsubscribeAll uses it from the constructor, so it must
     * already be bound when the super constructor returns.
     */
    @BindView(R.id.wv_select_item) WheelView<Integer> wvSelectItem;

    private List<Integer> waitTimes;

    public FlightWaitTimeDialog(FragmentActivity context, WaitTimeListener listener) {
        super(context, R.layout.dialog_flight_wait_time);
        this.context = context;
        this.listener = listener;
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // ScreenUtils gives the width in pixels, so the sheet spans the whole screen. Writing the
        // attributes back with setAttributes makes the window apply the new width.
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        unsubscribeAll();
    }

    private void unsubscribeAll() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textColor = ContextCompat.getColor(context, com.telrobex.base.R.color.color_666666);
        style.selectedTextColor = ContextCompat.getColor(context, com.telrobex.R.color.black);
        style.textSize = 15;

        waitTimes = new ArrayList<>();

        // 10, 20, ... 90 minutes
        for (int i = 0; i < 9; i++) {
            waitTimes.add(10 + i * 10);
        }

        wvSelectItem.setWheelAdapter(new NumberAdapter(context));
        wvSelectItem.setWheelData(waitTimes);
        // Shows five rows of the wheel at a time.
        wvSelectItem.setWheelSize(5);
        wvSelectItem.setStyle(style);
        // Row 2 holds 30, the same row that the initial selectedPosition points to.
        wvSelectItem.setSelection(2);


    }

    @OnClick({R.id.time_cancel, R.id.time_ok})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.time_cancel) {
            dismiss();
        } else if (viewId == R.id.time_ok) {
            selectedPosition = wvSelectItem.getCurrentPosition();
            // Position p maps to 10 + 10·p minutes, so position 4 gives 50. The label passed to
            // the listener is that number as text, "50".
            int wait = waitTimes.get(selectedPosition);
            listener.onTimeSelected(wait + "", wait);
            dismiss();
        }
    }

    @Override
    public void show() {
        // Restores the last confirmed position; before the first confirm it is 30 minutes, the wait
        // the airport screen starts with.
        wvSelectItem.setSelection(selectedPosition);
        super.show();
    }

    public interface WaitTimeListener {
        void onTimeSelected(String timeLabel, int waitMinute);
    }

}
