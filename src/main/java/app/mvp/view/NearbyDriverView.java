/*
 * Declares four void callbacks. Two receive a LocationRecord, one of them paired with a list of
 * NearbyDriverInfo. One takes an ImageView with a LatLng map position, and one takes no arguments.
 */
package app.mvp.view;

import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.telrobex.map.gaode.LocationRecord;
import com.telrobex.mode.bean.NearbyDriverInfo;

import java.util.List;

public interface NearbyDriverView {
    void obtainNearbyDriver();
    void requestingObtainAddress(LocationRecord location);
    void addMarker(ImageView marker, LatLng position);
    void showNearbyDriverResult(LocationRecord location, List<NearbyDriverInfo> info);
}
