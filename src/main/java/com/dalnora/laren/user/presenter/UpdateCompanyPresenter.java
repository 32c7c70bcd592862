/*
 * Uploads a company photo and updates company details, returning each result to the nested
 * UpdateCompanyView.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import com.telrobex.mode.bean.PhotoInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UpdateCompanyPresenter extends DomesticCommonPresenter<UpdateCompanyPresenter.UpdateCompanyView> {

    public UpdateCompanyPresenter(UpdateCompanyView iView) {
        attachView(iView);
    }

    /**
     * These callbacks are made only on success; this class never reports a failed request to them.
     */
    public interface UpdateCompanyView {
        void uploadPhotoResult(PhotoInfo photoInfo);

        void updateResult(String tag);
    }

    public void uploadPhoto(Context act, Map<String, RequestBody> maps) {
        // The multipart map is passed through as given, and the returned PhotoInfo goes straight
        // to uploadPhotoResult.
        addSubscription(apiStores.uploadImage(maps), new ApiSubscriber<PhotoInfo>(act) {
            @Override
            public void onSuccess(ApiResult<PhotoInfo> result) {
                mvpView.uploadPhotoResult(result.getResult());
            }


        });
    }

    /**
     * The tag is not sent with the request; it only travels back unchanged to updateResult, and
     * the response body is ignored.
     */
    public void updateCompany(Activity activity, Map<String, Object> maps, String tag) {
        addSubscription(apiStores.updateCompany(maps), new ApiSubscriber<Object>(activity) {
            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.updateResult(tag);
            }
        });
    }


}
