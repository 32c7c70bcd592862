/*
 * Lists saved receive addresses. Each row shows the name, phone, a selected mark on the first row
 * only, a tag for the default address, an optional label, and the full address joined from its
 * parts. The edit icon opens EditReceiveAddressFragment for that row's ReceiveInfo and flags
 * whether it is the only address. Rows are recycled through a tag-held ViewHolder, and the
 * listener is replaced on every bind.
 */
package com.dalnora.laren.user.mode.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnora.laren.user.ui.fragment.goods.EditReceiveAddressFragment;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.ReceiveInfo;
import com.tdft.user.R;

public class ReceiveInfoAdapter extends BaseListAdapter<ReceiveInfo> {
    private Activity activity;

    public ReceiveInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.layout_receive_info_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReceiveInfo receiveInfo = dataList.get(position);
        holder.name.setText(receiveInfo.getReceiverName());
        holder.phone.setText(receiveInfo.getReceiverPhone());
        // Only position 0 shows the selected mark. INVISIBLE rather than GONE keeps the icon's
        // space, so the other rows stay aligned.
        if (position == 0) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // The default tag shows only when the flag is exactly "1"; any other value, including
        // null, hides it.
        if ("1".equals(receiveInfo.getTheDefault())) {
            holder.defaultTag.setVisibility(View.VISIBLE);
        } else {
            holder.defaultTag.setVisibility(View.GONE);
        }

        // The label view appears only for a non-empty code. A code other than "1", "2" or "3"
        // still shows the view, but with empty text.
        if (!TextUtils.isEmpty(receiveInfo.getLabel())) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(getLabelText(receiveInfo.getLabel()));
        } else {
            holder.label.setVisibility(View.GONE);
        }

        // The parts are joined with no separator, and a null part is added as the text "null".
        holder.address.setText(receiveInfo.getReceiverProvince() + receiveInfo.getReceiverCity() + receiveInfo.getReceiverRegion() + receiveInfo.getReceiverAddress());

        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at tap time, and the last flag is set true only when the
                // list holds exactly one address before the edit screen opens with it.
                ReceiveInfo receiveInfo = dataList.get(position);
                receiveInfo.setLast(dataList.size() == 1);
                FragmentLauncher.startFragment(activity, EditReceiveAddressFragment.class, new IFragmentParams(receiveInfo));
            }
        });

        return convertView;
    }

    /**
     * Maps "1", "2" and "3" to the family, company and school strings; every other code gives an
     * empty string.
     */
    private String getLabelText(String label) {
        if ("1".equals(label)) {
            return activity.getString(R.string.family);
        } else if ("2".equals(label)) {
            return activity.getString(R.string.company);
        } else if ("3".equals(label)) {
            return activity.getString(R.string.school);
        }

        return "";
    }

    public class ViewHolder {
        private ImageView selectedIcon;
        private TextView name;
        private TextView phone;
        private TextView defaultTag;
        private TextView label;
        private TextView address;
        private ImageView editIcon;

        public ViewHolder(View view) {
            selectedIcon = (ImageView) view.findViewById(R.id.iv_selected);
            name = (TextView) view.findViewById(R.id.tv_name);
            phone = (TextView) view.findViewById(R.id.tv_phone);
            defaultTag = (TextView) view.findViewById(R.id.tv_default);
            label = (TextView) view.findViewById(R.id.tv_label);
            address = (TextView) view.findViewById(R.id.tv_address);
            editIcon = (ImageView) view.findViewById(R.id.iv_edit);

        }

    }
}
