/*
 * Loads, edits and uploads the user's profile, and binds or unbinds third-party logins, reporting
 * each success to the attached UserInfoView. getUserInfo and uploadAvatar build their
 * ApiSubscriber with the caller's context; the rest use the inherited mActivity.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.UserInfoView;

import com.telrobex.R;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.mode.bean.User;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UserInfoPresenter extends DomesticCommonPresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView iView) {
        attachView(iView);
    }

    public void getUserInfo(Context act) {
        addSubscription(apiStores.getUserById(), new ApiSubscriber<User>(act) {
            @Override
            public void onSuccess(ApiResult<User> result) {
                mvpView.getUserInfoResult(result.getResult());
            }

        });
    }

    public void updateUserInfo(Map<String, Object> maps) {
        addSubscription(apiStores.updateUserInformation(maps), new ApiSubscriber<Boolean>(mActivity) {
            @Override
            public void onSuccess(ApiResult<Boolean> result) {
                mvpView.updateUserInfoResult();
            }
        });
    }

    public void bind(final Map<String, Object> maps) {
        // maps must contain loginPluginID, since toString is called on it. The value "WX" selects
        // registerWeChat and any other value selects registerUser, with the same map sent either
        // way.
        addSubscription("WX".equals(maps.get("loginPluginID").toString()) ? apiStores.registerWeChat(maps) : apiStores.registerUser(maps), new ApiSubscriber<User>(mActivity) {
            @Override
            public void onError(ApiResult<User> result) {

                // An "errorMsg" code shows the server's message in a single-button dialog instead
                // of the default handling. Every other failure goes to super.onError.
                if ("errorMsg".equals(result.getCode())) {
                    MessageDialog dialog = new MessageDialog(mActivity);
                    dialog.setTitleText("绑定失败").setContent(result.getMessage()).setConfirmText(mActivity.getString(R.string.i_known)).setSingleButton().show();

                } else {
                    super.onError(result);
                }
            }

            @Override
            public void onSuccess(ApiResult<User> result) {
                mvpView.bindingResult(result.getResult());

            }
        });
    }

    public void unbind(final String tag, String loginPluginID, String openID) {
        // The tag is not sent; it only comes back through unbindSuccessful. The raw ApiSubscriber
        // means the response body is not read.
        Map<String, Object> maps = new HashMap<>();
        maps.put("loginPluginID", loginPluginID);
        maps.put("openId", openID);
        addSubscription(apiStores.unbindAccount(maps), new ApiSubscriber(mActivity) {
            @Override
            public void onSuccess(ApiResult result) {
                mvpView.unbindSuccessful(tag);
            }


        });
    }

    public void uploadAvatar(Context act, int userId, Map<String, RequestBody> map) {

        // The user id goes alongside the multipart parts, and the updated User from the response
        // is passed to uploadAvatarResult.
        addSubscription(apiStores.uploadAvatar(userId, map), new ApiSubscriber<User>(act) {
            @Override
            public void onSuccess(ApiResult<User> result) {
                mvpView.uploadAvatarResult(result.getResult());
            }
        });
    }


}
