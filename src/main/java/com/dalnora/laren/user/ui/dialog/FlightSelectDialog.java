/*
 * Shows a caller-supplied list of FlightInfo on a bottom sheet wheel and reports the confirmed
 * flight to a FlightSelectListener. The constructor keeps the caller's list, sizes the window to
 * the screen width and loads the list into the wheel. show() moves the wheel to selectedPosition,
 * and OK stores the wheel position there before looking the flight up.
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
import com.dalnora.laren.user.mode.adapter.FlightInfoAdapter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.telrobex.mode.bean.FlightInfo;
import com.tdft.user.R;

import java.util.List;

public class FlightSelectDialog extends IDialog {
    private Context context;
    private FlightSelectListener listener;

    /**
     * The caller's list object is kept and indexed on OK, so it must still hold an entry at the
     * wheel position when the user confirms.
     */
    private List<FlightInfo> flights;


    @BindView(R.id.wv_select_item)
    WheelView<FlightInfo> wvSelectItem;

    /**
     * Public, so callers can preset the row that show() will select; a value outside the list has
     * no matching flight.
     */
    public int selectedPosition;

    public FlightSelectDialog(FragmentActivity context, List<FlightInfo> flights, FlightSelectListener listener) {
        super(context, R.layout.layout_flight_select);
        this.context = context;
        this.flights = flights;
        this.listener = listener;
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width=ScreenUtils.getScreenWidth();
        getWindow().setAttributes(lp);
        unsubscribeAll();
    }

    private void unsubscribeAll() {
        WheelView.WheelStyle wheelParam = new WheelView.WheelStyle();
        wheelParam.textColor = ContextCompat.getColor(context, com.telrobex.R.color.color_999999);
        wheelParam.selectedTextColor = ContextCompat.getColor(context, com.telrobex.R.color.color_333333);
        wheelParam.textSize = 16;


        wvSelectItem.setWheelAdapter(new FlightInfoAdapter(context));
        wvSelectItem.setWheelData(flights);
        wvSelectItem.setWheelSize(5);
        wvSelectItem.setStyle(wheelParam);
        // Sets only the initial position; show() overrides it with selectedPosition, which starts
        // at 0.
        wvSelectItem.setSelection(0);
    }

    @OnClick({R.id.time_cancel, R.id.time_ok})
    public void onClick(View v) {
        if (v.getId() == R.id.time_cancel) {
            dismiss();
        } else if (v.getId() == R.id.time_ok) { //完成
            // Saved so that a later show() reopens on the flight just confirmed.
            selectedPosition = wvSelectItem.getCurrentPosition();
            FlightInfo flight = flights.get(selectedPosition);
            listener.onFlightSelected(flight);
            dismiss();
        }
    }


    @Override
    public void show() {
        wvSelectItem.setSelection(selectedPosition);
        super.show();
    }

    public interface FlightSelectListener {
        public void onFlightSelected(FlightInfo flight);
    }
}
