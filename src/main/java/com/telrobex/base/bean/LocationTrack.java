package com.telrobex.base.bean;

import java.io.Serializable;

/**
 * One entry of an order's location track. The order details carry the list but nothing reads an
 * entry, so no field is kept. Serializable because DomesticOrderDetails is.
 */
public class LocationTrack implements Serializable {
}
