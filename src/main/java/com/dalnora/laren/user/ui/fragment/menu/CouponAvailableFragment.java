/*
 * Lists the user's available coupons in a pull-to-refresh list and lets the user narrow them by
 * typing a coupon code. CouponAvailablePresenter loads the data and hands it back through
 * findCouponByUserIdResult or findCouponByCodeResult. Both callbacks replace the adapter contents,
 * and completeRequest stops the refresh indicator. Launch arguments choose the coupon type and
 * whether a "remove" row is offered. Tapping that row returns an empty coupon to the calling
 * activity, and the title bar's right button opens the invalid-coupon list.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.CouponView;

import com.dalnora.laren.user.mode.adapter.CouponAdapter;
import com.dalnora.laren.user.presenter.CouponAvailablePresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.util.TitleBarUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.BaseTextWatcher;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.CouponBean;
import com.tdft.user.R;

import java.util.List;

public class CouponAvailableFragment extends BaseFragment<CouponAvailablePresenter> implements CouponView {

    @BindView(R.id.coupon_listview)
    PullToRefreshListView mListView;
    @BindView(R.id.no_coupon_ll)
    LinearLayout llNoCoupon;
    @BindView(R.id.coupon_code_edit)
    EditText etCode;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.coupon_remove)
    LinearLayout llRemove;
    @BindView(R.id.coupon_remove_bottom)
    View vRemove;

    /**
     * The result extra key; the remove action stores an empty string under it.
     */
    public final static String COUPON = "coupon";
    public final static int TYPE_ALL = 1;                        //所有优惠券


    private CouponAdapter mAdapter;

    /**
     * Defaults to TYPE_ALL and is overridden by the "type" argument in initData. Every presenter
     * call in this fragment passes it along.
     */
    private int mType = TYPE_ALL;
    private boolean isRemove = false;

    public static CouponAvailableFragment newInstance() {
        return new CouponAvailableFragment();
    }

    @Override
    public void completeRequest() {
        // The binding's unbind sets mListView to null, so a request finishing after the view is
        // gone is ignored here.
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void findCouponByCodeResult(List<CouponBean.ItemBean> items) {
        // The list is replaced, not appended to, so a code search result fully supersedes the
        // previous list.
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void findCouponByUserIdResult(List<CouponBean.ItemBean> items) {
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type", TYPE_ALL);
            isRemove = arguments.getBoolean("isRemove", false);
        }
        // The remove row and its bottom view are made visible only when the "isRemove" argument is
        // true. Nothing here hides them otherwise.
        if (isRemove) {
            llRemove.setVisibility(View.VISIBLE);
            vRemove.setVisibility(View.VISIBLE);
        }
        mAdapter = new CouponAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // With the empty view registered, the list shows the no-coupon layout automatically
        // whenever the adapter holds no items.
        mListView.setEmptyView(llNoCoupon);
        // The first load passes the activity, while later reloads from refresh and text clearing
        // pass null.
        mvpPresenter.findCouponByUserId(mActivity, mType);
    }

    @Override
    protected void initEvent() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down runs a search with whatever code is in the field, trimmed. An empty
                // field is passed through as an empty string.
                mvpPresenter.searchCoupon(null, etCode.getText().toString().trim(), mType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        etCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the code field reloads the full coupon list, which undoes any earlier
                // code filter without a manual refresh.
                if (TextUtils.isEmpty(s.toString())) {
                    mvpPresenter.findCouponByUserId(null, mType);
                }
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.coupon));
        TitleBarUtils.setRightIcon(mRootView, R.mipmap.invalid_coupon);
        // Focus is moved to the title bar and the soft keyboard is kept hidden, so the code field
        // does not grab focus and raise the keyboard when the screen opens.
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @OnClick({R.id.coupon_remove, R.id.btn_right,R.id.coupon_code_search})
    @Override
    public void onClick(View v) {
        // Finishes the host activity with RESULT_OK and an empty coupon value under COUPON.
        if (v.getId() == R.id.coupon_remove){
            Intent intent = new Intent();
            intent.putExtra(COUPON, "");
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else if (v.getId() == com.telrobex.R.id.btn_right){
            FragmentLauncher.startFragment(mActivity, CouponInvalidFragment.class, null);
        } else if (v.getId() == R.id.coupon_code_search){
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(getString(R.string.please_input_coupon));
            } else {
                // The list is emptied before the lookup, so stale coupons are not shown while the
                // request runs. The empty view appears until results arrive.
                mAdapter.dataList.clear();
                mAdapter.notifyDataSetChanged();
                mvpPresenter.findCouponByCode(mActivity, code, mType);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public CouponAvailablePresenter createPresenter() {
        return new CouponAvailablePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_coupon_available;
    }
}
