/*
 * Fills a list with domestic orders, using one of two row layouts chosen from each order's service
 * id. When no recycled view is given, getView inflates a row and keeps a holder in its tag.
 * bindCommon then fills the fields both layouts share, and bindJourneys or bindChartered fills the
 * rest. Strings, colors and inflation all go through the activity taken from the owning fragment
 * at construction. Tapping a row calls openOrderDetails, which asks the fragment for that order's
 * details unless ClickUtils.isFastClick reports a fast click.
 */
package com.dalnora.laren.user.mode.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnora.laren.user.ui.fragment.order.MyOrderSubFragment;
import com.dalnora.laren.user.ui.view.OrderStatusView;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.mode.order.DomesticOrder;
import com.telrobex.mode.order.DomesticOrderStatus;
import com.telrobex.mode.order.OrderJourney;
import com.tdft.user.R;

import java.util.List;

public class OrderListAdapter extends BaseListAdapter<DomesticOrder> {

    /**
     * Read once from the fragment in the constructor and never refreshed; used for inflating rows,
     * reading strings and colors, and as the context handed to the fragment's detail request.
     */
    private Activity activity;
    private MyOrderSubFragment fragment;
    public OrderListAdapter(MyOrderSubFragment fragment) {
        // The fragment must already be attached when the adapter is built, because its activity is
        // captured only here.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {

        return 3;
    }

