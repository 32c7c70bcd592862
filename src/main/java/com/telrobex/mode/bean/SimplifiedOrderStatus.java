/*
 * Four order-list filters, each tied to an int code from 1 to 4; getStatus(int) maps a code back
 * to its constant.
 */
package com.telrobex.mode.bean;

public enum SimplifiedOrderStatus {
    All(1),
    Running(2),
    Completed(3),
    Cancelled(4);

    private final int status;

    SimplifiedOrderStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    /**
     * Maps 1 to 4 onto All, Running, Completed and Cancelled. Any other code, e.g. 0 or 7, falls
     * back to All instead of failing, so the result is never null.
     */
    public static SimplifiedOrderStatus getStatus(int status) {
        SimplifiedOrderStatus simplifiedOrderStatus;
        switch (status) {
            case 1:
                simplifiedOrderStatus = All;
                break;
            case 2:
                simplifiedOrderStatus = Running;
                break;
            case 3:
                simplifiedOrderStatus = Completed;
                break;
            case 4:
                simplifiedOrderStatus = Cancelled;
                break;
            default:
                simplifiedOrderStatus = All;
                break;
        }

        return simplifiedOrderStatus;
    }

}
