/*
 * Makes a stretch of text clickable so that a tap opens CommonWebFragment with a user protocol
 * request, and draws it in the color_008abd color without an underline. As a NoCopySpan it stays
 * with the original text only.
 */
package app.agreement;

import android.app.Activity;
import android.text.NoCopySpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telrobex.R;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.ui.fragment.CommonWebFragment;

//用户协议
public class UserProtocolSpan extends ClickableSpan implements NoCopySpan {
    private Activity activity;

    /**
     * Despite the parameter name, an Activity is expected; it serves both as the launch context
     * and as the source of the color resource.
     */
    public UserProtocolSpan(Activity fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View widget) {
        FragmentLauncher.startFragment(activity, CommonWebFragment.class,
                new IFragmentParams(new RequestParam(RequestType.USER_PROTOCOL)));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(R.color.color_008abd));
        ds.setUnderlineText(false);//去掉下划线
    }
}
