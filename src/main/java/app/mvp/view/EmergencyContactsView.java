/*
 * Declares two void callbacks, each receiving a single EmergencyContacts object.
 */
package app.mvp.view;

import com.telrobex.mode.bean.EmergencyContacts;

public interface EmergencyContactsView {
    void updateContactsResult(EmergencyContacts resultContacts);
    void addContactsResult(EmergencyContacts apiResult);
}
