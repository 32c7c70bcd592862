/*
 * Renders share options as rows of an icon and a name, both read from each option as resource ids.
 * Each row keeps its views in a holder stored in the view tag, so an inflated row is searched only
 * once.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnora.laren.user.ui.view.share.ShareOption;
import com.telrobex.base.adapter.BaseListAdapter;
import com.tdft.user.R;

/**
 * 分享列表适配器
 */
public class ShareAdapter extends BaseListAdapter<ShareOption> {

    private Context context;

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ShareHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_distribution_share, parent, false);
            holder = new ShareHolder(view);
            view.setTag(holder);
        } else {
            holder = (ShareHolder) view.getTag();
        }
        ShareOption option = dataList.get(position);
        holder.iconView.setImageResource(option.getIconRes());
        // setText with an int treats it as a string resource id, so getNameRes has to return a
        // resource id and not a number to display.
        holder.nameView.setText(option.getNameRes());
        return view;
    }

    private class ShareHolder {
        ImageView iconView;
        TextView nameView;

        public ShareHolder(View view) {
            iconView = view.findViewById(R.id.share_icon);
            nameView = view.findViewById(R.id.share_name);
        }
    }
}
