/*
 * Declares four void callbacks; only one takes an argument, a list of InvoiceElectronicBean, and
 * the other three take none.
 */
package app.mvp.view;

import com.telrobex.mode.bean.InvoiceElectronicBean;

import java.util.List;

public interface ElectronicInvoiceView {
    void getElectronicSuccess(List<InvoiceElectronicBean> bean);
    void getElectronicComplete();
    void sendItineraryOrdersSuccess();
    void getElectronicFailure();
}
