/*
 * Styles two alert texts for the real-name introduction view and makes part of one of them open a
 * phone dialer. The first text is a format string filled with the day auth count from UserManager.
 * It carries the marker characters @, #, $ and *, which locate two red ranges; the markers are
 * stripped before display and the offsets are shifted for each removed character. The second text
 * is split at the first 台 and the first colon, and everything after the colon becomes a clickable
 * PhoneLinkSpan. The view interface is empty, so the presenter reaches the view only through the
 * TextViews it is given.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.account.store.UserManager;
import com.tdft.user.R;

import java.lang.ref.WeakReference;

public class RealNameAuthenticationIntroducePresenter extends DomesticCommonPresenter<RealNameAuthenticationIntroducePresenter.RealNameIntroduceView> {

    public RealNameAuthenticationIntroducePresenter(RealNameIntroduceView realNameIntroduceView) {
        attachView(realNameIntroduceView);
    }

    public interface RealNameIntroduceView{

    }

    public void setNameAuthenticationAlertContentStyle(TextView tvRealNameAlert){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String alertContent = String.format(mActivity.getString(R.string.real_name_authentication_alert_content2), UserManager.getRealNameInfo().getDayAuthNum());
        // @ marks where the first red range starts; its index is taken before any marker is
        // removed and is already correct for the stripped text, because nothing precedes it.
        int spaceLength1=alertContent.indexOf("@");
        // The -1 accounts for the @ that sits before # and is removed later. For example, with @
        // at 3 and # at 8, the red range is 3 to 7 in the text without @ and #.
        int spaceLength2=alertContent.indexOf("#")-1;
        String replace = alertContent.replace("@", "").replace("#", "");
        // $ and * are located in the text with @ and # already removed, and the same -1 shifts *
        // for the $ before it.
        int spaceLength3 = replace.indexOf("$");
        int spaceLength4 = replace.indexOf("*")-1;
        // tips is the marker-free text that is displayed, and all span offsets refer to it.
        String tips=replace.replace("$","").replace("*","");
        builder.append(tips);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
        ForegroundColorSpan foregroundColorSpan2 =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_f00000));
        ForegroundColorSpan foregroundColorSpan3 =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                        com.telrobex.R.color.color_333333));
        ForegroundColorSpan foregroundColorSpan4 =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                        com.telrobex.R.color.color_f00000));
        ForegroundColorSpan foregroundColorSpan5 =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                        com.telrobex.R.color.color_333333));
        // The five spans alternate normal, red, normal, red, normal, and each range starts where
        // the previous one ends. The resource must therefore hold each marker once, in the order @
        // # $ *, for the offsets to ascend.
        builder.setSpan(foregroundColorSpan,0,spaceLength1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan2,spaceLength1,spaceLength2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan3,spaceLength2,spaceLength3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan4,spaceLength3,spaceLength4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan5,spaceLength4,tips.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRealNameAlert.setText(builder);
    }

    public void setNameAuthenticationAlertContentStyle3(TextView textView){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String alertContent3 = mActivity.getString(R.string.real_name_authentication_alert_content3);
        // The index just past the first 台, so the red range runs from character 2 through that
        // character; the colon index is likewise taken one past the colon.
        int spaceGTLength=alertContent3.indexOf("台")+1;
        int spaceGTColonLength=alertContent3.indexOf(":")+1;
        builder.append(alertContent3);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
        ForegroundColorSpan foregroundColorSpan2 =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_f00000));
        ForegroundColorSpan foregroundColorSpan3 =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                        com.telrobex.R.color.color_333333));
        ForegroundColorSpan foregroundColorSpan4 =
                new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                        com.telrobex.R.color.color_00acf5));
        PhoneLinkSpan phonelinkSpan = new PhoneLinkSpan(mActivity);
        // The first two characters always stay in the normal color, whatever the resource text
        // holds.
        builder.setSpan(foregroundColorSpan,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan2,2,spaceGTLength,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan3,spaceGTLength,spaceGTColonLength,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The click span and the blue color span cover the same range after the colon, and
        // PhoneLinkSpan also sets the paint to the link color without underline, so both act on
        // that text.
        builder.setSpan(phonelinkSpan,spaceGTColonLength,alertContent3.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan4,spaceGTColonLength,alertContent3.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps on this TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Holds the activity through a WeakReference so the span stored in the TextView's text does
     * not keep the activity alive; a click after the activity is collected does nothing.
     */
    private static class PhoneLinkSpan extends ClickableSpan {
        private WeakReference<FragmentActivity> activityRef;

        PhoneLinkSpan(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Activity fragmentActivity = activityRef.get();
            if (fragmentActivity == null) {
                return;
            }
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
            // placing the call.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:400-0000000"));
            fragmentActivity.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the link color but drops the default underline that ClickableSpan would draw.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

}
