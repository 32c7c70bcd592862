/*
 * Declares one void callback that receives a String poiType together with a list of
 * SearchedAddress.
 */
package app.mvp.view;

import com.telrobex.mode.bean.SearchedAddress;

import java.util.List;

public interface SearchResultView {
    void showSearchResult(String poiType, List<SearchedAddress> searchedAddressList);
}
