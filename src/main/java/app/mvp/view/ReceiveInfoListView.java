/*
 * Declares one void callback that receives a list of ReceiveInfo objects.
 */
package app.mvp.view;

import com.telrobex.mode.bean.ReceiveInfo;

import java.util.List;

public interface ReceiveInfoListView {
    void getListSuccess(List<ReceiveInfo> resultList);
}
