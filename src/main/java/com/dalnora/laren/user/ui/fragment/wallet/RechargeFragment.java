/*
 * Shows the wallet balance and lets the user pick a preset recharge amount or type a custom one,
 * previews the bonus and total, then submits a recharge through a chosen payment channel. initData
 * requests the wallet, and getWalletInfoResult fills the balances, builds the preset tiles on the
 * first response and selects a default tile. After that, setSelectTab recomputes the recharge,
 * bonus and total whenever a tile is tapped or the custom field changes. The recharge button opens
 * a channel dialog whose choice sets mPayMode and calls submitRecharge, and the presenter answers
 * in submitRechargeResult, which hands off to WeChat, Alipay or a web pay page. mSelectIndex and
 * the custom EditText together decide which amount is used, and a wallet-update event reloads the
 * wallet after a recharge.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.WalletView;
import app.common.helper.ImageLoader;
import app.common.helper.PayHelper;
import app.common.helper.PageTracker;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalnora.laren.user.presenter.RechargePresenter;
import com.dalnora.laren.user.ui.dialog.AdvertisementDialog;
import com.dalnora.laren.user.ui.dialog.RechargeSelectDialog;
import com.dalnora.laren.user.ui.fragment.order.MyOrderMainFragment;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.R;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RechargeActivityBean;
import com.telrobex.mode.bean.RechargeResult;
import com.telrobex.mode.bean.WalletInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.ui.view.MoneySelectView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值页面
 */
public class RechargeFragment extends BaseFragment<RechargePresenter> implements WalletView {
    /**
     * Channel ids matching the payId values the dialog reports, but submitRecharge and
     * submitRechargeResult compare mPayMode against the literals 1, 2 and 3 rather than these
     * constants.
     */
    public static final int PARAMETER_WX = 1;
    public static final int PARAMETER_ALI = 2;
    public static final int PARAMETER_PEGASUS = 3;
    @BindView(com.tdft.user.R.id.mtb_title_bar)
    MulaTitleBar titleBar;  //标题栏
    @BindView(com.tdft.user.R.id.root_scrollview)
    ScrollView rootScrollView;  //最外层布局
    @BindView(com.tdft.user.R.id.tv_balance)
    TextView tvBalance;     //余额
    @BindView(com.tdft.user.R.id.fbl_quick)
    FlexboxLayout fblQuick;  //快捷充值的layout
    @BindView(com.tdft.user.R.id.tv_recharge_now)
    TextView tvRechargeNow;     //立即充值
    @BindView(com.tdft.user.R.id.tv_recharge_amount)
    TextView tvRechargeAmount;      //充值金额
    @BindView(com.tdft.user.R.id.tv_largess_amount)
    TextView tvLargessAmount;       //赠送金额
    @BindView(com.tdft.user.R.id.tv_total_amount)
    TextView tvTotalAmount;         //合计
    @BindView(com.tdft.user.R.id.tv_preferential)
    TextView tvPreferential;        //整数额充值优惠
    @BindView(com.tdft.user.R.id.tv_available_amount)
    TextView tvAvailableAmount;     //可用余额
    @BindView(com.tdft.user.R.id.tv_freeze_amount)
    TextView tvFreezeAmount;        //冻结余额
    @BindView(com.tdft.user.R.id.tv_account_explain)
    TextView tvAccountExplain;        //账户说明
    @BindView(com.tdft.user.R.id.iv_recharge_activity)
    ImageView ivRechargeActivity;     //充值活动
    /**
     * Preset amounts from the first wallet response; tile i in mTabs shows element i, so an index
     * in mSelectIndex points into both lists.
     */
    private List<BigDecimal> mRechargePrivilege;    //快捷充值的金额
    /**
     * Custom-amount field, created in code in initView and added as the last child of the
     * quick-recharge flexbox rather than bound from the layout.
     */
    private EditText etRecharge;
    /**
     * -1 means the custom field supplies the amount; any other value is an index into
     * mRechargePrivilege and mTabs.
     */
    private int mSelectIndex = -1;  //当前选择充值金额的索引
    /**
     * Set from the dialog's payId before submitRecharge runs; 1, 2 and 3 choose the payment plugin
     * and how the result is handled.
     */
    private int mPayMode = 1;       //支付方式
    /**
     * True until the first wallet response, so the tiles are built only once even though the
     * wallet is reloaded after each recharge.
     */
    private boolean isFirst = true;
    /**
     * Index of the preset equal to 1000, or 0 when none matches; it is reselected on every wallet
     * refresh.
     */
    private int mDefaultSelect = 0;
    private WalletInfo mWalletInfo;
    private ArrayList<MoneySelectView> mTabs;
    private RechargeSelectDialog mRechargeDialog;
    /**
     * Amount captured in submitRecharge and passed to the result page, so edits made after
     * submitting don't change what the result page shows.
     */
    private BigDecimal mRechargeAmount;//支付充值金额
    private RechargeActivityBean mActivityCommon; //充值活动，bean对象
    /**
     * Set when WeChat pay starts; onResume reads it to open the result page once the user returns
     * to this screen.
     */
    private boolean isWxPay;    //是否是微信支付

