/*
 * Declares one void callback that receives a list of FlightInfo objects.
 */
package app.mvp.view;

import com.telrobex.mode.bean.FlightInfo;

import java.util.List;

public interface FlightView {
    void getFlightInfoSuccess(List<FlightInfo> flightInfo);
}
