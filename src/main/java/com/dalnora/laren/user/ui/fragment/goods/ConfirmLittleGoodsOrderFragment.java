/*
 * Drives the order-confirmation screen for a single small goods item. The presenter loads the
 * goods, the receive info and the coupons, then hands them to showLittleGoodsInfo. The goods, buy
 * count, selected coupon and filtered coupon bean are stored in fields that every pricing method
 * reads. Each quantity change or coupon pick refilters the coupons by the new total and redraws
 * the payable amount and the deduction line. Address, coupon and country-code pickers report back
 * through onActivityResult. The pay button checks the inputs, builds the submit map and opens the
 * payment screen once the presenter returns the created order.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.common.helper.ViewVisibilityUtils;

import com.dalnora.laren.user.presenter.ConfirmLittleGoodsOrderPresenter;
import com.dalnora.laren.user.ui.fragment.coupon.GoodsCouponAvailableFragment2;
import com.dalnora.laren.user.ui.fragment.order.ConfirmPayFragment;
import com.dalnora.laren.user.ui.view.DecimalEditText;
import com.telrobex.account.store.UserPrefs;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ConfirmPayBean;
import com.telrobex.mode.bean.ConfirmReceiveInfo;
import com.telrobex.mode.bean.CouponItemBean;
import com.telrobex.mode.bean.GoodsCouponBean;
import com.telrobex.mode.bean.GoodsDetail;
import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认小件订单
 */
