/*
 * Lists the order lifecycle states, each carrying its own name as type, and maps raw status
 * strings onto them. getOrderStatus compares case-sensitively against those names and falls back
 * to created for anything that does not match.
 */
package com.telrobex.mode.order;

public enum DomesticOrderStatus {
//    订单状态：
//    created, invalid, dispatched, arriving, arrived, canceled, serviceStarted, serviceFinished, feeSubmitted, paid, completed
    created("created"),invalid("invalid"),dispatched("dispatched"),arriving("arriving"),arrived("arrived")
    ,canceled("canceled"),serviceStarted("serviceStarted"),serviceFinished("serviceFinished")
    ,feeSubmitted("feeSubmitted"),paid("paid"),completed("completed");
    /**
     * Equal to the constant's name; for example, paid.getType() returns "paid".
     */
    private final String type;

    DomesticOrderStatus(String type) {
        this.type = type;
    }

    /**
     * Example: "paid" yields paid, while "Paid" or "" yields created. A null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static DomesticOrderStatus getOrderStatus(String status){
        // The default that is kept when no case matches.
        DomesticOrderStatus domesticOrderStatus = created;
        switch (status){
            case "created":
                domesticOrderStatus = created;
                break;
            case "invalid":
                domesticOrderStatus = invalid;
                break;
            case "dispatched":
                domesticOrderStatus = dispatched;
                break;
            case "arriving":
                domesticOrderStatus = arriving;
                break;
            case "arrived":
                domesticOrderStatus = arrived;
                break;
            case "canceled":
                domesticOrderStatus = canceled;
                break;
            case "serviceStarted":
                domesticOrderStatus = serviceStarted;
                break;
            case "serviceFinished":
                domesticOrderStatus = serviceFinished;
                break;
            case "feeSubmitted":
                domesticOrderStatus = feeSubmitted;
                break;
            case "paid":
                domesticOrderStatus = paid;
                break;
            case "completed":
                domesticOrderStatus = completed;
                break;
        }
        return domesticOrderStatus;
    }

    public String getType() {
        return type;
    }
}