    /**
     * Drops a tap that ClickUtils flags as fast; otherwise it looks up the order at this position
     * and asks the fragment for its details by id.
     */
    private void openOrderDetails(int position) {
        if(ClickUtils.isFastClick()) {
            return;
        }
        fragment.getOrderDetailsById(activity,
                dataList.get(position).getId());
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Returns 0 for the journey layout (service ids 7, 8, 13 and 14) and 1 for the chartered
     * layout used by every other id.
     */
    @Override
    public int getItemViewType(int position) {
        int serviceId = dataList.get(position).getServiceId();
        return (serviceId == 7 || serviceId == 8 || serviceId == 13 || serviceId == 14) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder built at inflate time is kept in the view tag. The casts below rely on
        // convertView coming from a row of the same type.
        // Shifts the service id so that 14 maps to 0. For example, 7 gives -7, 8 gives -6, 11
        // gives -3, 12 gives -2 and 13 gives -1.
        int type = dataList.get(position).getServiceId() - 14;
        View view = convertView;
        if (view == null) {
            // These four values are service ids 7, 8, 13 and 14, the same set getItemViewType maps
            // to type 0, so the inflated layout agrees with the reported view type.
            if (type == -7 || type == -6 || type == -1 || type == 0) {
                // The holder caches each child view, so later binds of this row skip findViewById.
                view = View.inflate(activity, R.layout.zlr_layout_task_now_prebook_item, null);
                PrebookViewHolder prebookViewHolder = new PrebookViewHolder();
                prebookViewHolder.itemLayout = view.findViewById(R.id.fl_item_layout);
                prebookViewHolder.orderType = view.findViewById(R.id.tv_order_type);
                prebookViewHolder.line = view.findViewById(R.id.tv_line);
                prebookViewHolder.orderId = view.findViewById(R.id.tv_order_id);
                prebookViewHolder.subscribeTime = view.findViewById(R.id.tv_subscribe_time);
                prebookViewHolder.money = view.findViewById(R.id.tv_order_money);
                prebookViewHolder.journeyLayout = view.findViewById(R.id.ll_journey_item);
                prebookViewHolder.orderStatus = view.findViewById(R.id.fl_order_status);
                view.setTag(prebookViewHolder);
            } else {
                // Every other service id gets this layout, including ids that have no binding
                // branch below.
                view = View.inflate(activity, R.layout.zlr_layout_task_chartered_item, null);
                CharteredViewHolder charteredViewHolder = new CharteredViewHolder();
                charteredViewHolder.itemLayout = view.findViewById(R.id.fl_item_layout);
                charteredViewHolder.orderId = view.findViewById(R.id.tv_order_id);
                charteredViewHolder.line = view.findViewById(R.id.tv_line);
                charteredViewHolder.orderType = view.findViewById(R.id.tv_order_type);
                charteredViewHolder.subscribeTime = view.findViewById(R.id.tv_subscribe_time);
                charteredViewHolder.money = view.findViewById(R.id.tv_order_money);
                charteredViewHolder.orderStatus = view.findViewById(R.id.fl_order_status);
                charteredViewHolder.charteredDuration = view.findViewById(R.id.tv_chartered_duration);
                charteredViewHolder.departureLocation = view.findViewById(R.id.tv_departure_location);
                view.setTag(charteredViewHolder);
            }

        }

        // Common fields are bound for every row whatever its service id; the branches below only
        // add layout-specific content.
        bindCommon((BaseOrderViewHolder) view.getTag(), position);

        // Ids 7, 8, 13 and 14 draw the journey list and ids 11 and 12 fill the chartered fields.
        // Any other id gets only the common binding.
        if (type == -7 || type == -6) {
            bindJourneys((PrebookViewHolder) view.getTag(), position);
        } else if (type == -3 || type == -2) {
            // type is passed on so bindChartered can tell id 12 (type -2) from id 11 (type -3).
            bindChartered((CharteredViewHolder) view.getTag(), position, type);
        } else if (type == -1 || type == 0) {
            bindJourneys((PrebookViewHolder) view.getTag(), position);
        }

        return view;
    }

    private void bindChartered(CharteredViewHolder holder, int position, int type) {
        // Id 12 shows a duration of 8 and id 11 a duration of 4, each inserted into the
        // chartered_duration_content format string with String.format.
        if (type == -2) {
            holder.charteredDuration.setText(String.format(getString2(com.telrobex.R.string.chartered_duration_content), "8"));
        } else {
            holder.charteredDuration.setText(String.format(getString2(com.telrobex.R.string.chartered_duration_content), "4"));
        }

        holder.departureLocation.setText(dataList.get(position).getCharteredStartAddress());
    }

    @SuppressLint("SetTextI18n")
    private void bindCommon(BaseOrderViewHolder holder, int position) {
        // The order number is appended directly after the order_id label; no separator is added
        // here.
        holder.orderId.setText(getString2(R.string.order_id)+dataList.get(position).getNumber());

        // Each case sets the type label, its text color and background, and the shown time, and
        // ids 11 and 12 share the charter label. Ids without a case leave these views as they
        // were.
        switch (dataList.get(position).getServiceId()){
            case 13:
                holder.orderType.setText(getString2(com.telrobex.R.string.order_reservation));
                holder.orderType.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_pre_book));
                holder.orderType.setBackgroundResource(com.telrobex.R.drawable.bg_order_blue);
                holder.subscribeTime.setText(dataList.get(position).getShowTime());
                break;
            case 14:
                holder.orderType.setText(getString2(com.telrobex.R.string.real_time_order));
                holder.orderType.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_real_time));
                holder.orderType.setBackgroundResource(com.telrobex.R.drawable.bg_order_yellow);
                holder.subscribeTime.setText(dataList.get(position).getShowTime());
                break;
            case 11:
            case 12:
                holder.orderType.setText(getString2(com.telrobex.R.string.charter_order));
                holder.orderType.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_pre_book));
                holder.orderType.setBackgroundResource(com.telrobex.R.drawable.bg_order_blue);
                holder.subscribeTime.setText(dataList.get(position).getShowTime());
                break;
            case 7:
                holder.orderType.setText(getString2(R.string.airport_meet));
                holder.orderType.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_pre_book));
                holder.orderType.setBackgroundResource(com.telrobex.R.drawable.bg_order_blue);
                holder.subscribeTime.setText(dataList.get(position).getShowTime());
                break;
            case 8:
                holder.orderType.setText(getString2(R.string.see_off));
                holder.orderType.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_pre_book));
                holder.orderType.setBackgroundResource(com.telrobex.R.drawable.bg_order_blue);
                holder.subscribeTime.setText(dataList.get(position).getShowTime());
                break;
            default:
                break;
        }
        // The status view is given the whole order and renders its own state from it.
        holder.orderStatus.updateStatus(dataList.get(position));
        // Price text is the order's show price, a space, then the yuan string resource.
        holder.money.setText(dataList.get(position).getShowPrice() + " " + getString2(R.string.yuan));
        // Completed, paid and canceled orders grey out the number and time; any other status uses
        // the highlight color. Both branches set a color, so a recycled row never keeps the
        // previous order's color.
        if (isOrderFinished(dataList.get(position).getDomesticOrderStatus())) {
            holder.orderId.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_999999));
            holder.subscribeTime.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_999999));
        } else {
            holder.orderId.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.order_high_light_color));
            holder.subscribeTime.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.order_high_light_color));
        }
        // The line view is shown only on the first row and hidden on all others, which also resets
        // recycled rows.
        if (position == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        // A new listener replaces the one from the row's previous position on each bind. The
        // captured position makes the tap open the order bound to this row now.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderDetails(position);
            }
        });
    }

    private void bindJourneys(PrebookViewHolder holder, int position) {
        // A recycled row still holds the previous order's stops, so they are removed before the
        // new ones are added.
        holder.journeyLayout.removeAllViews();
        // An empty journey list leaves the layout with no children.
        List<OrderJourney> orderJourneyList = dataList.get(position).getJourneyList();
        for (int i = 0; i < orderJourneyList.size(); i++) {
            View view = View.inflate(activity, R.layout.zlr_layout_order_journey_item, null);
            ImageView imageView = view.findViewById(R.id.iv_order_circle);
            TextView textView = view.findViewById(R.id.tv_address);
            // The last stop gets the end icon and every earlier stop the start icon. With three
            // stops, indexes 0 and 1 get start and 2 gets end; a single stop shows the end icon.
            if (i == orderJourneyList.size() - 1) {
                imageView.setImageResource(com.telrobex.R.mipmap.icon_end_address);
            } else {
                imageView.setImageResource(com.telrobex.R.mipmap.icon_start_address);
            }

            textView.setText(orderJourneyList.get(i).getAddress());
            // Stop text follows the same finished-status coloring as the order number.
            if (isOrderFinished(dataList.get(position).getDomesticOrderStatus())) {
                textView.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_999999));
            } else {
                textView.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.order_high_light_color));
            }
            holder.journeyLayout.addView(view);
        }
    }

    /**
     * Resolves a string resource through the captured activity's resources.
     */
    public String getString2(int resourceId) {
        return activity.getResources().getString(resourceId);
    }

    /**
     * Only completed, paid and canceled count as finished; every other status is treated as active
     * for coloring.
     */
    private boolean isOrderFinished(DomesticOrderStatus status) {
        return (status == DomesticOrderStatus.completed) ||
                (status == DomesticOrderStatus.paid) ||
                (status == com.telrobex.mode.order.DomesticOrderStatus.canceled);
    }

    /**
     * Views both layouts share, so bindCommon can fill either holder through this type.
     */
    private class BaseOrderViewHolder {
        public LinearLayout itemLayout;
        public TextView orderId;
        public TextView line;
        public TextView orderType;
        public TextView subscribeTime;
        public TextView money;
        public OrderStatusView orderStatus;
    }

    /**
     * Adds the container that bindJourneys fills with one child row per stop.
     */
    class PrebookViewHolder extends BaseOrderViewHolder {
        public LinearLayout journeyLayout;
    }

    /**
     * Adds the duration and departure views that bindChartered fills.
     */
    class CharteredViewHolder extends BaseOrderViewHolder {
        public TextView charteredDuration;
        public TextView departureLocation;
    }
}
