/*
 * Displays modou cards, one row per ModouCard, styled by the card's state and colour type, and
 * lets the user exchange a valid card after a confirmation dialog. getView sets the margins,
 * background, date and button label from the card and its TmsChinaModouConfigBean. A tap on the
 * exchange label checks the card's state and opens a MessageDialog through showExchangeConfirm.
 * Only a confirmed result with a listener set reaches OnExchangeListener.onExchange with the card
 * id. The listener is supplied through setOnExchangeListener, which returns the adapter for
 * chaining.
 */
package com.dalnora.laren.user.mode.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.mode.bean.ModouCard;
import com.tdft.user.R;

public class ModouCardAdapter extends BaseListAdapter<ModouCard> {
    private FragmentActivity activity;
    /**
     * May stay null, in which case a confirmed exchange does nothing.
     */
    private OnExchangeListener listener;

    public ModouCardAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ModouCardHolder holder = null;
        if (view == null) {
            view = View.inflate(activity, R.layout.zlr_modou_card_item, null);
            holder = new ModouCardHolder(view);
            view.setTag(holder);
        } else {
            holder = (ModouCardHolder) view.getTag();
        }

        final ModouCard card = dataList.get(position);

        ModouCard.TmsChinaModouConfigBean tmsChinaModouConfig = card.getTmsChinaModouConfig();

        //首item顶部空出 15dp 后面item只有左，右，底部间距 15dp
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(holder.cardLayout.getLayoutParams());
        if (position == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(15.0F));
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(15.0F), 0, SizeUtils.dp2px(15.0F), SizeUtils.dp2px(15.0F));
        }
        holder.cardLayout.setLayoutParams(layoutParams);

        //有效
        if (card.getState() == 1) {
            //按颜色类型设置背景
            if (tmsChinaModouConfig.getColourType() == 1) {
                holder.cardLayout.setBackgroundResource(R.mipmap.modou_one_bg);
            } else if (tmsChinaModouConfig.getColourType() == 2) {
                holder.cardLayout.setBackgroundResource(R.mipmap.modou_two_bg);
            } else if (tmsChinaModouConfig.getColourType() == 3) {
                holder.cardLayout.setBackgroundResource(R.mipmap.modou_three_bg);
            } else {
                holder.cardLayout.setBackgroundResource(R.mipmap.modou_one_bg);
            }

            // Valid cards hide the date and invalid ones show the update date, so each state sets
            // both visibility and text for recycled rows.
            holder.dateText.setVisibility(View.GONE);
            holder.exchangeText.setText(activity.getString(R.string.now_exchange));
        } else {
            //失效；
            holder.cardLayout.setBackgroundResource(R.mipmap.modou_lose_bg);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(card.getUpdateDate());
            holder.exchangeText.setText(activity.getString(R.string.already_exchange));
        }

        // The face value is shown when the quota is non-null and cleared otherwise.
        if (tmsChinaModouConfig.getQuota() != null) {
            holder.parValueText.setText(tmsChinaModouConfig.getQuota().toString());
        } else {
            holder.parValueText.setText("");
        }

        // The listener is reattached on each bind and captures this row's card. The state check
        // therefore runs against that card at click time, and taps on invalid cards are ignored.
        holder.exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //仅有效卡可兑换
                if (card.getState() == 1) {
                    showExchangeConfirm(card.getId());
                }
            }
        });

        return view;
    }


    /**
     * The dialog reports the user's choice through the callback, and only a true result forwards
     * the id.
     */
    private void showExchangeConfirm(final String id) {
        new MessageDialog(activity).setTitleText(activity.getString(R.string.exchange_dialog_titile)).setCallback(new MessageDialog.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result && listener != null) {
                    listener.onExchange(id);//兑换摩豆
                }
            }
        }).show();
    }

    public ModouCardAdapter setOnExchangeListener(OnExchangeListener listener) {
        this.listener = listener;
        // Returning the adapter lets construction and listener setup happen in one expression.
        return ModouCardAdapter.this;
    }

    public interface OnExchangeListener {
        void onExchange(String id);
    }

    public class ModouCardHolder {
        LinearLayout cardLayout;
        TextView parValueText;
        TextView exchangeText;
        TextView dateText;

        public ModouCardHolder(View view) {
            cardLayout = (LinearLayout) view.findViewById(R.id.ll_item);
            parValueText = (TextView) view.findViewById(R.id.tv_par_value);
            exchangeText = (TextView) view.findViewById(R.id.tv_now_exchange);
            dateText = (TextView) view.findViewById(R.id.tv_date);
        }

    }
}
