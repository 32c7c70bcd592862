/*
 * Deletes a company shareholder using the given string parameters and calls deleteSuccess on the
 * attached DetailView when the backend accepts it. The reply body is ignored, and errors are left
 * to the ApiSubscriber built with mActivity.
 */
package com.dalnora.laren.user.presenter;

import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class StockholderDetailPresenter extends DomesticCommonPresenter<StockholderDetailPresenter.DetailView>{

    public StockholderDetailPresenter(DetailView detailView){
        attachView(detailView);
    }

    public interface DetailView{

        void deleteSuccess();
    }

    public void deleteShareholder(Map<String,String> param){
        addSubscription(apiStores.deleteCompanyShareholder(param), new ApiSubscriber<Object>(mActivity) {

            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.deleteSuccess();
            }
        });
    }

}
