/*
 * Pairs an id with a name in two public, mutable String fields.
 */
package com.telrobex.mode.bean;

public class County {

    public String id;
    public String name;

    public County(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
