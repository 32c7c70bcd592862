/*
 * Runtime permission request for one activity and request code. checkAndRequest sorts the
 * permissions into granted and denied by current status. It then asks the system for just the
 * denied ones or, when none are denied, reports straight to the callback. The system's answer
 * arrives at the activity, which can then call dispatchResult to sort again and report. A
 * MessageDialog rationale can be shown, reshown or swapped in, and its confirm button opens the
 * app settings screen.
 */
package com.telrobex.base.permission;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.tools.jump.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    private String[] permissions;

    //保存权限的回调
    private PermissionCallback callback;
    //请求的activity
    private FragmentActivity activity;
    //请求code
    private int requestCode;
    //是否已评论过解释弹窗
    private boolean rationaleShown;
    //保存授权过的权限
    List<String> grantedPermissions = new ArrayList<>();
    //保存未授权的权限
    List<String> deniedPermissions = new ArrayList<>();

    private MessageDialog rationaleDialog;

    public PermissionRequest(FragmentActivity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.callback = callback;
    }

    /**
     * 根据权限状态进行归类
     */
    private void classifyPermissions() {

        // The lists are cleared first so that repeated calls never pile up duplicates.
        grantedPermissions.clear();
        deniedPermissions.clear();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            // e.g. CAMERA granted and RECORD_AUDIO not gives granted=[CAMERA] and
            // denied=[RECORD_AUDIO], each in the array's order.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
    }

    /**
     * 直接分发已有权限
     */
    public void dispatchResult() {
        classifyPermissions();
        // The callback receives the live lists, which the next classification clears and refills.
        callback.onResult(grantedPermissions, deniedPermissions);
    }

    /**
     * 重新显示解释 dialog
     */
    public void redisplayRationale() {
        // Only a dialog created earlier that is now hidden gets shown; otherwise nothing happens.
        if (rationaleDialog != null && !rationaleDialog.isShowing()) {
            rationaleDialog.show();
        }
    }

    /**
     * 请求权限并核对结果
     */
    public void checkAndRequest() {
        classifyPermissions();
        if(deniedPermissions.size() > 0){
            // Only the permissions still denied are requested, tagged with the stored request code
            // so the result can be matched.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }else {
            callback.onResult(grantedPermissions, deniedPermissions);
        }
    }

    /**
     * 显示权限解释弹窗
     */
    public void showRationale(String description) {
        // The dialog is created once and reused; later calls only replace its text and keep the
        // first callback.
        if(rationaleDialog!=null){
            rationaleDialog.setContent(description);
        }else {
            rationaleDialog = new MessageDialog(activity)
                    .setContent(description)
                    .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean confirm) {
                            // This is set on either button, before any jump to settings.
                            rationaleShown = true;
                            if (confirm) {
                                JumpHelper.openAppSettings(activity);
                            }
                        }
                    });
        }
        rationaleDialog.show();
    }

    public void setRationaleDialog(MessageDialog rationaleDialog) {
        // Replaces any existing dialog and shows it at once; a null argument throws on show.
        this.rationaleDialog = rationaleDialog;
        this.rationaleDialog.show();
    }

    /**
     * 权限请求结果回调接口
     */
    public interface PermissionCallback {
        /**
         * @param grantedPermission granted permission's list
         * @param deniedPermissions denied permission's list
         */
        void onResult(List<String> grantedPermission, List<String> deniedPermissions);
    }
}
