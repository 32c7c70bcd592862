/*
 * Pairs a DomesticOrder with a public selection flag that starts false.
 */
package com.telrobex.mode.bean;

import com.telrobex.mode.order.DomesticOrder;

public class InvoiceElectronicBean{
    public boolean isSelected;
    public DomesticOrder order;
}
