package app.client.common.base.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

/**
 * Filter for the income records, dropped down under the title bar. The row index is the record
 * type sent to the server (0 means all types); the current one is highlighted. Picking a row
 * reports its index and closes the popup.
 */
public class TabFilterPopup extends PopupWindow {

    /**
     * Record types by index: 2 opens the training detail, 3 a withdrawal and 4 a bill in
     * IncomeRecordFragment.
     */
    private static final String[] TABS = {"全部", "代理收益", "培训收益", "提现", "账单"};

    private OnTabSelectedListener listener;

    public TabFilterPopup(Context context, int currentTab, OnTabSelectedListener listener) {
        this.listener = listener;
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int padding = SizeUtils.dp2px(14.0F);
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            TextView item = new TextView(context);
            item.setText(TABS[i]);
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(ContextCompat.getColor(context, tab == currentTab ? R.color.color_00aeef : R.color.color_333333));
            item.setSelected(tab == currentTab);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (TabFilterPopup.this.listener != null) {
                        TabFilterPopup.this.listener.onTabSelected(tab);
                    }
                }
            });
            contentView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(MulaTitleBar titleBar) {
        showAsDropDown(titleBar);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int tab);
    }
}