public class ConfirmLittleGoodsOrderFragment extends BaseFragment<ConfirmLittleGoodsOrderPresenter>
        implements ConfirmLittleGoodsOrderPresenter.LittleGoodsOrderView {
    /**
     * Request code for the country-code picker; the area code it returns is used to check the
     * inviter phone and is sent with it.
     */
    private final static int REQUEST_CHOOSE = 10001;
    /**
     * 自定义标题栏
     */
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    /*收货信息*/
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.iv_sticker_bar)
    View ivStickerBar;
    /**
     * 入口图标
     */
    @BindView(R.id.iv_entrance_tag)
    ImageView ivEntranceTag;
    @BindView(R.id.tv_receipt_address_prompt)
    TextView tvReceiptAddressPrompt;
    /**
     * 邮箱或收货地址
     */
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    /**
     * 邮箱图标
     */
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    /**
     * 邀请人手机号
     */
    @BindView(R.id.ll_inviter)
    LinearLayout llInviter;
    @BindView(R.id.et_inviter_phone)
    EditText etInviterPhone;
    @BindView(R.id.image_goods_add)
    ImageView imageGoodsAdd;
    @BindView(R.id.image_goods_remove)
    ImageView imageGoodsRemove;
    @BindView(R.id.tv_buy_nums_title)
    TextView tvBuyNumsTitle;
    /*购买信息*/
    @BindView(R.id.tv_buy_num)
    DecimalEditText tvBuyNum;
    /**
     * 可用优惠券数量
     */
    @BindView(R.id.tv_available_amount)
    TextView tvAvailableAmount;
    /**
     * 优惠券使用信息
     */
    @BindView(R.id.tv_use_coupon)
    TextView tvUseCoupon;
    /*优惠信息*/
    @BindView(R.id.tv_deduction_info)
    TextView tvDeductionInfo;
    /**
     * 合计
     */
    @BindView(R.id.order_total_price)
    TextView orderTotalPrice;
    /**
     * 实付金额
     */
    @BindView(R.id.order_must_price)
    TextView orderMustPrice;
    @BindView(R.id.iv_goods_icon)
    ImageView ivGoodsIcon;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_googs_nums)
    TextView tvGoogsNums;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_handle_duration)
    TextView tvHandleDuration;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.order_pay)
    TextView orderPay;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ll_car_amount)
    LinearLayout llCarAmount;

    /**
     * Current purchase quantity. Every price is derived as unit price times this value, so it must
     * match the number shown in the input.
     */
    private int mBuyNum = 1;
    /**
     * 记录当前选择优惠券
     */
    private CouponItemBean mCouponItemBean;
    /**
     * Shared coupon bean. getAvailableCoupon overwrites its coupon list and available count with
     * the filtered result on each recalculation, so it never keeps the full server list.
     */
    private GoodsCouponBean originalCouponBean;
    /**
     * 服务端返回的全部优惠券（未按金额过滤）
     */
    private List<CouponItemBean> allCoupons;
    /**
     * After handleObtainedCoupon this is the same object as originalCouponBean. It is passed to
     * the coupon picker and receives the selected id.
     */
    private GoodsCouponBean mCouponBean;
    /**
     * 收货信息
     */
    private ReceiveInfo mReceiveInfo;
    /**
     * 物品信息
     */
    private GoodsDetail.TrShopGoods mGoodsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.layout_confirm_little_goods_order;
    }

    @Override
    protected void initView() {
        mtbTitleBar.setTitle("确认订单");
        ViewVisibilityUtils.setViewsVisible(mRootView, R.id.mtb_title_bar);
    }

    @Override
    protected void initData() {
        // Both keys are written by newInstance(IFragmentParams); order class "10" is sent to the
        // presenter as a boolean flag.
        String goodsId = getArguments().getString("goodsId");
        String orderClass = getArguments().getString("orderClass");
        tvAreaCode.setText(UserPrefs.getAreaCode());
        mvpPresenter.loadConfirmOrderInfo("10".equals(orderClass), goodsId);
    }

    @Override
    protected void initEvent() {
        // Keeps the plus and minus buttons in step with a typed quantity: plus is off at the
        // inventory limit, minus is off at 1, and both are on in between.
        tvBuyNum.setTextChangedListener(str -> {
            mBuyNum = Integer.parseInt(str);
            if (mBuyNum == mGoodsInfo.getInventory()) {
                imageGoodsAdd.setImageResource(R.mipmap.icon_add_gray);
                imageGoodsAdd.setEnabled(false);
                // When the quantity equals the inventory, minus stays usable only if more than one
                // unit can be bought.
                if (mGoodsInfo.getInventory() == 1) {
                    imageGoodsRemove.setEnabled(false);
                    imageGoodsRemove.setImageResource(R.mipmap.icon_remove_gray);
                } else if (mGoodsInfo.getInventory() > 1) {
                    imageGoodsRemove.setEnabled(true);
                    imageGoodsRemove.setImageResource(R.mipmap.icon_remove_black);
                } else {
                    imageGoodsRemove.setEnabled(false);
                    imageGoodsRemove.setImageResource(R.mipmap.icon_remove_gray);
                }
            } else if (mBuyNum == 1) {
                imageGoodsRemove.setEnabled(false);
                imageGoodsRemove.setImageResource(R.mipmap.icon_remove_gray);
                if (mGoodsInfo.getInventory() == mBuyNum) {
                    imageGoodsAdd.setEnabled(false);
                    imageGoodsAdd.setImageResource(R.mipmap.icon_add_gray);
                } else {
                    imageGoodsAdd.setEnabled(true);
                    imageGoodsAdd.setImageResource(R.mipmap.icon_add_black);
                }
            } else {
                imageGoodsAdd.setImageResource(R.mipmap.icon_add_black);
                imageGoodsAdd.setEnabled(true);
                imageGoodsRemove.setEnabled(true);
                imageGoodsRemove.setImageResource(R.mipmap.icon_remove_black);
            }
            // A coupon with both order-amount bounds at 0 fits any total, so only the price is
            // redrawn. Otherwise the coupons are refiltered first, which may drop the selected
            // coupon.
            if (mCouponItemBean != null && mCouponItemBean.getCouponOrderAmount() == 0 && mCouponItemBean.getCouponOrderAmountMax() == 0) {
                showOrderPrice();
            } else {

                handleObtainedCoupon(originalCouponBean);
                showOrderPrice();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                // Result from either address screen opened under request 1001; it refreshes the
                // receive block and the goods block.
                handleReceiveInfo((ReceiveInfo) data.getSerializableExtra("ReceiveInfo"));
                break;
            case 1002:
                // An extra equal to the empty string is read as "no coupon chosen" and clears the
                // selection.
                if ("".equals(data.getExtras().getSerializable("couponItemBean"))) {
                    clearSelectCoupon();
                } else {
                    mCouponItemBean = (CouponItemBean) data.getExtras().getSerializable("couponItemBean");
                    mCouponBean.setSelectedId(mCouponItemBean.getId());
                    tvDeductionInfo.setVisibility(View.VISIBLE);
                    // The count shown is the available count minus one, since the chosen coupon is
                    // no longer counted as free to use.
                    tvAvailableAmount.setText((mCouponBean.getAvailableCount() - 1) + getString(R.string.coupon_available_amount));
                    // For fixed-price coupons (method 3) this value is the fixed price, not a
                    // discount, which is why the label below reads "一口价".
                    double discount = getCouponPrice();
                    if (mCouponItemBean.getPromotionMethod() == 3) {
                        tvUseCoupon.setText("一口价" + PriceFormatter.format(discount) + "元");
                    } else if (mCouponItemBean.getPromotionMethod() == 2) {
                        // For discount coupons (method 2) the label shows the face value as a
                        // rate, for example 8.5 becomes "8.5折".
                        tvUseCoupon.setText(PriceFormatter.format("0.0", mCouponItemBean.getCouponFaceValue()) + "折");
                    } else {
                        tvUseCoupon.setText("-¥" + PriceFormatter.format(discount));
                    }
                    tvUseCoupon.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_f5a623));
                    tvDeductionInfo.setText(getString(R.string.coupon_deduction_text) + "  " + PriceFormatter.format(discount) + mActivity.getString(R.string.yuan));
                    showOrderPrice();
                }
                break;
            case REQUEST_CHOOSE:

                Bundle bundle = data.getExtras();
                String countryCode = bundle.getString("countryNumber");
                tvAreaCode.setText(countryCode);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "订单确认");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "订单确认");
    }

    /**
     * The handler dispatches by view id; any id not matched below falls through to the base class
     * click handling.
     */
    @OnClick({2687, R.id.rl_address_info, R.id.image_goods_add, R.id.image_goods_remove, R.id.ll_coupon, R.id.order_pay, R.id.rl_area_code})
    public void onViewClicked(View view) {
        //收货地址
        if (view.getId() == R.id.rl_address_info) {
            // Order class "10" edits electronic receive info seeded with the goods remark. Other
            // classes pick from the address list, passing the current address if there is one.
            if ("10".equals(mGoodsInfo.getOrderClass())) {
                if (mReceiveInfo == null) {
                    mReceiveInfo = new ReceiveInfo();
                }
                mReceiveInfo.setRemarks(mGoodsInfo.getRemark());
                FragmentLauncher.startFragmentForResult(mActivity, ElectronReceiveInfoFragment.class, new IFragmentParams(mReceiveInfo), 1001);
            } else {
                FragmentLauncher.startFragmentForResult(mActivity, ReceiveAddressListFragment.class, mReceiveInfo != null ? new IFragmentParams<>(mReceiveInfo) : null, 1001);
            }
            //提交订单
        } else if (view.getId() == R.id.order_pay) {
            if (mReceiveInfo == null) {
                if ("10".equals(mGoodsInfo.getOrderClass())) {
                    ToastUtils.show("请输入收货信息");
                } else {
                    ToastUtils.show("请选择收货地址");
                }
            } else if ("".equals(tvBuyNum.getText().toString())) {//数量
                ToastUtils.show("请输入购买数量");
            } else if ("0".equals(tvBuyNum.getText().toString())) {//数量
                ToastUtils.show("当前库存不足");
            } else if (mGoodsInfo.getInvitePhone() != 1 || TextUtils.isEmpty(etInviterPhone.getText().toString()) ||
                    InputValidator.checkPhone(mActivity, etInviterPhone.getText().toString(), tvAreaCode.getText().toString())) {
                Map<String, Object> params = new HashMap<>();
                double totalPrice = getTotalPrice();
                double realPrice = getCouponPrice();
                double priceChannel = getPayPrice(totalPrice, realPrice);
                params.put("totalPrice", totalPrice);
                // The amount sent matches what showOrderPrice displays: the fixed price for method
                // 3, or otherwise the total minus the discount.
                if (mCouponItemBean != null && mCouponItemBean.getPromotionMethod() == 3) {
                    params.put("priceChannel", realPrice);
                } else {
                    params.put("priceChannel", priceChannel);
                }
                // A coupon id is added only when a coupon is selected, and the inviter fields are
                // added only when the goods asks for them.
                if (mCouponItemBean != null) {
                    params.put("userCouponId", mCouponItemBean.getId());
                }
                params.put("goodsId", mGoodsInfo.getId());
                params.put("purchaseQuantity", mBuyNum);
                params.put("addressId", mReceiveInfo.getId());
                if (mGoodsInfo.getInvitePhone() == 1) {
                    params.put("invitePhone", etInviterPhone.getText().toString());
                    params.put("inviteAreaCode", tvAreaCode.getText().toString());
                }
                mvpPresenter.submitShopOrder(params);
            }
            //数量添加
        } else if (view.getId() == R.id.image_goods_add) {
            addOneGoods();
            //数量减少
        } else if (view.getId() == R.id.image_goods_remove) {
            reduceOneGoods();
            //优惠券
        } else if (view.getId() == R.id.ll_coupon) {
            // The picker opens only when the filtered list for the current total has at least one
            // coupon.
            if (mCouponBean != null && mCouponBean.getCoupons().size() > 0) {
                FragmentLauncher.startFragmentForResult(mActivity, GoodsCouponAvailableFragment2.class,
                        new IFragmentParams(mCouponBean), 1002);
            }
        } else if (view.getId() == R.id.rl_area_code) {
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CHOOSE);
        } else {
            super.onClick(view);
        }
    }

    /**
     * 获得总商品总价格
     */
    private double getTotalPrice() {
        // The unit price comes from the preferential price string, so totals follow the discounted
        // price and not the original price.
        double price = Double.parseDouble(mGoodsInfo.getPreferentialPrice());
        //总售价
        return price * mBuyNum;
    }

    /**
     * 获取优惠券优惠价格（可用的优惠券）
     */
    private double getCouponPrice() {
        // Returns 0 when no coupon is selected, which leaves the payable amount equal to the
        // total.
        double couponAmount = 0;
        if (mCouponItemBean != null) {
            double totalPrice = getTotalPrice();
            if (mCouponItemBean.getPromotionMethod() == 3) {//一口价
                couponAmount = mCouponItemBean.getMinPrice();
            } else if (mCouponItemBean.getPromotionMethod() == 2) {//打折
                // The face value is read in tenths. For a total of 33 and a face value of 9, 33 ×
                // (1 − 0.9) = 3.3 goes through PriceFormatter and the int cast, giving 3.
                couponAmount = (int) Double.valueOf(PriceFormatter.format(totalPrice * (1 - mCouponItemBean.getCouponFaceValue() / 10))).doubleValue();
            } else {
                couponAmount = mCouponItemBean.getCouponFaceValue();
            }
            //对比活动优惠价格
            double realPrice = mGoodsInfo.getCouponPrice();
            //如果活动优惠价格等于0无活动
            if (realPrice != 0) {
                //活动价格小于优惠券金额
                if (realPrice < couponAmount) {
                    couponAmount = realPrice;
                }
            }
        }
        return couponAmount;
    }

    /**
     * 处理收货信息
     */
    private void handleReceiveInfo(ReceiveInfo receiveInfo) {
        // A non-null info fills the receive block. Null shows the prompt to enter or choose an
        // address instead.
        if (receiveInfo != null) {
            this.mReceiveInfo = receiveInfo;
            ViewVisibilityUtils.setViewsHidden(mRootView, R.id.tv_receipt_address_prompt, R.id.iv_sticker_bar);
            //验证当前是不是电子票
            if ("10".equals(mGoodsInfo.getOrderClass())) {
                ivEmail.setImageResource(R.mipmap.icon_goods_email);
                ivStickerBar.setVisibility(View.GONE);
                tvUserName.setText(receiveInfo.getReceiverName());
                tvUserPhone.setText(receiveInfo.getReceiverPhone());
                tvUserEmail.setText(receiveInfo.getReceiverEmail());
                tvDefaultAddress.setVisibility(View.GONE);
                tvCompanyAddress.setVisibility(View.GONE);
            } else {
                ivStickerBar.setVisibility(View.VISIBLE);
                ivEmail.setImageResource(R.mipmap.icon_goods_location);
                tvUserName.setText(receiveInfo.getReceiverName());
                tvUserPhone.setText(receiveInfo.getReceiverPhone());
                // Province, city, region and street are joined with no separator.
                tvUserEmail.setText(receiveInfo.getReceiverProvince() + receiveInfo.getReceiverCity() +
                        receiveInfo.getReceiverRegion() + receiveInfo.getReceiverAddress());
                if ("1".equals(receiveInfo.getTheDefault())) {
                    tvDefaultAddress.setVisibility(View.VISIBLE);
                } else {
                    tvDefaultAddress.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(receiveInfo.getLabel())) {
                    tvCompanyAddress.setVisibility(View.VISIBLE);
                    tvCompanyAddress.setText(getSelectLabel(receiveInfo.getLabel()));
                } else {
                    tvCompanyAddress.setVisibility(View.GONE);
                }
            }
        } else {
            ViewVisibilityUtils.setViewsHidden(mRootView, R.id.iv_sticker_bar);
            // The prompt and entrance icon are looked up under the root's second child, not the
            // whole root.
            ViewVisibilityUtils.setViewsVisible(((ViewGroup) mRootView).getChildAt(1), R.id.tv_receipt_address_prompt, R.id.iv_entrance_tag);
            if ("10".equals(mGoodsInfo.getOrderClass())) {
                tvReceiptAddressPrompt.setText("请输入收货信息");
                ivStickerBar.setVisibility(View.GONE);
            } else {
                tvReceiptAddressPrompt.setText("请选择收货地址");
                ivStickerBar.setVisibility(View.VISIBLE);
            }
        }
        // Both branches end by redrawing the goods block, so mGoodsInfo must already be set before
        // any call.
        showGoodsInfo();
    }


    /**
     * 获得标签名
     */
    private String getSelectLabel(String label) {
        // Maps the label codes "1", "2" and "3" to family, company and school; any other code
        // gives an empty string.
        if ("1".equals(label)) {
            return mActivity.getString(R.string.family);
        } else if ("2".equals(label)) {
            return mActivity.getString(R.string.company);
        } else if ("3".equals(label)) {
            return mActivity.getString(R.string.school);
        }
        return "";
    }

    //减少购买数量
    private void reduceOneGoods() {
        // No lower bound is checked here; the minus button is disabled at 1 so the count cannot
        // drop below it through clicks.
        mBuyNum--;
        tvBuyNum.setText(String.valueOf(mBuyNum));
        if (mBuyNum == 1) {
            imageGoodsRemove.setImageResource(R.mipmap.icon_remove_gray);
            imageGoodsRemove.setEnabled(false);
        }
        imageGoodsAdd.setEnabled(true);
        imageGoodsAdd.setImageResource(R.mipmap.icon_add_black);
        // This is the same coupon branch as the text listener: only a coupon valid for any total
        // skips refiltering.
        if (mCouponItemBean != null && mCouponItemBean.getCouponOrderAmount() == 0 && mCouponItemBean.getCouponOrderAmountMax() == 0) {
            showOrderPrice();
        } else {
            handleObtainedCoupon(originalCouponBean);
            showOrderPrice();
        }
    }

    //增加
    private void addOneGoods() {
        mBuyNum++;
        tvBuyNum.setText(String.valueOf(mBuyNum));
        // The plus button is disabled once the count reaches the inventory, which stops clicks
        // from going past the stock.
        if (mBuyNum == mGoodsInfo.getInventory()) {
            imageGoodsAdd.setImageResource(R.mipmap.icon_add_gray);
            imageGoodsAdd.setEnabled(false);
        }
        imageGoodsRemove.setEnabled(true);
        imageGoodsRemove.setImageResource(R.mipmap.icon_remove_black);
        if (mCouponItemBean != null && mCouponItemBean.getCouponOrderAmount() == 0 && mCouponItemBean.getCouponOrderAmountMax() == 0) {
            showOrderPrice();
        } else {
            handleObtainedCoupon(originalCouponBean);
            showOrderPrice();
        }
    }

    /**
     * 显示商品信息
     */
    private void showGoodsInfo() {
        tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // Setting the flags replaces the paint flags, so anti-alias is included again next to the
        // strike-through.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        tvGoodsTitle.setText(mGoodsInfo.getGoodsTitle());
        tvHandleDuration.setText(mvpPresenter.handleDuration(mGoodsInfo.getProcessingTime()));
        tvGoodsPrice.setText("￥" + mGoodsInfo.getPreferentialPrice());
        tvOriginalPrice.setText("￥" + mGoodsInfo.getOriginalPrice());
        tvGoogsNums.setText("库存:剩余" + mGoodsInfo.getInventory());
        imageGoodsRemove.setEnabled(false);
        GlideImageLoader.load(ivGoodsIcon, mGoodsInfo.getGoodsImg());
        showOrderPrice();
        // The input is limited to the inventory, and the minimum drops to 0 when nothing is in
        // stock so that "0" can be shown.
        tvBuyNum.setMaxValue(mGoodsInfo.getInventory());
        tvBuyNum.setMinValue(mGoodsInfo.getInventory() <= 0 ? 0 : 1);
        tvBuyNum.setDefaultValue(String.valueOf(tvBuyNum.getMinValue()));
    }

    /**
     * 显示订单价格信息
     */
    private void showOrderPrice() {
        // For method 3 the payable amount is the fixed price and the deduction is total minus
        // fixed price. For example, a total of 120 with a fixed price of 99 shows 99 payable and
        // 21 deducted.
        double realPrice = getCouponPrice();
        double totalPrice = getTotalPrice();
        double priceChannel = getPayPrice(totalPrice, realPrice);
        if (mCouponItemBean != null && mCouponItemBean.getPromotionMethod() == 3) {
            orderMustPrice.setText(PriceFormatter.format(realPrice));
        } else {
            orderMustPrice.setText(PriceFormatter.format(priceChannel));
        }
        orderTotalPrice.setText(PriceFormatter.format(totalPrice) + mActivity.getString(R.string.yuan));

        if (mCouponItemBean != null) {
            tvDeductionInfo.setVisibility(View.VISIBLE);
            if (mCouponItemBean.getPromotionMethod() == 3) {
                tvDeductionInfo.setText(getString(R.string.coupon_deduction_text) + "  " + PriceFormatter.format(totalPrice - realPrice) + mActivity.getString(R.string.yuan));
            } else {
                // For other coupon kinds the discount itself is the deduction amount shown.
                tvDeductionInfo.setText(getString(R.string.coupon_deduction_text) + "  " + PriceFormatter.format(realPrice) + mActivity.getString(R.string.yuan));
            }
        } else {
            tvDeductionInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 获得实际支付金额
     */
    private double getPayPrice(double totalPrice, double realPrice) {
        // If the discount is larger than the total, the coupon's minimum price is charged instead.
        // For example, a total of 20 with a 30 coupon gives −10 and falls back to that price. A
        // negative result needs a selected coupon, because with none the discount is 0.
        double priceChannel = totalPrice - realPrice;
        if (priceChannel < 0) {
            priceChannel = mCouponItemBean.getMinPrice();
        }
        return priceChannel;
    }

    /**
     * 处理可用优惠券
     */
    public void handleObtainedCoupon(GoodsCouponBean bean) {
        // A null bean is replaced by an empty one with no source list, so the count ends up as 0.
        if (bean == null) {
            originalCouponBean = new GoodsCouponBean();
            allCoupons = null;
        } else {
            // The unfiltered list is taken only from a new bean object. Refilters that pass the
            // same bean keep the earlier full list, because the bean's own list has already been
            // narrowed.
            if (bean != originalCouponBean) {
                allCoupons = bean.getCoupons();
            }
            originalCouponBean = bean;
        }
        mCouponBean = getAvailableCoupon();
        if (mCouponItemBean != null) {
            // If the selected coupon no longer fits the new total, it is cleared before the labels
            // are drawn.
            if (mCouponBean.getCoupons() == null || !mCouponBean.getCoupons().contains(mCouponItemBean)) {
                clearSelectCoupon();
            }
        }
        // The order amount set here is the unit price, not the quantity-based total used for
        // filtering.
        mCouponBean.setOrderAmount(Double.parseDouble(mGoodsInfo.getPreferentialPrice()));
        if (mCouponBean.getAvailableCount() == 0) {
            tvAvailableAmount.setText("0" + getString(R.string.coupon_available_amount));
            tvAvailableAmount.setBackgroundResource(R.drawable.small_round_gray);
            tvUseCoupon.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
            tvDeductionInfo.setVisibility(View.GONE);
        } else {
            tvAvailableAmount.setText(mCouponBean.getAvailableCount() + getString(R.string.coupon_available_amount));
            tvAvailableAmount.setBackgroundResource(R.drawable.small_round_orange);
            double discount = getCouponPrice();
            // The deduction line and the orange text appear only when a selected coupon yields a
            // positive amount.
            if (discount > 0) {
                tvDeductionInfo.setVisibility(View.VISIBLE);
                tvDeductionInfo.setText(getString(R.string.coupon_deduction_text) + "  " + PriceFormatter.format(discount) + mActivity.getString(R.string.yuan));
                tvUseCoupon.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_f5a623));
            } else {
                tvDeductionInfo.setVisibility(View.GONE);
                tvUseCoupon.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
            }
        }
    }

    /**
     * 重新构造优惠券对象
     */
    private GoodsCouponBean getAvailableCoupon() {
        List<CouponItemBean> list = new ArrayList<>();
        List<CouponItemBean> couponItemBeans = allCoupons;
        // With no source list the shared bean is reset to an empty list and a count of 0.
        if (couponItemBeans == null) {
            originalCouponBean.setAvailableCount(0);
            originalCouponBean.setCoupons(list);
            return originalCouponBean;
        }
        double price = getTotalPrice();
        for (CouponItemBean couponItemBean : couponItemBeans) {
            //订单金额等于0为通用型
            if (couponItemBean.getCouponOrderAmount() == 0 && couponItemBean.getCouponOrderAmountMax() == 0) {
                list.add(couponItemBean);
            } else if (price >= couponItemBean.getCouponOrderAmount()
                    && price <= couponItemBean.getCouponOrderAmountMax()) {
                list.add(couponItemBean);
            }
        }
        originalCouponBean.setAvailableCount(list.size());
        originalCouponBean.setCoupons(list);
        return originalCouponBean;
    }

    /**
     * 清除已选择的优惠券
     */
    private void clearSelectCoupon() {
        // This resets the selection in the fragment and in the shared bean, restores the "to use"
        // label, and then reprices without a coupon.
        mCouponItemBean = null;
        mCouponBean.setSelectedId(null);
        tvUseCoupon.setText(getString(R.string.to_use));
        tvUseCoupon.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
        tvDeductionInfo.setVisibility(View.GONE);
        // The available count is shown again without subtracting one, since no coupon is selected.
        tvAvailableAmount.setText(mCouponBean.getAvailableCount() + getString(R.string.coupon_available_amount));
        showOrderPrice();
    }

    public static ConfirmLittleGoodsOrderFragment newInstance() {
        return new ConfirmLittleGoodsOrderFragment();
    }

    @Override
    public ConfirmLittleGoodsOrderPresenter createPresenter() {
        return new ConfirmLittleGoodsOrderPresenter(this);
    }

    @Override
    public void showLittleGoodsInfo(ConfirmLittleGoodsOrderPresenter.LittleGoodsInfo littleGoodsInfo) {
        // mGoodsInfo is set before the two handlers below because both read it: handleReceiveInfo
        // redraws the goods block, and the coupon filter needs the unit price.
        mGoodsInfo = littleGoodsInfo.getGoodsDetail().getTrShopGoods();
        handleReceiveInfo(littleGoodsInfo.getReceiveInfo());
        handleObtainedCoupon(littleGoodsInfo.getCoupon());
        if (mGoodsInfo.getInvitePhone() == 1) {
            llInviter.setVisibility(View.VISIBLE);
        } else {
            llInviter.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubmitOrderResult(ConfirmReceiveInfo confirmReceiveInfo) {
        // This copies the order number, type, payable amount and pay deadline from the server
        // reply into the bean that the payment screen opens with.
        ConfirmPayBean confirmPayBean = new ConfirmPayBean();
        confirmPayBean.setOrderClass(mGoodsInfo.getIntOrderClass());
        confirmPayBean.setOrderType(confirmReceiveInfo.getType());
        confirmPayBean.setOrderNo(confirmReceiveInfo.getSn());
        confirmPayBean.setAmount(confirmReceiveInfo.getDoublePriceChannel());
        confirmPayBean.setIntervalSecond(confirmReceiveInfo.getPayDeadline());
        FragmentLauncher.startFragment(mActivity, ConfirmPayFragment.class, new IFragmentParams(confirmPayBean));
    }

    /**
     * Puts the goods id and order class into the arguments, where initData reads them to start
     * loading.
     */
    public static ConfirmLittleGoodsOrderFragment newInstance(IFragmentParams<GoodsDetail.TrShopGoods> fragmentParams) {
        ConfirmLittleGoodsOrderFragment mFragment = new ConfirmLittleGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", fragmentParams.params.getId());
        bundle.putString("orderClass", fragmentParams.params.getOrderClass());
        mFragment.setArguments(bundle);
        return mFragment;
    }

}
