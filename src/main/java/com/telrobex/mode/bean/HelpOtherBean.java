/*
 * A mutable value object for a passenger booked on someone else's behalf. Equality and hashing
 * both cover name, code and phone, so objects with the same three values are interchangeable as
 * set or map keys.
 */
package com.telrobex.mode.bean;

/**
 * 帮他人叫车的乘车人: name, area code and phone.
 */
public class HelpOtherBean {

    private String name;
    private String code; //区号
    private String phone;

    /**
     * All fields start null, and two such objects are equal to each other.
     */
    public HelpOtherBean() {
    }

    public HelpOtherBean(String name, String code, String phone) {
        this.name = name;
        this.code = code;
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Equal when name, code and phone are all equal, so the history keeps each passenger once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HelpOtherBean)) {
            return false;
        }
        HelpOtherBean other = (HelpOtherBean) o;
        // Each field is compared with same, so null fields don't throw and only match null.
        return same(name, other.name) && same(code, other.code) && same(phone, other.phone);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with a null field counting as 0, so equal objects
        // always produce equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
