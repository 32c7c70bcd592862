/*
 * Shows one goods order's details and lets the user act on it according to its status. newInstance
 * puts the order id or number into the arguments, initData reads them and asks the presenter for
 * the order, and getOrderDetailSuccess fills the views and caches the order in mOrderBean, which
 * the click handlers then read. Cancel, receive, refund and evaluate each end by fetching the
 * order again, as do push messages and a pending shouldRefresh flag on resume, so the screen is
 * redrawn from fresh data instead of being patched locally. The push listener is registered in
 * initView and removed in onDestroy.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.SpanBuilder;
import app.mvp.view.GoodsOrderView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalnora.laren.user.presenter.GoodsOrderDetailPresenter;
import com.dalnora.laren.user.ui.dialog.GoodsOrderEvaluateDialog;
import com.dalnora.laren.user.ui.dialog.GoodsOrderRefundDialog;
import com.dalnora.laren.user.ui.fragment.CommonStatusBarWebFragment;
import com.dalnora.laren.user.ui.fragment.order.ConfirmPayFragment;
import com.telrobex.R;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.RoundedBitmapTransform;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.ConfirmPayBean;
import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.push.PushDispatcher;
import com.telrobex.push.PushListener;
import com.telrobex.push.PushMessage;

import java.util.Map;

/**
 * The presenter built in createPresenter calls back into getOrderDetailSuccess, orderRefundSuccess
 * and orderReceiveSuccess, while PushListener makes this fragment a receiver for receiveMessage.
 */
public class GoodsOrderDetailFragment extends BaseFragment<GoodsOrderDetailPresenter> implements GoodsOrderView, PushListener {
    @BindView(2419)
    LinearLayout llNoData;


    @BindView(3822)
    TextView tvTitle;


    @BindView(2407)
    TextView tvContactName;
    @BindView(2408)
    TextView tvContactPhone;
    @BindView(2406)
    TextView tvContactAddress;
    @BindView(2415)
    ImageView ivGoodsPhoto;
    @BindView(2412)
    TextView tvGoodsName;
    @BindView(2411)
    TextView tvGoodsDays;
    @BindView(2413)
    TextView tvGoodsNum;
    @BindView(2416)
    TextView tvGoodsPrice;
    @BindView(2414)
    TextView tvGoodsOriginalPrice;
    @BindView(2420)
    TextView tvOrderNo;
    @BindView(2426)
    TextView tvOrderTime;
    @BindView(2418)
    TextView tvNeedPay;
    @BindView(2431)
    TextView tvTotalMoney;
    @BindView(2417)
    TextView tvModianMoney;
    @BindView(2428)
    TextView tvPointMoney;
    @BindView(3548)
    TextView tvCouponMoney;
    @BindView(2842)
    LinearLayout llInviter;
    @BindView(3644)
    TextView tvInviterPhone;
    @BindView(2403)
    LinearLayout llBottom;
    @BindView(com.tdft.user.R.id.detail_buy_again)
    TextView tvBuyAgain;
    @BindView(com.tdft.user.R.id.detail_cancel)
    TextView tvCancel;
    @BindView(com.tdft.user.R.id.detail_pay)
    TextView tvPay;
    @BindView(com.tdft.user.R.id.detail_refund)
    TextView tvRefund;
    @BindView(com.tdft.user.R.id.detail_receive)
    TextView tvReceive;
    @BindView(com.tdft.user.R.id.detail_evaluate)
    TextView tvEvaluate;
    @BindView(2421)
    TextView tvOrderStatus;
    @BindView(2422)
    View vStatusBottomLine;
    @BindView(2423)
    LinearLayout llOrderStatus;
    @BindView(2425)
    View vStatusTopLine;
    @BindView(2424)
    TextView tvOrderStatusTip;
    /**
     * These are the lookup keys sent to the presenter; initData defaults each to an empty string
     * when absent, so a fragment opened with only an order number sends an empty id.
     */
    private String mOrderId,mOrderNo;
    /**
     * Set only by getOrderDetailSuccess, and read by the copy, cancel, pay, refund, receive,
     * evaluate and buy-again handlers, so those buttons rely on a completed load.
     */
    private GoodsOrderBean mOrderBean;
    /**
     * Static, so one flag is shared by every instance of this fragment; initData clears it and
     * onResume consumes it to trigger one reload.
     */
    private static boolean shouldRefresh;
    private boolean isFromPay;
    private boolean isFromPaySuccess;

