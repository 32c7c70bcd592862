/*
 * Gives every ID-card presenter an ApiStores service created from the shared RetrofitClient.
 */
package com.megvii.demo.presenter;

import com.megvii.demo.retrofit.ApiStores;
import com.telrobex.retrofit.RetrofitClient;
import com.mvp.presenter.MvpPresenter;

public class IdCardCommonPresenter<V> extends MvpPresenter<V>{

    public ApiStores apiStores = RetrofitClient.getInstance().create(ApiStores.class);
}
