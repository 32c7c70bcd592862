/*
 * Hosts an UpgradeDialog built from the updateUrl and isMandatoryUpdating intent extras, and
 * finishes when that dialog is dismissed. checkStoragePermission tests write access and, if it is
 * missing, requests it under code 201. onRequestPermissionsResult handles that result. Both routes
 * call upgradeDialog.unsubscribeAll() once access is not denied.
 */
package com.telrobex.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.R;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.ui.dialog.UpgradeDialog;

public class UpgradeActivity extends FragmentActivity {

    private UpgradeDialog upgradeDialog;

    /**
     * Must be called after onCreate, because it uses upgradeDialog, which is assigned there.
     */
    public void checkStoragePermission() {
        int checkStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (PackageManager.PERMISSION_GRANTED == checkStoragePermission) { // 已获取写入权限
            upgradeDialog.unsubscribeAll();
        } else { // 申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 201);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);   //隐藏标题

        PriceFormatter.setColor(this, ContextCompat.getColor(this, R.color.transparent));
        String updateUrl = getIntent().getStringExtra("updateUrl");
        // Missing extras give a null URL and false, meaning the update is not mandatory.
        boolean isMandatoryUpdating = getIntent().getBooleanExtra("isMandatoryUpdating", false);
        upgradeDialog = new UpgradeDialog(this, updateUrl, isMandatoryUpdating);
        upgradeDialog.show();
        upgradeDialog.setOnDismissListener((dialog) -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing dialog before the activity goes away avoids leaking its
        // window; the field is cleared only in that case.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 201:
                // An empty grantResults array, as when the request is interrupted, takes the else
                // branch just like a grant.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    JumpHelper.showSettingsDialog(this, "没有写入数据的权限，请去设置界面开启");
                } else {
                    upgradeDialog.unsubscribeAll();
                }
                break;
        }
    }
}
