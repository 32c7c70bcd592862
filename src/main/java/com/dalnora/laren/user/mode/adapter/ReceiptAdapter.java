/*
 * Lists domestic trip orders so they can be chosen for receipts. Each row has a check box, time,
 * order number, receipt amount, paid amount and one or two journey addresses. Selection is kept in
 * selectedIds as order ids, not positions, so it still matches after the data list is reordered or
 * refreshed. Callers add, remove or clear ids, and each bind works out the check state again from
 * that list.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.order.DomesticOrder;
import com.telrobex.mode.order.OrderJourney;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAdapter extends BaseListAdapter<DomesticOrder> {

    /**
     * List semantics apply here: adding allows duplicates and removing drops only the first match,
     * so an id added twice needs two removals before its row shows unchecked.
     */
    public List<String> selectedIds = new ArrayList<>();
    private Context context;

    public ReceiptAdapter(Context context) {
        this.context = context;
    }

    public void addSelectedId(String id) {
        selectedIds.add(id);
    }

    public void removeSelectedId(String id) {
        selectedIds.remove(id);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiptHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zlr_trip_receipt_item, null);
            holder = new ReceiptHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReceiptHolder) convertView.getTag();
        }
        DomesticOrder order = dataList.get(position);

        // The check state comes from the id list on every bind, so a recycled row never keeps
        // another order's tick.
        holder.selectBox.setChecked(selectedIds.contains(order.getId()));
        holder.dateView.setText(order.getShowTime());
        holder.idView.setText(context.getString(R.string.order_id) + order.getNumber());
        // An empty or null receipt amount is shown as "0".
        if (!TextUtils.isEmpty(order.getCanOpenPrice())) {
            holder.costView.setText(order.getCanOpenPrice());
        } else {
            holder.costView.setText("0");
        }
        // The order_real_cost string is used as a format pattern and filled with the order's
        // payment price.
        holder.realCostView.setText(String.format(context.getString(R.string.order_real_cost), order.getPrice().getPaymentPrice()));
        List<OrderJourney> journeys = order.getJourneyList();
        // Two journeys show start and end addresses, and one journey hides the end row. Any other
        // count leaves the addresses and the end row's visibility from the recycled row.
        if (journeys.size() == 2) {
            holder.startLocationView.setText(journeys.get(0).getAddress());
            holder.endLocationView.setText(journeys.get(1).getAddress());
            holder.endLocationLayout.setVisibility(View.VISIBLE);
        } else if (journeys.size() == 1) {
            holder.startLocationView.setText(journeys.get(0).getAddress());
            holder.endLocationLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ReceiptHolder {

        public TextView realCostView;
        public TextView dateView;
        public TextView idView;
        public TextView costView;
        public TextView startLocationView;
        public TextView endLocationView;
        public CheckBox selectBox;
        public LinearLayout endLocationLayout;

        public ReceiptHolder(View view) {
            dateView = view.findViewById(R.id.receipt_date);
            idView = view.findViewById(R.id.receipt_id);
            costView = view.findViewById(R.id.receipt_cost);
            realCostView = view.findViewById(R.id.real_cost);
            startLocationView = view.findViewById(R.id.receipt_star_location);
            endLocationView = view.findViewById(R.id.receipt_end_location);
            selectBox = view.findViewById(R.id.receipt_select_image);
            LinearLayout startLocationLayout = view.findViewById(R.id.star_location_layout);
            endLocationLayout = view.findViewById(R.id.end_location_layout);
        }
    }

    /**
     * Empties the selection. Rows show as unchecked only after the list binds them again.
     */
    public void clearSelected() {
        selectedIds.clear();
    }
}
