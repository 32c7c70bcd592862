/*
 * Searches addresses by name near a location and city, then turns each server result into a
 * SearchedAddress for SearchResultView. An empty or null name skips the request and reports a null
 * result list at once. On success, the results array is parsed with Gson into
 * GoogleSearchedAddress items, and each one contributes its name, vicinity and geometry location
 * lat/lng. The query name is passed back to the view along with every result list.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.mvp.view.SearchResultView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.GoogleSearchedAddress;
import com.telrobex.mode.bean.SearchedAddress;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAddressPresenter extends DomesticCommonPresenter<SearchResultView> {

    public SearchAddressPresenter(SearchResultView searchResultView) {
        attachView(searchResultView);
    }

    public void searchAddress(Activity activity,
                              String location,
                              final String name,
                              String cityId,
                              String cityName) {
        // TextUtils.isEmpty covers both null and an empty string, and either returns before any
        // request is made.
        if (TextUtils.isEmpty(name)) {
            mvpView.showSearchResult(name, null);
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("isVerify",0);
        map.put("location",location);
        map.put("query",name);
        map.put("cityId",cityId);
        map.put("cityName",cityName);
        // name is final so the anonymous subscriber can pass it back with the results.
        addSubscription(apiStores.getGoogleMaps(map),
                new ApiSubscriber<JsonObject>(activity) {
                    @Override
                    public void onSuccess(ApiResult<JsonObject> apiResult) {
                        JsonArray results = apiResult.getResult().getAsJsonArray("results");
                        List<GoogleSearchedAddress> searchedAddresses = new Gson().fromJson(results,
                                new TypeToken<List<GoogleSearchedAddress>>() {
                                }.getType());

                        List<SearchedAddress> searchedResult = new ArrayList<>();
                        // Every item needs a geometry with a location, since getLatLng is reached
                        // through both without null checks; the list keeps the server's order.
                        for (GoogleSearchedAddress searchedAddress : searchedAddresses) {
                            SearchedAddress locationAddress = new SearchedAddress(
                                    searchedAddress.getName(),
                                    searchedAddress.getVicinity(),
                                    searchedAddress.getGeometry().getLocation().getLatLng());
                            searchedResult.add(locationAddress);
                        }
                        mvpView.showSearchResult(name, searchedResult);
                    }
                });

    }
}
