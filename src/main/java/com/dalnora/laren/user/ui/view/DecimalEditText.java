package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Whole-number input kept between minValue and maxValue. What the user types is clamped into
 * that range (and stripped of leading zeros), and the listener then gets the resulting digits; an
 * emptied field is left empty and not reported. setText(String) and setDefaultValue change the
 * number from code without calling the listener.
 */
public class DecimalEditText extends AppCompatEditText {

    private int minValue = 0;
    private int maxValue = Integer.MAX_VALUE;
    private TextChangedListener listener;
    /**
     * True while the text is changed from code, so the watcher leaves it alone.
     */
    private boolean selfChange;

    public DecimalEditText(Context context) {
        super(context);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (selfChange || TextUtils.isEmpty(s)) {
                    return;
                }
                String text = s.toString();
                long value;
                try {
                    value = Long.parseLong(text);
                } catch (NumberFormatException e) {
                    // More digits than a long holds: take it as above the maximum.
                    value = Long.MAX_VALUE;
                }
                // With min above max (no stock), min wins.
                value = Math.max(minValue, Math.min(maxValue, value));
                String result = String.valueOf(value);
                if (!result.equals(text)) {
                    selfChange = true;
                    s.replace(0, s.length(), result);
                    selfChange = false;
                }
                if (listener != null) {
                    listener.onTextChanged(result);
                }
            }
        });
    }

    public void setText(String text) {
        selfChange = true;
        super.setText(text);
        setSelection(length());
        selfChange = false;
    }

    public void setDefaultValue(String value) {
        setText(value);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }

    public interface TextChangedListener {
        void onTextChanged(String text);
    }
}
