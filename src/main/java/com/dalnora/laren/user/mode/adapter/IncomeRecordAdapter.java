/*
 * Renders income records, one row per IncomeInfoItem: the creation date, title, an optional status
 * line, a formatted amount, and an arrow shown for certain record types. Each optional view is set
 * in both branches, since rows are reused through an IncomeRecordHolder stored as the view tag.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.IncomeInfoItem;
import com.tdft.user.R;

/**
 * 收益记录
 */
public class IncomeRecordAdapter extends BaseListAdapter<IncomeInfoItem> {

    private Context context;

    public IncomeRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeRecordHolder holder = null;
        if (convertView == null) {
            // With no parent passed, the layout root's layout_ attributes are not applied when it
            // is inflated.
            convertView = View.inflate(context, R.layout.adapter_income_record, null);
            holder = new IncomeRecordHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IncomeRecordHolder) convertView.getTag();
        }

        IncomeInfoItem item = dataList.get(position);

        holder.timeText.setText(item.getCreateDate());
        holder.describeText.setText(item.getTitle());

        // The status line is shown only for a non-null, non-empty status detail. Otherwise it is
        // hidden so it takes no space.
        if (!TextUtils.isEmpty(item.getStatusDetail())) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.getStatusDetail());
        } else {
            holder.statusText.setVisibility(View.GONE);
        }

        if (item.getAmount() != null) {
            // A null prefix becomes empty. A prefix of "+" and an amount PriceFormatter renders as
            // 12.50 give "+¥12.50", while no prefix gives "¥12.50".
            holder.amountText.setText((item.getPrefix() != null ? item.getPrefix() : "") + "¥" + PriceFormatter.format(item.getAmount()));
        } else {
            holder.amountText.setText("");
        }

        // Only types 2, 3 and 4 show the arrow, and any other type hides it.
        if (item.getType() == 2 || item.getType() == 3 || item.getType() == 4) {
            holder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.arrowIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class IncomeRecordHolder {
        TextView describeText, timeText, amountText, statusText;
        ImageView arrowIcon;

        public IncomeRecordHolder(View view) {
            describeText = (TextView) view.findViewById(R.id.tv_describe);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            amountText = (TextView) view.findViewById(R.id.tv_amount);
            // The status line reuses the tv_content id from com.telrobex.R.
            statusText = (TextView) view.findViewById(com.telrobex.R.id.tv_content);
            arrowIcon = (ImageView) view.findViewById(R.id.iv_arrow);
        }
    }
}
