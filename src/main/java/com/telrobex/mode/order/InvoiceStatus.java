/*
 * Maps invoice status codes 1 to 4 to constants, and back again through getType.
 */
package com.telrobex.mode.order;

public enum InvoiceStatus {
    waitOpen(1), waitSend(2), alreadySend(3), alreadyOpen(4);
    private final int type;

    InvoiceStatus(int type) {
        this.type = type;
    }

    /**
     * Any code outside 1 to 4, such as 0 or 5, maps to waitOpen, so the result is never null.
     */
    public static InvoiceStatus getStatus(int type){
        switch (type){
            case 1:
                return waitOpen;
            case 2:
                return waitSend;
            case 3:
                return alreadySend;
            case 4:
                return alreadyOpen;
            default:
                return waitOpen;
        }
    }

    public int getType() {
        return type;
    }
}
