/*
 * Shows the upgrade download dialog. show() first runs the host UpgradeActivity's storage
 * permission check, and unsubscribeAll downloads the APK, mirrors progress into a bar and size
 * text, and hands the finished file to the system installer. The download listener switches the
 * layout between the downloading and error states. A failed download sets isErrorPause, so a tap
 * on the content area cancels that task and runs the permission check again. Closing goes through
 * dismiss(), which cancels all download tasks and, for a forced upgrade, finishes every activity
 * held by ActivityStack.
 */
package com.telrobex.ui.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.liqi.nohttputils.download.NohttpDownloadConfig;
import com.liqi.nohttputils.download.NohttpDownloadUtils;
import com.telrobex.R;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.activity2.ActivityStack;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.util.file.AppDirs;
import com.telrobex.ui.activity.UpgradeActivity;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

import java.io.File;

/**
 * 更新下载弹窗
 */

public class UpgradeDialog extends IDialog {

    /**
     * Must be an UpgradeActivity, because show() and the content-area click cast it to call
     * checkStoragePermission.
     */
    private FragmentActivity activity;
    private String downloadUrl;
    private TextView tvProgressTxt;
    private TextView tvProgressSize;
    private ProgressBar progressBar;
    private TextView tvTitle1;
    private TextView tvTitle2;
    /**
     * Byte count reported by onStart; while it is still 0, onProgress uses the library's own
     * percentage instead.
     */
    private float totalSize;
    /**
     * Exit confirmation, built on the first close tap and reused for every later tap.
     */
    private MessageDialog dialog;
    /**
     * 用来标记是否由于网络问题暂停了下载,（避免多次弹起权限申请的标志）
     */
    private boolean isErrorPause;
    /**
     * 是否强制更新
     */
    private boolean isMustUpgrade;

