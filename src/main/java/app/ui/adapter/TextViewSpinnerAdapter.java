/*
 * Shows each string in the inherited dataList as a centered TextView row. A new view is built only
 * when no cached view is passed in; otherwise the passed view is reused and its text replaced.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.view.picker.adapter.BaseStringAdapter;

public class TextViewSpinnerAdapter extends BaseStringAdapter<String> {
    private Context context;

    public TextViewSpinnerAdapter(Context context) {
        this.context = context;
    }
    @Override
    public View getItemView(int position, View cachedView, ViewGroup parent) {
        TextView textView;
        // With nothing to reuse, build a TextView at least 40 dp tall; dp2px turns 40 dp into 80
        // px at density 2.0. A passed-in view is cast straight to TextView, so it must be one.
        if (cachedView == null) {
            cachedView       = textView = new TextView(context);
            cachedView.setMinimumHeight(SizeUtils.dp2px(40.0F));
            textView.setGravity(Gravity.CENTER);
        }
        ((TextView)cachedView).setText(dataList.get(position));
        return cachedView;
    }

}
