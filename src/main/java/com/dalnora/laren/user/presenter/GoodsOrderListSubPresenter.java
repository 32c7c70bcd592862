/*
 * Fetches one page of shop orders, optionally filtered by status, and converts the response's
 * orderList array into GoodsOrderBean objects for the view. The view gets a completed callback
 * both when logged out and when the request finishes.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.GoodsOrderListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.util.LoginChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderListSubPresenter extends DomesticCommonPresenter<GoodsOrderListView> {

	public GoodsOrderListSubPresenter(GoodsOrderListView orderListView) {
		attachView(orderListView);
	}

	public void getOrderList(int status, int page) {
		// 先判断有无登录
		if (!LoginChecker.isLoggedIn()) {
			// Logged out, no request is sent, but the view still receives the same completed
			// callback it would get from onFinish.
			mvpView.getOrderListCompleted();
			return;
		}

		Map<String, Object> map = new HashMap<>();
		// A status of 0 leaves out the filter, so orders of every status are requested.
		if (0 != status) {
			map.put("status", status);
		}
		map.put("page", page);
		map.put("isVerify", 0);

		addSubscription(apiStores.listShopOrders(map),
				new ApiSubscriber<JsonObject>() {
					@Override
					public void onFinish() {
						if (null != mvpView) {
							mvpView.getOrderListCompleted();
						}
					}

					@Override
					public void onFailure(ApiResult<JsonObject> res) {
						mvpView.getOrderListFailure();
					}

					@Override
					public void onSuccess(ApiResult<JsonObject> res) {
						JsonArray jsonArray = res.getResult().getAsJsonArray("orderList");
						// The TypeToken keeps the list's element type, so Gson builds
						// GoodsOrderBean items instead of generic maps.
						List<GoodsOrderBean> goodsOrderBeanList = new Gson().fromJson(jsonArray, new TypeToken<List<GoodsOrderBean>>() {}.getType());
						mvpView.getOrderListSuccess(goodsOrderBeanList);
					}
				});
	}
}
