/*
 * Two-value enum that separates enterprise withdrawals from personal ones.
 */
package com.dalnora.laren.user.mode.bean;

public enum WithdrawalsType {
    ENTERPRISE,
    PERSONAL
}
