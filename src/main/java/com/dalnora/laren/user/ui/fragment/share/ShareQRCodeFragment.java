/*
 * Shows an invitation QR code on a downloaded background and saves that picture to the device
 * gallery. newInstance stores the ShareBean in the arguments under the key "ShareBean", and
 * initData reads it back; if it is absent, nothing is loaded. Glide fetches the background into
 * llPic, and the QR code is drawn once ivQrCode has a laid-out size. The save button renders llPic
 * to a bitmap, inserts it into MediaStore, looks up the new entry's file path and asks the media
 * scanner to index that file.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ShareBean;
import com.tdft.user.R;

import java.io.File;

/**
 * 类描述：二维码图片Fragment
 */
public class ShareQRCodeFragment extends BaseFragment {
    public static ShareQRCodeFragment newInstance(IFragmentParams<ShareBean> params) {
        Bundle args = new Bundle();
        // The bean must be Serializable to go into the Bundle; initData reads it back under the
        // same key.
        args.putSerializable("ShareBean", params.params);

        ShareQRCodeFragment fragment = new ShareQRCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar  titleBar;
    @BindView(R.id.share_pic_ll)
    FrameLayout llPic;
    @BindView(R.id.share_qr_image)
    ImageView     ivQrCode;

    @Override
    protected void initView() {
        titleBar.setTitle("二维码邀请");
    }

    @Override
    protected void initData() {
        if (null == getArguments()) {
            return;
        }
        ShareBean shareBean = (ShareBean) getArguments().getSerializable("ShareBean");
        if (null == shareBean) {
            return;
        }
        // The bitmap arrives asynchronously and becomes llPic's background, which is part of what
        // the save button captures.
        GlideImageLoader.loadBitmap(mActivity, shareBean.getAppQRCodeBackgroundImg(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> target) {
                llPic.setBackground(new BitmapDrawable(getResources(), resource));
            }
        });

        // Posting to the view queues the work behind pending layout, so getWidth and getHeight
        // give the measured size rather than 0, and the QR bitmap is built at exactly that size.
        ivQrCode.post(new Runnable() {
            @Override
            public void run() {
                String shareUrl = AppUtils.buildShareUrl(shareBean.getActivityLink(), 6);
                Bitmap bitmap = AppUtils.createQrCode(mActivity, shareUrl, ivQrCode.getWidth(), ivQrCode.getHeight(),
                                                      SizeUtils.dp2px(3.0F), R.mipmap.coupon_logo);
                // A null result leaves the image view empty with no message.
                if (null != bitmap) {
                    ivQrCode.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_qrcode;
    }

    @OnClick(R.id.share_save)
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.share_save) {
            Bitmap bitmap = getSharePicBitmap(llPic);
            // insertImage returns the new entry's content URI as a string, or null when the insert
            // fails, which the empty check below reports as a failed save.
            String url = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, "", "");//截屏保存图片
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("保存失败");
                return;
            }
            String path = getFilePathFromUrl(url);       //查看图片保存路径
            // Without a file path the image is still saved and the success message still shows;
            // only the scanner broadcast is skipped.
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
            ToastUtils.show("保存成功");
        } else {
            super.onClick(view);
        }
    }

    /**
     * Copies the view's drawing cache into a new bitmap of the same size so the cache can be
     * switched off at once, then paints that bitmap white and redraws the view over it, so
     * transparent areas come out white.
     */
    private Bitmap getSharePicBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 根据图片Uri查询其文件路径
     */
    private String getFilePathFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String filePath = null;
        Cursor cursor = mActivity.getContentResolver().query(uri, null, null, null, null);
        if (null != cursor) {
            // Exactly one row is required; zero or several rows leave the result null.
            // getColumnIndexOrThrow throws if the provider has no DATA column.
            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return filePath;
    }
}
