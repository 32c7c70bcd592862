/*
 * Pairs a departure Date with optional display text; showContent stays null until it is set.
 */
package com.telrobex.mode.bean;

import java.util.Date;

public class DepartureTime {

    private String showContent;
    private Date date;

    /**
     * Stores the given Date reference without copying it.
     */
    public DepartureTime(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }
}
