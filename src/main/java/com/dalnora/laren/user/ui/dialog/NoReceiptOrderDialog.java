/*
 * Lists the alternative platform offers for an order that no driver accepted, lets the user toggle
 * each one, and sends the accepted and rejected offers to recreateOrder. The constructor hands its
 * Bundle to parseArguments. That method parses "notPriceDetails" into rows that all start
 * selected, installs the adapter and the toggle handler, and builds the coloured title. Confirm
 * joins the ids of selected and unselected rows into comma lists for acceptOrders; a successful
 * response goes to handleOrderResult. handleOrderResult either updates the running order screen or
 * opens the order map, and on a null result it posts the same cancel and backfill events as the
 * cancel button.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.CallCarHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.ui.fragment.order.DomesticOrderMapFragment;
import com.telrobex.account.ActivityLifecycleTracker;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoReceiptOrderDialog extends IDialog {
    /**
     * Comma-separated entries, each made of at least five colon-separated fields: platform code,
     * two fields that are not kept, estimated price and car type.
     */
    private String notPriceDetails;
    private String orderId;
    /**
     * Sent back with ORDER_BACKFILL whenever the flow ends without a new order.
     */
    private DomesticOrderDetails order;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private OrderItemAdapter adapter;
    private String platform;

    public NoReceiptOrderDialog(Context context, Bundle bundle) {
        super(context, R.layout.layout_no_driver_accept_order);
        // parseArguments uses tvConfirm, lvListview and tvTitle, so the views must already be
        // bound when the super constructor returns.
        parseArguments(bundle);
    }

    /**
     * Colours the formatted title in three runs: the first two characters in color_333333, the
     * next names.length characters in color_00aeef, and the rest in color_333333. This assumes the
     * resource string puts the names right after two leading characters; for example, names five
     * characters long give a highlighted range from 2 to 7.
     */
    private SpannableStringBuilder buildTitle() {
        String shortPlatforms = formatPlatformNames(platform);
        String showPlatform = String.format(context.getString(R.string.no_driver_accept_order), shortPlatforms);
        SpannableStringBuilder builder = new SpannableStringBuilder(showPlatform);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.telrobex.R.color.color_333333)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00aeef)), 2, shortPlatforms.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.telrobex.R.color.color_333333)), shortPlatforms.length() + 2, showPlatform.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    protected void parseArguments(Bundle arguments) {
        notPriceDetails = arguments.getString("notPriceDetails");
        this.orderId = arguments.getString("orderId");
        this.platform = arguments.getString("platform");
        this.order = (DomesticOrderDetails) arguments.getSerializable("mulaOrder");
        adapter = new OrderItemAdapter();
        // Every parsed row starts selected, which is why the button starts enabled and labelled
        // with the full count.
        adapter.dataList.addAll(parseItems(notPriceDetails));
        tvConfirm.setText("接受(" + adapter.dataList.size() + ")");
        tvConfirm.setEnabled(true);
        lvListview.setAdapter(adapter);
        // Each tap flips one row, then recomputes from the whole list both whether confirm is
        // enabled and the count shown on it.
        lvListview.setOnItemClickListener((parent, view, position, id) -> {
            adapter.dataList.get(position).setSelected(!adapter.dataList.get(position).isSelected());
            adapter.notifyDataSetChanged();
            if (hasSelectedItem()) {
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setEnabled(false);
            }
            int selectCount = 0;
            for (final OrderItem item : adapter.dataList) {
                if (item.isSelected()) {
                    selectCount++;
                }
            }
            // For example, 3 rows with 1 unselected show "接受(2)"; with none selected the label
            // loses its count and the button is disabled just above.
            if (selectCount > 0) {
                tvConfirm.setText("接受(" + selectCount + ")");
            } else {
                tvConfirm.setText("接受");
            }
        });
        tvTitle.setText(buildTitle());

    }

    private boolean hasSelectedItem() {
        for (OrderItem item : adapter.dataList) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Screen width minus 40dp, which leaves 20dp on each side once the window is centred.
        attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F);
        window.setAttributes(attributes);
        // Despite its name, this holds the transparent colour int, which clears the window
        // background so only the layout's own background shows.
        int alpha = ContextCompat.getColor(context, android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(alpha));
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Each id is appended with a leading comma and the first character is removed
            // afterwards. For example, rows A and C selected with B unselected give accept ",A,C"
            // → "A,C" and reject ",B" → "B".
            String accept = "";
            String reject = "";
            for (int i = 0; i < adapter.dataList.size(); i++) {
                if (adapter.dataList.get(i).isSelected()) {
                    accept += "," + adapter.dataList.get(i).getId();
                } else {
                    reject += "," + adapter.dataList.get(i).getId();
                }
            }
            if (accept.length() > 0) {
                accept = accept.substring(1, accept.length());
            } else {
                // With nothing selected, no request is sent and the dialog stays open.
                return;
            }
            if (reject.length() > 0) {
                // When every row is selected, reject stays the empty string and is sent as such.
                reject = reject.substring(1, reject.length());
            }
            acceptOrders(orderId, reject, accept);
        } else if (view.getId() == R.id.tv_cancel) {
            // Cancel dismisses first, then posts ORDER_CANCLLED followed by ORDER_BACKFILL
            // carrying the original order.
            dismiss();

            EventBus.getDefault().post(new EventMessage(EventType.ORDER_CANCLLED));
            EventBus.getDefault().post(new EventMessage(order, EventType.ORDER_BACKFILL));
        }
    }

    /**
     **@description 转换
     */
    private List<OrderItem> parseItems(String sources) {
        // Splits on commas, then each entry on colons, and indexes fields 0 to 4, so each entry
        // needs at least five fields. The id is the whole raw entry, so acceptOrders sends back
        // exactly the entries it received. For example, "sz:a:b:30:X" gives code "sz", price "30",
        // car type "X" and id "sz:a:b:30:X".
        List<OrderItem> tempooms = new ArrayList<>();
        String[] platforms = sources.split(",");
        for (String platform : platforms) {
            String[] platformParts = platform.split("\\:");
            OrderItem item = new OrderItem();
            item.setPlatformCode(platformParts[0]);
            item.setReserved2(platformParts[1]);
            item.setReserved1(platformParts[2]);
            item.setEstimatePrice(platformParts[3]);
            item.setCarType(platformParts[4]);
            item.setId(platform);
            item.setSelected(true);
            tempooms.add(item);
        }
        return tempooms;
    }

    /**
     * Maps each known code ("sz", "sq", "dd") to its display name with an ideographic comma before
     * it, skips unknown codes, then removes the leading separator. An empty or null input, or one
     * with no known codes, gives "".
     */
    private String formatPlatformNames(String platforms) {
        if (TextUtils.isEmpty(platforms)) {
            return "";
        }
        String[] split = platforms.split(",");
        String names = "";
        for (int i = 0; i < split.length; i++) {
            if ("sz".equals(split[i])) {
                names += "\u3001" + "神州";
            } else if ("sq".equals(split[i])) {
                names += "\u3001" + "首汽";
            } else if ("dd".equals(split[i])) {
                names += "\u3001" + "滴滴";
            }
        }
        if (!names.isEmpty() && '\u3001' == names.charAt(0)) {
            return names.substring(1, names.length());
        }

        return names;
    }

    /**
     **@description 处理
     */
    public void handleOrderResult(DomesticOrderDetails result) {
        if (result != null) {
            if (ActivityLifecycleTracker.hasLaunched) {
                EventBus.getDefault().post(new EventMessage(result, EventType.UPDATE_ORDER_STATUS));
            } else {
                FragmentLauncher.startFragment(context, DomesticOrderMapFragment.class, new IFragmentParams(result));
            }
        } else {
            EventBus.getDefault().post(new EventMessage(EventType.ORDER_CANCLLED));
            EventBus.getDefault().post(new EventMessage(order, EventType.ORDER_BACKFILL));
        }
        dismiss();
    }

    /**
     **@description 英文逗号隔开
     */
    public void acceptOrders(String orderId, String reject, String accept) {
        // Arguments go to recreateOrder in the order orderId, reject, accept. Errors are passed
        // first to CallCarHelper.handleOrderError, and the default ApiSubscriber handling runs
        // only when that returns false. The error path does not dismiss the dialog.
        subscribeTask(UserManager.getApiService().recreateOrder(orderId, reject, accept), new ApiSubscriber<DomesticOrderDetails>(context) {
            @Override
            public void onError(ApiResult<DomesticOrderDetails> result) {
                boolean handleSuccess = CallCarHelper.handleOrderError(context, result);
                if (!handleSuccess) {
                    super.onError(result);
                }
            }

            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> result) {
                handleOrderResult(result.getResult());
            }
        });
    }

    private class OrderItemAdapter extends BaseListAdapter<OrderItem> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled row views and keeps their ViewHolder in the view tag, so
            // findViewById runs only when a row is inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.layout_no_receipt_order, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.carTypeView.setText(dataList.get(position).getCarType());
            // getLogoRes returns 0 for a platform code it does not recognise.
            holder.platformIcon.setImageResource(dataList.get(position).getLogoRes());
            // The price is formatted with the pattern "0.00" and then placed in the estimate_price
            // template, with the price highlighted.
            holder.priceView.setText(buildHighlightText(context.getString(R.string.estimate_price), PriceFormatter.format(dataList.get(position).getEstimatePrice(), "0.00")));
            // Sets the selected state, not the checked state, so the row's look depends on the
            // button's selected-state drawable.
            holder.radioButton.setSelected(dataList.get(position).isSelected());
            return convertView;
        }

        /**
         * Formats the template with msg and colours the first match of msg red and everything else
         * grey. For example, a template "约%s元" with "30.00" gives "约30.00元" with characters 1 to 6
         * red. If the template's own text contains msg earlier, indexOf picks that earlier match
         * instead.
         */
        private SpannableStringBuilder buildHighlightText(String template, String msg) {
            String all = String.format(template, msg);
            int highlightFrom = all.indexOf(msg);
            int highlightEnd = highlightFrom + msg.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(all);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, highlightFrom, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#cc0000")), highlightFrom, highlightEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), highlightEnd, all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return builder;
        }

        private class ViewHolder {
            TextView carTypeView;
            TextView priceView;
            ImageView platformIcon;
            RadioButton radioButton;

            public ViewHolder(View convertView) {
                carTypeView = convertView.findViewById(R.id.tv_car_type);
                priceView = convertView.findViewById(R.id.tv_estimate_price);
                platformIcon = convertView.findViewById(R.id.iv_platform);
                radioButton = convertView.findViewById(R.id.rb_button);
            }
        }

    }

    /**
     * One offer row; id holds the raw comma-list entry and is what acceptOrders sends.
     */
    private class OrderItem {
        public void setReserved1(String s) {
        }

        public void setReserved2(String s) {
        }

        String estimatePrice;//预估价
        String id;
        String carType;//类型
        boolean selected;
        String platformCode;//平台

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        /**
         * Known codes map to their logo mipmaps and any other code gives 0; a null code would
         * throw, because switch on a String calls hashCode.
         */
        public int getLogoRes() {
            switch (platformCode) {
                case "dd":
                    return R.mipmap.logo_szdd;
                case "sz":
                    return R.mipmap.logo_zwsz;
                case "sq":
                    return R.mipmap.logo_zwsq;
            }
            return 0;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarType() {
            return carType;
        }

        public void setEstimatePrice(String estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public boolean isSelected() {
            return selected;
        }

    }

}
