/*
 * An EditText that shows a clear icon in the right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a touch is released over that icon. Every constructor
 * ends in the three-argument one, which runs initViews. initViews reads android:maxLength, picks
 * the icon, registers the view as its own focus and text listener, and installs lengthFilter.
 * lengthFilter rejects insertions that contain disallowed characters and cuts the rest to
 * maxLength. The focused flag is written by onFocusChange and read by onTextChanged, so text edits
 * toggle the icon only while the view is focused.
 */
package com.telrobex.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.telrobex.base.R;

import java.util.regex.Pattern;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;

    /**
     * 控件是否有焦点
     */
    private boolean focused;

    /**
     * Stays 0 until initViews calls initMaxLength; lengthFilter reads it on every insertion.
     */
    private int maxLength = 0;

    public ClearEditText(Context context) {
        this(context, null);
    }

    private void initMaxLength(final AttributeSet attrs, final Context context) {
        maxLength = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "maxLength", -1);
        // A missing or negative attribute means no limit. Integer.MAX_VALUE makes lengthFilter's
        // maxLength - newLen stay large, so every insertion passes the length check.
        if (maxLength < 0) {
            maxLength = Integer.MAX_VALUE;
        }
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            // Losing focus hides the icon even when text remains.
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
        // Text set while unfocused leaves the icon as it was; onFocusChange recomputes it when
        // focus returns.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right drawable, which setClearIconVisible leaves null while the icon
            // is hidden, so hidden icons cannot be tapped.
            if (getCompoundDrawables()[2] != null) {
                // The hit area lies between the drawable's left edge and the right padding.
                // Example: width 300, paddingRight 10, totalPaddingRight 60 gives a tap only when
                // 240 < x < 290.
                boolean tappedX = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (tappedX) {
                    // Clearing fires onTextChanged, which hides the icon while focused; the event
                    // still reaches super afterwards.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置删除按钮的显示或者隐藏
     */
    protected void setClearIconVisible(final boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }

    public ClearEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void initViews(final AttributeSet attrs, final Context context) {
        initMaxLength(attrs, context);
        // A right drawable set in the layout is reused as the icon; otherwise the default resource
        // is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.ic_edit_del);
        }
        // setCompoundDrawables draws a drawable only with the bounds already set on it, so the
        // icon is sized to its intrinsic size once here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(final TextView v, final int actionId,
                    final KeyEvent event) {
                // Returning true consumes the Enter key only while the field is empty; otherwise
                // the default editor action runs.
                return "".equals(getText().toString()) && event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });

        // setFilters replaces the whole filter array, so length limiting rests on lengthFilter and
        // the maxLength read above.
        setFilters(new InputFilter[] {lengthFilter});
    }

    public ClearEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs, context);
    }


    /**
     * 输入字符及长度过滤
     */
    private InputFilter lengthFilter = new InputFilter() {

        // A negated character class: find() succeeds as soon as the source holds any character
        // outside it.
        Pattern pattern = Pattern
                .compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

        @Override
        public CharSequence filter(final CharSequence source, final int start, final int end,
                final Spanned dest,
                final int dstart, final int dend) {

            // One disallowed character rejects the whole insertion, not just that character.
            if (pattern.matcher(source).find()) {
                return "";
            }

            // oldLen is the number of characters being inserted; newLen is the length dest keeps
            // once the replaced range dstart..dend is removed.
            int oldLen = end - start;
            int newLen = dest.length() - (dend - dstart);
            // keep is how many inserted characters still fit. Example: maxLength 10, an
            // 8-character dest, nothing replaced and 5 characters inserted gives keep 2.
            int keep = maxLength - newLen;
            if (keep <= 0) {
                return "";
            } else if (keep >= oldLen) {
                return null; // keep original
            } else {
                // keep becomes an index into source; in the example with start 0,
                // source.subSequence(0, 2) is returned.
                keep += start;
                // The character at keep - 1 would be the last one kept; a high surrogate there
                // means the cut would split a surrogate pair, so the cut moves back one.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                    return null;
                }
                return source.subSequence(start, keep);
            }
        }
    };

}
