/*
 * Shows wallet bill entries as rows with a title, creation date and signed amount. It uses the
 * wallet detail item layout, the same one as WalletTransactionAdapter, with a holder kept in the
 * view tag.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.BillInfo;
import com.tdft.user.R;

/**
 * 钱包明细账单适配器
 */
public class WalletBillAdapter extends BaseListAdapter<BillInfo> {

    private Context context;

    public WalletBillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WalletBillHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.zlr_wallet_detail_item, null);
            holder = new WalletBillHolder(view);
            view.setTag(holder);
        } else {
            holder = (WalletBillHolder) view.getTag();
        }
        BillInfo info = dataList.get(position);
        holder.titleView.setText(info.getTitle());
        holder.timeView.setText(dataList.get(position).getCreateDate());
        // The sign is the bill's own prefix placed before the formatted amount, so prefix "+" with
        // 12.5 shows "+" followed by PriceFormatter's text for 12.5.
        holder.amountView.setText(info.getPrefix() + PriceFormatter.format(info.getRechargeModianZh()));
        return view;
    }

    public class WalletBillHolder {
        TextView amountView, titleView, timeView;

        public WalletBillHolder(View view) {
            amountView = view.findViewById(R.id.tv_amount);
            // The title id comes from the base library's R class, while the amount and time ids
            // come from the app's own R class.
            titleView = view.findViewById(com.telrobex.R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
        }
    }
}
