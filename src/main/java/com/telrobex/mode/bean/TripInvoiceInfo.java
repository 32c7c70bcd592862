/*
 * Invoice request data for trips: selected order ids, a price string and an order count.
 * getIdsForString renders the ids as a bracketed list of quoted values.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripInvoiceInfo implements Serializable {
    /**
     * The no-arg constructor keeps this empty list; the three-argument constructor replaces it
     * with the caller's list as given.
     */
    private List<String> ids = new ArrayList<>();
    private String invoicePrice;
    private int orderCount;

    public List<String> getIds() {
        return ids;
    }

    /**
     * Wraps each id in single quotes and joins them with commas, leaving no comma after the last
     * one. For example, ids [a, b] give ['a','b'], and an empty list gives [].
     */
    public String getIdsForString() {
        StringBuffer pushBuffer = new StringBuffer();
        pushBuffer.append("[");
        for (int i = 0; i < ids.size(); i++) {
            if (i != ids.size() - 1) {
                pushBuffer.append("'");
                pushBuffer.append(ids.get(i));
                pushBuffer.append("'");
                pushBuffer.append(",");
            } else {
                pushBuffer.append("'");
                pushBuffer.append(ids.get(i));
                pushBuffer.append("'");
            }
        }
        pushBuffer.append("]");
        return pushBuffer.toString();
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public TripInvoiceInfo(List<String> ids, String invoicePrice, int orderCount) {
        this.ids = ids;
        this.invoicePrice = invoicePrice;
        this.orderCount = orderCount;
    }

    public TripInvoiceInfo() {
    }
}
