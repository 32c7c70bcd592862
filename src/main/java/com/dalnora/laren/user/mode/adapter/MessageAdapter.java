/*
 * Shows messages as cards with a title, a creation date and a full-width image. The date appears
 * only where the day changes from the previous message.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.mode.bean.MessageBean;
import com.tdft.user.R;
import app.common.helper.AppUtils;
import app.common.helper.ImageLoader;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MessageBean> {
    private Context context;

    public MessageAdapter(Context context, List<MessageBean> data) {
        this.context = context;
        // The caller's list object becomes the adapter's data list directly, so later changes to
        // that list appear after the next refresh.
        dataList = data;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        MessageHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zlr_adapter_campaign, parent, false);
            holder = new MessageHolder(view);
            view.setTag(holder);
        } else {
            holder = (MessageHolder) view.getTag();
        }
        MessageBean msg = dataList.get(pos);
        holder.title.setText(msg.getTitle());
        // createDate is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and then reformatted by
        // AppUtils.formatDate for display.
        holder.date.setText(AppUtils.formatDate(DateFormatUtils.parse(msg.getCreateDate(), "yyyy-MM-dd HH:mm:ss")));
        // The image is sized to the screen width minus 20dp.
        ImageLoader.loadImage(context, "", holder.image, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F));

        // the date is shown only on the first message of each day
        if (pos == 0) {
            holder.date.setVisibility(View.VISIBLE);
        } else {
            // Days are compared by formatting each create date to year, month and day only, so a
            // 09:00 message after an 18:00 one on the same date hides its date, while a new day
            // shows it. The list should be date-ordered for this grouping to hold.
            if (!dataList.get(pos).getCreateDate("yyyy年MM月dd日").equals(dataList.get(pos - 1).getCreateDate("yyyy年MM月dd日"))) {
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private class MessageHolder {
        TextView title;
        TextView date;
        ImageView image;

        public MessageHolder(View v) {
            title = (TextView) v.findViewById(com.telrobex.R.id.tv_title);
            date = (TextView) v.findViewById(R.id.tv_date);
            image = (ImageView) v.findViewById(R.id.iv_message);
        }
    }
}
