package com.telrobex.ui.dialog;

import android.content.Context;

/**
 * The bottom action sheet under the name the photo pickers use: BottomSheetDialog, built with
 * builder() or init(), its rows added with addSheetItem. SheetItemColor and OnItemClickListener
 * are BottomSheetDialog's.
 */
public class ActionSheetDialog extends BottomSheetDialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public ActionSheetDialog builder() {
        build();
        return this;
    }

    public ActionSheetDialog init() {
        build();
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnItemClickListener listener) {
        addItem(text, color, listener);
        return this;
    }
}
