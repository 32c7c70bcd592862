/*
 * Shows the user's modou balance and their exchange cards, split into an unused tab and a used
 * tab. initData asks the presenter for the account, and the answer comes back in
 * getModouAccountResult. That method fills the balance texts, replaces both cached card lists and
 * reloads the adapter with the list of whichever tab is selected. Tab clicks in onClick swap the
 * adapter contents from the cached lists without a new request. An exchange started from an
 * adapter row goes through the presenter. Its success reloads the account and posts a wallet
 * update event, and an UPDATE_MODOU_CARD event received on the main thread also reloads the
 * account.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ModouAccountView;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.mode.adapter.ModouCardAdapter;
import com.dalnora.laren.user.presenter.ModouRechargePresenter;
import com.dalnora.laren.user.ui.fragment.order.MyOrderMainFragment;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ModouAccount;
import com.telrobex.mode.bean.ModouCard;
import com.telrobex.mode.order.EventType;
import com.telrobex.mode.order.EventMessage;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :默豆兑换
 */

public class ModouRechargeFragment extends BaseFragment<ModouRechargePresenter> implements ModouAccountView {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_available_amount)
    TextView tvAvailableAmount;
    @BindView(R.id.tv_freeze_amount)
    TextView tvFreezeAmount;
    @BindView(R.id.tv_unused)
    TextView tvUnused;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.lv_card)
    ListView lvCard;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    /**
     * Single adapter shared by both tabs; its dataList is cleared and refilled on each tab switch
     * or account result, and row clicks read from it by position.
     */
    private ModouCardAdapter adapter;
    /**
     * Cards for the unused tab, replaced in getModouAccountResult and copied into the adapter
     * whenever that tab is selected.
     */
    private List<ModouCard> mNotUsed;
    /**
     * Cards for the used tab, replaced and copied the same way as mNotUsed.
     */
    private List<ModouCard> mAlreadyUsed;

    public static ModouRechargeFragment newInstance() {
        return new ModouRechargeFragment();
    }


    @Override
    protected void initData() {
        // Starts the account request; the balances and card lists arrive later in
        // getModouAccountResult.
        mvpPresenter.getModouAccount(getActivity());
        adapter = new ModouCardAdapter(getActivity());
        mNotUsed = new ArrayList<>();
        mAlreadyUsed = new ArrayList<>();
        lvCard.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

        lvCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The card opened is taken from the adapter's current list, so the same position
                // gives a different card depending on the selected tab.
                FragmentLauncher.startFragment(mActivity, ModouCardDetailFragment.class, new IFragmentParams(adapter.dataList.get(position)));
            }
        });
        adapter.setOnExchangeListener(new ModouCardAdapter.OnExchangeListener() {
            @Override
            public void onExchange(String id) {
                // The card id from the row is sent to the presenter; a successful exchange is
                // reported through exchangeModouResult.
                mvpPresenter.exchangeModou(getActivity(), id);
            }
        });
    }

    @Override
    protected void initView() {
        // Lets the window resize when the soft keyboard is shown.
        mActivity.getWindow().setSoftInputMode(WindowManager. LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleBar.setTitle(getString(R.string.modou));
        titleBar.setRightText(getString(R.string.transaction_detail));
        titleBar.getBottomLine().setVisibility(View.GONE);

        // Both tab labels show a count of 0 until the account result supplies the real list sizes.
        tvUnused.setText(String.format(getString(R.string.unused_card), "0"));
        tvUsed.setText(String.format(getString(R.string.used_card), "0"));
        // Unused is the default tab, and getModouAccountResult reads this selected state to decide
        // which list to show.
        tvUnused.setSelected(true);
        tvUsed.setSelected(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_modou_recharge;
    }

    @Override
    public ModouRechargePresenter createPresenter() {
        return new ModouRechargePresenter(this);
    }

    @OnClick({com.telrobex.R.id.tv_right, R.id.rl_freeze_amount, R.id.tv_unused, R.id.tv_used})
    @Override
    public void onClick(View view) {
        // Drops the click when ClickUtils reports it as too soon after the previous one.
        if (ClickUtils.isFastClick()) return;
        int i = view.getId();
        if (i == com.telrobex.R.id.tv_right) {
            // The title bar's right text opens the transaction detail page with parameter 2.
            FragmentLauncher.startFragment(mActivity, WalletRestDtailFragment.class,
                    new IFragmentParams(2));
        } else if (i == R.id.rl_freeze_amount) {
            // The frozen amount row opens the order page with parameter 1.
            FragmentLauncher.startFragment(mActivity, MyOrderMainFragment.class,
                    new IFragmentParams(1));
        } else if (i == R.id.tv_unused) {
            // A click on the tab that is already selected does nothing, so the list is not
            // rebuilt.
            if (tvUnused.isSelected()) return;
            tvUnused.setSelected(true);
            tvUsed.setSelected(false);
            // Refills the adapter from the cached unused cards, with no network request.
            adapter.dataList.clear();
            adapter.dataList.addAll(mNotUsed);
            adapter.notifyDataSetChanged();
        } else if (i == R.id.tv_used) {
            if (tvUsed.isSelected()) return;
            tvUnused.setSelected(false);
            tvUsed.setSelected(true);
            adapter.dataList.clear();
            adapter.dataList.addAll(mAlreadyUsed);
            adapter.notifyDataSetChanged();
        } else {
            // Any other id goes to the base fragment's click handling.
            super.onClick(view);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page tracking under the same page name that onResume starts, so each resume and
        // pause pair marks one visit.
        PageTracker.endPage(mActivity, "优惠点兑换页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "优惠点兑换页面");
    }

    @Override
    public void getModouAccountResult(ModouAccount account) {

        // Total balance is available plus occupied, cut to two places with ROUND_DOWN, so 12.345 +
        // 0.50 = 12.845 is shown as 12.84. It is only set when both parts are present.
        if (account.getUserModou() != null && account.getOccupy() != null)
            tvBalance.setText(account.getUserModou().add(account.getOccupy()).setScale(2, BigDecimal.ROUND_DOWN).toString());

        if (account.getUserModou() != null)
            tvAvailableAmount.setText(String.format(getString(R.string.amount_modou), account.getUserModou().setScale(2, BigDecimal.ROUND_DOWN).toString()));


        if (account.getOccupy() != null)
            tvFreezeAmount.setText(String.format(getString(R.string.amount_modou), account.getOccupy().setScale(2, BigDecimal.ROUND_DOWN).toString()));

        if (account.getNotUsed() != null) {

            // Tab labels take the list sizes as strings, formatted into their string resources.
            tvUnused.setText(String.format(getString(R.string.unused_card), account.getNotUsed().size() + ""));
        }

        if (account.getAlreadyUsed() != null) {
            tvUsed.setText(String.format(getString(R.string.used_card), account.getAlreadyUsed().size() + ""));
        }

        // A null list from the server becomes an empty list, so later tab switches can always copy
        // from these fields.
        mNotUsed = account.getNotUsed() != null ? account.getNotUsed() : new ArrayList<ModouCard>();
        mAlreadyUsed = account.getAlreadyUsed() != null ? account.getAlreadyUsed() : new ArrayList<ModouCard>();
        adapter.dataList.clear();
        // Keeps the current tab: the adapter is refilled from the list that matches the selected
        // label.
        if (tvUnused.isSelected()) {
            adapter.dataList.addAll(mNotUsed);
        } else {
            adapter.dataList.addAll(mAlreadyUsed);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void exchangeModouResult() {
        ToastUtils.show(getString(R.string.exchange_success));
        // After a successful exchange the account is fetched again so the balances and card lists
        // update, and other wallet screens are told through the event bus.
        mvpPresenter.getModouAccount(getActivity());
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_WALLET_HOME_INFO));
    }

    /**
     * Handled on the main thread; only UPDATE_MODOU_CARD triggers an account reload, and every
     * other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage eventMessage) {
        switch (eventMessage.getEventType()) {
            case UPDATE_MODOU_CARD:
                mvpPresenter.getModouAccount(getActivity());
                break;
            default:
                break;
        }
    }
}
