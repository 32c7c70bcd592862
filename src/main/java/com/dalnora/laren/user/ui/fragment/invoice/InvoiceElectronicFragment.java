/*
 * Shows the user's trip orders for one month in a pull-to-refresh list, lets the user tick orders,
 * and asks the presenter to send the ticked orders to an entered email address. Data arrives
 * through the presenter callbacks getElectronicSuccess, getElectronicFailure and
 * getElectronicComplete, which update the adapter, the page counters and the no-more-data footer.
 * The refresh handlers, the month dialog and those callbacks all share mPage, mLastPage and
 * monthDate. After any change to the selection or the list, setTripNum runs before setSendBg,
 * because the send button's look depends on the count that setTripNum caches.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ElectronicInvoiceView;
import app.common.helper.PageTracker;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.mode.adapter.ElectronicInvoiceAdapter;
import com.dalnora.laren.user.presenter.InvoiceElectronicPresenter;
import com.dalnora.laren.user.ui.dialog.ElectronicTripTimeDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.BaseTextWatcher;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.InvoiceElectronicBean;
import com.telrobex.mode.order.DomesticOrder;
import com.tdft.user.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**电子行程单*/
public class InvoiceElectronicFragment extends BaseFragment<InvoiceElectronicPresenter> implements ElectronicInvoiceView {


    /**
     * InvoiceElectronicFragment_ViewBinding fills these fields when the view is bound and nulls
     * them in unbind.
     */
    @BindView(2444)
    LinearLayout layout;
    @BindView(2953)
    MulaTitleBar titleBar;
    @BindView(2451)
    TextView tvTripDate;
    @BindView(2442)
    EditText etEmailAddress;
    @BindView(2453)
    TextView tvTripNum;
    @BindView(2445)
    PullToRefreshListView listView;
    @BindView(2447)
    TextView tvNoDataTip;
    @BindView(2449)
    TextView tvSend;
    private ElectronicInvoiceAdapter mAdapter;
    /**
     * Number of ticked orders, cached by setTripNum and read by setSendBg.
     */
    private int mSelectNum = 0;

    /**
     * Tracks whether mFooterView is attached, so addFooterView and removeFooterView never add the
     * same footer twice or remove one that is absent.
     */
    private boolean isAddFooterView;
    private TextView mFooterView;
    /**
     * mPage is the page being requested, and mLastPage is the last page that loaded, which is
     * restored on failure. Example: page 2 has loaded, a pull-up sets mPage to 3, and if that
     * request fails mPage goes back to 2, so the next pull-up asks for page 3 again.
     */
    private int mPage = 1;
    private int mLastPage = 1;

    private ElectronicTripTimeDialog timeDialog;
    /**
     * Month sent with every request. While it is null, the refresh handlers only end the refresh.
     */
    private Date monthDate;

