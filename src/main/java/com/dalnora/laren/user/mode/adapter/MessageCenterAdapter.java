/*
 * Lists message-center entries, one row per MessageBean, with title, content, the raw creation
 * date, a type-dependent icon and look-text colour, and a swipe-to-delete hint under the last row.
 * getView recycles rows through a MessageCenterHolder in the view tag and resets every conditional
 * view on each bind. The constructor keeps the passed list as dataList.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.MessageBean;
import com.tdft.user.R;

import java.util.List;

/**
 * 消息中心:
 */
public class MessageCenterAdapter extends BaseListAdapter<MessageBean> {

    private Context context;

    public MessageCenterAdapter(Context context, List<MessageBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MessageCenterHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zlr_adapter_message_center, parent, false);
            holder = new MessageCenterHolder(view);
            view.setTag(holder);
        } else {
            holder = (MessageCenterHolder) view.getTag();
        }

        MessageBean item = dataList.get(position);

        holder.titleText.setText(item.getTitle());
        holder.detailText.setText(item.getContent());
        // The date string is shown as received, without reformatting.
        holder.dateText.setText(item.getCreateDate());

        //消息图标文字颜色
        if (item.getMessageType() == 1) {
            holder.lookText.setTextColor(Color.parseColor("#228EE9"));
            //消息类型(1-广播消息,2-赠送消息)
            if (item.getMessageSign() == 1) {
                holder.messageIcon.setImageResource(R.mipmap.message_bordcast_unread);
            } else {
                holder.messageIcon.setImageResource(R.mipmap.message_bordcast);
            }
        } else {
            holder.lookText.setTextColor(Color.parseColor("#E9A522"));
            if (item.getMessageSign() == 1) {
                holder.messageIcon.setImageResource(R.mipmap.message_gift_unread);
            } else {
                holder.messageIcon.setImageResource(R.mipmap.message_gift);
            }
        }

        //最底下显示滑动删除提示
        if (position == dataList.size() - 1) {
            holder.deleteTipText.setVisibility(View.VISIBLE);
        } else {
            holder.deleteTipText.setVisibility(View.GONE);
        }

        return view;
    }

    private class MessageCenterHolder {
        TextView titleText, dateText, detailText, lookText, deleteTipText;
        ImageView messageIcon;

        public MessageCenterHolder(View view) {
            messageIcon = (ImageView) view.findViewById(R.id.iv_message_ico);
            titleText = (TextView) view.findViewById(com.telrobex.R.id.tv_title);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            detailText = (TextView) view.findViewById(R.id.tv_detail);
            lookText = (TextView) view.findViewById(R.id.tv_look);
            deleteTipText = (TextView) view.findViewById(R.id.delete_tip);
        }
    }
}
