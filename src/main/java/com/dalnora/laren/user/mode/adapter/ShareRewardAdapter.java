/*
 * Lists share-reward records, showing each receiver's masked phone number, a marker for new users,
 * and a status that depends on the list type set through setType. Type 1 shows the receive time
 * with a success status. Type 2 shows the award date, a used or received status, and a highlighted
 * description of the coupon and the getAwardModian amount. Type 3 shows only the expired status.
 * Set the type before the list is drawn, because getView reads it for every row.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.ShareRewardBean;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShareRewardAdapter extends BaseListAdapter<ShareRewardBean.RewardBean> {

    private Context context;
    /**
     * Defaults to 1; values other than 1, 2 and 3 leave the date, status and detail views as they
     * were.
     */
    private int type = 1;

    public ShareRewardAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        RewardHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_share_reward, parent, false);
            holder = new RewardHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RewardHolder) convertView.getTag();
        }
        ShareRewardBean.RewardBean reward = dataList.get(pos);
        String phone = reward.getReceiverId();
        if (phone.length() >= 7) {
            // Numbers of seven or more characters keep their first three and last four, e.g.
            // "12345678901" becomes "123****8901"; shorter ones are shown as they are.
            phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
        }
        holder.phone.setText(phone);

        if ("1".equals(reward.getReceiverNewFlag())) {
            // A receiver new flag of "1" puts the icon_new drawable to the right of the number;
            // passing 0 makes setTextDrawableRight clear it.
            setTextDrawableRight(holder.phone, R.mipmap.icon_new);
        } else {
            setTextDrawableRight(holder.phone, 0);
        }

        // A new formatter is made for each row using the device locale; the receive time and award
        // date are millisecond timestamps passed to Date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        if (type == 1) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(format.format(new Date(reward.getReceiverTime())));
            holder.dateEnd.setText(R.string.receive_success);
            holder.detail.setVisibility(View.GONE);
        } else if (type == 2) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(format.format(new Date(reward.getAwardDate())));
            // Whether the reward was used comes from the new-user flag for new receivers and from
            // the old-user flag otherwise.
            String flag = "1".equals(reward.getReceiverNewFlag()) ? reward.getNewUseFlag() : reward.getOldUseFlag();
            if ("1".equals(flag)) {
                holder.dateEnd.setText(R.string.used_coupon);
            } else {
                holder.dateEnd.setText(R.string.receive_success);
            }
            holder.detail.setVisibility(View.VISIBLE);

            String detail = "";
            String couponName = reward.getAwardCouponName();
            if (!TextUtils.isEmpty(couponName)) {
                // The detail is built in order: the coupon part, then a "，" separator only if a
                // coupon part exists, then the getAwardModian part when it is nonzero, then a
                // closing "。" if anything was written. With neither part, the detail stays empty.
                detail += context.getString(R.string.share_reward_coupon, couponName);
            }
            String moDian = PriceFormatter.format(reward.getAwardModian());
            if (reward.getAwardModian() != 0) {
                detail += (TextUtils.isEmpty(detail) ? "" : "，") + context.getString(R.string.share_reward_modian, moDian);
            }
            detail += !TextUtils.isEmpty(detail) ? "。" : "";

            SpannableString spannableString = new SpannableString(detail);
            if (!TextUtils.isEmpty(couponName) && spannableString.toString().contains(couponName)) {
                int index = detail.indexOf(couponName);
                // SPAN_EXCLUSIVE_EXCLUSIVE limits the colour to the coupon name's exact range.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.telrobex.R.color.color_00adef)), index, index + couponName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (reward.getAwardModian() != 0 && spannableString.toString().contains(moDian)) {
                // lastIndexOf targets the amount's later sentence, so a coupon name containing the
                // same digits does not take the highlight.
                int index = detail.lastIndexOf(moDian);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.telrobex.R.color.color_00adef)), index, index + moDian.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.detail.setText(spannableString);
        } else if (type == 3) {
            holder.date.setVisibility(View.GONE);
            holder.dateEnd.setText(R.string.out_validity_coupon);
            holder.detail.setVisibility(View.GONE);
        }
        return convertView;
    }


    public void setTextDrawableRight(TextView textView, int drawableRight) {
        if (drawableRight <= 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable realDrawable;
            realDrawable = ContextCompat.getDrawable(context, drawableRight);
            // setCompoundDrawables needs bounds, so they are taken from the drawable's minimum
            // size.
            realDrawable.setBounds(0, 0, realDrawable.getMinimumWidth(), realDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, realDrawable, null);
        }
    }

    private class RewardHolder {
        TextView phone;
        TextView date;
        TextView dateEnd;
        TextView detail;

        public RewardHolder(View view) {
            phone = (TextView) view.findViewById(R.id.reward_phone);
            date = (TextView) view.findViewById(R.id.reward_date);
            dateEnd = (TextView) view.findViewById(R.id.reward_date_end);
            detail = (TextView) view.findViewById(R.id.reward_detail);
        }
    }
}
