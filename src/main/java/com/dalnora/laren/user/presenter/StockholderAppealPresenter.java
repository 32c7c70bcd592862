/*
 * Submits a shareholder feedback form, given as a raw parameter map, and notifies the attached
 * AppealView once the backend accepts it. The reply body is ignored, and the subscriber uses the
 * presenter's mActivity.
 */
package com.dalnora.laren.user.presenter;

import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class StockholderAppealPresenter extends DomesticCommonPresenter<StockholderAppealPresenter.AppealView>{

    public StockholderAppealPresenter(AppealView appealView){
        attachView(appealView);
    }

    public interface AppealView{

        void appealResult();
    }

    public void shareholderAppeal(Map<String,Object> params){
        addSubscription(apiStores.addShareholderFeedback(params), new ApiSubscriber<Object>(mActivity) {

            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.appealResult();
            }
        });
    }
}
