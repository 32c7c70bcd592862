/*
 * Presenter that binds a NotificationView through attachView in its constructor, giving the
 * inherited request helpers a view to report to.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.NotificationView;

import java.util.Map;

public class SupportBankPresenter extends DomesticCommonPresenter<NotificationView> {


    public SupportBankPresenter(NotificationView iView) {
        attachView(iView);
    }

    public void addBankCard(Map<String, String> maps, Context act){
        // 不做处理
    }




}
