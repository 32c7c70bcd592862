/*
 * Loads one page of the new partner-card list and reports success, failure and completion to a
 * PartnerCardView.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import com.telrobex.mode.bean.PartnerNewCarBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class PartnerCardPresenter extends DomesticCommonPresenter<PartnerCardPresenter.PartnerCardView> {

    public PartnerCardPresenter(PartnerCardView view) {
        this.attachView(view);
    }

    /**
     * getDataCompleted is called from onCompleted and getDataFailure from onFailure, so the view
     * learns the outcome only through these callbacks.
     */
    public interface PartnerCardView {
        void getDataSuccess(PartnerNewCarBean bean);

        void getDataCompleted();

        void getDataFailure();

    }

    /**
     * 拉取新卡券列表
     */
    public void getCardNewList(Activity activity, int pageNo) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("isVerify", 0);
        // pageNo is sent as given, with no bounds check.
        parms.put("pageNo", pageNo);

        addSubscription(apiStores.listNewPartnerCards(parms),
                new ApiSubscriber<PartnerNewCarBean>(activity) {
                    @Override
                    public void onCompleted() {
                        mvpView.getDataCompleted();
                    }

                    @Override
                    public void onFailure(ApiResult<PartnerNewCarBean> result) {
                        // The base failure handling runs first and the view is notified after it.
                        super.onFailure(result);
                        mvpView.getDataFailure();
                    }

                    @Override
                    public void onSuccess(ApiResult<PartnerNewCarBean> result) {
                        mvpView.getDataSuccess(result.getResult());
                    }

                });
    }
}
