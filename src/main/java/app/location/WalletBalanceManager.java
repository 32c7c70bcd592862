/*
 * Keeps one shared copy of the wallet balance and tells listeners when it changes. refreshBalance
 * either sets zero for a logged-out user or asks TravelApi for the wallet home info, observed on
 * the main thread, and then setBalance stores the new value. Registered listeners hear only of
 * real changes, while the listener passed to refreshBalance is told after every successful
 * refresh.
 */
package app.location;

import com.telrobex.account.TravelApi;
import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.telrobex.util.LoginChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包余额管理器：负责加载钱包页余额并通知监听者
 */

public class WalletBalanceManager {
    private static volatile WalletBalanceManager instance;
    /**
     * Registered observers, kept free of duplicates by equals in addListener and notified in
     * registration order.
     */
    private List<BalanceListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so a first result of 0 notifies no registered listener.
     */
    private double balance;

    private WalletBalanceManager() {
    }

    public static WalletBalanceManager getInstance() {
        if (instance == null) {
            synchronized (WalletBalanceManager.class) {
                if (instance == null) {
                    instance = new WalletBalanceManager();
                }
            }
        }
        return instance;
    }

    public void refreshBalance(final BalanceListener listener) {
        if (!LoginChecker.isLoggedIn()) {
            // A logged-out user counts as balance 0 and no request is sent.
            setBalance(0, listener);
        } else {
            Map param = new HashMap();
            param.put("name", UserManager.getCurrentUser().getName());
            // Sends the user's name and source 1; a failed request notifies nobody, not even the
            // listener passed in.
            param.put("source", 1);
            RetrofitClient.getInstance().create(TravelApi.class).getWalletHomeInfo(param)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<WalletHomeInfo>() {
                        @Override
                        public void onFailure(ApiResult<WalletHomeInfo> httpResult) {
                        }

                        @Override
                        public void onSuccess(ApiResult<WalletHomeInfo> httpResult) {
                            double balance = httpResult.getResult().getModian().doubleValue();
                            setBalance(balance, listener);
                        }
                    });
        }
    }

    public double getBalance() {
        return balance;
    }

    private void setBalance(double balance, final BalanceListener listener) {
        // Compares by exact double equality: going from 12.5 to 12.5 skips registered listeners
        // but still reaches the passed listener, while 12.5 to 0 reaches both.
        if (this.balance != balance) {
            this.balance = balance;
            for (BalanceListener l : listeners) {
                l.onBalanceChanged(this.balance);
            }
        }
        if (null != listener) {
            listener.onBalanceChanged(this.balance);
        }
    }

    public void removeListener(BalanceListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void addListener(BalanceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface BalanceListener {
        void onBalanceChanged(double balance);
    }


}
