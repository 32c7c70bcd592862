/*
 * Lists partner cards. Each row shows the card image, the name with its code count, one line per
 * card code with a copy button, a toggle that expands or collapses the codes, and a give button
 * that opens a share. Per-row data comes from the inherited data list. The share description, URLs
 * and image come from one page-level bean set through setCardBean, which must be called before any
 * give button is tapped. Recycled rows have their code container rebuilt and their listeners
 * replaced on every bind.
 */
package com.dalnora.laren.user.mode.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.helper.AppUtils;
import com.dalnora.laren.user.ui.view.share.WechatShareOption;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.PartnerNewCarBean;
import com.tdft.user.R;

import java.util.List;

public class PartnerCardAdapter extends BaseListAdapter<PartnerNewCarBean.CardInfo> {

    private Activity activity;
    /**
     * Null until setCardBean is called. The give listener dereferences it, so it must be set
     * before a give tap.
     */
    private PartnerNewCarBean cardBean;

    public PartnerCardAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(activity).inflate(R.layout.adapter_partner_card_new, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PartnerNewCarBean.CardInfo cardInfo = dataList.get(position);
        GlideImageLoader.load(holder.cardImage, cardInfo.getCardImage());
        // Shows the name followed by the code count in parentheses; for example, a card named
        // "Gold" with 3 codes shows "Gold(3)". The code list must be non-null here and in the loop
        // below.
        holder.grade.setText(cardInfo.getCardName() + "(" + cardInfo.getCardCode().size() + ")");

        // A recycled row still holds the previous item's code lines; without this clear, codes
        // from other cards would pile up in the row.
        holder.cardIdContainer.removeAllViews();

        final List<String> cardCodeList = cardInfo.getCardCode();
        for (int i = 0; i < cardCodeList.size(); i++) {
            final String code = cardCodeList.get(i);
            View view = View.inflate(activity, R.layout.layout_partner_cardid_item, null);
            ((TextView) view.findViewById(R.id.tv_code_id)).setText(code);
            // Each listener captures its own code, so a tap copies that line's code and shows the
            // "copied" toast.
            view.findViewById(R.id.tv_copy_card).setOnClickListener(v -> {
                AppUtils.copyToClipboard(code);
                ToastUtils.show("复制成功!");
            });
            holder.cardIdContainer.addView(view);
            // Every code line is added, but only the first stays visible, so a row starts
            // collapsed.
            if (i != 0) {
                view.setVisibility(View.GONE);
            }
        }

        // The toggle shows only with two or more codes, which is what lets its click handler read
        // child 1 safely.
        if (cardCodeList.size() > 1) {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setText("更多");
        } else {
            holder.moreButton.setVisibility(View.GONE);
        }

        holder.moreButton.setOnClickListener(v -> {
            int count = holder.cardIdContainer.getChildCount();
            // A hidden second line means the row is collapsed: every line is shown and the label
            // becomes "收起" (collapse). Otherwise every line after the first is hidden and the
            // label returns to "更多" (more).
            if (holder.cardIdContainer.getChildAt(1).getVisibility() == View.GONE) {
                for (int i = 0; i < count; i++) {
                    holder.cardIdContainer.getChildAt(i).setVisibility(View.VISIBLE);
                }
                holder.moreButton.setText("收起");
            } else {
                for (int i = 1; i < count; i++) {
                    holder.cardIdContainer.getChildAt(i).setVisibility(View.GONE);
                }
                holder.moreButton.setText("更多");
            }
        });

        holder.giveButton.setOnClickListener(v -> {
            WechatShareOption shareOptions = new WechatShareOption();
            shareOptions.setActivity(activity);
            shareOptions.setStyle(4);
            // The title is the current user's name joined directly to the card's share title.
            shareOptions.setTitle(UserManager.getCurrentUser().getName() + cardInfo.getShareTitle());
            shareOptions.setDescription(cardBean.getShareDesc());
            // The fixed share page with the user's invitation code is used only when both the
            // member URL and the VIP URL are empty. Otherwise card type 2 takes the member URL and
            // every other type takes the VIP URL, even if the chosen one is empty.
            if (InputValidator.anyEmpty(new String[]{cardBean.getMemberShareUrl()})
                    && InputValidator.anyEmpty(new String[]{cardBean.getVipShareUrl()})) {
                shareOptions.setUrl("http://share.example:83/page/receive/#/?fatherInvitationCode="
                        + UserManager.getUserHome().getInvitationCode());
            } else {
                if (cardInfo.getCardType() == 2) {
                    shareOptions.setUrl(cardBean.getMemberShareUrl());
                } else {
                    shareOptions.setUrl(cardBean.getVipShareUrl());
                }
            }
            // A share image is set only when the bean has one; it is first passed through
            // GlideImageLoader.resolveUrl.
            if (!InputValidator.anyEmpty(new String[]{cardBean.getShareImg()})) {
                shareOptions.setImagePath(GlideImageLoader.resolveUrl(cardBean.getShareImg()));
            }
            shareOptions.share2();
        });

        return convertView;
    }

    public void setCardBean(PartnerNewCarBean cardBean) {
        this.cardBean = cardBean;
    }

    private class ViewHolder {
        public ImageView cardImage;
        public TextView grade;
        public TextView code;
        TextView moreButton;
        TextView giveButton;
        LinearLayout cardIdContainer;

        public ViewHolder(View view) {
            cardImage = (ImageView) view.findViewById(R.id.partner_item_image);
            grade = (TextView) view.findViewById(R.id.partner_item_grade);
            code = (TextView) view.findViewById(R.id.partner_item_code);
            moreButton = view.findViewById(R.id.tv_more);
            giveButton = view.findViewById(R.id.tv_give_card);
            cardIdContainer = view.findViewById(R.id.ll_card_id);
        }
    }
}
