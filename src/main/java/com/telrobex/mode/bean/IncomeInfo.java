/*
 * Declares an empty type with no members beyond those of Object.
 */
package com.telrobex.mode.bean;

public class IncomeInfo {
}
