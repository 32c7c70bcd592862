/*
 * Shows a bottom sheet list with two charter durations, 4 and 8, and reports the tapped one to a
 * CharterCarTimeSelectListener. The constructor places the window at the bottom at full screen
 * width, then fills the list and installs the tap handler. show() re-marks the last tapped row
 * before it displays. A tap records the position, builds a label, calls the listener and
 * dismisses, so the choice is made by tapping a row rather than the OK button.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnora.laren.user.mode.adapter.CharterTimeAdapter;
import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

public class CharterCarTimeDialog extends IDialog {

    private Context context;

    private CharterCarTimeSelectListener listener;
    private CharterTimeAdapter adapter;
    /**
     * Index of the last tapped row, 0 until the first tap; it is kept across show() calls so the
     * highlight survives reopening.
     */
    private int selectedPosition = 0;

    @BindView(R.id.lv_select_item)
    ListView mListView;

    public CharterCarTimeDialog(FragmentActivity context, CharterCarTimeSelectListener listener) {
        super(context, R.layout.zlr_dialog_chartercar_time);
        this.context = context;
        this.listener = listener;
        if (getWindow() != null) {
            getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            WindowManager.LayoutParams lp=getWindow().getAttributes();
            lp.width=ScreenUtils.getScreenWidth();
            getWindow().setAttributes(lp);
        }
        // Needs mListView to be bound already, because the list is filled and wired here inside
        // the constructor.
        unsubscribeAll();
    }

    @OnClick({R.id.time_cancel, R.id.time_ok})
    public void onClick(View v) {
        // Only the cancel id is acted on; any other bound button leaves the dialog open.
        if (v.getId() == R.id.time_cancel) {
            dismiss();
        }
    }

    @Override
    public void show() {
        adapter.setSelectedPosition(selectedPosition);
        super.show();
    }


    private void unsubscribeAll(){
        adapter = new CharterTimeAdapter(context);
        adapter.dataList.add(4);
        adapter.dataList.add(8);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition=position;
                adapter.setSelectedPosition(selectedPosition);
                // Guards the index before reading dataList; an out-of-range position still
                // dismisses but does not notify the listener.
                if(adapter.dataList.size()>selectedPosition && selectedPosition>=0){
                    int time=adapter.dataList.get(selectedPosition);
                    String content=time+context.getString(R.string.time_hour);

                    // Example: tapping row 1 gives time 8, so content comes from
                    // charter_hour_kilometre with arguments 8 and 100; any other value keeps the
                    // plain number followed by the time_hour string.
                    if (time ==4){
                        content=context.getString(R.string.charter_hour_kilometre,time, 50);
                    }else if (time ==8){
                        content=context.getString(R.string.charter_hour_kilometre,time, 100);
                    }
                    listener.onTimeSelected(content,time);
                }
                dismiss();
            }
        });

    }

    public interface CharterCarTimeSelectListener {
        public void onTimeSelected(String timeText,int time);
    }
}
