/*
 * Fetches one training detail record by id and passes it unchanged to the attached TrainingView.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.TrainingView;

import com.telrobex.mode.bean.TrainingDetail;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 收入
 */
public class TrainingDetailPresenter extends DomesticCommonPresenter<TrainingView> {

    public TrainingDetailPresenter(TrainingView trainingView) {
        attachView(trainingView);
    }


    public void getIncomeDetail(Context act,String detailId){
        Map<String, Object> maps = new HashMap<>();
        maps.put("detailId",detailId);
        maps.put("isVerify",0);
        // Sends detailId with a fixed isVerify of 0 and builds the ApiSubscriber with the given
        // context. Only a successful result is forwarded, through getTrainingDetailResult.
        addSubscription(apiStores.getTrainingDetail(maps),new ApiSubscriber<TrainingDetail>(act) {
            @Override
            public void onSuccess(ApiResult<TrainingDetail> result) {
                mvpView.getTrainingDetailResult(result.getResult());
            }
        });

    }


}
