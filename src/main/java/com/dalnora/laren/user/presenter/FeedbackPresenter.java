/*
 * Sends user feedback through apiStores and tells the view true only when the response code string
 * equals "success", otherwise false.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.FeedbackView;

import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class FeedbackPresenter extends DomesticCommonPresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView feedbackView) {
        attachView(feedbackView);
    }

    public void sendFeedback(Context context, Map<String, Object> map) {
        addSubscription(apiStores.addFeedback(map),
                new ApiSubscriber<Boolean>(context) {
                    @Override
                    public void onSuccess(ApiResult<Boolean> res) {
                        mvpView.sendFeedback("success".equals(res.getCode()));
                    }
                });
    }
}
