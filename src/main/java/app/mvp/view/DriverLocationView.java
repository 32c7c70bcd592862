/*
 * Declares four void callbacks. Two take DomesticOrderDetails or its nested DriverBean, one takes
 * a list of NearbyDriverInfo, and one takes no arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.NearbyDriverInfo;

import java.util.List;

public interface DriverLocationView {
    void obtainedOrderDetail(DomesticOrderDetails orderDetails);
    void processObtainDriverLocation();
    void getDriverPositionResult(DomesticOrderDetails.DriverBean driverBean);
    void getNearbyDriverResult(List<NearbyDriverInfo> infoList);
}
