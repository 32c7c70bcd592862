/*
 * Lists messages, one row per MessageBean, with a title, content, a date and an image. The
 * constructor assigns the caller's list itself as dataList, with no copy made here. getView groups
 * dates by day: only the first message of each calendar day shows its date, decided by comparing
 * the day strings of neighbouring items.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.helper.AppUtils;
import app.common.helper.ImageLoader;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.mode.bean.MessageBean;
import com.tdft.user.R;

import java.util.List;

/**
 *  消息中心内每个消息的实体
 */
public class MessageAdapter2 extends BaseListAdapter<MessageBean>{
    private Context context;
    public MessageAdapter2(Context context, List<MessageBean> dataList){
        this.context  = context;
        this.dataList = dataList;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zlr_adapter_message, parent, false);
            holder = new MessageHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (MessageHolder) convertView.getTag();
        }

        MessageBean bean = dataList.get(position);
        holder.titleText.setText(bean.getTitle());
        holder.detailText.setText(bean.getContent());
        // The creation date is parsed with the given pattern and reformatted by
        // AppUtils.formatDate for display.
        holder.dateText.setText(AppUtils.formatDate(DateFormatUtils.parse(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss")));

        ImageLoader.loadImage(context, "", holder.messageIcon, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F));

        /**
         *  设置每一个item的时间,若 position == 0 ,表示第一个消息要显示时间; 否则,判断item中记录的时间是否和上一个item中记录的时间统一,
         * 如果统一就不显示;
         * */
        if(position == 0){
            holder.dateText.setVisibility(View.VISIBLE);
        }else if(!dataList.get(position).getCreateDate("yyyy年MM月dd日").equals(dataList.get(position - 1).getCreateDate("yyyy年MM月dd日"))){
            holder.dateText.setVisibility(View.VISIBLE);
        }else {
            // GONE must be set explicitly here, since a recycled view may still show a date from
            // its earlier row.
            holder.dateText.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class MessageHolder {
        TextView titleText, dateText, detailText;
        ImageView messageIcon;

        public MessageHolder(View view) {
            titleText = (TextView) view.findViewById(com.telrobex.R.id.tv_title);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            detailText = (TextView) view.findViewById(R.id.tv_detail);
            messageIcon = (ImageView) view.findViewById(R.id.iv_message);
        }
    }
}
