/*
 * Loads one page of partner-card bill records and reports success, failure and completion to a
 * PartnerRecordView.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import com.telrobex.mode.bean.PartnerRecordBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class PartnerRecordPresenter extends DomesticCommonPresenter<PartnerRecordPresenter.PartnerRecordView> {

    public PartnerRecordPresenter(PartnerRecordView view) {
        this.attachView(view);
    }

    public interface PartnerRecordView {
        void getDataSuccess(PartnerRecordBean partnerRecordBeans);

        void getDataCompleted();

        void getDataFailure();

    }

    /**
     * Sends isVerify and the given pageNo to the bills endpoint. The response bean goes to the
     * view as one object.
     */
    public void getData(Activity activity, int pageNo) {
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("isVerify", 0);
        parms.put("pageNo", pageNo);

        addSubscription(apiStores.listPartnerCardBills(parms),
                new ApiSubscriber<PartnerRecordBean>(activity) {
                    @Override
                    public void onCompleted() {
                        mvpView.getDataCompleted();
                    }

                    @Override
                    public void onFailure(ApiResult<PartnerRecordBean> result) {
                        // The base failure handling runs before the view is told, so the view can
                        // rely on it having finished.
                        super.onFailure(result);
                        mvpView.getDataFailure();
                    }

                    @Override
                    public void onSuccess(ApiResult<PartnerRecordBean> result) {
                        mvpView.getDataSuccess(result.getResult());
                    }

                });
    }

}
