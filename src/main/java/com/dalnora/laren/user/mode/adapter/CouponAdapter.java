/*
 * Renders grouped coupons: each list item holds one or more coupons, and its row shows the first
 * coupon's name, expiry and value, with the group's size as a count. The item's type chooses the
 * colour scheme. The first coupon's couponType chooses between an amount layout (a yuan value plus
 * a reduction or minimum-spend caption) and a discount layout (a value in tenths with the caption
 * hidden). isWholeNumber decides whether a discount keeps one decimal place.
 */
package com.dalnora.laren.user.mode.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.CouponBean;
import com.tdft.user.R;

public class CouponAdapter extends BaseListAdapter<CouponBean.ItemBean> {
    private Activity activity;

    public CouponAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checks the first fraction digit once the value is rounded to one decimal. 8.0 has fraction
     * 0, so it returns true; 8.5 has fraction 5, so it returns false.
     */
    private boolean isWholeNumber(double number) {
        String numberStr = String.valueOf(number);
        if (!numberStr.contains(".")) {
            return true;
        } else {
            // Rounding to tenths first means 8.04 counts as whole, because round(80.4) is 80 and
            // 80 % 10 is 0.
            long i = Math.round(number * 10) % 10;
            return i == 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.zlr_adapter_coupon_adapter2, parent, false);
            holder = new CouponHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CouponHolder) convertView.getTag();
        }
        CouponBean.ItemBean itemBean = dataList.get(position);
        // Only the first coupon of the group supplies the displayed details, so each item needs a
        // non-empty coupon list or get(0) throws.
        CouponBean.ItemBean.TmsCouponBean couponBean = itemBean.getCouponList().get(0);
        int type = couponBean.getCouponType();
        holder.name.setText(couponBean.getCouponName());
        holder.type.setText(itemBean.getDetail());
        // The prefix reads "valid until" and is followed by the end date exactly as the bean
        // supplies it.
        holder.useTo.setText("有效期至" + couponBean.getEndDate());

        // Types 1 and 2 get identical blue styling with the red corner tag and the coupon_bg_all2
        // background; any other type falls to the grey scheme. Each branch sets the same seven
        // properties, so a recycled row never keeps the previous row's colours.
        if (itemBean.getType() == 1) {
            holder.couponLayout.setBackgroundResource(R.mipmap.coupon_bg_all2);
            holder.rightTag.setImageResource(R.mipmap.icon_angle_red);
            holder.unit.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.discountValue.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.alert.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.type.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.type.setBackgroundResource(R.drawable.bg_blue_round2);
        } else if (itemBean.getType() == 2) {
            holder.couponLayout.setBackgroundResource(R.mipmap.coupon_bg_all2);
            holder.rightTag.setImageResource(R.mipmap.icon_angle_red);
            holder.unit.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.discountValue.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.alert.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.type.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_00adef));
            holder.type.setBackgroundResource(R.drawable.bg_blue_round2);
        } else {
            holder.couponLayout.setBackgroundResource(R.mipmap.coupon_bg_all3);
            holder.rightTag.setImageResource(R.mipmap.icon_angle_grey);
            holder.unit.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_757575));
            holder.discountValue.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_757575));
            holder.alert.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_757575));
            holder.type.setTextColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_757575));
            holder.type.setBackgroundResource(R.drawable.bg_blue_round3);
        }

        // 优惠券 打折券所在布局不同
        if (type == 0 || type == 1) {
            // The layout params are changed in place; both branches set topMargin and the centring
            // rule, so a recycled row does not keep the other layout's position.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.discountInfo.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(10.0F);
            // addRule with a subject of 0 removes CENTER_IN_PARENT, so the block is centred only
            // horizontally and is pushed down by the 10dp margin.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.alert.setVisibility(View.VISIBLE);
            // Here getJianDuoShao is shown as a yuan amount; type 0 captions it as an instant
            // reduction, and type 1 as usable once the spend reaches getManDuoShao.
            holder.discountValue.setText(PriceFormatter.format(String.valueOf(couponBean.getJianDuoShao()), "0"));
            holder.unit.setText("元");
            if (type == 0) {
                holder.alert.setText("立减");
            } else {
                holder.alert.setText("满" + PriceFormatter.format(String.valueOf(couponBean.getManDuoShao()), "0") + "元可用");
            }
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.discountInfo.getLayoutParams();
            params.topMargin = 0;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.alert.setVisibility(View.GONE);
            // For discount coupons, getJianDuoShao is scaled by ten to give the value shown before
            // the 折 unit. For example, 0.85 becomes 8.5, which isWholeNumber rejects, so the "0.0"
            // pattern keeps the decimal; 0.8 becomes 8.0 and uses the "0" pattern.
            double discountNum = 10.0 * couponBean.getJianDuoShao();
            if (isWholeNumber(discountNum)) {
                holder.discountValue.setText(PriceFormatter.format(String.valueOf(discountNum), "0"));
            } else {
                holder.discountValue.setText(PriceFormatter.format(String.valueOf(discountNum), "0.0"));
            }
            holder.unit.setText("折");
        }

        // The count shows how many coupons the group holds.
        holder.piece.setText(String.valueOf(itemBean.getCouponList().size()));
        return convertView;
    }

    private class CouponHolder {
        LinearLayout couponLayout;
        TextView piece;
        TextView unit;
        TextView type;
        TextView name;
        TextView useTo;
        TextView discountValue;
        TextView alert;
        ImageView rightTag;
        RelativeLayout discountInfo;

        public CouponHolder(View v) {
            piece = (TextView) v.findViewById(R.id.tv_piece);
            unit = (TextView) v.findViewById(R.id.tv_unit);
            couponLayout = (LinearLayout) v.findViewById(R.id.coupon_ll);
            useTo = (TextView) v.findViewById(R.id.coupon_use_to);
            type = (TextView) v.findViewById(R.id.coupon_type);
            name = (TextView) v.findViewById(R.id.coupon_name);
            alert = (TextView) v.findViewById(R.id.tv_discount_alert);
            discountInfo = (RelativeLayout) v.findViewById(R.id.rl_discount_info);
            discountValue = (TextView) v.findViewById(R.id.tv_discount_value);
            rightTag = (ImageView) v.findViewById(R.id.iv_right_tag);
        }
    }
}
