/*
 * Groups CollectionAddress entries into a home slot, an office slot and a list of further
 * addresses. Accessors store and return references directly, so each slot and the list are null
 * until set, and edits to a returned list change this object.
 */
package com.telrobex.mode.bean;

import java.util.ArrayList;

public class QuickAddress{

    private CollectionAddress home;
    private CollectionAddress office;
    private ArrayList<CollectionAddress> addList;

    public CollectionAddress getHome() {
        return home;
    }

    public void setHome(CollectionAddress home) {
        this.home = home;
    }

    public CollectionAddress getOffice() {
        return office;
    }

    public void setOffice(CollectionAddress office) {
        this.office = office;
    }

    public ArrayList<CollectionAddress> getAddList() {
        return addList;
    }

    public void setAddList(ArrayList<CollectionAddress> addList) {
        this.addList = addList;
    }
}
