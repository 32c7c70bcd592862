/*
 * Persists small pieces of app state in SharedPreferences: recent place addresses, "help other"
 * contacts, flight numbers, overseas searches, a prepay mode, an app config JSON, a pay-password
 * flag and per-message dialog flags. Most entries live in the file from getPrefs. Flight history
 * uses its own file per user phone, and several keys carry the current user's phone or name, so
 * UserManager must have a current user before those are used. Each history list is stored as a
 * JSON array string and rewritten whole on every save. Writes use apply and are asynchronous.
 */
package app.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.LogUtils;
import com.telrobex.mode.bean.HelpOtherBean;
import com.telrobex.mode.bean.SearchedAddress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalStorage {
    /**
     * MODE_MULTI_PROCESS makes the platform reload the file on each getSharedPreferences call, so
     * writes from another process are seen. The file name is the package name plus "_preferences".
     */
    public static SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
    }

    /**
     * Removes every stored entry equal to helpOtherBean by HelpOtherBean.equals, rewrites the
     * "HistoryHelpOther" array with name, code and phone, and returns what remains. A null
     * argument returns the stored list without writing.
     */
    public static List<HelpOtherBean> removeHelpOther(HelpOtherBean helpOtherBean) {
        List<HelpOtherBean> addressList = getHelpOtherHistory();

        if (helpOtherBean == null) {
            return addressList;
        }

        Iterator<HelpOtherBean> iterator = addressList.iterator();
        while (iterator.hasNext()) {
            HelpOtherBean item = iterator.next();
            if (item.equals(helpOtherBean)) {
                iterator.remove();
            }
        }
        JsonArray jsonArray = new JsonArray();
        for (int k = 0; k < addressList.size(); k++) {
            JsonObject jo = new JsonObject();
            jo.addProperty("name", addressList.get(k).getName());
            jo.addProperty("code", addressList.get(k).getCode());
            jo.addProperty("phone", addressList.get(k).getPhone());
            jsonArray.add(jo);
        }

        SharedPreferences.Editor editor = getPrefs(BaseApplication.getApp()).edit();
        editor.putString("HistoryHelpOther", jsonArray.toString());
        editor.apply();
        return addressList;
    }

    /**
     * Reads "HistoryAddress", defaulting to "[]" so that an empty store gives an empty list. Each
     * stored object needs all six keys, because a missing one makes jo.get return null and the
     * getAs call throw. isHistory is not stored; it is set on every read to mark the entry as
     * coming from history.
     */
    public static List<PlaceAddressBean> getAddressHistory() {
        List<PlaceAddressBean> addressList = new ArrayList<>();
        String result = getPrefs(BaseApplication.getApp()).getString("HistoryAddress", "[]");
        JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
        for (int j = 0; j < jsonArray.size(); j++) {
            JsonObject jo = jsonArray.get(j).getAsJsonObject();
            PlaceAddressBean address = new PlaceAddressBean();
            address.latitude = jo.get("latitude").getAsDouble();
            address.longitude = jo.get("longitude").getAsDouble();
            address.placeId = jo.get("placeId").getAsString();
            address.name = jo.get("name").getAsString();
            address.address = jo.get("address").getAsString();
            address.cityName = jo.get("cityName").getAsString();
            address.isHistory = true;

            addressList.add(address);
        }

        return addressList;
    }

    public static List<HelpOtherBean> getHelpOtherHistory() {
        List<HelpOtherBean> addressList = new ArrayList<>();
        String result = getPrefs(BaseApplication.getApp()).getString("HistoryHelpOther", "[]");
        JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
        for (int j = 0; j < jsonArray.size(); j++) {
            JsonObject jo = jsonArray.get(j).getAsJsonObject();
            HelpOtherBean helpOtherBean = new HelpOtherBean();
            helpOtherBean.setName(jo.get("name").getAsString());
            helpOtherBean.setCode(jo.get("code").getAsString());
            helpOtherBean.setPhone(jo.get("phone").getAsString());

            addressList.add(helpOtherBean);
        }

        return addressList;
    }


    /**
     * Reads the list from a preferences file named after the current user's phone, so each phone
     * number keeps its own flight history. The "[]" default parses to an empty list.
     */
    public static List<String> getFlightHistory() {
        SharedPreferences sp = BaseApplication.getApp().getSharedPreferences(UserManager.getCurrentUser().getPhone() + "_" + "HistoryFlightList", Context.MODE_PRIVATE);
        String queryStr = sp.getString("HistoryFlightList", "[]");
        Gson gson = new Gson();
        List<String> flightList = gson.fromJson(queryStr, new TypeToken<List<String>>() {
        }.getType());
        return flightList;
    }

    /**
     * The key includes the current user's phone, so the flag is per user; it defaults to false.
     */
    public static Boolean isPayPsdChecked() {
        SharedPreferences sp = getPrefs(BaseApplication.getApp());
        return sp.getBoolean(UserManager.getCurrentUser().getPhone() + "_" + "JudgePayPsd", false);
    }
    public static void setPayPsdChecked(Boolean checked) {
        SharedPreferences sp = getPrefs(BaseApplication.getApp());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(UserManager.getCurrentUser().getPhone() + "_" + "JudgePayPsd", checked);
        editor.apply();
    }

    /**
     * Keyed by the current user's name rather than phone. An absent, empty or "[]" value returns a
     * new empty list without calling Gson.
     */
    public static List<SearchedAddress> getOverseasSearchHistory() {
        SharedPreferences sp = getPrefs(BaseApplication.getApp());
        String queryStr = sp.getString(UserManager.getCurrentUser().getName() + "_" + "OverseasSearchedAddress","");
        List<SearchedAddress> searchedAddresses = new ArrayList<>();
        if (!TextUtils.isEmpty(queryStr) && !"[]".equals(queryStr)) {
            Gson gson = new Gson();
            searchedAddresses = gson.fromJson(queryStr, new TypeToken<List<SearchedAddress>>(){}.getType());
        }
        return searchedAddresses;
    }

    public static String getPrePayMode() {
        SharedPreferences sp = getPrefs(BaseApplication.getApp());
        return sp.getString("PrePayMode", "");
    }

    /**
     * Keeps at most eight addresses, newest first. The save is skipped when an entry with the same
     * name already exists, so that entry keeps its position. With eight stored, the list is cut to
     * its first seven and the new address is prepended, giving eight again.
     */
    public static void saveAddressHistory(PlaceAddressBean address) {
        if (address == null) {
            return;
        }

        List<PlaceAddressBean> jsonList = getAddressHistory();

        for (PlaceAddressBean addressJson : jsonList) {
            if (address.name.equals(addressJson.name)) {
                return;
            }
        }

        if (jsonList.size() >= 8) {
            // subList is a view of the backing ArrayList, so the add(0, …) below still works and
            // the dropped tail is never serialized.
            jsonList = jsonList.subList(0, 7);
        }

        jsonList.add(0, address);

        JsonArray jsonArray = new JsonArray();

        for (PlaceAddressBean addressSelected : jsonList) {
            JsonObject jo = new JsonObject();
            // Field names must match the keys getAddressHistory reads back; isHistory is
            // deliberately not written.
            jo.addProperty("latitude", addressSelected.latitude);
            jo.addProperty("longitude", addressSelected.longitude);
            jo.addProperty("placeId", addressSelected.placeId);
            jo.addProperty("name", addressSelected.name);
            jo.addProperty("address", addressSelected.address);
            jo.addProperty("cityName", addressSelected.cityName);
            jsonArray.add(jo);
        }
        SharedPreferences.Editor editor = getPrefs(BaseApplication.getApp()).edit();
        editor.putString("HistoryAddress", jsonArray.toString());
        editor.apply();
    }
    public static void setPrePayMode(String payMode) {
        SharedPreferences.Editor editor = getPrefs(BaseApplication.getApp()).edit();
        editor.putString("PrePayMode", payMode);
        editor.apply();
    }

    /**
     * An empty or null flight resets the history to "[]". Otherwise the flight is moved or added
     * to the front and the list is capped at ten. For example, ten stored entries plus a new
     * number make eleven, which are cut back to the first ten, dropping the oldest.
     */
    public static void saveFlightHistory(String newFlight) {
        SharedPreferences.Editor editor = BaseApplication.getApp().getSharedPreferences(UserManager.getCurrentUser().getPhone() + "_" + "HistoryFlightList", Context.MODE_PRIVATE).edit();
        if (TextUtils.isEmpty(newFlight)) {
            editor.putString("HistoryFlightList", "[]");
        } else {
            List<String> oldFlightList = getFlightHistory();
            if (oldFlightList.contains(newFlight)) {
                oldFlightList.remove(newFlight);
            }
            oldFlightList.add(0, newFlight);
            if (oldFlightList.size() > 10) {
                oldFlightList = oldFlightList.subList(0, 10);
            }
            Gson gson = new Gson();
            String jsonStr = gson.toJson(oldFlightList, new TypeToken<List<String>>() {
            }.getType());
            editor.putString("HistoryFlightList", jsonStr);
        }
        editor.apply();
    }

    /**
     * Stores both values in one JSON object. appWordLogo goes under the key "appCarSign", which is
     * the key readers of getAppConfig must use.
     */
    public static void saveAppConfig(String appLogo, String appWordLogo) {
        JSONObject config = new JSONObject();
        try {
            config.put("appLogo", appLogo);
            config.put("appCarSign", appWordLogo);
        } catch (JSONException e) {
            LogUtils.error(e);
        }

        SharedPreferences.Editor editor = getPrefs(BaseApplication.getApp()).edit();
        editor.putString("AppConfig", config.toString());
        editor.apply();
    }

    /**
     * Returns the raw JSON text, or "{}" when nothing has been saved; parsing is left to the
     * caller.
     */
    public static String getAppConfig() {
        return getPrefs(BaseApplication.getApp()).getString("AppConfig", "{}");
    }

    /**
     * Moves helpOtherBean to the front after dropping any equal entries. The cut happens before
     * the insert and only above five, so the stored list can reach six: six entries left after
     * removal are cut to five, and the new one makes six.
     */
    public static void saveHelpOther(HelpOtherBean helpOtherBean) {
        if (helpOtherBean == null) {
            return;
        }

        List<HelpOtherBean> jsonList = getHelpOtherHistory();

        Iterator<HelpOtherBean> iterator = jsonList.iterator();
        while (iterator.hasNext()) {
            HelpOtherBean item = iterator.next();
            if (item.equals(helpOtherBean)) {
                iterator.remove();
            }
        }

        if (jsonList.size() > 5) {
            jsonList = jsonList.subList(0, 5);
        }

        jsonList.add(0, helpOtherBean);

        JsonArray jsonArray = new JsonArray();

        for (HelpOtherBean addressSelected : jsonList) {
            JsonObject jo = new JsonObject();
            jo.addProperty("name", addressSelected.getName());
            jo.addProperty("code", addressSelected.getCode());
            jo.addProperty("phone", addressSelected.getPhone());
            jsonArray.add(jo);
        }
        SharedPreferences.Editor editor = getPrefs(BaseApplication.getApp()).edit();
        editor.putString("HistoryHelpOther", jsonArray.toString());
        editor.apply();
    }

    /**
     * Drops any entry with the same name, puts the new address first and keeps at most five. An
     * empty name is ignored.
     */
    public static void saveOverseasSearch(SearchedAddress address) {
        if (TextUtils.isEmpty(address.getName())) {
            return;
        }

        SharedPreferences.Editor editor = getPrefs(BaseApplication.getApp()).edit();
        List<SearchedAddress> oldSearchedAddressList = getOverseasSearchHistory();
        for (int i=0; i<oldSearchedAddressList.size(); i++) {
            if (oldSearchedAddressList.get(i).getName().equals(address.getName())) {
                oldSearchedAddressList.remove(i);
            }
        }
        oldSearchedAddressList.add(0, address);
        if (oldSearchedAddressList.size() > 5) {
            oldSearchedAddressList = oldSearchedAddressList.subList(0, 5);
        }
        Gson gson = new Gson();
        // Serializing through toJsonTree with the List<SearchedAddress> type matches the TypeToken
        // that getOverseasSearchHistory reads back with.
        JsonElement elmt = gson.toJsonTree(oldSearchedAddressList, new TypeToken<List<SearchedAddress>>(){}.getType());
        JsonArray jsonArray = elmt.getAsJsonArray();
        editor.putString(UserManager.getCurrentUser().getName() + "_" + "OverseasSearchedAddress", jsonArray.toString());
        editor.apply();
    }
    /**
     * msgHash scopes the flag to one invitation message, so hiding the dialog for one message does
     * not hide it for others. Unset flags read as false.
     */
    public static void setNotShowInvitationDialog(String msgHash, boolean isNotShow) {
        SharedPreferences.Editor editor = getPrefs(BaseApplication.getApp()).edit();
        editor.putBoolean(msgHash + "_" + "NotShowInvitationCodeDialog", isNotShow);
        editor.apply();
    }
    public static Boolean getNotShowInvitationDialog(String msgHash) {
        return getPrefs(BaseApplication.getApp()).getBoolean(msgHash + "_" + "NotShowInvitationCodeDialog", false);
    }
}
