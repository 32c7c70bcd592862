/*
 * Shows wallet transactions as rows with the order type, paid date and amount. It uses the same
 * wallet detail layout as the bill list, with a holder stored in the view tag.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.WalletTransaction;
import com.tdft.user.R;

/**
 * 钱包交易流水适配器
 */
public class WalletTransactionAdapter extends BaseListAdapter<WalletTransaction> {

    private Context context;

    public WalletTransactionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WalletTransactionHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.zlr_wallet_detail_item, null);
            holder = new WalletTransactionHolder(view);
            view.setTag(holder);
        } else {
            holder = (WalletTransactionHolder) view.getTag();
        }
        WalletTransaction transaction = dataList.get(position);
        holder.titleView.setText(transaction.getOrderType());
        holder.timeView.setText(dataList.get(position).getPaidDate());
        // A minus sign is always put before the formatted total price, so every row reads as money
        // spent whatever its order type.
        holder.amountView.setText("-" + PriceFormatter.format(transaction.getTotalPrice()));
        return view;
    }

    public class WalletTransactionHolder {
        TextView amountView, titleView, timeView;

        public WalletTransactionHolder(View view) {
            amountView = view.findViewById(R.id.tv_amount);
            // The title id comes from the base library's R class, while the amount and time ids
            // come from the app's own R class.
            titleView = view.findViewById(com.telrobex.R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
        }
    }
}
