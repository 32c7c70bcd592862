/*
 * Reads a province → city → county hierarchy from a bundled raw JSON resource and exposes it as
 * bean lists, name lists and name-to-index lookups. The resource text is read through
 * readRawResource and readText, parsed into a JSONArray and cached in addressArray by
 * loadAddresses, which every public method calls first. Each province object carries "id", "name"
 * and a "child" array of cities, and each city has a "child" array of counties. Callers therefore
 * locate a city or county by the positional indices of its parents. Parse and lookup failures are
 * logged and become empty lists or -1 instead of exceptions.
 */
package app.common.helper;

import android.content.Context;

import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.LogUtils;
import com.telrobex.mode.bean.County;
import com.telrobex.mode.bean.Province;
import com.telrobex.mode.bean.ReceiveCity;
import com.tdft.user.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressLoader {
    /**
     * Synchronized so that concurrent first calls parse the resource only once. If parsing throws,
     * addressArray stays null and the next call tries again.
     */
    private static synchronized JSONArray loadAddresses() {
        try {
            if (addressArray == null) {
                addressArray = new JSONArray(readRawResource(BaseApplication.getApp(), R.raw.address));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return addressArray;
    }


    /**
     * Returns the cities under the province at provinceIndex, in file order. An out-of-range index
     * makes org.json throw JSONException, and so does the -1 from a failed find or a province
     * without "child". The exception is logged and the list comes back empty.
     */
    public static List<ReceiveCity> getCities(int provinceIndex) {
        JSONArray jsonArray = loadAddresses();
        List<ReceiveCity> cities = new ArrayList<>();
        if (jsonArray.length() > 0) {
            try {
                JSONArray jsonCities = jsonArray.getJSONObject(provinceIndex).getJSONArray("child");
                for (int i = 0; i < jsonCities.length(); i++) {
                    JSONObject jo = jsonCities.getJSONObject(i);
                    ReceiveCity city = new ReceiveCity(jo.getString("id"), jo.getString("name"));
                    cities.add(city);
                }
            } catch (JSONException e) {
                LogUtils.error(e);
            }
        }
        return cities;
    }

    public static List<Province> getProvinces() {
        List<Province> provinces = new ArrayList<>();
        try {
            JSONArray jsonArray = loadAddresses();

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    Province pro = new Province(jo.getString("id"), jo.getString("name"));
                    provinces.add(pro);
                }
            }

        } catch (JSONException e) {
            LogUtils.error(e);
        }
        return provinces;
    }

    /**
     * Matches by containment in the argument, not by equality, so a full string such as "North
     * Hill Province" finds a stored name "North Hill". The first province in file order whose name
     * the argument contains wins, and -1 means no match. A null argument throws.
     */
    public static int findProvinceIndex(String province) {
        List<Province> provinces = getProvinces();
        for (int i = 0; i < provinces.size(); i++) {
            if (province.contains(provinces.get(i).name)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Uses the same containment match as findProvinceIndex, but over the cities of provinceIndex.
     * An unusable province index gives an empty city list and therefore -1.
     */
    public static int findCityIndex(int provinceIndex,String name) {
        List<ReceiveCity> cities = getCities(provinceIndex);
        for(int i=0;i<cities.size();i++){
            if(name.contains(cities.get(i).name)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks from the province to the city to the city's "child" counties. A bad index or missing
     * key at either level is logged, and the list comes back empty because both lookups happen
     * before the loop.
     */
    public static List<County> getCounties(int provinceIndex, int cityIndex) {
        JSONArray jsonArray = loadAddresses();
        List<County> counties = new ArrayList<>();
        if (jsonArray.length() > 0) {
            try {
                JSONArray jsonCities = jsonArray.getJSONObject(provinceIndex).getJSONArray("child");
                // A province with no cities skips the county lookup and returns an empty list.
                if (jsonCities.length() > 0) {
                    JSONArray jsonCounties = jsonCities.getJSONObject(cityIndex).getJSONArray("child");

                    for (int i = 0; i < jsonCounties.length(); i++) {
                        JSONObject jo = jsonCounties.getJSONObject(i);
                        County county = new County(jo.getString("id"), jo.getString("name"));
                        counties.add(county);
                    }

                }
            } catch (JSONException e) {
                LogUtils.error(e);
            }
        }
        return counties;
    }
    /**
     * Results only mean something when the indices come from findProvinceIndex and findCityIndex
     * against the same cached data.
     */
    public static int findCountyIndex(int provinceIndex, int cityIndex,String name) {
        List<County> counties = getCounties(provinceIndex,cityIndex);
        for(int i=0;i<counties.size();i++){
            if(name.contains(counties.get(i).name)){
                return i;
            }
        }
        return -1;
    }
    /**
     * Name-only variant of getCities. Its order matches getCities, so a position in this list is a
     * valid cityIndex.
     */
    public static List<String> getCityNames(int provinceIndex) {
        JSONArray jsonArray = loadAddresses();
        List<String> cities = new ArrayList<>();
        if (jsonArray.length() > 0) {
            try {
                JSONArray jsonCities = jsonArray.getJSONObject(provinceIndex).getJSONArray("child");
                for (int i = 0; i < jsonCities.length(); i++) {
                    cities.add(jsonCities.getJSONObject(i).getString("name"));
                }
            } catch (JSONException e) {
                LogUtils.error(e);
            }
        }
        return cities;
    }

    /**
     * Positions in this list line up with the provinceIndex values the other methods take.
     */
    public static List<String> getProvinceNames() {
        List<String> provinces = new ArrayList<>();
        try {
            JSONArray jsonArray = loadAddresses();

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    provinces.add(jsonArray.getJSONObject(i).getString("name"));
                }
            }

        } catch (JSONException e) {
            LogUtils.error(e);
        }

        return provinces;
    }

    public static List<String> getCountyNames(int provinceIndex, int cityIndex) {
        JSONArray jsonArray = loadAddresses();
        List<String> counties = new ArrayList<>();
        if (jsonArray.length() > 0) {
            try {
                JSONArray jsonCities = jsonArray.getJSONObject(provinceIndex).getJSONArray("child");
                if (jsonCities.length() > 0) {
                    JSONArray jsonCounties = jsonCities.getJSONObject(cityIndex).getJSONArray("child");

                    for (int i = 0; i < jsonCounties.length(); i++) {
                        counties.add(jsonCounties.getJSONObject(i).getString("name"));
                    }
                }
            } catch (JSONException e) {
                LogUtils.error(e);
            }
        }
        return counties;
    }

    /**
     * Parsed once and then held for the life of the process. It is written only inside the
     * synchronized loadAddresses.
     */
    private static JSONArray addressArray;

    private static String readRawResource(Context context, int res) {
        InputStream inputStream = context.getResources().openRawResource(res);
        return readText(inputStream);
    }

    private static String readText(InputStream inputStream) {
        return readText(inputStream, "utf-8");
    }

    /**
     * Returns "" for a null stream or a read or encoding error; that empty text makes the
     * JSONArray constructor throw, so loadAddresses leaves the cache null. Each line gets a
     * trailing newline because readLine strips line terminators.
     */
    private static String readText(InputStream inputStream, String encoding) {
        String result = "";
        BufferedReader reader;
        try {
            if (null != inputStream) {
                reader = new BufferedReader(new InputStreamReader(inputStream, encoding));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                inputStream.close();
                result = sb.toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
