package com.telrobex.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.telrobex.base.R;

/**
 * The title bar at the top of the pages: back icon on the left, title (or logo) in the middle, a
 * text and an icon button on the right, and a thin line below. Its children come from
 * mula_title_bar and keep the ids the fragments bind (iv_back, iv_close, tv_right, btn_right).
 * The activities draw under a translucent status bar, so the bar pads its top by the status bar
 * inset it is given. Its background stays a plain colour (white unless the layout or
 * setBackgroundColor says otherwise), which JumpHelper reads.
 */
public class MulaTitleBar extends LinearLayout {
    private ImageView ivBack;
    private ImageView ivClose;
    private TextView tvTitle;
    private ImageView ivLogo;
    private TextView tvRight;
    private ImageView btnRight;
    private View bottomLine;

    public MulaTitleBar(Context context) {
        this(context, null);
    }

    public MulaTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LayoutInflater.from(context).inflate(R.layout.mula_title_bar, this, true);
        ivBack = findViewById(R.id.iv_back);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.mtb_tv_title);
        ivLogo = findViewById(R.id.mtb_iv_logo);
        tvRight = findViewById(R.id.tv_right);
        btnRight = findViewById(R.id.btn_right);
        bottomLine = findViewById(R.id.mtb_v_bottom_line);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MulaTitleBar);
        if (a.getString(R.styleable.MulaTitleBar_mtbTitle) != null) {
            setTitle(a.getString(R.styleable.MulaTitleBar_mtbTitle));
        }
        if (a.getString(R.styleable.MulaTitleBar_mtbRightButton) != null) {
            btnRight.setContentDescription(a.getString(R.styleable.MulaTitleBar_mtbRightButton));
            btnRight.setVisibility(VISIBLE);
        }
        a.recycle();

        // Until a page sets its own listener (or ButterKnife binds iv_back), back closes the
        // page the way the system back key does.
        ivBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            setPadding(getPaddingLeft(), insets.getSystemWindowInsetTop(), getPaddingRight(), getPaddingBottom());
            return insets;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A page added after the window was laid out gets no insets unless it asks for them.
        ViewCompat.requestApplyInsets(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public TextView getTitleText() {
        return tvTitle;
    }

    /**
     * Shows the logo in the middle instead of the title.
     */
    public void setLogoSrc(int resId) {
        ivLogo.setImageResource(resId);
        ivLogo.setVisibility(VISIBLE);
        tvTitle.setVisibility(GONE);
    }

    public void setBackSrc(int resId) {
        ivBack.setImageResource(resId);
    }

    public ImageView getBackImage() {
        return ivBack;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    /**
     * Sets the right-hand text and shows it.
     */
    public void setRightText(CharSequence text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public TextView getRightText() {
        return tvRight;
    }

    public void setOnRightTxtClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public ImageView getRightImage() {
        return btnRight;
    }

    /**
     * Shows the right-hand icon (an add icon unless TitleBarUtils.setRightIcon set another) and
     * sends its taps to listener.
     */
    public void setOnRightBtnClickListener(OnClickListener listener) {
        btnRight.setOnClickListener(listener);
        btnRight.setVisibility(VISIBLE);
    }

    public View getBottomLine() {
        return bottomLine;
    }
}
