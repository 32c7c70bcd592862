/*
 * Supports a QR-code share screen. It loads income data for the view, renders a View into a
 * Bitmap, and saves a Bitmap to the device image store. savePic inserts the image through
 * MediaStore and resolves the returned content URI to a file path with getFilePathFromUrl. When a
 * path is found, it broadcasts a media scan for that file.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.IncomeBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.io.File;

import rx.Observable;

public class DistributionQRCodePresenter extends DomesticCommonPresenter<DistributionQRCodePresenter.DistributionQRCodeView> {
    public interface DistributionQRCodeView {
        void getIncomeDataSuccess(IncomeBean income);
    }

    public DistributionQRCodePresenter(DistributionQRCodeView view) {
        attachView(view);
    }

    /**
     * 获取收益数据
     */
    public void getIncomeData(Activity activity) {
        Observable<ApiResult<IncomeBean>> observable = apiStores.getIncomeDetails();
        ApiSubscriber<IncomeBean> subscriber = new ApiSubscriber<IncomeBean>(activity) {
            @Override
            public void onSuccess(ApiResult<IncomeBean> result) {
                mvpView.getIncomeDataSuccess(result.getResult());
            }
        };
        addSubscription(observable, subscriber);
    }

    public Bitmap getSharePicBitmap(View view) {
        // The bitmap is copied with createBitmap before the drawing cache is switched off.
        // Switching the cache off releases it, so the returned bitmap must not depend on it.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void savePic(Context context, Bitmap bmp) {
        // When insertImage returns null, no scan broadcast is sent and no success message is shown.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = getFilePathFromUrl(context, url);
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.fromFile(new File(path));
            //通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        // Shown whenever insertImage returned a URL, even when no file path could be resolved and
        // no scan broadcast was sent.
        ToastUtils.show("保存成功");

    }

    private String getFilePathFromUrl(Context context, String url) {
        String filePath = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri fileUri = Uri.parse(url);
        Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
        if (cursor != null) {
            // A path is read only when the query returns exactly one row; any other count leaves
            // filePath null. getColumnIndexOrThrow throws if the DATA column is absent.
            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
            // The cursor is closed whether or not a row was read.
            cursor.close();
        }
        return filePath;
    }
}
