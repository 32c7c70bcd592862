/*
 * Base activity that runs one setup sequence when it is created and undoes it when it is
 * destroyed. onCreate calls init either directly or through handleRebuild, which first keeps the
 * restored Bundle. init binds views, registers with the EventBus, applies the translucent status
 * bar and the language, and can register a connectivity receiver; it then calls the initView,
 * initData and initEvent hooks in that order. NetStatus events from the bus go to BaseFragment
 * instances at the top level and one child level deep, then to the activity itself, and uninit
 * reverses the registrations.
 */
package com.telrobex.base.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.bean.NetStatus;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.receivers.NetstateReceiver;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.util.StatusBarUtil;
import com.telrobex.base.locale.LocaleUtils;
import com.mvp.presenter.MvpPresenter;
import com.mvp.view.MvpActivity;

import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 抽取所有activity的公共方法
 */
public abstract class BaseActivity<P extends MvpPresenter> extends MvpActivity<P> {

    public FragmentActivity mActivity;
    public Unbinder unbinder;
    /**
     * Holds the restored state only; it stays null on a fresh start.
     */
    private Bundle savedInstanceState;
    /*网络状态变化监听*/
    private NetstateReceiver netstateReceiver;

    private void init() {
        mActivity = this;

        // A full-screen activity with a visible navigation bar has the bar hidden.
        if (ScreenUtils.isFullScreen(mActivity) && BarUtils.isNavBarVisible(mActivity)) {
            BarUtils.setNavBarVisibility(mActivity, false);
        }

        // Binding comes before the hooks so that bound view fields are ready when initView runs.
        unbinder = ButterKnife.bind(this);
        // The isRegistered check matters because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.setTranslucentStatus(this);

        LocaleUtils.applyLanguage(this);

        // Registered before the subclass hooks run, so subclasses can rely on it already being in
        // place.
        initNetworkMonitor();

        initView();

        initData();

        initEvent();
    }

    private void initNetworkMonitor() {
        if (isMonitorNetworkStatus()) {
            registerNetworkMonitor();
        }
    }

    private void uninit() {
        // Each step is guarded, so cleanup works even when a registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (netstateReceiver != null) {
            unregisterReceiver(netstateReceiver);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    /**
     * 在当前界面，是否需要监听网络状况的变化。
     * 建议在需要的地方，进行这一项配置
     */
    protected boolean isMonitorNetworkStatus() {
        // Return true to make init register the connectivity receiver.
        return false;
    }

    /**
     * Called last in handleNetStatusChanged, after every fragment has been notified; the default
     * does nothing.
     */
    protected void changedNetStatus(NetStatus netStatus) {
    }

    protected Location getLocation() {
        return LocationHelper.getInstance().getLocation();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleNetStatusChanged(NetStatus netStatus) {
        // Runs on the main thread. Only top-level fragments and their direct children are reached,
        // and null entries are skipped.
        List<Fragment> fragList = getSupportFragmentManager().getFragments();

        for (Fragment f : fragList) {
            if (f == null) {
                continue;
            }
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).changedNetStatus(netStatus);
            }

            List<Fragment> childFragments = f.getChildFragmentManager().getFragments();

            for (Fragment cf : childFragments) {
                if (cf == null) {
                    continue;
                }
                if (cf instanceof BaseFragment) {
                    ((BaseFragment) cf).changedNetStatus(netStatus);
                }
            }
        }

        changedNetStatus(netStatus);
    }

    // Android O 及以上满足条件时，忽略设置固定方向的请求
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 and above, when shouldIgnoreOrientation is true, orientation requests are
        // dropped without any effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PriceFormatter.shouldIgnoreOrientation(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public void handleRebuild(Bundle savedInstanceState) {
        // Calling this again runs the whole of init again.
        this.savedInstanceState = savedInstanceState;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The same condition as in setRequestedOrientation applies, but here the fix is applied
        // before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PriceFormatter.shouldIgnoreOrientation(this)) {
            PriceFormatter.fixOrientation(this);
        }

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            handleRebuild(savedInstanceState);
        } else {
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after the framework's own onDestroy.
        uninit();
    }

    protected void initEvent() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    public void registerNetworkMonitor() {
        IntentFilter netstateFilter = new IntentFilter();
        // Listens for the connectivity change broadcast; each call creates a new receiver and
        // stores it in the field.
        netstateFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netstateReceiver = new NetstateReceiver();

        registerReceiver(netstateReceiver, netstateFilter);
    }

    protected void startLocation() {
        // Uses the LocationHelper singleton, which is also what getLocation reads from.
        LocationHelper.getInstance().startLocation();
    }

    protected void stopLocation() {
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    public P createPresenter() {
        // By default there is no presenter; subclasses override this to provide one.
        return null;
    }
}
