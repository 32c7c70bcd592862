/*
 * Static helpers with no shared state: text formatting for durations, dates and distances,
 * location-provider checks, QR code bitmaps with a rounded logo, share-link query building,
 * money-amount input filtering, and pay-password error dialogs. Each method works only from its
 * arguments, the current clock, system services or the dialog and fragment-launch helpers.
 * createQrCode gets its logo from makeRoundedLogo, then encodes the content a second time with
 * ZXing to find the code's edge and trim padding. handleVerifyError reads the raw error payload
 * and passes it to one of two private dialog builders.
 */
package app.common.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.location.LocationManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.ui.fragment.pay.PayIdentityVerifyFragment;
import com.dalnora.laren.user.ui.fragment.pay.PayPsdSetFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrobex.R;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.mode.bean.CouponBean;
import com.telrobex.mode.bean.PayInfo;
import com.telrobex.retrofit.ApiResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Splits a millisecond count into whole days, hours and minutes, drops seconds, and appends
     * only the nonzero parts. For example, 90061000 ms gives 1 day, 1 hour and 1 minute. Minutes
     * are left out when zero but a larger part exists. When all three parts are zero (anything
     * under one minute) the one-minute text is returned, so the result is never empty. A null
     * argument throws on unboxing.
     */
    public static String formatDuration(Long duration) {
        Integer second = 1000;
        Integer minute = 60 * second;
        Integer hour = 60 * minute;
        Integer day = 24 * hour;

        Long day_l = duration / day;
        Long hour_l = (duration - day_l * day) / hour;
        Long minute_l = (duration - day_l * day - hour_l * hour) / minute;

        StringBuffer buffer = new StringBuffer();
        if (day_l > 0)
            buffer.append(day_l + "天");
        if (hour_l > 0)
            buffer.append(hour_l + "小时");
        if (minute_l > 0)
            buffer.append(minute_l + "分钟");
        else if (buffer.length() == 0)
            buffer.append("1分钟");

        return buffer.toString();
    }

    /**
     * Converts fractional minutes to milliseconds, truncating toward zero. For example, 1.5
     * becomes 90000 ms, which formats as one minute because the 30 seconds are dropped.
     */
    public static String formatMinutes(double minutes) {
        return formatDuration((long)(minutes*60*1000));
    }

    /**
     * Compares year and day-of-year ("D") with the current clock. In the same year, a difference
     * of 0, 1 or 2 picks the today, yesterday or day-before label, and any other difference
     * (including future dates) gives month and day. Other years get the full date. Dec 31 seen on
     * Jan 1 therefore falls in the full-date branch, not yesterday.
     */
    public static String formatDate(Date date) {
        String format = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        int day = Integer.valueOf(new SimpleDateFormat("D").format(date));

        Date todayDate = new Date(System.currentTimeMillis());
        int today_year = Integer.valueOf(new SimpleDateFormat("yyyy").format(todayDate));
        int today_day = Integer.valueOf(new SimpleDateFormat("D").format(todayDate));

        if (today_year == year) {
            switch (today_day - day) {
                case 0:
                    format = "今天";
                    break;
                case 1:
                    format = "昨天";
                    break;
                case 2:
                    format = "前天";
                    break;
                default:
                    format = DateFormatUtils.format(date, "MM月dd日");
                    break;
            }
        } else {
            format = DateFormatUtils.format(date, "yyyy年MM月dd日");
        }
        return format;
    }

    /**
     * Treats the input as kilometres. Values above 1 keep the km unit as they are, and values up
     * to and including 1 are scaled to metres. For example, 0.25 gives "250.0米" and exactly 1
     * gives "1000.0米", because the double is concatenated directly.
     */
    public static String formatDistance(double distance){
        if(distance>1){
            return distance+"公里";
        }else{
            return (distance*1000)+"米";
        }
    }

    /**
     * True if either the GPS or the network provider is enabled. No other provider is checked.
     */
    public static final boolean isLocationEnabled(Activity context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps_enabled || network_enabled)
            return true;
        else
            return false;
    }

    /**
     * Confirm sends the user to the app's system settings page. Cancel triggers no action here.
     */
    public static void showLocationSettingDialog(FragmentActivity activity, String message) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setContent(message)
                .setConfirmText(activity.getString(R.string.go_set))
                .setConfirmTextColor(R.color.color_00adef)
                .setCallback((MessageDialog.ResultCallback<Boolean>) isConfirm -> {
                    if (isConfirm) {
                        JumpHelper.openAppSettings(activity);
                    }
                }).show();
    }

    /**
     * 创建带有logo的二维码
     *
     * @param conetnt   二维码所指向内容
     * @param widthPix  二维码的宽和高
     * @param margin    二维码四周设置的空白
     * @param drawResId logo图片
     * @return bitmap
     */
    public static Bitmap createQrCode(Context context, String conetnt, int widthPix, int heightPix,
                                      int margin, int drawResId) {
        // The padding cut below assumes QrCodeUtils draws the code at the same size as the matrix
        // encoded next.
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(conetnt, widthPix, heightPix, makeRoundedLogo(context, drawResId));

        if (qrCodeBitmap != null) {
            try {
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                // Re-encodes the same content at the same size with UTF-8 and high error
                // correction, only to find where the modules start. The bitmap itself comes from
                // the call above.
                BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(conetnt,
                        BarcodeFormat.QR_CODE,
                        widthPix, heightPix, hints);


                int x1 = 0;
                int y1 = 0;
                //继续查找第一个黑点的位置
                boolean flag = false;
                // Scans rows top to bottom and each row left to right, stopping at the first dark
                // module. That module is the top-left corner of the code, so x1 and y1 are the
                // widths of the blank border. If no module is set, both stay 0 and no cropping
                // happens.
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (matrix.get(x, y)) {
                            x1 = x;
                            y1 = y;
                            flag = true;
                            break;
                        }
                    }
                    if (flag) break;
                }

                // Crops only when the blank border is wider than margin, leaving margin pixels on
                // every side and assuming the padding is equal on all sides. For example, width
                // 400, x1 30 and margin 10 give x1margin 20 and a 360-pixel-wide crop starting at
                // x 20. If y1 is less than margin, the uncropped bitmap is returned.
                if (x1 > margin) {
                    int x1margin = (x1 - margin);
                    int y1margin = (y1 - margin);
                    if (x1margin < 0 || y1margin < 0) {
                        return qrCodeBitmap;
                    }

                    return Bitmap.createBitmap(qrCodeBitmap, x1margin, y1margin,
                            widthPix - x1margin * 2, heightPix - y1margin * 2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return qrCodeBitmap;
    }

    /**
     * Builds a square canvas as wide as the logo plus 5 dp and draws the logo offset by half that
     * border. The size uses only the logo's width, so a taller logo is clipped. If decoding fails
     * and source is null, getWidth throws and the method returns null.
     */
    private static Bitmap makeRoundedLogo(Context context, int drawResId) {
        try {
            Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawResId);
            int border = SizeUtils.dp2px(5.0F);
            int size = source.getWidth() + border;
            Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);

            canvas.drawBitmap(source, (float) border / 2, (float) border / 2, paint);
            // DST_ATOP with a white rounded rect keeps the rect's shape, shows the logo where it
            // is opaque and white elsewhere. The result is a white rounded tile with the logo on
            // top and transparent corners.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

            canvas.drawRoundRect(new RectF(0, 0, (float) size, (float) size), border, border, paint);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds shareTime in epoch seconds and the ditch value, joined with "?" or "&" depending on
     * whether a query already exists. The URL is returned unchanged if it is null, empty or
     * contains "ditch" anywhere. For example, "a.com/p" with ditch 3 becomes
     * "a.com/p?shareTime=<seconds>&ditch=3".
     */
    public static String buildShareUrl(String url, int ditch) {
        if (!TextUtils.isEmpty(url) && !url.contains("ditch")) {
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url = url + "shareTime=" + System.currentTimeMillis() / 1000L
                    + "&ditch=" + ditch;

        }
        return url;
    }

    public static void showPaySetDialog(final Context context) {
        new MessageDialog(context)
                .hideTitle()
                .setContent(com.tdft.user.R.string.not_set_pay_psd)
                .setCancelText(context.getString(R.string.i_known))
                .setConfirmText(context.getString(R.string.go_set))
                .setConfirmTextColor(R.color.color_00adef)
                .setCallback((MessageDialog.ResultCallback<Boolean>) isConfirm -> {
                    if (isConfirm) {
                        // On confirm, opens the pay-password setup fragment with PayInfo(1) as its
                        // parameter.
                        PayInfo payInfo = new PayInfo(1);
                        FragmentLauncher.startFragment(context, PayPsdSetFragment.class,
                                new IFragmentParams(payInfo));
                    }
                }).show();
    }

    /**
     * Applies at most one correction per call by deleting one character, and returns true if it
     * edited. Several problems therefore need repeated calls. The rules are: a leading "." is
     * removed; "00" loses its second zero; a leading zero not followed by "." is removed ("05"
     * becomes "5"); a third decimal digit is removed ("12.345" becomes "12.34"); and an
     * integer-only value longer than total loses the character at index total.
     */
    public static boolean filterAmountInput(Editable s, int total) {
        final int START = 0;
        final int POINT = 3;
        String first = "";
        String second = "";
        if (s.toString().length() > 0) {
            first = s.toString().substring(START, START + 1);
        }
        if (s.toString().length() > 1) {
            second = s.toString().substring(START + 1, START + 2);
        }

        if (s.toString().length() > 0 && ".".equals(first)) {
            s.delete(START, START + 1);
            return true;
        }

        if (s.toString().length() > 1 && "0".equals(first) && "0".equals(second)) {
            s.delete(START + 1, START + 2);
            return true;
        }

        if (s.toString().length() > 1 && "0".equals(first) && !".".equals(second)) {
            s.delete(START, START + 1);
            return true;
        }

        if (s.toString().indexOf(".") > 0) { //有小数点
            String string = s.toString();
            int idx_point = string.indexOf(".");
            int actual_point = string.length() - idx_point - 1;
            if (actual_point > 2) { //小数后超过两位
                s.delete(idx_point + POINT, idx_point + POINT + 1);
                return true;
            }
        }

        // The length limit applies only while there is no decimal point. For example, with total
        // 6, "1234567" becomes "123456".
        if (s.toString().length() > total && !s.toString().contains(".")) {
            s.delete(total, total + 1);
            return true;
        }

        return false;
    }

    /**
     * 确认密码的回调
     */
    public interface ConfirmCallback {
        /**
         * Called when the user presses the cancel (retry) button of the password-error dialog.
         */
        void onCancel();
    }

    /**
     * 密码错误处理
     *
     * @param errorResult 返回信息
     * @return 是否处理
     */
    public static boolean handleVerifyError(FragmentActivity activity, ApiResult<JsonObject> errorResult, boolean isPop, ConfirmCallback confirmCallback) {
        // Handles only codes 1005, 10365 and 10366, re-parsing the raw JSON string to read its
        // "result" object. Code 1005 shows the remaining-attempts dialog, and the other two show
        // the limit dialog with totalNum and distanceTime. Returns true for these three codes even
        // when "result" is not an object and no dialog appears, and false for every other code.
        boolean isHandled = false;
        String code = errorResult.getCode();
        if ("1005".equals(code) || "10365".equals(code)
                || "10366".equals(code)) {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(errorResult.getJsonStr()).getAsJsonObject().get("result");
            if (element.isJsonObject()) {
                JsonObject jsonObject = element.getAsJsonObject();
                int totalNum = JsonUtils.getInt(jsonObject, "totalNum");
                int surplusNum = JsonUtils.getInt(jsonObject, "surplusNum");
                String distanceTime = JsonUtils.getString(jsonObject, "distanceTime");


                if ("1005".equals(code)) { /*密码错误*/
                    showPayPsdErrorDialog(activity, String.valueOf(surplusNum), isPop,confirmCallback);
                } else {/*超出次数*/
                    showPayPsdLimitDialog(activity, String.valueOf(totalNum), distanceTime);
                }
            }
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * 密码错误提示语
     */
    private static void showPayPsdErrorDialog(Activity activity, String remainNum,final boolean isPop,
                                              final ConfirmCallback confirmCallback) {
        // Colours the remaining-count digits red starting at character index 2, so this depends on
        // the formatted hint placing the number there. For example, remainNum "3" spans indices 2
        // to 3.
        String result = activity.getString(com.tdft.user.R.string.paypsd_verify_fail_hint, remainNum);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(result);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red));

        spanStr.setSpan(span, 2, 2 + remainNum.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        MessageDialog messageDialog = new MessageDialog(activity)
                .setTitleText(activity.getString(com.tdft.user.R.string.pay_psd_error))
                .setContent(spanStr)
                .setConfirmTextColor(R.color.color_333333)
                .setConfirmText(activity.getString(com.tdft.user.R.string.forget_pwd))
                .setCancelText(activity.getString(com.tdft.user.R.string.retry));

        messageDialog.setCallback(new MessageDialog.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isConfirm) {
                // The confirm ("forget password") button opens identity verification and finishes
                // the activity only when isPop is set. Cancel forwards to confirmCallback if one
                // was given.
                if (isConfirm) {
                    FragmentLauncher.startFragment(activity, PayIdentityVerifyFragment.class,
                            null);
                    if(isPop)activity.finish();

                } else {
                    if (confirmCallback != null) {
                        confirmCallback.onCancel();
                    }

                }
            }
        }).show();
    }

    /**
     * 密码输入次数超限提示语
     */
    private static void showPayPsdLimitDialog(Activity activity, String remainNum, String periodTime) {
        // The remainNum parameter receives totalNum from handleVerifyError. Confirm opens identity
        // verification and always finishes the activity, and cancel has no action.
        MessageDialog messageDialog = new MessageDialog(activity)
                .setTitleText(activity.getString(com.tdft.user.R.string.input_number_toplimit))
                .setContent(activity.getString(com.tdft.user.R.string.paypsd_verify_toplimit_hint, remainNum, periodTime))
                .setConfirmTextColor(R.color.color_333333)
                .setConfirmText(activity.getString(com.tdft.user.R.string.forget_pwd))
                .setCancelText(activity.getString(R.string.i_known));
        messageDialog.setCallback((MessageDialog.ResultCallback<Boolean>) isConfirm -> {
            if (isConfirm) {
                FragmentLauncher.startFragment(activity, PayIdentityVerifyFragment.class,
                        null);
                activity.finish();
            }
        });

        // The text is read back from the content view after setContent, so the spans below apply
        // to the final formatted string.
        TextView messageView = messageDialog.getContentView();

        SpannableStringBuilder spanStr = new SpannableStringBuilder(messageView.getText().toString());
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red));
        // Red span from index 7 to 8 plus the count's length, which relies on where the hint
        // places the count.
        spanStr.setSpan(span1, 7, 8 + remainNum.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        String originalHint = messageView.getText().toString();
        // The second red span starts after the first full-width comma, and ends one character
        // earlier when the text contains "后". For example, with the comma at 12 and periodTime
        // length 4, the span is 13 to 16 with "后" and 13 to 17 without it. If there is no comma,
        // index is -1 and the span starts at 0.
        int index = originalHint.indexOf("，");
        if (originalHint.contains("后")) {
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red));
            spanStr.setSpan(span2, index + 1, index + periodTime.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red));
            spanStr.setSpan(span2, index + 1, index + 1 + periodTime.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Replaces the plain text with the spanned version before the dialog is shown.
        messageView.setText(spanStr);
        messageDialog.show();
    }

    /**
     * Maps type to the coupon groups. Types 1 and 2 give not-used coupons, 3 used, 4 overdue and 5
     * invalid. Type 6 gives used, overdue and invalid in that order. Any other type returns an
     * empty list. A new list is always returned.
     */
    public static List<CouponBean.ItemBean> getCouponList(ApiResult<CouponBean> result, int type) {
        List<CouponBean.ItemBean> dataList = new ArrayList<>();
        switch (type) {
            case 1:
            case 2:
                dataList.addAll(result.getResult().getNotUse());
                break;
            case 3:
                dataList.addAll(result.getResult().getAlreadyUse());
                break;
            case 4:
                dataList.addAll(result.getResult().getOverdue());
                break;
            case 5:
                dataList.addAll(result.getResult().getInvalid());
                break;
            case 6:
                dataList.addAll(result.getResult().getAlreadyUse());
                dataList.addAll(result.getResult().getOverdue());
                dataList.addAll(result.getResult().getInvalid());
                break;
            default:
                break;
        }
        return dataList;
    }

    /**
     * Uses the application context, so it does not need an activity. Any exception while getting
     * the service or setting the clip returns false.
     */
    public static boolean copyToClipboard(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) BaseApplication.getApp()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

}
