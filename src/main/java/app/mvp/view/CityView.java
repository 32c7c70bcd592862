/*
 * Declares two void callbacks: one receiving a list of City objects, the other a single City.
 */
package app.mvp.view;

import com.telrobex.mode.bean.City;

import java.util.List;

public interface CityView {
    void getCityListSuccess(List<City> resultList);
    void getCurrentCityResult(City currentCity);
}
