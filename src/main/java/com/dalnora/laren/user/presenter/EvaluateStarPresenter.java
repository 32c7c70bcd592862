/*
 * Submits an order rating and tells the view evaluation is complete. Two cases count as complete:
 * a success, or a failure with code "1013".
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.EvaluateView;

import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

/**
 * 五星评价
 */
public class EvaluateStarPresenter extends DomesticCommonPresenter<EvaluateView> {

    public EvaluateStarPresenter(EvaluateView evaluateView) {
        attachView(evaluateView);
    }

    /**
     * 评价-选中-后的信息
     */
    public void evaluateDriverManifestation(Activity context, Map<String, String> params) {
        addSubscription(apiStores.submitOrderComment(params),
                new ApiSubscriber(context) {
                    @Override
                    public void onFailure(ApiResult data) {
                        super.onFailure(data);
                        // super.onFailure runs first for the default handling; then code "1013" is
                        // treated like a success, so the view still gets evaluateCompleted.
                        if (data.getCode().equals("1013")) {
                            mvpView.evaluateCompleted();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult data) {
                        mvpView.evaluateCompleted();
                    }
                });
    }
}
