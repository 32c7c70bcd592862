/*
 * Resolves cities for a city picker. getCityList asks CityManager for the list around the current
 * city name and passes it to the attached CityView, while getCurrentCity reverse-geocodes a point
 * and maps the result onto a City. Both results arrive through callbacks, and only the geocoding
 * path checks whether a view is still attached.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.location.CityManager;
import app.mvp.view.CityView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.telrobex.mode.bean.City;

import java.util.List;

public class SelectCityPresenter extends DomesticCommonPresenter<CityView> {

    public SelectCityPresenter(CityView cityView) {
        attachView(cityView);
    }

    /**
     * 获取城市列表
     */
    public void getCityList(String currentCityName) {
        CityManager.getInstance().loadCities(currentCityName, new CityManager.CityListCallback() {
            @Override
            public void onCitiesLoaded(List<City> cityList) {
                mvpView.getCityListSuccess(cityList);
            }
        });
    }

    /**
     * 查询当前坐标的城市
     */
    public void getCurrentCity(Context context, final LatLonPoint point) {
        // The query uses a 200-metre radius with AMap coordinates, and the answer is delivered
        // asynchronously to the listener below.
        RegeocodeQuery query = new RegeocodeQuery(point, 200,GeocodeSearch.AMAP);
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener(){
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if(mvpView == null){
                    return;
                }
                // A result code other than 1000 or a missing address ends here with no callback,
                // so the view may never hear back.
                if(rCode != 1000 || result == null
                        || result.getRegeocodeAddress() == null){
                    return;
                }
                RegeocodeQuery regeocodeQuery = result.getRegeocodeQuery();
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                // A city that CityManager knows yields its id, name and spelling but no
                // coordinates, while an unknown city yields only the geocoded name plus the
                // queried point and no id. Either way the view gets a fresh City, never the
                // CityManager instance.
                City city = CityManager.getInstance().matchCity(regeocodeAddress.getCity());
                City matchedCity = new City();
                if(city == null){
                    matchedCity.setCityName(regeocodeAddress.getCity());
                    matchedCity.setLat(regeocodeQuery.getPoint().getLatitude());
                    matchedCity.setLng(regeocodeQuery.getPoint().getLongitude());
                }else{
                    matchedCity.setCityId(city.getCityId());
                    matchedCity.setCityName(city.getCityName());
                    matchedCity.setCitySpell(city.getCitySpell());
                }
                mvpView.getCurrentCityResult(matchedCity);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        geocoderSearch.getFromLocationAsyn(query);
    }
}
