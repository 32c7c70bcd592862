/*
 * Asks the server for the latest version info, sending the app's version name and user type 2, and
 * passes the result to the view.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.VersionUpdateView;

import com.blankj.utilcode.util.NetworkUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.VersionUpdateInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;

public class HomeActivityPresenter extends DomesticCommonPresenter<VersionUpdateView> {
    public HomeActivityPresenter(VersionUpdateView view) {
        attachView(view);
    }

    public void checkVersionStatus() {
        HashMap<String, Object> map = new HashMap<>();
        // The version name comes from PriceFormatter.getVersionName for the current activity.
        map.put("versionNumber", PriceFormatter.getVersionName(mActivity));
        map.put("userType", 2);
        map.put("", 2);
        addSubscription(apiStores.getLatestVersionInfo(map),
                new ApiSubscriber<VersionUpdateInfo>() {
                    @Override
                    public void onFailure(ApiResult<VersionUpdateInfo> res) {
                        // On failure, network state picks the callback. A failure while connected
                        // calls onUpdateStart; a failure while offline calls onUpdateFailed.
                        if (NetworkUtils.isConnected()) {
                            mvpView.onUpdateStart();
                        } else {
                            mvpView.onUpdateFailed();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult<VersionUpdateInfo> res) {
                        mvpView.showVersionInfo(res.getResult());
                    }
                });
    }
}
