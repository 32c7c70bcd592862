/*
 * Declares two void callbacks: one receiving a list of EmergencyContacts, the other an int
 * position.
 */
package app.mvp.view;

import com.telrobex.mode.bean.EmergencyContacts;

import java.util.List;

public interface EmergencyContactListView {
    void getContactsSuccess(List<EmergencyContacts> dataArray);
    void getDelSuccess(int position);
}
