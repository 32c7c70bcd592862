/*
 * Declares four void callbacks for implementers: two deliver PlaceAddressBean results, singly or
 * as a list, and two take collection or quick address data.
 */
package app.mvp.view;

import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.telrobex.mode.bean.AddressType;
import com.telrobex.mode.bean.CollectionAddress;
import com.telrobex.mode.bean.QuickAddress;

import java.util.List;

public interface AddressView {
    //显示获取的当前位置信息
    void getCurrentAddressResult(PlaceAddressBean addressBean);
    //显示获取的地址信息
    void searchPlacesResult(List<PlaceAddressBean> resultList);

    void showAddress(CollectionAddress address, AddressType addressType);

    void showCollectionAddress(QuickAddress list);
}
