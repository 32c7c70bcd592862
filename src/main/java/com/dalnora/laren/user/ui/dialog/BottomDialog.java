/*
 * Shows an AddressSelectWidget as a dialog pinned to the bottom of the screen, full width and
 * 480dp tall. setContent passes the current selection to the widget at once. The widget's loadData
 * waits until the next show, so each setContent call leads to at most one data load.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.ui.view.AddressSelectWidget;
import com.tdft.user.R;

public class BottomDialog extends Dialog {
    private AddressSelectWidget content;
    /**
     * Set by setContent and cleared in show after one load, so calling show again without new
     * content does not reload.
     */
    private boolean pendingLoad;

    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setupWindow(context);
    }

    private void setupWindow(Context context) {

        content = new AddressSelectWidget(context);
        setContentView(content.getRootView());

        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = SizeUtils.dp2px(480.0F);
        window.setAttributes(attr);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        super.show();
        if (pendingLoad) {
            content.loadData();
            pendingLoad = false;
        }
    }

    public void setItemListener(AddressSelectWidget.ItemSelectListener listener) {
        content.setItemSelectListener(listener);
    }

    public void setContent(String country, String address, String provinceId, String cityId) {
        pendingLoad = true;
        content.setData(country, address, provinceId, cityId);
    }


}
