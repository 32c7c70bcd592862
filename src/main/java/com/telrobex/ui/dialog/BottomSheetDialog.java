/*
 * Builds a bottom-anchored action-sheet dialog of text rows, each with its own color and click
 * listener. Calls must follow an order. build() inflates the layout and creates the Dialog that
 * setCancelable, setCanceledOnTouchOutside and show rely on. addItem only collects SheetItem
 * entries, which show() turns into views through buildItems just before the dialog appears.
 */
package com.telrobex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrobex.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDialog {
    private Context context;
    private Dialog dialog;

    private Display display;
    private ScrollView scrollView;
    private LinearLayout contentLayout;

    private List<SheetItem> items;


    /**
     * The default display is kept for sizing: its width sets the sheet's minimum width, and its
     * height caps the list when it is long.
     */
    public BottomSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 动态添加dialog内容视图
     */
    private void buildItems() {
        // With no items, no rows are added, and the dialog shows only what the inflated layout
        // contains.
        if (items == null || items.size() <= 0) {
            return;
        }

        int size = items.size();
        // 如果不多，可完全展开，否则固定高度
        if (size >= 7) {
            // Seven or more rows pin the scroll area to half the display height so it scrolls.
            // Fewer rows keep the layout's own height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }
        for (int i = 1; i <= size; i++) {
            SheetItem sheetItem = items.get(i - 1);
            final String strItem = sheetItem.text;
            final SheetItemColor color = sheetItem.color;
            final OnItemClickListener listener = sheetItem.listener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.selector_account_item);
            // 字体颜色
            if (color == null) {
                // A null color falls back to Black, #333333.
                textView.setTextColor(Color.parseColor(SheetItemColor.Black.getName()));
            } else {
                textView.setTextColor(Color.parseColor(color.getName()));
            }
            // 高度
            float scale = context.getResources().getDisplayMetrics().density;
            // 50 dp is converted to pixels with rounding: at density 3 this is 150.5, truncated to
            // 150 px.
            int height = (int) (50 * scale + 0.5f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // 点击事件
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop counter starts at 1, so index - 1 reports the 0-based position in
                    // the order items were added. The sheet closes after the listener runs.
                    listener.onItemClick(index - 1);
                    dialog.dismiss();
                }
            });

            contentLayout.addView(textView);

            // 分隔线
            if (i != size) {
                // Dividers go only between rows, not after the last. 0.5 dp becomes 1 px at
                // density 1 and 2 px at density 3.
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e6e6e6));
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.5f * scale + 0.5f)));
                contentLayout.addView(line);
            }
        }
    }

    public BottomSheetDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public BottomSheetDialog build() {
        View view = View.inflate(context, R.layout.dialog_bottom_sheet, null);
        // A minimum width equal to the display width makes the sheet span the screen.
        view.setMinimumWidth(display.getWidth());

        scrollView = view.findViewById(R.id.sLayout_content);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        contentLayout = view.findViewById(R.id.lLayout_content);

        final TextView txtTitle = view.findViewById(R.id.txt_title);

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets places the window flush against the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public void show() {
        buildItems();
        dialog.show();
    }

    public BottomSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * @param strItem 每个item的文字
     */
    public BottomSheetDialog addItem(String strItem, SheetItemColor color, OnItemClickListener listener) {
        // The list is created on the first addItem call, and rows appear in insertion order.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public enum SheetItemColor {
        /**
         * Each constant carries a hex color string that buildItems parses with Color.parseColor.
         */
        Blue("#00AEEF"), green("#00CCCC"), Red("#FD4A2E"), PeStyle("#faa41d"), Green("#17c1b8"), Black("#333333");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds one row's text, color and listener until buildItems creates its view.
     */
    public class SheetItem {
        String text;
        SheetItemColor color;
        OnItemClickListener listener;

        public SheetItem(String text, SheetItemColor color, OnItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int item);
    }
}