    public static InvoiceElectronicFragment newInstance() {
        return new InvoiceElectronicFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_invoice_electronice;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.invoice_electronic_travel));
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The footer is built here but attached only by addFooterView, once a short page shows
        // there is no more data. Its 40 dp height is converted to pixels for the list layout
        // params.
        mFooterView = new TextView(mActivity);
        mFooterView.setText(R.string.no_more_data);
        mFooterView.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
        mFooterView.setTextSize(15f);
        mFooterView.setGravity(Gravity.CENTER);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40f));
        mFooterView.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // Pan mode shifts the window instead of resizing it when the keyboard opens. The adapter
        // starts empty, so setTripNum shows zero and setSendBg greys the send button until a load
        // finishes and a row is ticked.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mAdapter = new ElectronicInvoiceAdapter(mActivity);
        listView.setAdapter(mAdapter);
        setTripNum();
        setSendBg();
        monthDate = new Date();
        DateFormat dateFormat = new SimpleDateFormat(getString(R.string.year_month_time), Locale.getDefault());
        tvTripDate.setText(dateFormat.format(monthDate));
    }

    @Override
    protected void initEvent() {
        //隐藏键盘
        View.OnTouchListener onTouchListener = (v, event) -> {
            StatusBarUtils.hideKeyboard(mActivity, etEmailAddress);
            return false;
        };
        layout.setOnTouchListener(onTouchListener);
        listView.setOnTouchListener(onTouchListener);
        listView.getRefreshableView().setOnTouchListener(onTouchListener);
        // A new month clears the list, the count, the button state and the footer before reloading
        // page 1. If a refresh is already running, the request is sent directly. Otherwise
        // setRefreshing(true) starts one through the refresh listener, which resets mPage.
        timeDialog = new ElectronicTripTimeDialog(mActivity, (time, date) -> {
            tvTripDate.setText(time);
            monthDate = date;
            mAdapter.dataList.clear();
            mAdapter.notifyDataSetChanged();
            setTripNum();
            setSendBg();
            removeFooterView();
            tvNoDataTip.setText(R.string.no_trip_order_for_month);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if(listView.isRefreshing()) {
                mPage = 1;
                mvpPresenter.getItineraryOrders(mPage, monthDate);
            }
            else listView.setRefreshing(true);
        });
        etEmailAddress.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setSendBg();
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // List positions run one row ahead of the data, hence the minus one; the range check
            // ignores taps on that leading row and on the footer. Example: with 5 orders, position
            // 1 maps to order 0, while position 6 gives 5 and is rejected.
            int realPosition = position - 1;
            if(realPosition < 0 || realPosition > mAdapter.dataList.size() - 1) return;
            InvoiceElectronicBean electronicBean = mAdapter.dataList.get(realPosition);
            electronicBean.isSelected = !electronicBean.isSelected;
            mAdapter.notifyDataSetChanged();
            setTripNum();
            setSendBg();
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(monthDate != null) {
                    // A pull-up asks for the next page; getElectronicSuccess appends it rather
                    // than replacing the list, because mPage is no longer 1.
                    ++mPage;
                    mvpPresenter.getItineraryOrders(mPage, monthDate);
                } else listView.onRefreshComplete();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(monthDate != null) {
                    mPage = 1;
                    mvpPresenter.getItineraryOrders(mPage, monthDate);
                } else listView.onRefreshComplete();
            }
        });
        // The first load starts half a second after setup by triggering a refresh, not by calling
        // the presenter directly.
        listView.postDelayed(() -> listView.setRefreshing(true), 500);
    }

    private void setTripNum() {
        int selectNum = 0;
        for (InvoiceElectronicBean bean : mAdapter.dataList) {
            if(bean.isSelected) selectNum++;
        }
        mSelectNum = selectNum;
        tvTripNum.setText(getString(R.string.selected_trip_num, String.valueOf(selectNum)));
    }

    @Override
    @OnClick({2452, 2449})
    public void onClick(View v) {
        // Sending needs a date, a non-empty and well-formed email, and at least one ticked order.
        // A missing date, an empty email or an empty selection returns silently; only a malformed
        // email shows a message.
        if(ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.elect_trip_date_ll) {
            timeDialog.show();
        } else if (v.getId() == R.id.elect_send) {
            if(TextUtils.isEmpty(tvTripDate.getText().toString().trim())) return;
            String email = etEmailAddress.getText().toString().trim();
            if(TextUtils.isEmpty(email)) return;
            if(!PriceFormatter.isEmail(etEmailAddress.getText().toString().trim())) {
                ToastUtils.show(R.string.email_address_error);
                return;
            }
            List<DomesticOrder> orderList = new ArrayList<>();
            for (InvoiceElectronicBean bean : mAdapter.dataList) {
                if(bean.isSelected) {
                    orderList.add(bean.order);
                }
            }
            if(orderList.size() == 0) return;
            mvpPresenter.sendItineraryOrders(mActivity, email, orderList);
        } else super.onClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page label so the tracker can pair them.
        PageTracker.startPage(mActivity, "电子行程单");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "电子行程单");
    }

    public void addFooterView() {
        if (!isAddFooterView) {
            listView.getRefreshableView().addFooterView(mFooterView);
            isAddFooterView = true;
        }
    }


    public void removeFooterView() {
        if (isAddFooterView) {
            listView.getRefreshableView().removeFooterView(mFooterView);
            isAddFooterView = false;
        }
    }

    @Override
    public InvoiceElectronicPresenter createPresenter() {
        return new InvoiceElectronicPresenter(this);
    }

    @Override
    public void getElectronicSuccess(List<InvoiceElectronicBean> result) {
        if(mPage == 1) mAdapter.dataList.clear();
        // A page with fewer than 10 items is treated as the last one: pull-up is switched off and
        // the no-more-data footer is shown. With exactly 10 items both directions stay on, so a
        // later pull-up may return an empty page, which also lands here and adds the footer.
        if (result.size() < 10) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            addFooterView();
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            removeFooterView();
        }
        mAdapter.dataList.addAll(result);
        mAdapter.notifyDataSetChanged();
        setTripNum();
        setSendBg();
        // Recorded only after a successful load, so getElectronicFailure can roll back to it.
        mLastPage = mPage;
    }

    @Override
    public void getElectronicFailure() {
        mPage = mLastPage;
    }

    @Override
    public void getElectronicComplete() {
        // Stops the refresh indicator and shows the empty tip when the list has no rows; in that
        // case the footer is removed so the tip stands alone.
        listView.onRefreshComplete();
        if (mAdapter.dataList.size() > 0) {
            tvNoDataTip.setVisibility(View.GONE);
        } else {
            tvNoDataTip.setVisibility(View.VISIBLE);
            removeFooterView();
        }
    }

    @Override
    public void sendItineraryOrdersSuccess() {
        ToastUtils.show(getString(R.string.send_success_tip));
    }

    public void setSendBg() {
        // Only the background changes here, and the email format is not checked, so a button that
        // looks active can still be rejected by the format check in onClick.
        if (mSelectNum == 0 || TextUtils.isEmpty(tvTripDate.getText().toString().trim())
                || TextUtils.isEmpty(etEmailAddress.getText().toString().trim())) {
            tvSend.setBackgroundResource(com.telrobex.R.drawable.shape_corners_gray);
        } else {
            tvSend.setBackgroundResource(com.telrobex.R.drawable.btn_round_bg);
        }
    }

}