    public UpgradeDialog(FragmentActivity activity, String downloadUrl, boolean isMustUpgrade) {
        super(activity, R.layout.layout_updating_dialog);
        this.downloadUrl=downloadUrl;
        this.activity=activity;
        this.isMustUpgrade=isMustUpgrade;
        setContentView(contentView);
        setCanceledOnTouchOutside(true);//如果你不希望用户点击区域之外取消对话框，调用这个方法并传递false

        tvTitle1 = findViewById(R.id.tv_title_1);
        tvTitle2 = findViewById(R.id.tv_title_2);
        tvProgressTxt = findViewById(R.id.tv_progress_txt);
        tvProgressSize = findViewById(R.id.tv_progress_size);
        progressBar = findViewById(R.id.progressBar);

        // On a forced upgrade the close button is hidden, so the dialog can't be closed while
        // downloading; showDownloadError shows it again.
        if (isMustUpgrade){
            findViewById(R.id.iv_close).setVisibility(View.GONE);
        }else {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.rl_content_view).setOnClickListener(v -> {
            // Only acts after a download error; clearing the flag first means repeated taps
            // trigger a single cancel and a single permission check.
            if (isErrorPause) {
                isErrorPause = false;
                NohttpDownloadUtils.cancel(UpgradeDialog.this.downloadUrl);
                ((UpgradeActivity) activity).checkStoragePermission();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v ->{
                // The confirm slot carries the cancel string and the cancel slot carries the
                // confirm string, so exiting depends on the callback delivering false.
                if (dialog==null){
                    //显示dialog
                    dialog=new MessageDialog(activity)
                            .setTitleText("提示")
                            .setContent("确定退出下载吗？")
                            .setConfirmTextColor(R.color.color_00aeef)
                            .setCancelTextColor(R.color.color_666666)
                            .setConfirmText(activity.getString(R.string.cancel))
                            .setCancelText(activity.getString(R.string.confirm))
                            .setCallback(result -> {
                                // A false result closes this dialog through dismiss(), which also
                                // cancels the download and, if forced, ends the app.
                                if (!result){
                                    UpgradeDialog.this.dismiss();
                                }
                            });
                }
                dialog.show();
            });
    }

    @Override
    public void dismiss() {
        // Closes the confirmation first so it isn't left on screen after this dialog goes away.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        //取消下载任务
        NohttpDownloadUtils.cancelAll();
        super.dismiss();
        //如果是强制更新，让app全部退出
        if (isMustUpgrade){
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    public void show() {
        //判断存储权限
        ((UpgradeActivity)activity).checkStoragePermission();
        setupWindow();//设置动画
        setCancelable(false);//点击返回键不允许取消（当点击返回键的时候还返回，不执行dismiss()的方法）
        //设置dialog宽高
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math keeps 80% of the screen width, e.g. 1080 * 4 / 5 = 864 px.
        params.width = ScreenUtils.getScreenWidth()*4/5;
        getWindow().setAttributes(params);
        // Because setCancelable(false) runs before showing, neither the back key nor an outside
        // touch cancels the dialog, despite setCanceledOnTouchOutside(true) in the constructor.
        super.show();
    }


    /**
     * 显示下载出错后的布局
     */
    private void showDownloadError() {
        //显示下载失败
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_upgrade_warn);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A non-null left drawable puts the warning icon before the title; showDownloading clears
        // it again.
        tvTitle1.setCompoundDrawables(drawable,null,null,null);
        tvTitle1.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
        tvTitle1.setText("更新失败");
        tvTitle2.setText("网络异常");
        // The error state always shows the close button, even on a forced upgrade, so the user can
        // leave after a failure.
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
    }

    /**
     * 显示下载中的布局
     */
    private void showDownloading() {
        // Removes the warning icon that showDownloadError may have set, so a retry starts from a
        // clean title.
        tvTitle1.setCompoundDrawables(null,null,null,null);
        tvTitle1.setText("正在下载更新");
        tvTitle2.setText("请稍等...");
        tvProgressSize.setVisibility(View.VISIBLE);
        if (isMustUpgrade){
            findViewById(R.id.iv_close).setVisibility(View.GONE);
        }else {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置窗口动画、背景和位置
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent); //取消dialog背景
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER; //居中展示
        window.setAttributes(params);
    }

    /**
     * 添加任务
     */
    public void unsubscribeAll() {
        // Builds and starts one download of downloadUrl; the listener below drives every UI change
        // and the final install.
        final NohttpDownloadConfig.Build request = NohttpDownloadUtils.getNohttpDownloadBuild();
        // The current millisecond time prefixes the file name (e.g. <millis>_upgrade.apk), so each
        // run writes to a new file name.
        request.addDownloadParameter(downloadUrl,System.currentTimeMillis() + "_upgrade.apk");
        request.setDeleteOld(true);
        request.setDownloadListener(new DownloadListener() {//添加一个下载监听器。
            @Override
            public void onDownloadError(int what, Exception exception) {
                // Marks the error so the next tap on the content area restarts through the
                // permission check.
                isErrorPause = true;
                exception.printStackTrace();
                showDownloadError();
            }

            /**
             * 下载成功后安装
             * @param filePath 下载完成的文件路径
             */
            @Override
            public void onFinish(int what, String filePath) {
                // The finished file goes straight to the installer, which also dismisses this
                // dialog.
                UpgradeDialog.this.installApk(filePath);
            }

            @Override
            public void onProgress(int what, int progress, long downCount, long fileCount) {
                /**Key：下载请求这是执行回调。
                 Progress，当前进度，范围在0-100
                 DownCount:下载已下载字节数；
                 FileCount：要下载的文件的总字节数。*/
                //显示当前下载的进度
                float value = totalSize > 0 ? 100L * downCount / totalSize : progress;
                // With totalSize 20971520 and downCount 5242880, the value is 100 * 5242880 /
                // 20971520 = 25.0; float division keeps the fraction for the text label.
                progressBar.setProgress((int)value);
                //String.valueOf一般是用于将别的类型转换为String类型
                tvProgressTxt.setText(PriceFormatter.format(String.valueOf(value))+"%");

                // Both byte counts are divided by 1024 twice to get MB, e.g. 5242880 bytes becomes
                // 5.0 and 20971520 becomes 20.0 before formatting.
                tvProgressSize.setText(PriceFormatter.format(String.valueOf(downCount/1024.0f/1024.0f))+"MB/"+PriceFormatter.format(String.valueOf(totalSize/1024.0f/1024.0f))+"MB");
            }

            @Override
            public void onStart(int what, boolean isResume, long beforeLength, Headers headers, long allCount) {
                // Stored before any progress callback so the percentage can be computed from real
                // byte counts.
                totalSize = allCount;
                showDownloading();
            }

            @Override
            public void onCancel(int what) {}
        });
        request.setRange(false);//设置断点续传。
        // Downloads land in the app's APK directory from AppDirs, which is also the path handed to
        // installApk.
        request.setFileFolder(AppDirs.getApkDir(activity).getAbsolutePath());
        request.setReadTimeout(20);//设置读取超时。
        request.setConnectTimeout(20);//设置连接超时。
        request.setRetryCount(3);//设置下载出错时重试3次。
        // Starts the configured request with the activity as context.
        request.satart(activity);
    }

    /**
     * Opens the system package installer on the downloaded file and then closes this dialog.
     */
    private void installApk(String apkPath) {// 通过Intent安装APK文件
        Log.i("UpgradeDialog", "开始执行安装: " + apkPath);
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.w("UpgradeDialog", "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".fileprovider", so a provider with that
            // authority must be declared for the app.
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.w("UpgradeDialog", "正常进行安装");
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
        // Dismissing here also cancels all downloads and, on a forced upgrade, finishes every
        // activity.
        dismiss();
    }
}
