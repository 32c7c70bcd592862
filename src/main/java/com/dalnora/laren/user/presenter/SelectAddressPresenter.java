/*
 * Turns map-service and backend lookups into PlaceAddressBean lists for an address picker and
 * pushes them to the attached AddressView. search chooses between a nearby POI search around a
 * point and a backend keyword lookup, while getCurrentAddress reverse-geocodes a point into one
 * bean marked as current. Results arrive on asynchronous callbacks, which all report through
 * mvpView, the view attached in the constructor. The two fix methods merge such lists by
 * PlaceAddressBean equality and carry collection flags across them, while addressCollection and
 * getHomeCompanyCollectionAddress save and fetch saved addresses through TravelApi.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.view.AddressView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrobex.account.TravelApi;
import com.telrobex.base.utils.id.IdUtils;
import com.telrobex.mode.bean.AddressType;
import com.telrobex.mode.bean.CollectionAddress;
import com.telrobex.mode.bean.QuickAddress;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAddressPresenter extends DomesticCommonPresenter<AddressView>{

    public SelectAddressPresenter(AddressView addressView){
        attachView(addressView);
    }


    /**
     * 搜索，有关键字就搜索关键字地址，没有就搜索坐标周围地址
     */
    public void search(Context context,final String cityCode, LatLonPoint latLonPoint, String word) {
        // An empty city code stops the search before any request is made, so the view gets no
        // callback at all.
        if(TextUtils.isEmpty(cityCode)){
            return;
        }
        // With no keyword the coordinate drives a nearby search; otherwise the city code is sent
        // as the city name to the backend keyword lookup, and the point is not used.
        if(TextUtils.isEmpty(word)){
            searchNearBy(context,cityCode,latLonPoint);
        }else{
            searchKeyWordsFromMula(context,cityCode,word);
        }
    }

    private void searchKeyWords(Context context,final String cityName, String keyWords){
        // The empty second argument leaves the POI type open, and setCityLimit(true) keeps hits
        // inside the given city.
        PoiSearch.Query query = new PoiSearch.Query(keyWords, "",cityName);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener(){

            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Drops the result if the view was detached before the asynchronous search
                // returned.
                if(mvpView == null){
                    return;
                }
                List<PlaceAddressBean> placeAddressList = new ArrayList<>();
                List<PoiItem> poiList = poiResult.getPois();
                for(PoiItem poiItem : poiList){
                    // A POI without a city name takes the one passed in, so the cityName and
                    // address built below still carry a city.
                    if(TextUtils.isEmpty(poiItem.getCityName())){
                        poiItem.setCityName(cityName);
                    }
                    PlaceAddressBean placeAddressBean = new PlaceAddressBean();
                    placeAddressBean.placeId = poiItem.getPoiId();
                    placeAddressBean.latitude = poiItem.getLatLonPoint().getLatitude();
                    placeAddressBean.longitude = poiItem.getLatLonPoint().getLongitude();
                    placeAddressBean.cityName = getCityName(poiItem.getCityName());
                    placeAddressBean.name = poiItem.getTitle();
                    // The address layout depends on the map service language: for zh-CN it joins
                    // province, city, district and snippet with no separators; otherwise it is
                    // city and snippet with one space, so city X and snippet Y give "X Y".
                    if(ServiceSettings.getInstance().getLanguage().equals("zh-CN")){
                        placeAddressBean.address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() +poiItem.getSnippet();
                    }else{
                        placeAddressBean.address = poiItem.getCityName() + " " +poiItem.getSnippet();
                    }
                    placeAddressList.add(placeAddressBean);
                }
                mvpView.searchPlacesResult(placeAddressList);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }


    private void searchKeyWordsFromMula(Context context,final String cityName, String keyWords){
        Map<String,Object> data = new HashMap<>();
        // The backend is queried by city name and raw input, and its reply is read as
        // addressList.place_data, an array of place objects.
        data.put("cityName",cityName);
        data.put("input",keyWords);
        addSubscription(apiStores.getAddress(data), new ApiSubscriber<JsonObject>(){

                    @Override
                    public void onSuccess(ApiResult<JsonObject> result) {
                        JsonObject jsonObject = result.getResult();
                        JsonObject addressList = jsonObject.getAsJsonObject("addressList");
                        JsonArray placeDataChildren = addressList.getAsJsonArray("place_data");
                        List<PlaceAddressBean> placeAddressList = new ArrayList<>();
                        for(int i = 0; i < placeDataChildren.size(); i++){
                            JsonObject place = placeDataChildren.get(i).getAsJsonObject();
                            PlaceAddressBean placeAddressBean = new PlaceAddressBean();
                            // This reply carries no place id, so one is built from the address
                            // text with IdUtils.
                            placeAddressBean.placeId = IdUtils.createId(place.get("address").getAsString());
                            placeAddressBean.latitude = place.get("lat").getAsDouble();
                            placeAddressBean.longitude = place.get("lng").getAsDouble();
                            placeAddressBean.cityName = place.get("city").getAsString();
                            placeAddressBean.name = place.get("displayname").getAsString();
                            placeAddressBean.address = place.get("address").getAsString();
                            placeAddressList.add(placeAddressBean);
                        }
                        mvpView.searchPlacesResult(placeAddressList);
                    }
                });
    }

    private void searchNearBy(Context context,final String cityName, LatLonPoint latLonPoint){
        // An empty keyword combined with a bound turns this into a search around the point;
        // SearchBound limits hits to 300 metres from latLonPoint.
        PoiSearch.Query query = new PoiSearch.Query("", "",cityName);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(context, query);
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(latLonPoint,300);
        poiSearch.setBound(bound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Besides a detached view, a result code other than 1000, a null result or a null
                // POI list ends the search with no callback to the view.
                if(mvpView == null || rCode != 1000
                        || poiResult == null || poiResult.getPois() == null){
                    return;
                }
                List<PlaceAddressBean> placeAddressList = new ArrayList<>();
                List<PoiItem> poiList = poiResult.getPois();
                for(PoiItem poiItem : poiList){
                    if(TextUtils.isEmpty(poiItem.getCityName())){
                        poiItem.setCityName(cityName);
                    }
                    PlaceAddressBean placeAddressBean = new PlaceAddressBean();
                    placeAddressBean.placeId = poiItem.getPoiId();
                    placeAddressBean.latitude = poiItem.getLatLonPoint().getLatitude();
                    placeAddressBean.longitude = poiItem.getLatLonPoint().getLongitude();
                    placeAddressBean.cityName = getCityName(poiItem.getCityName());
                    placeAddressBean.name = poiItem.getTitle();
                    // Same address layout rule as in searchKeyWords.
                    if(ServiceSettings.getInstance().getLanguage().equals("zh-CN")){
                        placeAddressBean.address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() +poiItem.getSnippet();
                    }else{
                        placeAddressBean.address = poiItem.getCityName() + " " +poiItem.getSnippet();
                    }
                    placeAddressList.add(placeAddressBean);
                }
                mvpView.searchPlacesResult(placeAddressList);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    public void addressCollection(PlaceAddressBean placeAddressBean, final AddressType type){
        // The picked place is sent with the chosen AddressType; the view shows the server's reply,
        // not the local bean, together with the same type.
        Map<String,Object> data = new HashMap<>();
        data.put("addressName",placeAddressBean.name);
        data.put("detailedAddressName",placeAddressBean.address);
        data.put("longitude",placeAddressBean.longitude);
        data.put("latitude",placeAddressBean.latitude);
        data.put("placeId",placeAddressBean.placeId);
        data.put("type",type.getType());
        data.put("cityName",placeAddressBean.cityName);
        // The request runs on a new thread and delivers on the main thread, so showAddress runs
        // where the UI can be touched.
        addSubscription(RetrofitClient.getInstance().create(TravelApi.class)
                .collectAddress(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),
                new ApiSubscriber<CollectionAddress>(mActivity) {
                    @Override
                    public void onSuccess(ApiResult<CollectionAddress> result) {
                        mvpView.showAddress(result.getResult(), type);
                    }
                });
    }

    //去除重复地址，重复项中有收藏的保留收藏标记
    public List<PlaceAddressBean> fixRepeatAddress(List<PlaceAddressBean> placeAddressList){
        // Duplicates are found with PlaceAddressBean.equals through contains and indexOf, so the
        // first occurrence keeps its position and later copies are dropped. A later collected copy
        // moves its flag and collectionAddressId onto the kept bean, which is changed in place.
        // Example: [A, B, A2 collected with id 7], where A equals A2, gives [A collected with id
        // 7, B]. Each check scans the result list, so cost grows with the square of the input
        // size.
        List<PlaceAddressBean> fixedAddressList = new ArrayList<>();
        for(PlaceAddressBean place : placeAddressList){
            if(fixedAddressList.contains(place)){
                if (place.isCollection){
                    PlaceAddressBean placeAddressBean = fixedAddressList.get(fixedAddressList.indexOf(place));
                    placeAddressBean.isCollection = true;
                    placeAddressBean.collectionAddressId = place.collectionAddressId;
                }
            }else{
                fixedAddressList.add(place);
            }
        }
        return fixedAddressList;
    }

    //查询列表中的地址，有收藏的在收藏中匹配，有收藏则加上isCollection标记
    public List<PlaceAddressBean> fixSearchAddress(List<PlaceAddressBean> placeAddressList, List<PlaceAddressBean> collectionList){
        // Every search bean is compared with every collection bean by equals, and a match marks
        // the search bean itself, so the caller's objects change too. If several collection
        // entries match, the last one's collectionAddressId wins. The returned list holds the same
        // beans in the same order, one per input.
        List<PlaceAddressBean> fixedAddressList = new ArrayList<>();
        for(PlaceAddressBean place : placeAddressList){
            for(PlaceAddressBean collection : collectionList){
                if(place.equals(collection)){
                    place.isCollection = true;
                    place.collectionAddressId = collection.collectionAddressId;
                }
            }
            fixedAddressList.add(place);
        }
        return fixedAddressList;
    }

    //查询当前位置的地址
    public void getCurrentAddress(Context context, final LatLonPoint point){
        // Reverse-geocodes within a 200-metre radius using AMap coordinates; the answer comes back
        // asynchronously to the listener below.
        RegeocodeQuery query = new RegeocodeQuery(point, 200,GeocodeSearch.AMAP);
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener(){
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if(mvpView == null || rCode != 1000
                        || result == null || result.getRegeocodeAddress() == null){
                    return;
                }
                // Coordinates come from the echoed query rather than the geocoded address, so the
                // bean keeps the exact point that was asked about.
                RegeocodeQuery regeocodeQuery = result.getRegeocodeQuery();
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                PlaceAddressBean addressBean = new PlaceAddressBean();
                addressBean.isCurrent = true;
                // As in the backend keyword path, the place id is derived from the address text,
                // here the formatted address.
                addressBean.placeId = IdUtils.createId(regeocodeAddress.getFormatAddress());
                addressBean.latitude = regeocodeQuery.getPoint().getLatitude();
                addressBean.longitude = regeocodeQuery.getPoint().getLongitude();
                addressBean.cityName = getCityName(regeocodeAddress.getCity());
                addressBean.name = getAddressSimpleName(regeocodeAddress);
                addressBean.address = regeocodeAddress.getFormatAddress();
                mvpView.getCurrentAddressResult(addressBean);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        geocoderSearch.getFromLocationAsyn(query);
    }

    //依次去掉省、市、区、街道，去掉后为空则使用上一步的结果
    private String getAddressSimpleName(RegeocodeAddress regeocodeAddress){
        // A known area of interest wins outright: the first AOI name is returned without touching
        // the formatted address.
        if(regeocodeAddress.getAois() != null && regeocodeAddress.getAois().size() > 0){
            return regeocodeAddress.getAois().get(0).getAoiName();
        }
        // Otherwise province, city, district and township are removed in turn with String.replace,
        // which drops every occurrence, and when a step leaves an empty string the previous step's
        // text is returned. Example: "PCDTRoad" with those four parts gives "Road", while "PCD"
        // becomes "CD", then "D", then empty, so "D" is returned.
        String formatAddress = regeocodeAddress.getFormatAddress();
        String address = formatAddress.replace(regeocodeAddress.getProvince(),"");
        if(!TextUtils.isEmpty(address)){
            String withoutCity = address.replace(regeocodeAddress.getCity(),"");
            if(!TextUtils.isEmpty(withoutCity)){
                String withoutDistrict = withoutCity.replace(regeocodeAddress.getDistrict(),"");
                if(!TextUtils.isEmpty(withoutDistrict)){
                    String withoutTownship = withoutDistrict.replace(regeocodeAddress.getTownship(),"");
                    if(!TextUtils.isEmpty(withoutTownship)){
                        return withoutTownship;
                    }
                    return withoutDistrict;
                }
                return withoutCity;
            }
            return address;
        }
        return formatAddress;
    }

    private String getCityName(String cityName) {
        // Only names longer than two characters lose a trailing 市, so 北京市 becomes 北京 while the
        // two-character 沙市 is returned unchanged; null passes through as null.
        if (null != cityName && cityName.length() > 2) {
            if (cityName.endsWith("市")) {
                return cityName.substring(0, cityName.length() - 1);
            }
        }
        return cityName;
    }

    //获取快捷地址
    public void getHomeCompanyCollectionAddress(){
        // The raw QuickAddress reply goes straight to the view; unlike addressCollection, this
        // subscriber is built without an activity.
        addSubscription(RetrofitClient.getInstance().create(TravelApi.class)
                .getQuickAddresses()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),
                new ApiSubscriber<QuickAddress>() {
                    @Override
                    public void onSuccess(ApiResult<QuickAddress> result) {
                        mvpView.showCollectionAddress(result.getResult());
                    }
                });
    }
}
