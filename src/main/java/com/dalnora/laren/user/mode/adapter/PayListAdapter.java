/*
 * Fills rows of a payment-method list, each showing a name, a remark and an icon read from
 * PayListInfo's public fields. An empty remark hides its line. Rows are recycled through a
 * tag-held ViewHolder.
 */
package com.dalnora.laren.user.mode.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.PayListInfo;
import com.tdft.user.R;

public class PayListAdapter extends BaseListAdapter<PayListInfo> {

    private Context context;

    public PayListAdapter(Context context, String alipayMbsj) {
        this.context = context;
    }

    public void refresh(String alipayMbsj) {
        // Invalidating the data makes the attached list drop its current rows and request them
        // again through getView.
        notifyDataSetInvalidated();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with no parent produces a detached row; the lint warning about the null
            // root is suppressed.
            convertView = View.inflate(context, R.layout.zlr_rechargelist_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.style.setText(dataList.get(position).pay_style);
        holder.remark.setText(dataList.get(position).pay_beizhu);
        holder.image.setImageDrawable(dataList.get(position).paylist_img);
        // The remark line is hidden only for an exact empty string and shown again otherwise,
        // which resets recycled rows. pay_beizhu must be non-null because equals is called on it.
        if (dataList.get(position).pay_beizhu.equals("")) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public class ViewHolder {
        RelativeLayout itemView;
        TextView style;
        TextView remark;
        ImageView image;

        public ViewHolder(View view) {
            itemView = (RelativeLayout) view.findViewById(R.id.item_view);
            style = (TextView) view.findViewById(R.id.pay_style);
            remark = (TextView) view.findViewById(R.id.pay_beizhu);
            image = (ImageView) view.findViewById(R.id.paylist_img);

        }

    }

}
