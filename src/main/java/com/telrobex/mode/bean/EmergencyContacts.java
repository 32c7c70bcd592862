/*
 * A serializable holder for an emergency contact's id, name, area code and phone, whose identity
 * is the id alone.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * 紧急联系人
 */
public class EmergencyContacts implements Serializable {

    private String id;
    private String name;
    private String areaCode;
    private String phone;

    public String getAreaCode() {
        return areaCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Two contacts are equal when their ids are, so an edited contact matches its old row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmergencyContacts)) {
            return false;
        }
        EmergencyContacts other = (EmergencyContacts) o;
        // Two contacts that both have a null id count as equal, and since hashCode gives 0 for a
        // null id, a hash set keeps only one of them.
        return id != null ? id.equals(other.id) : other.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
