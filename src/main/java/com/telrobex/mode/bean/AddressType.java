/*
 * Gives each of three address kinds a fixed integer code, 1 to 3, which getType returns.
 */
package com.telrobex.mode.bean;

public enum AddressType {
    home(1),//家庭
    company(2),//公司
    collection(3);//收藏

    int type;

    AddressType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
