/*
 * Base presenter that gives each subclass an apiStores service created from the shared
 * RetrofitClient instance.
 */
package com.telrobex.presenter;

import com.telrobex.account.ApiService;
import com.telrobex.retrofit.RetrofitClient;
import com.mvp.presenter.MvpPresenter;

public class CommonPresenter<V>extends MvpPresenter<V> {
    public ApiService apiStores = RetrofitClient.getInstance().create(ApiService.class);
}
