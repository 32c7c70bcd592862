/*
 * Keeps one shared instance that caches two city lists fetched from TravelApi, one for the start
 * type and one for the end type, each entry given a spelling and the list sorted by it. locateCity
 * reverse-geocodes a coordinate with GeocodeSearch and hands the city text to findCity, which
 * loads the start list when it is still empty and then lets matchCity pick a city from it. Network
 * results are delivered on the Android main thread, where the caches are filled. The selected city
 * with its LatLng and the current city are only stored here for callers.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.telrobex.account.TravelApi;
import com.telrobex.base.view.country.CharacterParserUtil;
import com.telrobex.mode.bean.City;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityManager {

    /**
     * The only two type values loadCities accepts; the same string is sent to getCityList as the
     * request type.
     */
    private static final String REQUEST_TYPE_START = "start";
    private static final String REQUEST_TYPE_END = "end";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CityManager instance;
    /**
     * Filled only by a successful loadCities; an empty list means not loaded yet, so a server
     * reply with no cities leads to a new request on every call.
     */
    private List<City> startCities = new ArrayList<>();
    private List<City> endCities = new ArrayList<>();
    private CharacterParserUtil countryHelper;
    private City selectedCity;
    /**
     * Derived from selectedCity in setSelectedCity, and null while no city is selected.
     */
    private LatLng latLng;
    private City currentCity;

    private CityManager() {
        countryHelper = new CharacterParserUtil();
    }

    public static CityManager getInstance() {
        if (instance == null) {
            synchronized (CityManager.class) {
                if (instance == null) {
                    instance = new CityManager();
                }
            }
        }
        return instance;
    }

    //修正选城首字母问题
    private String getSpecialSpell(String name) {
        // Trimming lets names with stray spaces still match; any name outside the eight listed
        // gets an empty string, which loadCities reads as a cue to use countryHelper instead.
        String cityName = name.trim();
        if ("濮阳".equals(cityName)) {
            return "puyang";
        } else if ("漯河".equals(cityName)) {
            return "luohe";
        } else if ("儋州".equals(cityName)) {
            return "danzhou";
        } else if ("重庆".equals(cityName)) {
            return "chongqing";
        } else if ("亳州".equals(cityName)) {
            return "bozhou";
        } else if ("蕲春".equals(cityName)) {
            return "qichun";
        } else if ("泸州".equals(cityName)) {
            return "luzhou";
        } else if ("衢州".equals(cityName)) {
            return "quzhou";
        }
        return "";
    }

    public City getSelectedCity() {
        return selectedCity;
    }

    //根据经纬度查找城市
    public void locateCity(Context context, double latitude, double longitude, final CityCallback callback) {
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        // Builds the query with a range argument of 200 in the AMap system; the answer arrives
        // later in the listener, so locateCity returns at once.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        final GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Only result code 1000 goes on to matching; any other code still answers the
                // callback, with null.
                if (rCode == 1000) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    // The city text of the address is matched against the start list, for example
                    // "重庆市" contains the stored name "重庆".
                    findCity(regeocodeAddress.getCity(), callback);
                } else {
                    callback.onCityResolved(null);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        geocodeSearch.getFromLocationAsyn(query);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    //地址与城市匹配
    public City matchCity(String cityName) {
        // A substring test in upper case over the start list only: the first city in spelling
        // order whose name or spelling occurs in the text wins, and null comes back when none
        // occurs. cityName must be non-null.
        cityName = cityName.toUpperCase();
        for (City city : startCities) {
            String cName = city.getCityName().toUpperCase();
            String cSpell = city.getCitySpell().toUpperCase();
            if ((!TextUtils.isEmpty(cName) && cityName.contains(cName)) ||
                    (!TextUtils.isEmpty(cSpell) && cityName.contains(cSpell))) {
                return city;
            }
        }
        return null;
    }

    //查找对应的城市
    public void findCity(final String cityName, final CityCallback callback) {
        // With the start list cached the result comes back synchronously; otherwise it arrives
        // after the load, and after a failed load the list is still empty, so matchCity returns
        // null.
        if (startCities.size() > 0) {
            callback.onCityResolved(matchCity(cityName));
        } else {
            loadCities(REQUEST_TYPE_START, new CityListCallback() {
                @Override
                public void onCitiesLoaded(List<City> cities) {
                    callback.onCityResolved(matchCity(cityName));
                }
            });
        }
    }

    public void setSelectedCity(City city) {
        selectedCity = city;
        // Keeps latLng in step with the selection so getLatLng always reflects it.
        if (city != null) {
            latLng = new LatLng(city.getLat(), city.getLng());
        } else {
            latLng = null;
        }
    }

    //加载城市列表
    public void loadCities(final String type, final CityListCallback callback) {
        // Any other type returns without calling the callback at all.
        if (!REQUEST_TYPE_START.equals(type) && !REQUEST_TYPE_END.equals(type)) {
            return;
        }

        // A cache hit answers at once with the stored list object itself and sends no request.
        if (REQUEST_TYPE_START.equals(type) && startCities.size() > 0) {
            if (callback != null)
                callback.onCitiesLoaded(startCities);
            return;
        }
        if (REQUEST_TYPE_END.equals(type) && endCities.size() > 0) {
            if (callback != null)
                callback.onCitiesLoaded(endCities);
            return;
        }

        // The request runs on a new thread and is observed on the main thread, so both callbacks
        // and the cache writes below happen on the main thread.
        RetrofitClient.getInstance().create(TravelApi.class).getCityList(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Map<String, String>>() {
                    // On failure nothing is cached and the callback gets an empty list.
                    @Override
                    public void onFailure(ApiResult<Map<String, String>> httpResult) {
                        if (null != callback) {
                            callback.onCitiesLoaded(new ArrayList<City>());
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult<Map<String, String>> httpResult) {
                        Map<String, String> cityMap = httpResult.getResult();

                        List<City> cities = new ArrayList<>();
                        // Each map entry becomes a City with the key as id and the value as name;
                        // map order does not matter because the list is sorted afterwards.
                        for (String cityId : cityMap.keySet()) {
                            String cityName = cityMap.get(cityId);
                            City city = new City();
                            city.setCityId(cityId);
                            city.setCityName(cityName);
                            // A special spelling wins when there is one; any other name gets the
                            // spelling computed by countryHelper.
                            if (!TextUtils.isEmpty(getSpecialSpell(cityName))) {
                                city.setCitySpell(getSpecialSpell(cityName));
                            } else {
                                city.setCitySpell(countryHelper.getSpelling(cityName));
                            }
                            cities.add(city);
                        }
                        //按字母排序
                        sortBySpell(cities);
                        if (REQUEST_TYPE_START.equals(type)) {
                            // Replacing the contents rather than the list keeps the same list
                            // object that earlier cache hits handed out.
                            startCities.clear();
                            startCities.addAll(cities);
                        } else if (REQUEST_TYPE_END.equals(type)) {
                            endCities.clear();
                            endCities.addAll(cities);
                        }
                        if (null != callback) {
                            // The caller gets the freshly built list, a separate object from the
                            // cache though it holds the same City objects.
                            callback.onCitiesLoaded(cities);
                        }
                    }
                });
    }

    //使用比较器进行拼音排序
    private void sortBySpell(List<City> cities) {
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City city1, City city2) {
                // Plain String comparison, so ordering follows the character codes of the
                // spellings.
                return city1.getCitySpell().compareTo(city2.getCitySpell());
            }
        });
    }

    public void setCurrentCity(City city) {
        this.currentCity = city;
    }

    public City getCurrentCity() {
        return currentCity;
    }

    /**
     * Receives the matched City, or null when geocoding fails or no start city matches.
     */
    public interface CityCallback {
        void onCityResolved(City city);
    }

    /**
     * Receives the loaded list, or an empty one when the request fails; never called for an
     * unknown type.
     */
    public interface CityListCallback {
        void onCitiesLoaded(List<City> cities);
    }


}
