/*
 * Uploads single images and submits company registration data, reporting each outcome to
 * InfoFillView.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.telrobex.mode.bean.PhotoInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 完善企业资料
 */
public class EnterpriseInfoFillPresenter extends DomesticCommonPresenter<EnterpriseInfoFillPresenter.InfoFillView> {

    public EnterpriseInfoFillPresenter(InfoFillView infoFillView) {
        attachView(infoFillView);
    }

    public interface InfoFillView {

        void uploadPhotoResult(PhotoInfo photoInfo, ImageView imageView, int typePosition);

        void submitSuccess();

        void submitFailure();
    }

    /**
     * 上传单张图片
     */
    public void uploadPhoto(Context context, Map<String, RequestBody> params, ImageView imageView, int typePosition) {
        // imageView and typePosition are never sent; they are handed back with the uploaded
        // PhotoInfo so the view knows which image slot the result belongs to.
        addSubscription(apiStores.uploadImage(params),
                new ApiSubscriber<PhotoInfo>(context) {

                    @Override
                    public void onSuccess(ApiResult<PhotoInfo> data) {
                        mvpView.uploadPhotoResult(data.getResult(), imageView, typePosition);
                    }
                });
    }

    /**
     * 完善企业资料-提交
     */
    public void submitInfo(Context context, Map<String, Object> params) {
        // onFailure is overridden without calling super, so a failed registration calls
        // submitFailure in place of ApiSubscriber's default failure handling.
        addSubscription(apiStores.registerCompany(params),
                new ApiSubscriber<Object>(context) {
                    @Override
                    public void onFailure(ApiResult<Object> data) {
                        mvpView.submitFailure();
                    }

                    @Override
                    public void onSuccess(ApiResult<Object> data) {
                        mvpView.submitSuccess();
                    }
                });
    }
}
