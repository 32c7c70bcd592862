/*
 * Opens the emergency help page for an order. It takes the last known location, reverse-geocodes
 * it to a formatted address, builds a link from the order's emergency help URL plus URL-encoded
 * vehicle and address parameters, and starts WarningWebFragment with that link and the raw values.
 * The work finishes inside the geocoding callback, so the page opens some time after
 * openEmergencyHelp returns, and not at all when no location is known or the lookup gives no
 * address.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalnora.laren.user.ui.fragment.order.WarningWebFragment;
import com.telrobex.base.BusinessApplication;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.map.gaode.GaodeMapUtils;
import com.telrobex.mode.bean.DomesticOrderDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 紧急求助跳转工具：获取当前位置并拼接参数，跳到WarningWebFragment
 */

public class EmergencyHelper {
    public static void openEmergencyHelp(final Context context, final DomesticOrderDetails details) {
        // Without a last location the method does nothing and gives no feedback.
        Location location = LocationHelper.getInstance().getLastLocation();
        if (location != null) {
            LatLonPoint point = GaodeMapUtils.toLatLonPoint(new LatLng(location.getLatitude(), location.getLongitude()));
            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
            // Geocoding uses the application context; the passed context is only used later to
            // start the fragment, so it has to still be usable when the callback runs.
            GeocodeSearch geocodeSearch = new GeocodeSearch(BusinessApplication.getInstance());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // Only code 1000 with a non-null formatted address leads to the page; every
                    // other outcome is dropped.
                    if (rCode == 1000) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                            String link;
                            // With a driver the link carries vehicle number, model and address,
                            // without one only the address. For an address "A B" the query gets
                            // carAddress=A+B.
                            if (null != details.getDriver()) {
                                String carNum = details.getDriver().getVehicleNo();
                                String carTypeName = details.getDriver().getVehicleModel();
                                // details.getOrder() has to be non-null in both branches, since
                                // the base URL comes from it.
                                String base = details.getOrder().getEmergency_help_url();
                                link = base + "?carNumber=" + encode(carNum) + "&carModel=" + encode(carTypeName)
                                        + "&carAddress=" + encode(address);
                            } else {
                                link = details.getOrder().getEmergency_help_url() + "?carAddress=" + encode(address);
                            }

                            // The map repeats the values unencoded next to the finished link, so
                            // the fragment receives both forms.
                            Map map = new HashMap();
                            if (null != details.getDriver()) {
                                String carNum = details.getDriver().getVehicleNo();
                                String carTypeName = details.getDriver().getVehicleModel();
                                map.put("carNumber", carNum);
                                map.put("carModel", carTypeName);
                            }
                            map.put("carAddress", address);
                            map.put("link", link);
                            FragmentLauncher.startFragment(context, WarningWebFragment.class, new IFragmentParams(map));
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Encodes as UTF-8 form data; String.valueOf turns a null value into the text "null" first,
     * and the unencoded text is returned if the charset is unsupported.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }


}
