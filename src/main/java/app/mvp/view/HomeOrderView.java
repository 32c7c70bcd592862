/*
 * Declares eight callbacks. Six return nothing, and one of those receives a RegeocodeResult
 * reverse-geocoding result. The other two, backAnimator and isGetFare, return a boolean to their
 * caller.
 */
package app.mvp.view;

import com.amap.api.services.geocoder.RegeocodeResult;
import com.telrobex.mode.bean.UserHomeBean;

public interface HomeOrderView {
    void getUserHomeResult(UserHomeBean userHomeBean);
    void changeSafetyButton();
    void showStartPositionHint();                    //显示起点位置提示
    void getCurrentAddressResult(RegeocodeResult result);
    void clickOrderType(int type);
    void getCurrentAddressFailure();
    boolean backAnimator();
    boolean isGetFare();
}
