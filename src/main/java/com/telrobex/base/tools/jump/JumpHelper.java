/*
 * Static helpers that take the user out of the current screen: this app's system settings page,
 * the app-market page, or the phone dialer after a MessageDialog confirmation. Each dialer dialog
 * shows a number and, when the callback result is true, starts an ACTION_VIEW Intent with a tel:
 * URI, which opens the dialer rather than placing the call. showCustomerServiceDialogWithTheme
 * also picks the confirm-button color through resolveTitleColor and getDrawableColor, which
 * inspect the background of the current page's first BaseFragment.
 */
package com.telrobex.base.tools.jump;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.base.R;
import com.telrobex.base.activity.CommonActivity;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.bean.ThemeColor;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.view.MulaTitleBar;

import java.util.List;

public class JumpHelper {

    /**
     * The package: URI names this app, so settings open on its own details page; unlike
     * openMarket, there is no ActivityNotFoundException handling.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * The number comes from a string resource and is dialed as-is, with no country prefix added.
     */
    public static void showCustomerServiceDialog(FragmentActivity activity) {
        String phone = activity.getString(R.string.china_customer_service);
        new MessageDialog(activity).setTitleRes(R.string.call_service_phone).setContent(phone).setCallback(
                new MessageDialog.ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            activity.startActivity(intent);
                        }
                    }
                }).show();
    }

    /**
     * 通过判断背景颜色来解析标题颜色：背景为白色时使用R.color.color_00adef，
     * 其它情况使用默认的R.color.color_travel_theme色值。
     */
    private static int resolveTitleColor(FragmentActivity activity) {
        // A WHITE global theme returns the theme color right away, without looking at the page.
        if (StatusBarUtils.getThemeColor() == ThemeColor.WHITE) {
            return R.color.color_travel_theme;
        }

        // Only CommonActivity pages are inspected; any other activity, or one without a
        // BaseFragment, gets the default color.
        if (activity instanceof CommonActivity) {
            BaseFragment fragment = findBaseFragment(activity);
            if (fragment != null) {
                View view = fragment.getRootView();
                Drawable backgroundDrawable;
                MulaTitleBar titleBar = view.findViewById(R.id.mtb_title_bar);
                View statusBar = view.findViewById(R.id.v_status_bar);
                // The title bar's background is used when the title bar exists; the status-bar
                // view is used only when there is no title bar.
                if (titleBar == null && statusBar != null) {
                    backgroundDrawable = statusBar.getBackground();
                } else if (titleBar != null) {
                    backgroundDrawable = titleBar.getBackground();
                } else {
                    backgroundDrawable = null;
                }

                // A Color.WHITE background gives color_00adef and any other color gives the theme
                // color; a missing background falls through to the default below.
                if (backgroundDrawable != null) {
                    int bgColor = getDrawableColor(backgroundDrawable);
                    if (bgColor == Color.WHITE) {
                        return R.color.color_00adef;
                    } else {
                        return R.color.color_travel_theme;
                    }
                }
            }
        }
        // 这里如果没走前面的判断逻辑，就返回默认的
        return R.color.color_travel_theme;
    }

    /**
     * Returns the first BaseFragment in the fragment manager's list order, or null if there is
     * none.
     */
    private static BaseFragment findBaseFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                return (BaseFragment) fragment;
            }
        }
        return null;
    }

    /**
     * confirm is the dialog body text; confirming opens the app's settings page, and cancelling
     * does nothing.
     */
    public static void showSettingsDialog(final FragmentActivity activity, String confirm) {
        new MessageDialog(activity).setContent(confirm).setCallback(result -> {
            if (result) {
                JumpHelper.openAppSettings(activity);
            }
        }).show();
    }

    /**
     * 确认文字颜色由resolveTitleColor根据当前页面背景决定。
     */
    public static void showCustomerServiceDialogWithTheme(final FragmentActivity activity) {
        String phone = activity.getString(R.string.china_customer_service);
        new MessageDialog(activity).setTitleRes(R.string.call_service_phone).setContent(phone).setConfirmTextColor(
                resolveTitleColor(activity)).setCallback(new MessageDialog.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    activity.startActivity(intent);
                }
            }
        }).show();
    }

    /**
     * Expects a ColorDrawable; null gives Integer.MAX_VALUE, which never equals Color.WHITE (-1 as
     * an int), so it counts as not white.
     */
    private static int getDrawableColor(Drawable drawable) {
        if (drawable != null) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            return colorDrawable.getColor();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * title is a string resource id; both the shown text and the dialed number get a "+86" prefix,
     * e.g. content "12345" shows "+8612345" and the dialer opens tel:+86 followed by confirm.
     */
    public static void showPhoneCallDialog(FragmentActivity activity, int title, String content, String confirm) {
        JumpHelper.showCallDialog(activity, activity.getString(title), "+86" + content, "+86" + confirm, null, null);
    }

    /**
     * Null button texts keep the dialog's default labels, and color 0 keeps its default confirm
     * color.
     */
    private static void showCallDialog(FragmentActivity activity, String title, String content, String confirm,
                                       String negative, String positive) {
        showConfigurableCallDialog(activity, title, content, confirm, negative, positive, 0);
    }

    private static void showConfigurableCallDialog(FragmentActivity activity, String title, String content,
                                                   String confirm, String negative, String positive,
                                                   int confirmTextColor) {
        MessageDialog dialog = new MessageDialog(activity).setContent(content);
        // A null title hides the title area instead of showing an empty one.
        if (title != null) {
            dialog.setTitleText(title);
        } else {
            dialog.hideTitle();
        }
        if (negative != null) {
            dialog.setCancelText(negative);
        }
        if (positive != null) {
            dialog.setConfirmText(positive);
        }
        // Only positive values are applied, so 0 leaves the dialog's own color; resource ids are
        // positive.
        if (confirmTextColor > 0) {
            dialog.setConfirmTextColor(confirmTextColor);
        }
        dialog.setCallback(result -> {
            if (result) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The number dialed is confirm, not the displayed content.
                Uri data = Uri.parse("tel:" + confirm);
                intent.setData(data);
                activity.startActivity(intent);
            }
        }).show();
    }

    /**
     * 跳转应用市场
     */
    public static void openMarket(Context context, String packageName) {
        // If no app handles market: URIs, the exception is only logged and the method returns
        // without any feedback.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(in);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
