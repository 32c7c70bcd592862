/*
 * Shows income entries, one row per IncomeItemBean, with its user info as the content and its rule
 * info as the amount. An optional divider under the last row is controlled by showDivider, which
 * getView reads on each bind.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.IncomeBean;
import com.tdft.user.R;

/**
 * 收益:
 */
public class IncomeAdapter extends BaseListAdapter<IncomeBean.IncomeItemBean> {

    private Context context;
    /**
     * Defaults to false. A change shows only on rows bound afterwards, since nothing here triggers
     * a redraw.
     */
    private boolean showDivider;

    public IncomeAdapter(Context context) {
        this.context = context;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_income, parent, false);
            holder = new IncomeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IncomeHolder) convertView.getTag();
        }

        IncomeBean.IncomeItemBean item = dataList.get(position);
        holder.content.setText(item.getUserInfo());
        holder.amount.setText(item.getRuleInfo());

        // The divider appears only on the final row and only with showDivider set. Every other
        // case sets GONE explicitly, because a recycled view may still carry VISIBLE. With five
        // items and the flag on, only position 4 shows it.
        if (showDivider && position == dataList.size() - 1) {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class IncomeHolder {
        TextView content, amount;
        View bottomDivider;

        public IncomeHolder(View view) {
            // This id comes from com.telrobex.R, not this app's R, so the layout must declare it under
            // that name.
            content = (TextView) view.findViewById(com.telrobex.R.id.tv_content);
            amount = (TextView) view.findViewById(R.id.tv_amount);
            bottomDivider = view.findViewById(R.id.view_bottom);
        }
    }
}
