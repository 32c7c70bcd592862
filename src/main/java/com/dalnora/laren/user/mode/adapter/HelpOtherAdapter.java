/*
 * Shows each HelpOtherBean as a name followed by a code and phone, with a remove icon and a bottom
 * separator line. Tapping remove replaces dataList with the list that LocalStorage.removeHelpOther
 * returns and then redraws, so the shown list follows storage rather than being edited in place.
 * Rows are recycled through a HelpOtherHolder stored as the view tag.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.helper.LocalStorage;
import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.text.InputValidator;
import com.telrobex.mode.bean.HelpOtherBean;
import com.tdft.user.R;

/**
 * 代人叫车
 */
public class HelpOtherAdapter extends BaseListAdapter<HelpOtherBean> {

    private Context context;

    public HelpOtherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpOtherHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zlr_adapter_help_other, parent, false);
            holder = new HelpOtherHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HelpOtherHolder) convertView.getTag();
        }

        final HelpOtherBean item = dataList.get(position);
        // The format string supplies its own '+' before the code, inside full-width parentheses.
        holder.text.setText(String.format("%1$s（+%2$s %3$s）", item.getName(),
                InputValidator.removePlusPrefix(item.getCode()), item.getPhone()));

        // The listener is reassigned on every bind, so a recycled row removes the item it now
        // shows, not one it showed earlier.
        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataList = LocalStorage.removeHelpOther(item);
                notifyDataSetChanged();
            }
        });

        // The cast requires the bottom line's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
        // Every row but the last indents its separator by 14dp, and the last runs full width. With
        // three rows, positions 0 and 1 get 14dp and position 2 gets 0.
        layoutParams.leftMargin = position != dataList.size() - 1 ? SizeUtils.dp2px(14.0F) : 0;
        holder.bottomLine.setLayoutParams(layoutParams);

        return convertView;
    }

    private class HelpOtherHolder {
        TextView text;
        ImageView removeIcon;
        View bottomLine;

        HelpOtherHolder(View view) {
            text = (TextView) view.findViewById(R.id.help_other_text);
            removeIcon = (ImageView) view.findViewById(R.id.help_other_remove);
            bottomLine = view.findViewById(R.id.help_other_bottom_line);
        }

    }

}
