package com.telrobex.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mvp.presenter.MvpPresenter;
import com.mvp.view.MvpFragment;
import com.telrobex.base.R;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.bean.NetStatus;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 抽取所有fragment的公共方法，与BaseActivity对应
 */
public abstract class BaseFragment<P extends MvpPresenter> extends MvpFragment<P> implements View.OnClickListener {

    /**
     * The host activity, set when the fragment is attached. Every host (CommonActivity,
     * HomeActivity, SplashActivity) is an MvpActivity, so an RxFragmentActivity.
     */
    public RxFragmentActivity mActivity;
    /**
     * The view inflated from getLayoutId.
     */
    public View mRootView;
    private Unbinder unbinder;
    private Bundle savedInstanceState;

    public abstract int getLayoutId();

    /**
     * Order matters, as in BaseActivity: views are bound before initView, and initView, initData
     * and initEvent run in that order, so subclasses can use bound views in all three.
     */
    private void init() {
        unbinder = ButterKnife.bind(this, mRootView);
        // The check keeps a second init (handleRebuild) from registering again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();

        initData();

        initEvent();
    }

    /**
     * Undoes init when the view goes away; a new view runs init again.
     */
    private void uninit() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (RxFragmentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    /**
     * A fragment recreated from saved state goes through handleRebuild, so getSavedInstanceState
     * tells the init methods whether they run after a recreation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            handleRebuild(savedInstanceState);
        } else {
            init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        uninit();
    }

    /**
     * Stores the bundle for getSavedInstanceState and runs the full init sequence. Each call
     * repeats it; a host may call it to refresh a fragment with new arguments.
     */
    public void handleRebuild(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        init();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public P createPresenter() {
        // There is no presenter by default; subclasses that need one override this.
        return null;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    /**
     * Offered every back press by the host activity. Returning true consumes it; by default the
     * host handles it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The back icon closes the host activity. Subclasses handle their own views and pass the rest
     * here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            mActivity.finish();
        }
    }

    /**
     * Called by BaseActivity when the network status changes.
     */
    public void changedNetStatus(NetStatus netStatus) {
    }

    /**
     * Intents posted on the EventBus (third-party login results, address changes) arrive here on
     * the main thread; subclasses that want them override it. It also gives every fragment a
     * subscriber method, which EventBus requires of whatever registers.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(Intent intent) {
    }

    /**
     * A tap on a blank part of the page (one no child view takes) hides the soft keyboard.
     */
    protected void clickBlankHideIme() {
        mRootView.setOnClickListener(v -> StatusBarUtils.hideKeyboard(mActivity));
    }

    protected Location getLocation() {
        return LocationHelper.getInstance().getLocation();
    }

    protected void startLocation() {
        LocationHelper.getInstance().startLocation();
    }
}
