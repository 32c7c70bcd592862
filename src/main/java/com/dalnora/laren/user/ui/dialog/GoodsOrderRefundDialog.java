/*
 * Centered dialog that lets the user pick one of five fixed refund reasons and sends a refund
 * request for the given goods order. The constructor styles the window, finds the views, sets the
 * rounded header background, fills ReasonAdapter and then wires the buttons. ReasonAdapter keeps
 * one selected index and redraws the list on each tap, so exactly one checkbox shows as checked.
 * submitRefund sends that reason with the order id and reports the outcome through RefundListener.
 * A network error keeps the dialog open; success or any other failure closes it.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.account.TravelApi;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品订单退款
 */
public class GoodsOrderRefundDialog extends IDialog {

    private Activity activity;
    private GoodsOrderBean order;
    private RefundListener listener;
    /**
     * Created in unsubscribeAll and read by submitRefund, so it must exist before the sure button
     * can be tapped.
     */
    private ReasonAdapter reasonAdapter;

    private LinearLayout topLayout;
    private ListView reasonList;
    private TextView cancelButton, sureButton;

    public GoodsOrderRefundDialog(FragmentActivity activity, GoodsOrderBean order,
                                  RefundListener listener) {
        super(activity, R.layout.dialog_goods_order_refund);
        this.activity = activity;
        this.order = order;
        this.listener = listener;

        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            getWindow().getAttributes().gravity = Gravity.CENTER;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        findViews();
        unsubscribeAll();
        bindListeners();
    }

    private void findViews() {
        topLayout = (LinearLayout) findViewById(R.id.refund_top_ll);
        reasonList = (ListView) findViewById(R.id.refund_reason_list);
        cancelButton = (TextView) findViewById(R.id.refund_cancel);
        sureButton = (TextView) findViewById(R.id.refund_sure);
    }

    private void submitRefund() {
        Map<String, Object> args = new HashMap<>();
        args.put("isVerify", 0);
        args.put("orderId", order.getId());
        // The reason text itself is sent, not its index.
        args.put("refundReason", reasonAdapter.getSelectedReason());
        RetrofitClient.getInstance().create(TravelApi.class).refundShopOrder(args)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(activity) {
                    @Override
                    public void onFailure(ApiResult<Object> objectApiResult) {
                        super.onFailure(objectApiResult);
                        // On ERROR_NET the dialog stays open for another try; any other failure
                        // reports false and closes it.
                        if (objectApiResult.getStatus() != ApiResult.Status.ERROR_NET) {
                            listener.onRefundResult(false);
                            GoodsOrderRefundDialog.this.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        ToastUtils.show("退款申请提交成功");
                        listener.onRefundResult(true);
                        GoodsOrderRefundDialog.this.dismiss();
                    }
                });
    }

    private void unsubscribeAll() {
        // The bitmap is wrapped in a RoundedBitmapDrawable with a 5 dp corner radius, converted to
        // pixels, so the header image gets rounded corners.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.refund_yellow_bg);
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        roundedDrawable.setCornerRadius(SizeUtils.dp2px(5.0F));
        topLayout.setBackground(roundedDrawable);

        // All five reasons are added before setAdapter, so the list shows them on its first
        // layout.
        reasonAdapter = new ReasonAdapter();
        reasonAdapter.dataList.add("买错了");
        reasonAdapter.dataList.add("不想买了");
        reasonAdapter.dataList.add("信息填写错误，重新下单");
        reasonAdapter.dataList.add("重复购买");
        reasonAdapter.dataList.add("其他原因");
        reasonList.setAdapter(reasonAdapter);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRefund();
            }
        });
    }

    /**
     * Holds the row's checkbox so that recycled rows skip the findViewById lookup.
     */
    private class ReasonViewHolder {
        CheckBox checkBox;

        public ReasonViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.order_reason);
        }
    }

    class ReasonAdapter extends BaseListAdapter<String> {

        /**
         * An int field starts at 0, so the first reason is selected until the user taps another.
         */
        private int selectedIndex;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ReasonViewHolder holder;
            // A row is inflated only when the ListView has none to recycle; its holder is stored
            // as the view's tag for later reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_goods_refund,
                        parent, false);
                holder = new ReasonViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }
            String reason = dataList.get(position);
            holder.checkBox.setText(reason);
            // The checked state comes only from selectedIndex, so a recycled row never keeps an
            // old check.
            holder.checkBox.setChecked(selectedIndex == position);
            // The listener is replaced on every bind because a recycled row can show a different
            // position. A tap stores that position and redraws all rows, which unchecks the one
            // selected before.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public String getSelectedReason() {
            // Returns the empty string only when selectedIndex lies outside the list, for example
            // when dataList is empty.
            if (selectedIndex >= 0 && selectedIndex < dataList.size()) {
                return dataList.get(selectedIndex);
            }
            return "";
        }
    }

    public interface RefundListener {
        void onRefundResult(boolean success);
    }
}
