/*
 * Turns an error reported by one of three face-verification modules into a toast for the user.
 * showError first branches on the numeric module code. For 6000 the string error name is mapped to
 * one of the EXCEPTION_ constants, and that constant then picks the message, while 4200 and 9000
 * pick messages straight from the string. Names or modules not listed show nothing, and every
 * toast goes through ToastUtils.showDelayed with a delay argument of 500.
 */
package app.common.helper;

import com.telrobex.base.toast.ToastUtils;

/**
 * 提示错误信息帮助类
 *
 */

public class ErrorMessages {

    // 发生异常的业务模块 -- 人脸识别模块，返回码：6000。
    public static final int ZM_FACE_MODULE_CODE = 6000;
    // 发生异常的业务模块，返回码：9000。
    public static final int ZIM_MODULE_CODE = 9000;
    // 发生异常的业务模块，返回码：4200。
    public static final int ZOLOZ_MODULE_CODE = 4200;

    // 活体检测失败
    public static final int EXCEPTION_LIVENESS_FAILURE = 0;
    // bundle_id 不匹配
    public static final int EXCEPTION_INVALID_BUNDLE_ID = 1;
    // 网络连接异常
    public static final int EXCEPTION_NETWORK_ERROR = 2;
    // 用户取消
    public static final int EXCEPTION_USER_CANCEL = 3;
    // 用户未打开相机权限
    public static final int EXCEPTION_NO_CAMERA_PERMISSION = 4;
    // 设备不支持
    public static final int EXCEPTION_DEVICE_NOT_SUPPORT = 5;
    // 人脸识别初始化失败
    public static final int EXCEPTION_FACE_INIT_FAIL = 6;
    // 用户未打开sdcard读写权限
    public static final int EXCEPTION_NO_WRITE_EXTERNAL_STORAGE_PERMISSION = 7;
    // 活体检测未完成，退到后台
    public static final int EXCEPTION_GO_TO_BACKGROUND = 8;
    // 超时
    public static final int EXCEPTION_LIVENESS_TIME_OUT = 9;


    /**
     * 弹出错误信息
     *
     * @param module    模块
     * @param errorCode 错误码
     */
    public static void showError(int module, String errorCode) {
        // Any module other than 6000, 4200 or 9000 matches no case and shows no toast. For example
        // showError(6000, "NETWORK_ERROR") takes the first branch, sets exceptionCode to 2, and
        // the second switch then shows the message about the internet connection.
        switch (module) {
            case ZM_FACE_MODULE_CODE:
                int exceptionCode;
                // Two-step lookup: the string name becomes an int here, so the message switch
                // below can work on the EXCEPTION_ constants. A null errorCode makes this string
                // switch throw NullPointerException, as does the string switch for module 4200.
                switch (errorCode) {
                    case "LIVENESS_FAILURE":
                        exceptionCode = EXCEPTION_LIVENESS_FAILURE;
                        break;
                    case "INVALID_BUNDLE_ID":
                        exceptionCode = EXCEPTION_INVALID_BUNDLE_ID;
                        break;
                    case "NETWORK_ERROR":
                        exceptionCode = EXCEPTION_NETWORK_ERROR;
                        break;
                    case "USER_CANCEL":
                        exceptionCode = EXCEPTION_USER_CANCEL;
                        break;
                    case "NO_CAMERA_PERMISSION":
                        exceptionCode = EXCEPTION_NO_CAMERA_PERMISSION;
                        break;
                    case "DEVICE_NOT_SUPPORT":
                        exceptionCode = EXCEPTION_DEVICE_NOT_SUPPORT;
                        break;
                    case "FACE_INIT_FAIL":
                        exceptionCode = EXCEPTION_FACE_INIT_FAIL;
                        break;
                    case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                        exceptionCode = EXCEPTION_NO_WRITE_EXTERNAL_STORAGE_PERMISSION;
                        break;
                    case "GO_TO_BACKGROUND":
                        exceptionCode = EXCEPTION_GO_TO_BACKGROUND;
                        break;
                    case "LIVENESS_TIME_OUT":
                        exceptionCode = EXCEPTION_LIVENESS_TIME_OUT;
                        break;
                    default:
                        // -1 matches none of the constants 0 to 9, so an unrecognized name reaches
                        // the empty default below and no toast appears.
                        exceptionCode = -1;
                        break;
                }
                // Each case holds a fixed message, so changing a constant's value above changes
                // which message a given error name produces.
                switch (exceptionCode) {
                    case EXCEPTION_LIVENESS_FAILURE:
                        ToastUtils.showDelayed("人脸检测失败", 500L);
                        break;
                    case EXCEPTION_INVALID_BUNDLE_ID:
                        ToastUtils.showDelayed("信息验证失败，请重启程序或设备后重试", 500L);
                        break;
                    case EXCEPTION_NETWORK_ERROR:
                        ToastUtils.showDelayed("连不上互联网，请连接上互联网后重试", 500L);
                        break;
                    case EXCEPTION_USER_CANCEL:
                        ToastUtils.showDelayed("用户取消", 500L);
                        break;
                    case EXCEPTION_NO_CAMERA_PERMISSION:
                        ToastUtils.showDelayed("没有打开相机的权限，请开启权限后重试", 500L);
                        break;
                    case EXCEPTION_DEVICE_NOT_SUPPORT:
                        ToastUtils.showDelayed("无法启动相机，请确认摄像头功能完好", 500L);
                        break;
                    case EXCEPTION_FACE_INIT_FAIL:
                        ToastUtils.showDelayed("无法启动人脸识别，请稍后重试", 500L);
                        break;
                    case EXCEPTION_NO_WRITE_EXTERNAL_STORAGE_PERMISSION:
                        ToastUtils.showDelayed("无法读取写SD卡的权限，请开启权限后重试", 500L);
                        break;
                    case EXCEPTION_GO_TO_BACKGROUND:
                        ToastUtils.showDelayed("应用退到后台，活体检测失败。", 500L);
                        break;
                    case EXCEPTION_LIVENESS_TIME_OUT:
                        ToastUtils.showDelayed("操作超时，由于用户在长时间没有进行操作", 500L);
                        break;
                    default:
                        break;
                }
                break;
            case ZOLOZ_MODULE_CODE:
                // Only these four names get a message; any other string for module 4200 is ignored
                // because this switch has no default.
                switch (errorCode) {
                    case "ILLEGAL_PARAMETER":
                        ToastUtils.showDelayed("传入参数不合法", 500L);
                        break;
                    case "AUTHENTICATION_FAIL":
                        ToastUtils.showDelayed("鉴权失败", 500L);
                        break;
                    case "MOBILE_PHONE_NOT_SUPPORT":
                        ToastUtils.showDelayed("手机在不支持列表里", 500L);
                        break;
                    case "BIZ_TOKEN_DENIED":
                        ToastUtils.showDelayed("传入的 biz_token 不符合要求", 500L);
                        break;
                }

                break;

            case ZIM_MODULE_CODE:
                // The literal is on the left, so a null errorCode is just a non-match here rather
                // than an exception. Only the timeout name produces a toast for module 9000, with
                // the same text as the 6000 timeout case.
                if ("LIVENESS_TIME_OUT".equals(errorCode)) {
                    ToastUtils.showDelayed("操作超时，由于用户在长时间没有进行操作", 500L);
                }

                break;
        }

    }

}
