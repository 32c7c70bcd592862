/*
 * Declares two void callbacks, one receiving a BillingRecord and one taking no arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.BillingRecord;

public interface InvoiceView {
    void showRecentInvoice(BillingRecord billingRecord);
    void commitSuccessfully();
}
