/*
 * Fetches the receive-address list and hands the parsed List<ReceiveInfo> to
 * ReceiveInfoListView.getListSuccess; only success reaches the view, and errors use the
 * subscriber's default handling.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.ReceiveInfoListView;

import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveAddressListPresenter extends DomesticCommonPresenter<ReceiveInfoListView> {

    public ReceiveAddressListPresenter(ReceiveInfoListView receiveInfoListView) {
        attachView(receiveInfoListView);
    }

    public void getReceiveAddressList() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("isVerify",0);
        // isFlag is sent as the string "2", while isVerify is sent as the number 0.
        requestMap.put("isFlag","2");
        addSubscription(apiStores.listReceiveAddresses(requestMap),
                new ApiSubscriber<List<ReceiveInfo>>(mActivity) {
                    @Override
                    public void onSuccess(ApiResult<List<ReceiveInfo>> apiResult) {
                        mvpView.getListSuccess(apiResult.getResult());
                    }
                });
    }
}