    /**
     * @return 通过该方法获取fragment对象
     */
    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    /**
     * 添加快捷充值的布局
     */
    private void addQuickRecharge() {
        // Fits three tiles per row: the screen width minus six 7dp margins, divided by three, less
        // 5dp slack; e.g. 1080px at 3x density gives a 21px margin, (1080-126)/3 = 318, minus 15 =
        // 303px.
        int screenWidth = ScreenUtils.getScreenWidth();
        int marginleft = SizeUtils.dp2px(7.0F);
        int itemWidth = (screenWidth - 6 * marginleft) / 3 - SizeUtils.dp2px(5.0F);
        // One params object is shared by the field and every tile, so they all get the same size
        // and margins.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(itemWidth, SizeUtils.dp2px(60.0F));
        params.setMargins(marginleft, SizeUtils.dp2px(14.0F), marginleft, 0);
        etRecharge.setBackgroundResource(R.drawable.focused_oprator_white);
        etRecharge.setPadding(SizeUtils.dp2px(5.0F), 0, SizeUtils.dp2px(5.0F), 0);
        etRecharge.setGravity(Gravity.CENTER);
        etRecharge.setHint(getString(com.tdft.user.R.string.other_amount));
        etRecharge.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
        // Five characters at most with numeric input, so the field takes whole amounts up to
        // 99999.
        etRecharge.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        etRecharge.setLines(1);
        etRecharge.setTextSize(16);
        etRecharge.setInputType(InputType.TYPE_CLASS_NUMBER);
        etRecharge.setLayoutParams(params);
        // Each tile's tag holds its index, which the click handler casts back; a null preset list
        // adds no tiles, but the custom field is still added.
        for (int i = 0; null != mRechargePrivilege && i < mRechargePrivilege.size(); i++) {
            MoneySelectView moneySelectView = new MoneySelectView(getActivity());
            moneySelectView.setLayoutParams(params);
            moneySelectView.settopText(mRechargePrivilege.get(i).toString() + getString(com.tdft.user.R.string.yuan));
            moneySelectView.setTag(i);
            moneySelectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    setSelectTab(index, "");
                }
            });
            mTabs.add(moneySelectView);
            fblQuick.addView(moneySelectView);
        }
        // Added after the tiles so the custom field takes the last slot of the grid.
        fblQuick.addView(etRecharge);
        //默认选中1000的选项
        if (null != mRechargePrivilege && mRechargePrivilege.size() > 0) {
            // Uses compareTo rather than equals, so presets of 1000 and 1000.00 both match despite
            // their different scales.
            for (int i = 0; i < mRechargePrivilege.size(); i++) {
                BigDecimal bigDecimal = new BigDecimal(1000);
                if (bigDecimal.compareTo(mRechargePrivilege.get(i)) == 0) {
                    mDefaultSelect = i;
                    break;
                }
            }
            setSelectTab(mDefaultSelect, "");
        }
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.zlr_fragment_recharge;
    }

    @Override
    protected void initData() {
        mvpPresenter.getWalletInfo(getActivity());
        mTabs = new ArrayList<>();
    }

    @Override
    public void getWalletInfoResult(WalletInfo walletInfo) {
        this.mWalletInfo = walletInfo;
        mActivityCommon = mWalletInfo.getActivityCommonDto();
        tvRechargeNow.setVisibility(View.VISIBLE);
        if (null != walletInfo.getTotalBalance()) {
            tvBalance.setText(walletInfo.getTotalBalance().toString());
        }
        if (null != walletInfo.getModianZH()) {
            tvAvailableAmount.setText(String.format(getString(com.tdft.user.R.string.order_price), walletInfo.getModianZH().toString()));
        }
        if (null != walletInfo.getOccupy()) {
            tvFreezeAmount.setText(String.format(getString(com.tdft.user.R.string.order_price), walletInfo.getOccupy().toString()));
        }

        // Rounds the promotion threshold to whole units and applies the bonus ratio for that
        // amount; e.g. 999.6 becomes 1000, and a ratio of 0.1 gives a bonus of 100.
        BigDecimal decimal = walletInfo.getRechargeMoney().setScale(0, BigDecimal.ROUND_HALF_UP);
        BigDecimal largessMoney = decimal.multiply(walletInfo.getLargessScale(decimal)).setScale(0, BigDecimal.ROUND_HALF_UP);
        tvPreferential.setText(String.format(getString(com.tdft.user.R.string.sales_promotion), decimal.toString(), largessMoney.toString()));
        if (isFirst) {
            mRechargePrivilege = walletInfo.getRechargePrivilege();
            addQuickRecharge();
        }
        // Runs on reloads too, so after a recharge the selection returns to the default tile.
        if (null != mRechargePrivilege && mRechargePrivilege.size() > 0) {
            setSelectTab(mDefaultSelect, "");
        }
        isFirst = false;
        if (!TextUtils.isEmpty(walletInfo.getTip())) {
            tvAccountExplain.setVisibility(View.VISIBLE);
            tvAccountExplain.setText(walletInfo.getTip());
        }
        // An activity tip replaces the wallet tip written just above, because it is set second.
        if (null != mActivityCommon) {
            if (!TextUtils.isEmpty(mActivityCommon.getTip())) {
                tvAccountExplain.setVisibility(View.VISIBLE);
                tvAccountExplain.setText(mActivityCommon.getTip());
            }
            ImageLoader.loadImage(mActivity, mActivityCommon.getRechargeIndexImg(), 5, ivRechargeActivity, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24.0F));
        }
    }

    @Override
    protected void initEvent() {
        // The dialog callback drives submission: the chosen payId must be stored in mPayMode
        // before submitRecharge reads it.
        mRechargeDialog = new RechargeSelectDialog(getActivity(), new RechargeSelectDialog.PayCallback() {
            @Override
            public void onPaySelected(String payName, int payId, int showIndex) {
                //1： 微信  2：支付宝 3：钱包pegasus
                mPayMode = payId;
                submitRecharge();
            }
        });
        etRecharge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field clears the tile selection, and setSelectTab(-1, "0") previews
                // a zero recharge.
                if (hasFocus) {
                    setSelectTab(-1, "0");
                }
            }
        });
        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing previews the custom amount; an emptied field resets the figures directly,
                // because new BigDecimal("") would throw a NumberFormatException.
                if (!TextUtils.isEmpty(s)) {
                    setSelectTab(-1, s.toString());
                } else {
                    tvRechargeAmount.setText("0");
                    tvLargessAmount.setText("0");
                    tvTotalAmount.setText("0");
                    tvRechargeNow.setText(getString(com.tdft.user.R.string.recharge_now));
                }
            }
        });
    }

    @Override
    protected void initView() {
        //当有键盘弹起时，调整页面大小
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleBar.setTitle(getString(com.tdft.user.R.string.modian));
        titleBar.setRightText(getString(com.tdft.user.R.string.transaction_detail));
        titleBar.getBottomLine().setVisibility(View.GONE);
        // Only created here; addQuickRecharge styles it and adds it to the flexbox after the
        // tiles.
        etRecharge = new EditText(getActivity());

    }

    @OnClick({com.tdft.user.R.id.tv_recharge_now, R.id.tv_right, com.tdft.user.R.id.rl_freeze_amount})
    @Override
    public void onClick(View view) {
        // Ignores fast repeat clicks, in addition to the debouncing listener the binding installs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == com.tdft.user.R.id.tv_recharge_now) {
            MobclickAgent.onEvent(mActivity, "PrepaidPhoneImmediately");
            // Needs a tile or a non-empty custom amount; a custom amount below the wallet minimum
            // shows that minimum at two decimals and stops, e.g. typing 5 with a minimum of 10
            // shows 10.00.
            if (TextUtils.isEmpty(etRecharge.getText().toString()) && -1 == mSelectIndex) {
                ToastUtils.show(getString(com.tdft.user.R.string.please_select_recharge_amount));
                return;
            }

            if (-1 == mSelectIndex && !TextUtils.isEmpty(etRecharge.getText().toString())) {
                if (new BigDecimal(etRecharge.getText().toString()).compareTo(mWalletInfo.getMinRechargeAmount()) == -1) {
                    ToastUtils.show(getString(com.tdft.user.R.string.Minimum_recharge_amount) + mWalletInfo.getMinRechargeAmount().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    return;
                }
            }
            // Submission continues only through the dialog's channel callback.
            mRechargeDialog.show();

        }else if(id == R.id.tv_right){
            MobclickAgent.onEvent(mActivity,"transactionDetail");
            FragmentLauncher.startFragment(mActivity, WalletRestDtailFragment.class,new IFragmentParams(1));
        }else if(id == com.tdft.user.R.id.rl_freeze_amount){
            FragmentLauncher.startFragment(mActivity, MyOrderMainFragment.class,new IFragmentParams(1));
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "充值摩点");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WeChat callbacks given in submitRechargeResult are empty, so the result page opens
        // here with PayHelper's pay type and the amount captured at submit. The flag is then
        // cleared so the page opens only once.
        PageTracker.startPage(mActivity, "充值摩点");
        //微信支付回调
        if (isWxPay) {
            FragmentLauncher.startFragment(mActivity, RechargeResultFragment.class, new IFragmentParams(new RechargeResult(0, PayHelper.getInstance().getPayType(), mRechargeAmount, mActivityCommon)));
            isWxPay = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage eventMessage) {
        EventType type = eventMessage.getEventType();
        switch (type) {
            case UPDATE_WALLET_INFO://刷新
                // Takes the amount from the tile at mSelectIndex, or from the custom field when no
                // tile is selected.
                BigDecimal amount = mSelectIndex == -1 ? new BigDecimal(etRecharge.getText().toString()) : mRechargePrivilege.get(mSelectIndex);
                AdvertisementDialog.showAdvertisementWithAmount(mActivity, "rechargeSuccess", amount);
                mvpPresenter.getWalletInfo(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the selection and the preview in sync. Index -1 parses amount as the custom value, and
     * any other index uses the preset and clears the field. The bonus is the amount times the
     * wallet's ratio for that amount, rounded half-up to a whole unit; e.g. 1003 at 0.05 gives
     * 50.15, rounded to 50, for a total of 1053.
     */
    public void setSelectTab(int index, String amount) {
        mSelectIndex = index;
        for (MoneySelectView view : mTabs) {
            view.setViewSelected(false);
        }
        if (index != -1) {
            // Clearing the field fires the text watcher, which zeroes the figures; the tile's
            // figures are written afterwards, so they are the ones that remain.
            etRecharge.setText("");
            mTabs.get(index).setViewSelected(true);
            //隐藏键盘
            etRecharge.clearFocus();//让edittext失去焦点
            PriceFormatter.hideKeyboard(getActivity());
            BigDecimal recharge = mRechargePrivilege.get(index);
            BigDecimal largess = (recharge.multiply(mWalletInfo.getLargessScale(recharge))).setScale(0, BigDecimal.ROUND_HALF_UP);
            BigDecimal total = recharge.add(largess);
            tvRechargeAmount.setText(recharge.toString());
            tvLargessAmount.setText(largess.toString());
            tvTotalAmount.setText(total.toString());
            tvRechargeNow.setText(String.format(getString(com.tdft.user.R.string.recharge_now_info), total.toString()));
        } else {
            BigDecimal recharge = new BigDecimal(amount);
            BigDecimal largess = (recharge.multiply(mWalletInfo.getLargessScale(recharge))).setScale(0, BigDecimal.ROUND_HALF_UP);
            BigDecimal total = recharge.add(largess);
            tvRechargeAmount.setText(recharge.toString());
            tvLargessAmount.setText(largess.toString());
            tvTotalAmount.setText(total.toString());
            tvRechargeNow.setText(String.format(getString(com.tdft.user.R.string.recharge_now_info), total.toString()));
        }
    }

    @Override
    public void submitRechargeResult(ApiResult<JsonObject> resultContent) {
        if (mPayMode == 1) {
            // Set before launching WeChat so onResume can open the result page when the user comes
            // back.
            isWxPay = true;
            PayHelper.getInstance().payWechat(mActivity, resultContent.getResult(), new PayHelper.PayCallback() {
                @Override
                public void onPaySucceeded(Activity activity, String orderCode) {

                }

                @Override
                public void onPayFailed(Activity activity) {

                }
            });
        } else if (mPayMode == 2) {
            PayHelper.getInstance().payAlipay(mActivity, resultContent.getResult(), new PayHelper.PayCallback() {
                @Override
                public void onPaySucceeded(Activity activity, String orderCode) {
                    // Alipay reports back directly, so the result page opens from these callbacks,
                    // with 1 on success and 0 on failure as the second RechargeResult value.
                    FragmentLauncher.startFragment(mActivity, RechargeResultFragment.class,
                            new IFragmentParams(new RechargeResult(1, 1, mRechargeAmount, mActivityCommon)));
                }

                @Override
                public void onPayFailed(Activity activity) {
                    FragmentLauncher.startFragment(mActivity, RechargeResultFragment.class,
                            new IFragmentParams(new RechargeResult(1, 0, mRechargeAmount, mActivityCommon)));
                }
            });
        } else if (mPayMode == 3) {
            // The "obj" member holds JSON as a string, so it is parsed a second time to reach
            // payUrl, which then opens in the web pay page.
            String str = resultContent.getResult().get("obj").getAsString();
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(str, new TypeToken<JsonObject>() {
            }.getType());
            String payUrl = jsonObject.get("payUrl").getAsString();
            FragmentLauncher.startFragment(mActivity, PayWebFragment.class, new IFragmentParams(payUrl));
        }
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", 1);
        params.put("type", "recharge");
        String payName = null;
        if (mPayMode == 1) {
            payName = "wechatWapPaymentPlugin";
        } else if (mPayMode == 2) {
            payName = "alipayPaymentPlugin";
        } else if (mPayMode == 3) {
            payName = "fmwalletPaymentPlugin";
        }
        params.put("paymentPluginId", payName);
        params.put("phone", UserManager.getCurrentUser().getPhone());
        //快捷支付
        if (mSelectIndex != -1) {
            params.put("amount", mRechargePrivilege.get(mSelectIndex));
            mRechargeAmount = new BigDecimal(mRechargePrivilege.get(mSelectIndex).toString());
        } else {
            params.put("amount", etRecharge.getText().toString());
            mRechargeAmount = new BigDecimal(etRecharge.getText().toString());
        }
        mvpPresenter.submitRecharge(getActivity(), params);
    }

}
