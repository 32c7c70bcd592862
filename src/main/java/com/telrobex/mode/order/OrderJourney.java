package com.telrobex.mode.order;

/**
 * One stop of an order's route, shown as an address line.
 */
public class OrderJourney {

    private String address;

    public OrderJourney(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
