/*
 * Static checks and small transforms for form input: empty checks on strings and text views, phone
 * and password rules, character filtering and HTML-to-Spanned conversion. The password and phone
 * checks show a toast for the first rule broken and return true only when the input passes.
 * checkEmptyViews instead returns true when it finds an empty field.
 */
package com.telrobex.base.text;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.telrobex.base.R;
import com.telrobex.base.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Returns true on the first null or empty argument; with no arguments it returns false.
     */
    public static boolean anyEmpty(String... paramVarArgs) {
        for (String str : paramVarArgs) {
            if (TextUtils.isEmpty(str))
                return true;
        }
        return false;
    }

    /**
     * Keeps, in order, every char that isInvalidChar accepts, so the output is never longer than
     * the input.
     */
    public static String removeInvalidChars(String in) {
        final int length = in.length();
        final StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            final char c = in.charAt(i);
            if (!isInvalidChar(c)) {
                out.append(c);
            } else {
                out.append("");
            }
        }
        return out.toString();
    }

    public static String removePlusPrefix(String phoneCode) {
        if (TextUtils.isEmpty(phoneCode)) {
            return "";
        }
        // Strips only one leading plus, e.g. "+86" gives "86"; null or empty gives "".
        return phoneCode.charAt(0) == '+' ? phoneCode.substring(1) : phoneCode;
    }

    public static Spanned toSpanned(String value) {
        // FROM_HTML_MODE_LEGACY on API 24 and above matches the older single-argument parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(value);
        }
    }

    public static boolean containsSpace(String pwd) {
        // Only the ASCII space counts; tabs and other whitespace do not.
        return pwd.indexOf(" ") != -1;

    }

    public static boolean isChinaCode(String mobileCode) {
        mobileCode = removePlusPrefix(mobileCode);
        // With the plus removed first, "+86" and "86" both match.
        return TextUtils.equals(mobileCode, "86") || TextUtils.equals(mobileCode, "+86");
    }

    public static boolean containsChinese(String pwd) {
        // The range is the basic CJK Unified Ideographs block, so Chinese punctuation and
        // extension ideographs do not match.
        String regex = "[\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(pwd);
        return m.find();
    }

    public static boolean isMalaysiaCode(String mobileCode) {
        mobileCode = removePlusPrefix(mobileCode);
        return TextUtils.equals(mobileCode, "60") || TextUtils.equals(mobileCode, "+60");
    }

    public static boolean isWithinMaxLength(String pwd) {
        // Length counts UTF-16 chars, so a surrogate pair counts as two.
        return pwd.length() <= 16;
    }

    public static boolean hasMinLength(String pwd) {
        return pwd.length() >= 6;
    }

    public static <T extends TextView> T findEmptyView(T... views) {
        for (T view : views) {
            // Whitespace-only text counts as empty, and the first such view in argument order is
            // returned.
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                // A hintless empty view gets the generic cannot-be-empty hint, so the caller
                // always has a message to show.
                if (TextUtils.isEmpty(view.getHint())) {
                    view.setHint(R.string.toast_data_cant_empty);
                }
                return view;
            }
        }
        return null;
    }

    public static <T extends TextView> boolean checkEmptyViews(Context context, T... views) {
        T view = findEmptyView(views);
        if (view != null) {
            // The hint is non-null here because findEmptyView sets one when it is missing.
            ToastUtils.show(view.getHint().toString());
            return true;
        } else
            return false;
    }

    public static boolean checkPassword(Context context, String pwd) {
        // Rules run in order and stop at the first failure, e.g. a 20-char password containing a
        // space reports only the 16-char limit.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(R.string.toast_pwd_must_6_size);
            return false;
        }
        if (!hasMinLength(pwd)) {
            ToastUtils.show(R.string.toast_pwd_must_6_size);
            return false;
        }

        if (!isWithinMaxLength(pwd)) {
            ToastUtils.show(R.string.toast_pwd_must_16_size);
            return false;
        }

        if (containsChinese(pwd)) {
            ToastUtils.show(R.string.toast_pwd_not_chinese);
            return false;
        }

        if (InputValidator.hasInvalidChar(pwd)) {
            ToastUtils.show(R.string.pwd_not_input_emoji);
            return false;
        }

        if (InputValidator.containsSpace(pwd)) {
            ToastUtils.show(R.string.pwd_not_input_space);
            return false;
        }

        return true;
    }

    /**
     * Chinese chars weigh 2 and others 1, and it returns as soon as the running total passes
     * length, e.g. "ab中" with length 3 sums 1, 2, 4 and returns true.
     */
    public static boolean isLengthExceeded(String str, int length) {
        int strLength = 0;
        if (!TextUtils.isEmpty(str)) {
            for (char c : str.toCharArray()) {
                if (containsChinese(String.valueOf(c))) {
                    strLength += 2;
                } else {
                    strLength += 1;
                }

                if (strLength > length) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkPhone(Context context, String phone, String phoneArea) {
        if (isChinaCode(phoneArea)) {
            // China numbers must be 11 digits: 1, then a digit from 3 to 9, then nine more digits.
            boolean isMobile = phone.matches("^((13[0-9])|(15[0-9])|(17[0-9])|(14[0-9])|(18[0-9])|19[0-9]|16[0-9])\\d{8}$");
            if (!isMobile) {
                ToastUtils.show(R.string.toast_please_submit_right_number);
                return false;
            }
        } else if (isMalaysiaCode(phoneArea)) {
            // Malaysian numbers fail only when they start with 0; an empty string passes this
            // branch.
            if (phone.length() > 0 && "0".equals(phone.substring(0, 1))) {
                ToastUtils.show(R.string.phonefirst_not_zero);
                return false;
            }
        } else {
            // Other area codes are only checked for emptiness.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(R.string.toast_please_submit_right_number);
                return false;
            }
        }

        return true;
    }

    public static boolean hasInvalidChar(String input) {
        final int length = input.length();
        for (int i = 0; i < length; i++) {
            if (isInvalidChar(input.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts NUL, tab, LF, CR and chars in 0x20–0xD7FF and 0xE000–0xFFFD; surrogate halves
     * (0xD800–0xDFFF), which make up emoji, other control chars, 0xFFFE and 0xFFFF are rejected.
     */
    public static boolean isInvalidChar(char c) {
        return !(c == 0
                || c == 0x9
                || c == 0xA
                || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF));
    }
}
