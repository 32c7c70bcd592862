/*
 * Fluent builder for Android styled text. create wraps the initial text in a
 * SpannableStringBuilder, append adds more, and each styling call attaches a span and returns the
 * same builder; build returns the underlying SpannableStringBuilder. The field text holds the
 * piece most recently passed to create or append, so the style methods without a range apply to
 * that tail segment, and a style call must follow the append it targets. The range overloads take
 * explicit start and end indices, and colorPattern colours every regex match across the whole
 * text.
 */
package app.common.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带样式的字符串构造器
 *
 */
public class SpanBuilder {

    /**
     * Last piece passed to create or append; only its length is used, to find where the tail range
     * starts.
     */
    private CharSequence text;
    private SpannableStringBuilder spannable;
    /**
     * Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text later appended right after a styled range
     * does not inherit its style.
     */
    private int flags;

    private SpanBuilder() {
    }

    public static SpanBuilder create(CharSequence text) {
        SpanBuilder sb = new SpanBuilder();
        sb.spannable = new SpannableStringBuilder(text);
        sb.text = text;
        sb.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        return sb;
    }

    /**
     * 追加样式
     *
     * @param text 需要追加的文本
     */
    public SpanBuilder append(CharSequence text) {
        spannable.append(text);
        this.text = text;
        return this;
    }

    /**
     * 绝对尺寸
     */
    public SpanBuilder setAbsoluteSize(int size) {
        // Tail range: after create("Price: ") and append("12") the length is 9 and the text length
        // is 2, so the size covers indices 7 to 9. Called directly after create, the range is the
        // whole text.
        int start = spannable.length() - text.length();
        int end = spannable.length();
        return this.setAbsoluteSize(size, start, end);
    }

    /**
     * 绝对尺寸
     */
    public SpanBuilder setAbsoluteSize(int size, int start, int end) {
        // The true flag makes the size a dip value scaled by screen density, not raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
        spannable.setSpan(sizeSpan, start, end, flags);
        return this;
    }

    /**
     * 前景色
     */
    public SpanBuilder setColor(int color) {
        int start = spannable.length() - text.length();
        int end = spannable.length();
        return this.setColor(color, start, end);
    }

    /**
     * 正则加色
     */
    public SpanBuilder colorPattern(int color, String regrex) {
        Pattern p = Pattern.compile(regrex);
        // Matching runs on a String copy of the whole current text, including earlier appends, and
        // each match gets its own ForegroundColorSpan.
        Matcher m = p.matcher(spannable.toString());
        while (m.find()) {
            this.setColor(color, m.start(), m.end());
        }
        return this;
    }

    /**
     * 前景色
     */
    public SpanBuilder setColor(int color, int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(color), start, end, this.flags);
        return this;
    }

    /**
     * 基线偏移
     */
    public SpanBuilder setBaselineShift(int baselineShift) {
        int start = spannable.length() - text.length();
        int end = spannable.length();
        return this.setBaselineShift(baselineShift, start, end);
    }

    /**
     * 基线偏移（按屏幕密度缩放）
     */
    public SpanBuilder setBaselineShift(int baselineShift, int start, int end) {
        // This overload always passes true, so the offset is scaled by the paint's density.
        BaselineShiftSpan span = new BaselineShiftSpan(baselineShift, true);
        spannable.setSpan(span, start, end, flags);
        return this;
    }

    /**
     * 加点击事件
     */
    public SpanBuilder setClickListener(final View.OnClickListener listener) {
        int start = spannable.length() - text.length();
        int end = spannable.length();
        return this.setClickListener(listener, start, end);
    }

    /**
     * 加点击事件
     */
    public SpanBuilder setClickListener(final View.OnClickListener listener, int start, int end) {
        // The anonymous ClickableSpan forwards clicks to the listener. Its updateDrawState does
        // not call super, so the link is drawn without an underline and without the default link
        // colour. The TextView still needs a movement method such as LinkMovementMethod for clicks
        // to reach the span.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, flags);
        return this;
    }

    /**
     * @param characterStyle 外部加样式
     */
    public SpanBuilder setStyle(CharacterStyle characterStyle) {
        int start = spannable.length() - text.length();
        int end = spannable.length();
        this.setStyle(characterStyle, start, end);
        return this;
    }

    /**
     * @param characterStyle 外部加样式
     */
    public SpanBuilder setStyle(CharacterStyle characterStyle, int start, int end) {
        spannable.setSpan(characterStyle, start, end, flags);
        return this;
    }

    public SpannableStringBuilder build() {
        return spannable;
    }

    /**
     * 基线偏移样式，第二个参数为 true 时偏移量按屏幕密度缩放
     */
    public class BaselineShiftSpan extends MetricAffectingSpan {
        /**
         * Non-static inner class, so code outside SpanBuilder needs a builder instance to create
         * one. When the flag is true, the value is multiplied by tp.density: 4 on a paint with
         * density 2.0 shifts the baseline by 8.
         */
        public BaselineShiftSpan(int baselineShiftInTextClip,
                                 boolean localtionEqualsBaselineShift) {
            this.baselineShift = baselineShiftInTextClip;
            this.localStyle = localtionEqualsBaselineShift;
        }

        /**
         * The shift is applied in both the draw and the measure state, so line measurement matches
         * where the glyphs are drawn. The compound assignment narrows the float product back to
         * int.
         */
        @Override
        public void updateDrawState(TextPaint tp) {
            if (localStyle)
                tp.baselineShift += baselineShift * tp.density;
            else
                tp.baselineShift += baselineShift;
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            if (localStyle)
                tp.baselineShift += baselineShift * tp.density;
            else
                tp.baselineShift += baselineShift;
        }

        /**
         * Offset added to TextPaint.baselineShift; positive values move glyphs down.
         */
        private int baselineShift;
        private boolean localStyle;
    }
}
