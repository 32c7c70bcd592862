/*
 * Enumerates order types with int codes 0 to 4 and converts a code back to its constant.
 */
package com.telrobex.mode.bean;

/***
 * 订单类型
 */
public enum OrderType {
    All(0),
    Now(1),
    Prebook(2),
    Chartered(3),
    Airport(4);

    private final int type;

    OrderType(int type) {
        this.type = type;
    }

    public static OrderType getOrderType(int type) {
        switch (type) {
            case 0:
                return All;
            case 1:
                return Now;
            case 2:
                return Prebook;
            case 3:
                return Chartered;
            case 4:
                return Airport;
            // Codes outside 0 to 4, such as 7 or -1, fall back to All, so
            // getOrderType(x).getType() equals x only for 0 to 4.
            default:
                return All;
        }
    }

    public int getType() {
        return type;
    }
}
