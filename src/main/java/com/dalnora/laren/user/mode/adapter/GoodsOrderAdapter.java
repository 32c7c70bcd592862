/*
 * Builds each row of a goods order list: a status label and colour, the product image, quantity
 * and price summaries, and action buttons chosen by order status. The buttons lead to payment,
 * receipt confirmation, evaluation or a web page for buying again. Receipt confirmation runs
 * through ConfirmReceiveClickListener and its dialog callback and ends in submitVerify. Both
 * evaluation and a successful confirmation ask the owning list fragment to refresh its orders. The
 * activity is read from the fragment at construction, so the fragment must already be attached at
 * that point.
 */
package com.dalnora.laren.user.mode.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import app.common.helper.SpanBuilder;
import com.dalnora.laren.user.ui.dialog.GoodsOrderEvaluateDialog;
import com.dalnora.laren.user.ui.fragment.CommonStatusBarWebFragment;
import com.dalnora.laren.user.ui.fragment.order.ConfirmPayFragment;
import com.dalnora.laren.user.ui.fragment.order.GoodsOrderListSubFragment;
import com.telrobex.api.GoodsApi;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.glide.RoundedBitmapTransform;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.ConfirmPayBean;
import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderAdapter extends BaseListAdapter<GoodsOrderBean> {

    /**
     * Package-private so that ConfirmReceiveClickListener can open its dialog on this same
     * activity.
     */
    FragmentActivity activity;
    private GoodsOrderListSubFragment orderFragment;

    public GoodsOrderAdapter(GoodsOrderListSubFragment fragment) {
        activity = fragment.getActivity();
        orderFragment = fragment;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GoodsOrderHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.adapter_goods_order, parent, false);
            holder = new GoodsOrderHolder(view);
            view.setTag(holder);
        } else {
            holder = (GoodsOrderHolder) view.getTag();
        }
        GoodsOrderBean bean = dataList.get(position);

        applyStatusStyle(holder.statusView, bean);

        // The image is center-cropped first and then passed to RoundedBitmapTransform with
        // argument 5, so the rounding works on the bitmap that was already cropped.
        DrawableTypeRequest<String> glideRequest = Glide.with(activity).load(bean.getGoodsImg());
        glideRequest.transform(new BitmapTransformation[]{
                new com.bumptech.glide.load.resource.bitmap.CenterCrop(activity),
                new RoundedBitmapTransform(activity, 5)});
        glideRequest.into(holder.photoView);

        holder.nameView.setText(bean.getGoodsTitle());
        holder.daysView.setText(
                SpanBuilder.create("办理时长")
                        .append(bean.getProcessingTime())
                        .setColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_333333))
                        .append("天")
                        .build());
        // The quantity is cast to int before formatting. The one string is reused by both the
        // quantity line and the total line below, so the two always agree.
        String num = String.valueOf((int) bean.getPurchaseQuantity());
        holder.numView.setText(
                SpanBuilder.create("数量")
                        .append(num)
                        .setColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_333333))
                        .append("份")
                        .build());
        holder.priceView.setText("¥" + PriceFormatter.format(bean.getPreferentialPrice()));
        holder.originalPriceView.setText("¥" + PriceFormatter.format(bean.getOriginalPrice()));
        // OR-ing in the strike-through flag keeps the paint's other flags. It is only ever added,
        // and every row strikes its original price, so recycled rows need no reset.
        holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The discount is the total price minus the channel price. A total of 100 with a channel
        // price of 80 shows 80 as the amount in orange, then a grey discount of 20.
        holder.totalPriceView.setText(
                SpanBuilder.create("共" + num + "件商品 合计：")
                        .append("¥" + PriceFormatter.format(bean.getPriceChannel()))
                        .setColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_f98a08))
                        .append(" (优惠¥" + PriceFormatter.format(bean.getTotalPrice() - bean.getPriceChannel()) + ")")
                        .setColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_999999))
                        .build());
        // The text is cleared instead of left alone, because a recycled row could still show the
        // previous order's inviter.
        if (!TextUtils.isEmpty(bean.getInvitePhone())) {
            holder.inviterPhoneView.setText("邀请人：" + bean.getInvitePhone());
        } else {
            holder.inviterPhoneView.setText("");
        }

        // 按钮
        holder.payButton.setVisibility(View.GONE);
        holder.receiveButton.setVisibility(View.GONE);
        holder.evaluateButton.setVisibility(View.GONE);
        holder.buyAgainButton.setVisibility(View.GONE);

        // All four buttons were hidden just above, so a recycled row shows only the buttons for
        // this status. Status 10 shows pay, 30 shows receive, and 40 shows buy-again and evaluate.
        if (bean.getStatus() == 10) {
            holder.payButton.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 30) {
            holder.receiveButton.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 40) {
            holder.buyAgainButton.setVisibility(View.VISIBLE);
            holder.evaluateButton.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 60 && bean.getPayStatus() != 1 || bean.getStatus() == 70) {
            holder.buyAgainButton.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind so that each one captures this row's bean and not
        // the bean of a row that was recycled.
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment screen gets the order's type, serial number, channel price as the
                // amount and pay deadline as the interval, along with fixed order class and form
                // values of 1.
                ConfirmPayBean payBean = new ConfirmPayBean();
                payBean.setOrderClass(1);
                payBean.setOrderType(bean.getType());
                payBean.setOrderNo(bean.getSn());
                payBean.setAmount(bean.getPriceChannel());
                payBean.setIntervalSecond(bean.getPayDeadline());
                payBean.setForm(1);
                FragmentLauncher.startFragment(activity, ConfirmPayFragment.class, new IFragmentParams(payBean));
            }
        });
        holder.receiveButton.setOnClickListener(new ConfirmReceiveClickListener(this, bean));
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The evaluation listener ignores the success flag and refreshes the fragment's
                // orders in either case.
                new GoodsOrderEvaluateDialog(activity, bean, new GoodsOrderEvaluateDialog.EvaluateListener() {
                    @Override
                    public void onEvaluated(boolean success) {
                        orderFragment.refreshOrderData();
                    }
                }).show();
            }
        });
        holder.buyAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web fragment with the order's buy-again URL, wrapped in a
                // RequestParam.
                FragmentLauncher.startFragment(activity, CommonStatusBarWebFragment.class, new IFragmentParams(new RequestParam(bean.getAgainOrderUrl(), true)));
            }
        });
        return view;
    }

    /**
     * Looks up every view once per inflated row. The pay, receive, evaluate and buy-again buttons
     * are held as TextViews.
     */
    private class GoodsOrderHolder {
        TextView statusView, nameView, daysView, numView, priceView, originalPriceView, totalPriceView, payButton, receiveButton;
        TextView evaluateButton, buyAgainButton;
        TextView inviterPhoneView;
        ImageView photoView;

        public GoodsOrderHolder(View view) {
            statusView = view.findViewById(R.id.order_status);
            nameView = view.findViewById(R.id.order_name);
            daysView = view.findViewById(R.id.order_days);
            numView = view.findViewById(R.id.order_num);
            priceView = view.findViewById(R.id.order_price);
            originalPriceView = view.findViewById(R.id.order_original_price);
            totalPriceView = view.findViewById(R.id.order_total_price);
            photoView = view.findViewById(R.id.order_photo);
            payButton = view.findViewById(R.id.order_pay);
            receiveButton = view.findViewById(R.id.order_receive);
            evaluateButton = view.findViewById(R.id.order_evaluate);
            buyAgainButton = view.findViewById(R.id.order_buy_again);
            inviterPhoneView = view.findViewById(R.id.tv_inviter_phone);
        }
    }

    /**
     * The default colour is set first, so cases that set no colour of their own do not keep a
     * recycled row's colour. A status outside the listed cases keeps the previous text. Status 60
     * picks its label by pay status: 1 means closed with no refund wording.
     */
    private void applyStatusStyle(TextView statusView, GoodsOrderBean bean) {
        statusView.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
        switch (bean.getStatus()) {
            case 10:
                statusView.setText("待付款");
                statusView.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_ff0000));
                break;
            case 20:
                statusView.setText("待发货");
                break;
            case 30:
                statusView.setText("待收货");
                break;
            case 40:
                statusView.setText("已收货");
                break;
            case 50:
                statusView.setText("退款中");
                statusView.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_f98a08));
                break;
            case 60:
                if (bean.getPayStatus() == 1) {
                    statusView.setText("交易关闭");
                } else {
                    statusView.setText("交易关闭，已退款");
                }
                statusView.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_999999));
                break;
            case 70:
                statusView.setText("交易完成");
                break;
        }
    }

    /**
     * Sends isVerify 0 with the order id. The request runs on a new thread and its result comes
     * back on the main thread, where success refreshes the fragment's order list. Failures are
     * left to ApiSubscriber, which is built with the activity. Called from ConfirmReceiveCallback.
     */
    final void submitVerify(GoodsOrderBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("shopOrderId", bean.getId());
        GoodsApi api = RetrofitClient.getInstance().create(GoodsApi.class);
        api.confirmGoodsReceipt(params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(activity) {
                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        orderFragment.refreshOrderData();
                    }
                });
    }
}
