/*
 * Builds a drop-down menu from a list of navigation beans. The constructor turns each bean into a
 * padded, centred text row inside a vertical layout wrapped in a ScrollView, and show anchors that
 * content below the title bar given at construction. Each row's click handler captures its own
 * bean, dismisses the popup first and only then hands the bean to the listener, which is read at
 * click time and may be null.
 */
package app.user.core.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.UserHomeBean;
import com.tdft.user.R;

import java.util.List;

/**
 * The home "more" menu: every navigation item by its title, dropped down under the title bar.
 * Tapping one closes the popup and reports that item.
 */
public class TopNavPopup extends PopupWindow {

    /**
     * Anchor kept from the constructor, so show needs no argument.
     */
    private MulaTitleBar titleBar;
    private OnNavClickListener listener;

    public TopNavPopup(Context context, MulaTitleBar titleBar, List<UserHomeBean.NavigationConfigListBean> navList,
                       OnNavClickListener listener) {
        this.titleBar = titleBar;
        this.listener = listener;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int padding = SizeUtils.dp2px(14.0F);
        // A null list adds no rows; the popup is still built and can be shown, just without items.
        if (navList != null) {
            for (final UserHomeBean.NavigationConfigListBean bean : navList) {
                TextView item = new TextView(context);
                item.setText(bean.getTitleText());
                item.setTextSize(15);
                item.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before the callback means the listener can open another
                        // screen or popup without this menu still on top.
                        dismiss();
                        if (TopNavPopup.this.listener != null) {
                            TopNavPopup.this.listener.onNavClick(bean);
                        }
                    }
                });
                container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Wrapping the rows in a ScrollView lets a long list scroll instead of running past the
        // screen under the wrap-content height.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(container);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it; focusable also lets the back key close it.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show() {
        showAsDropDown(titleBar);
    }

    public interface OnNavClickListener {
        void onNavClick(UserHomeBean.NavigationConfigListBean bean);
    }
}