    public static GoodsOrderDetailFragment newInstance() {
        return new GoodsOrderDetailFragment();
    }

    /**
     * A String parameter is taken as the order id; a Map may supply orderId, orderNo, isFromPay
     * and isFromPaySuccess, each copied only if its key is present; any other type yields an empty
     * bundle, and initData then uses its defaults.
     */
    public static GoodsOrderDetailFragment newInstance(IFragmentParams<Object> params) {
        Bundle bundle = new Bundle();
        GoodsOrderDetailFragment fragment = new GoodsOrderDetailFragment();
        Object obj = params.params;
        if (obj instanceof String) {
            bundle.putString("orderId", (String)obj);
        } else if (obj instanceof Map) {
            Map<String,Object> map = (Map<String, Object>) obj;
            if (map.containsKey("orderId")) {
                String orderId = (String) map.get("orderId");
                bundle.putString("orderId",orderId);
            }
            if (map.containsKey("orderNo")) {
                String orderNo = (String) map.get("orderNo");
                bundle.putString("orderNo",orderNo);
            }
            // The value must be a non-null Boolean: the cast throws on another type and unboxing
            // throws on null.
            if (map.containsKey("isFromPay")) {
                boolean isFromPay = (Boolean) map.get("isFromPay");
                bundle.putBoolean("isFromPay",isFromPay);
            }
            if (map.containsKey("isFromPaySuccess")) {
                boolean isFromPay = (Boolean) map.get("isFromPaySuccess");
                bundle.putBoolean("isFromPaySuccess",isFromPay);
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public GoodsOrderDetailPresenter createPresenter() {
        return new GoodsOrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        shouldRefresh = false;
        // Without arguments nothing is read and no request is sent.
        if (getArguments() != null) {
            mOrderId = getArguments().getString("orderId", "");
            mOrderNo = getArguments().getString("orderNo", "");
            isFromPay = getArguments().getBoolean("isFromPay", false);
            isFromPaySuccess = getArguments().getBoolean("isFromPaySuccess", false);
           // The first load passes the activity, whereas every later reload in this class passes
           // null in that position.
           mvpPresenter.getOrderDetail(mActivity,mOrderId,mOrderNo);
        }
    }

    @Override
    protected void initView() {
        // Between this call and the removal in onDestroy, every push message reaches
        // receiveMessage and causes a reload.
        PushDispatcher.getInstance().addListener(this);
        tvTitle.setText(getString(R.string.order_detail));
        // The placeholder stays visible until the first successful load hides it.
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.fragment_goods_order_detail;
    }

    @Override
    @OnClick({com.tdft.user.R.id.btn_customer, com.tdft.user.R.id.detail_copy_order_no, com.tdft.user.R.id.detail_cancel, com.tdft.user.R.id.detail_pay, com.tdft.user.R.id.detail_refund, com.tdft.user.R.id.detail_receive, com.tdft.user.R.id.detail_evaluate, com.tdft.user.R.id.detail_buy_again})
    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast are dropped before any branch runs.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == com.tdft.user.R.id.btn_customer) {
            JumpHelper.showCustomerServiceDialogWithTheme(mActivity);
        } else if (v.getId() == com.tdft.user.R.id.detail_copy_order_no) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, mOrderBean.getSn());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        } else if (v.getId() == com.tdft.user.R.id.detail_cancel) {
            MessageDialog messageDialog = new MessageDialog(mActivity);
            // Only a confirmed dialog (type true) sends the cancel request, which goes through
            // orderRefund with the order's id.
            messageDialog.setTitleText("提示").setContent(" 取消后将不能恢复，确认取消？").setCancelText("取消")
                    .setConfirmText("确认").setConfirmTextColor(R.color.color_00adef)
                    .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean type) {
                            if(type)
                            mvpPresenter.orderRefund(mActivity,mOrderBean.getId());
                        }
                    }).show();

        } else if (v.getId() == com.tdft.user.R.id.detail_pay) {
            // The amount is the channel price, the same value shown as the amount to pay, and the
            // deadline comes from getPayDeadline; order class and form are fixed at 1 on this
            // path.
            ConfirmPayBean bean = new ConfirmPayBean();
            bean.setOrderClass(1);
            bean.setOrderType(mOrderBean.getType());
            bean.setOrderNo(mOrderBean.getSn());
            bean.setAmount(mOrderBean.getPriceChannel());
            bean.setIntervalSecond(mOrderBean.getPayDeadline());
            bean.setForm(1);
            FragmentLauncher.startFragment(mActivity, ConfirmPayFragment.class, new IFragmentParams(bean));
        } else if (v.getId() == com.tdft.user.R.id.detail_refund) {
            // The callback reloads whether or not isSuccess is true, so status and buttons follow
            // whatever the server now reports.
            new GoodsOrderRefundDialog(mActivity, mOrderBean, new GoodsOrderRefundDialog.RefundListener() {
                @Override
                public void onRefundResult(boolean isSuccess) {
                    mvpPresenter.getOrderDetail(null,mOrderId,mOrderNo);
                }
            }).show();
        } else if (v.getId() == com.tdft.user.R.id.detail_receive) {
            MessageDialog messageDialog = new MessageDialog(mActivity);
            // As with cancel, nothing is sent unless the user confirms; orderReceiveSuccess then
            // reloads.
            messageDialog.setTitleText("确认收货吗？").setContent("收到商品后再确认收货，谨防诈骗行为，以免造成损失").setCancelText("取消")
                    .setConfirmText("确认").setConfirmTextColor(R.color.color_00adef)
                    .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean type) {
                            if (type)
                                mvpPresenter.orderReceive(mActivity,mOrderBean.getId());
                        }
                    }).show();
        } else if (v.getId() == com.tdft.user.R.id.detail_evaluate) {
            new GoodsOrderEvaluateDialog(mActivity, mOrderBean, new GoodsOrderEvaluateDialog.EvaluateListener() {
                @Override
                public void onEvaluated(boolean isSuccess) {
                    mvpPresenter.getOrderDetail(null,mOrderId,mOrderNo);
                }
            }).show();
        } else if (v.getId() == com.tdft.user.R.id.detail_buy_again) {
            // Opens the order's buy-again URL in a web fragment rather than building a new order
            // here.
            FragmentLauncher.startFragment(mActivity, CommonStatusBarWebFragment.class, new IFragmentParams(new RequestParam(mOrderBean.getAgainOrderUrl(), true)));
        } else if (v.getId() == com.tdft.user.R.id.iv_back) {
            onBackPressed();
        } else {
            // Ids not matched above go to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public void getOrderDetailSuccess(GoodsOrderBean orderBean) {
        // Hides the placeholder and caches the bean for the click handlers; setOrderStatus runs
        // before the other view updates so label, tip and buttons all match this order.
        llNoData.setVisibility(View.GONE);
        mOrderBean = orderBean;
        setOrderStatus(orderBean);
        tvContactName.setText(orderBean.getReceiverName());
        tvContactPhone.setText(orderBean.getReceiverPhone());
        // Order class 10 puts the receiver's email in the address slot; other classes join
        // province, city and street with no separator, so parts A, B and C show as ABC.
        if (orderBean.getOrderClass() == 10) {
            tvContactAddress.setText(orderBean.getReceiverEmail());
        } else {
            tvContactAddress.setText(orderBean.getReceiverProvince() + orderBean.getReceiverCity() + orderBean.getReceiverAddress());
        }


        DrawableTypeRequest<String> requestBuilder = Glide.with(mActivity).load(orderBean.getGoodsImg());

        // CenterCrop runs before the rounding with radius 5, so the corners are cut on the already
        // cropped image that fills the view.
        requestBuilder.transform(
                new CenterCrop(mActivity),
                new RoundedBitmapTransform(mActivity, 5));
        requestBuilder.into(ivGoodsPhoto);


        tvGoodsName.setText(orderBean.getGoodsTitle());
        tvGoodsDays.setText(SpanBuilder.create("办理时长").append(orderBean.getProcessingTime())
                .setColor(ContextCompat.getColor(mActivity, R.color.color_333333)).append("天").build());
        // The quantity is cast to int, dropping any fraction: 2.9 shows as 2.
        String purchaseQuantity = String.valueOf((int) orderBean.getPurchaseQuantity());
        tvGoodsNum.setText(SpanBuilder.create("数量").append(purchaseQuantity)
                .setColor(ContextCompat.getColor(mActivity, R.color.color_333333)).append("份").build());
        // Both unit prices get a yuan sign prefix, while the need-pay and total lines below append
        // 元 instead.
        tvGoodsPrice.setText("¥" + PriceFormatter.format(orderBean.getPreferentialPrice()));
        tvGoodsOriginalPrice.setText("¥" + PriceFormatter.format(orderBean.getOriginalPrice()));
        // The strike-through flag is added to the paint's existing flags, which are all kept.
        tvGoodsOriginalPrice.getPaint().setFlags(tvGoodsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvOrderNo.setText(orderBean.getSn());
        tvOrderTime.setText(orderBean.getCreateDate());
        tvNeedPay.setText(PriceFormatter.format(orderBean.getPriceChannel()) + "元");
        tvTotalMoney.setText(PriceFormatter.format(orderBean.getTotalPrice()) + "元");

        tvModianMoney.setText(PriceFormatter.format(orderBean.getModianPrice()) );
        tvPointMoney.setText(PriceFormatter.format(orderBean.getModouPrice()));
        // The explicit Object cast selects the PriceFormatter overload that takes an Object for
        // the coupon amount.
        tvCouponMoney.setText(PriceFormatter.format((Object) orderBean.getCouponPrice()));
        // The inviter row is made visible only when an inviter phone is present, and is otherwise
        // left as the layout set it.
        if(!TextUtils.isEmpty(orderBean.getInvitePhone())){
            llInviter.setVisibility(View.VISIBLE);
            tvInviterPhone.setText(orderBean.getInvitePhone());
        }

    }

    /**
     * Derives four things from getStatus: the status label, the banner colours, the tip line and
     * which bottom buttons appear.
     */
    private void setOrderStatus(GoodsOrderBean orderBean) {
        int status = orderBean.getStatus();
        switch (status) {
            case 10:
                tvOrderStatus.setText("等待支付");
                break;
            case 20:
                tvOrderStatus.setText("待发货");
                break;
            case 30:
                tvOrderStatus.setText("待收货");
                break;
            case 40:
                tvOrderStatus.setText("已收货");
                break;
            case 50:
                tvOrderStatus.setText("退款中");
                break;
            // Status 60 splits on payStatus: payStatus 1 gets the plain closed label, any other
            // value the closed-and-refunded label.
            case 60:
                if (orderBean.getPayStatus() == 1)
                    tvOrderStatus.setText("交易关闭");
                else
                    tvOrderStatus.setText("交易关闭，已退款");
                break;
            // Every code not listed above, 70 included, is labelled as completed.
            default:
                tvOrderStatus.setText("交易完成");
                break;
        }

        // Red text on yellow for status 10, grey for 60 and 70, orange on yellow for every other
        // code.
        if (status == 10) {
            llOrderStatus.setBackgroundResource(R.color.color_fff2c6);
            tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff0000));
            vStatusTopLine.setBackgroundResource(com.tdft.user.R.drawable.shape_dotted_line_yellow);
            vStatusBottomLine.setBackgroundResource(com.tdft.user.R.drawable.shape_dotted_line_yellow);
        } else if (status == 60 || status == 70) {
            llOrderStatus.setBackgroundResource(R.color.color_f1f1f1);
            tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
            vStatusTopLine.setBackgroundResource(com.tdft.user.R.drawable.shape_dotted_line);
            vStatusBottomLine.setBackgroundResource(com.tdft.user.R.drawable.shape_dotted_line);
        } else {
            llOrderStatus.setBackgroundResource(R.color.color_fff2c6);
            tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_f5a723));
            vStatusTopLine.setBackgroundResource(com.tdft.user.R.drawable.shape_dotted_line_yellow);
            vStatusBottomLine.setBackgroundResource(com.tdft.user.R.drawable.shape_dotted_line_yellow);
        }

        if(status == 10){
            tvOrderStatusTip.setVisibility(View.VISIBLE);
            tvOrderStatusTip.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff0000));
            // Converts the remaining pay time from milliseconds to whole minutes and then splits
            // hours from minutes: 5,430,000 ms gives 5430 s, then 90 min, shown as 1 hour 30
            // minutes. Integer division truncates, so anything under 60,000 ms shows 0 hours 0
            // minutes.
            long time = orderBean.getSurplusPayTime() / 1000;
            time = time / 60;
            String payTime = "请在" + time / 60 + "小时" + time % 60 + "分钟内完成支付，逾期订单将被取消";
            tvOrderStatusTip.setText(payTime);
        } else if(status == 50){
            tvOrderStatusTip.setVisibility(View.VISIBLE);
            tvOrderStatusTip.setTextColor(ContextCompat.getColor(mActivity, R.color.color_f5a723));
            tvOrderStatusTip.setText("星途平台会在24个小时内确认商品是否寄出，处理退款。");
        } else {
            tvOrderStatusTip.setVisibility(View.GONE);
        }

        // Every action button is hidden first, so a reload after a status change leaves no button
        // from the previous status; the status then picks which to show.
        llBottom.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvRefund.setVisibility(View.GONE);
        tvReceive.setVisibility(View.GONE);
        tvEvaluate.setVisibility(View.GONE);
        tvBuyAgain.setVisibility(View.GONE);
        if (status == 10) {
            tvCancel.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        } else if (status == 20) {
            tvRefund.setVisibility(View.VISIBLE);
        } else if (status == 30) {
            tvReceive.setVisibility(View.VISIBLE);
        } else if (status == 40) {
            tvEvaluate.setVisibility(View.VISIBLE);
        } else if ((status == 60 && orderBean.getPayStatus() != 1) || status == 70) {
            tvBuyAgain.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }


    /**
     * Finishes the host activity instead of popping a back stack, and returns true to mark the
     * press handled.
     */
    @Override
    public boolean onBackPressed() {
        mActivity.finish();
        return true;
    }

    /**
     * Reloads on every push message without looking at its content, so any push causes a fetch.
     */
    @Override
    public void receiveMessage(PushMessage message) {
        mvpPresenter.getOrderDetail(null,mOrderId,mOrderNo);
    }

    /**
     * Clearing the flag before the request means one set of shouldRefresh gives exactly one
     * reload, not one per resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh) {
            shouldRefresh = false;
            mvpPresenter.getOrderDetail(null,mOrderId,mOrderNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushDispatcher.getInstance().removeListener(this);
    }

    /**
     * The presenter's success callback for orderRefund; like the other actions it refreshes by
     * fetching the order again.
     */
    @Override
    public void orderRefundSuccess() {
        mvpPresenter.getOrderDetail(null,mOrderId,mOrderNo);
    }

    /**
     * Refetching redraws the status, which also replaces the receive button with whatever the new
     * status calls for.
     */
    @Override
    public void orderReceiveSuccess() {
        mvpPresenter.getOrderDetail(null,mOrderId,mOrderNo);
    }
}
