/*
 * Fills home-page navigation entries, one per NavigationConfigListBean, each with its title text
 * and an icon. Rows are inflated once and reused through a HomeTopHolder kept as the view tag.
 * Each bind overwrites both the title and the icon.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.mode.bean.UserHomeBean;
import com.tdft.user.R;

/**
 * 首页顶部导航
 */
public class HomeTopAdapter extends BaseListAdapter<UserHomeBean.NavigationConfigListBean> {

    private Context context;

    public HomeTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HomeTopHolder convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_home_top, parent, false);
            convertView = new HomeTopHolder(view);
            view.setTag(convertView);
        } else {
            convertView = (HomeTopHolder) view.getTag();
        }

        UserHomeBean.NavigationConfigListBean item = dataList.get(position);

        convertView.name.setText(item.getTitleText());

        // A non-empty image URL is loaded through GlideImageLoader, and a null or empty one falls
        // back to a bundled mipmap, so a recycled row never keeps the previous entry's icon.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            GlideImageLoader.load(convertView.icon, item.getImageUrl());
        } else {
            convertView.icon.setImageResource(R.mipmap.home_top_car_domestic);// 国内
        }

        return view;
    }

    private class HomeTopHolder {
        ImageView icon;
        TextView name;

        public HomeTopHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.home_top_icon);
            name = (TextView) view.findViewById(R.id.home_top_name);
        }
    }
}
