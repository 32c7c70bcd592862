/*
 * Binds emergency contact entries to list rows that show a name and a phone number. Each row keeps
 * its views in a holder stored in the view tag, so a recycled row is reused without searching it
 * again.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.EmergencyContacts;
import com.tdft.user.R;

public class EmergencyContactAdapter extends BaseListAdapter<EmergencyContacts> {

    private Context context;

    public EmergencyContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ContactHolder holder;
        if (view == null) {
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it, because the list view attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_emergency_contact, parent, false);
            holder = new ContactHolder(view);
            view.setTag(holder);
        } else {
            holder = (ContactHolder) view.getTag();
        }
        EmergencyContacts contacts = dataList.get(position);
        // An empty or null name hides the name view. The else branch has to make it visible again,
        // because a recycled row may have been hidden for an earlier contact.
        if (TextUtils.isEmpty(contacts.getName())) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(contacts.getName());
        }
        holder.phoneView.setText(contacts.getPhone());
        return view;
    }

    private class ContactHolder {

        TextView nameView, phoneView;

        public ContactHolder(View view) {
            nameView = view.findViewById(R.id.tv_name);
            phoneView = view.findViewById(R.id.tv_phone);
        }
    }
}
