/*
 * Shows a shop item as a shareable picture card with a title, thumbnail, price line,
 * struck-through market price and a QR code for the item link. The constructor fills in the text
 * at once but defers the thumbnail and QR code until rlPicture has been laid out, because both are
 * sized from laid-out views. Share and save both capture the card's first child view through
 * saveScreenshot, at most once per dialog, which stores a PNG and sets the captured bitmap as the
 * share thumbnail. Share then hands the data to WechatShareOption.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnora.laren.user.ui.view.share.ShopShareOption;
import com.dalnora.laren.user.ui.view.share.WechatShareOption;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.ShopShareBean;
import com.tdft.user.R;

import java.io.File;

public class SharePictureDialog extends IDialog {


    @BindView(3225)
    RelativeLayout rlPicture;
    @BindView(3229)
    RelativeLayout rlTitle;
    @BindView(2693)
    ImageView ivClose;
    @BindView(2742)
    ImageView ivQrcode;
    @BindView(2739)
    ImageView ivPicture;
    @BindView(3822)
    TextView tvTitle;
    @BindView(3743)
    TextView tvPrice;
    @BindView(3711)
    TextView tvOrainPrice;
    /**
     * Built on the first share and reused afterwards, so later changes to shareData do not reach
     * it.
     */
    private WechatShareOption shareHelper;
    /**
     * Path of the saved screenshot; once it is non-null, no further capture is made.
     */
    private String savedPath;

    private ShopShareOption shareData;

    public SharePictureDialog(Context context, ShopShareOption shopShareOption) {
        super(context, R.layout.layout_share_picture);
        // getWindow can return null, hence the check; the size is written straight into the
        // window's existing attributes.
        if (getWindow() != null) {
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        shareData = shopShareOption;
        ShopShareBean bean = shopShareOption.getShopBean();
        String title = bean.getContent();
        // Both prices go through parsePrice, so each text must carry one leading character before
        // the number.
        double marketPrice = parsePrice(bean.getShareInner().getMarketPrice());
        double price = parsePrice(bean.getShareInner().getPrice());
        double score = parseScore(bean.getShareInner().getPaymentScore());
        tvTitle.setText(title);
        if (score == 0) {
            // Example: price 12.0 gives "¥12.0", with the ¥ at 12sp and "12.0" at 16sp.
            String totalPrice = "¥" + price;
            SpannableStringBuilder builder = new SpannableStringBuilder(totalPrice);
            builder.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(16, true), 1, totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(0xffff0000), 0, totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(builder);
        } else {
            String totalPrice = "¥" + price + "+" + score + "积分";
            SpannableStringBuilder builder = new SpannableStringBuilder(totalPrice);
            // A double always prints with a dot and "¥" has none, so this finds price's
            // decimal point. Example: 12.0 and 50.0 give "¥12.0+50.0积分" with indexPoint 3, so "¥"
            // is 12sp, "12" is 16sp and the rest is 12sp.
            int indexPoint = totalPrice.indexOf(".");
            builder.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(16, true), 1, indexPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12, true), indexPoint, totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(0xffff0000), 0, totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(builder);
        }
        // The market price prints through Double.toString, so 30.0 shows as "¥30.0".
        tvOrainPrice.setText("¥" + marketPrice);
        // setFlags replaces the paint's flags, so only strike-through and anti-aliasing remain
        // set.
        tvOrainPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Posting runs the load after layout, when rlPicture and rlTitle report real sizes; read
        // earlier, both sizes would be zero.
        rlPicture.post(() -> {
            loadThumb(bean.getThumb());
            showQrCode(bean.getHref());
        });
    }

    /**
     * Empty or null text means no score and returns 0, which selects the plain price format.
     * Otherwise one leading and two trailing characters are dropped, so "+50积分" gives "50" and
     * 50.0. Text shorter than three characters throws.
     */
    private double parseScore(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String subString = text.substring(1, text.length() - 2);
        return Double.parseDouble(subString);
    }

    /**
     * Requests the bitmap scaled to fit within rlPicture's laid-out size, cached on disk in every
     * form, with a default picture on error; the loaded bitmap goes straight into ivPicture.
     */
    private void loadThumb(String thumbUrl) {
        BitmapTypeRequest<String> request = Glide
                .with(getContext())
                .load(thumbUrl)
                .asBitmap();
        request.override(rlPicture.getWidth(), rlPicture.getHeight());
        request.fitCenter();
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.error(R.mipmap.icon_default_picture);
        request.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                ivPicture.setImageBitmap(bitmap);
            }
        });
    }

    private void showQrCode(String href) {
        // The QR code is a square 14dp shorter than the title bar, with a 7dp top margin. For
        // example, a 100px bar at 2x density gives 100 - 28 = 72px and a 14px margin.
        int height = rlTitle.getHeight() - SizeUtils.dp2px(14.0F);
        int topMargin = SizeUtils.dp2px(7.0F);
        Bitmap bitmap = AppUtils.createQrCode(getContext(), href, height, height, topMargin, R.mipmap.coupon_logo);
        // If no bitmap is produced, ivQrcode is left as it was.
        if (bitmap != null) {
            ivQrcode.setImageBitmap(bitmap);
        }
    }

    @OnClick({2693, 3803, 3789})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_sharing) {
            View view = ((ViewGroup) contentView).getChildAt(0);
            // The capture must come before unsubscribeAll, because saveScreenshot stores the
            // bitmap as shareData's thumbnail, which the share option copies when it is first
            // built.
            saveScreenshot(view);
            unsubscribeAll();
        } else if (v.getId() == R.id.tv_saving) {
            View view = ((ViewGroup) contentView).getChildAt(0);
            saveScreenshot(view);
            // savedPath stays set after the first save, so a repeat tap shows the toast again
            // without writing a new file.
            if (savedPath != null) {
                ToastUtils.show("成功保存至相册!");
            }
        }
    }

    /**
     * Drops the first character and parses the rest, so "¥12.5" gives 12.5. The text must be at
     * least one character long and the remainder a valid double, otherwise it throws.
     */
    private double parsePrice(String text) {
        String subString = text.substring(1);
        return Double.parseDouble(subString);
    }

    private void unsubscribeAll() {
        if (shareHelper == null) {
            shareHelper = new WechatShareOption();
            shareHelper.setTitle(shareData.title);
            shareHelper.setStyle(2);
            shareHelper.setUrl(shareData.url);
            shareHelper.setDescription(shareData.description);
            shareHelper.setThumbnail(shareData.thumbnail);
        }
        shareHelper.share2();
    }

    private void saveScreenshot(View view) {
        if (savedPath != null) {
            return;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        // The copy is needed because disabling the drawing cache on the next line releases the
        // cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        view.setDrawingCacheEnabled(false);
        shareData.setThumbnail(bitmap);
        // The file name comes from the current time in milliseconds, so each dialog writes a new
        // file.
        savedPath = GlideImageLoader.saveBitmap(System.currentTimeMillis() + ".png", bitmap);
        if (savedPath != null) {
            // The media scanner broadcast makes the saved file visible to gallery apps.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedPath))));
        }
    }
}
