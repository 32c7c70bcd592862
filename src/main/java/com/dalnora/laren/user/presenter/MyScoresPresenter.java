/*
 * Loads paged bill lists by bill type and the wallet home info, and pushes each result to a
 * MyScoresView. getData can first hand the view the cached first page for that type, then requests
 * the page from the API. Only one bill request stays live, because each new getData call cancels
 * the previous one. Every successful page-1 response replaces the cached page for its bill type.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.util.SparseArray;

import com.telrobex.mode.bean.BillBean;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class MyScoresPresenter extends DomesticCommonPresenter<MyScoresPresenter.MyScoresView> {

    private Subscription mSubscription;
    /**
     * Latest page-1 result for each billType. SparseArray.get returns null for a type that has
     * never loaded, so getDataSuccess can receive null when showCached is true.
     */
    private SparseArray<BillBean> firstPageCache = new SparseArray<>();

    public MyScoresPresenter(MyScoresView view) {
        this.attachView(view);
    }

    public interface MyScoresView {
        void getDataSuccess(BillBean billBean);

        void getDataCompleted();

        void getDataFailure();

        void getWalletInfoResult(WalletHomeInfo infoResult);

    }

    /**
     * Overload with showCached false, so a failed request always reaches getDataFailure.
     */
    public void getData(Activity activity, int page, int billType) {
        getData(activity, page, billType, false);
    }

    public void getWalletHomeInfo(){
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.getWalletHomeInfo(params), new ApiSubscriber<WalletHomeInfo>() {
            @Override
            public void onSuccess(ApiResult<WalletHomeInfo> result) {
                mvpView.getWalletInfoResult(result.getResult());
            }
        });
    }

    public void getData(Activity activity, int page, int billType, boolean showCached) {
        // showCached 数据缓存
        if (showCached) {
            // The cached entry is sent before the network call starts, so the view can fill the
            // list at once and be overwritten when the response arrives.
            mvpView.getDataSuccess(this.firstPageCache.get(billType));
        }
        Map<String, Object> parms = new HashMap<>();
        parms.put("billType", billType);
        parms.put("page", page);
        parms.put("isVerify", 0);
        // Cancelling the in-flight request stops a slow response for an older page or type from
        // landing after a newer one. The subscription returned by addSubscription is kept so the
        // next call can cancel it.
        if (null != mSubscription && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mSubscription = addSubscription(apiStores.getUserBillList(parms), new ApiSubscriber<BillBean>(activity) {
            @Override
            public void onCompleted() {
                mvpView.getDataCompleted();
            }

            @Override
            public void onSuccess(ApiResult<BillBean> result) {
                BillBean billBean = result.getResult();
                // Only page 1 is cached. For example, getData(a, 1, 3) then getData(a, 2, 3)
                // leaves type 3 holding the page-1 bean.
                if (page == 1) {
                    MyScoresPresenter.this.firstPageCache.put(billType, billBean);
                }
                mvpView.getDataSuccess(billBean);
            }

            @Override
            public void onFailure(ApiResult<BillBean> result) {
                super.onFailure(result);
                // When the cached page was already shown, the failure is kept from the view so
                // that page stays on screen; the base failure handling still runs.
                if (!showCached) {
                    mvpView.getDataFailure();
                }
            }

        });
    }

}
