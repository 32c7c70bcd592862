/*
 * Draws a vertical index of "#" followed by A to Z, centred in the view, and reports which entry
 * the finger is over. dispatchTouchEvent turns each touch y into an index with getIndexAt, using a
 * bar of SizeUtils.dp2px(15) per entry centred in the cached widget height. It stores that index
 * in selectedIndex and redraws, and onDraw reads selectedIndex and pressed to highlight the entry
 * and shade the background. A registered TouchingLetterListener receives the letter string
 * whenever the touched entry changes.
 */
package com.telrobex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.R;

import java.util.ArrayList;
import java.util.List;

public class MyLetterListView extends View {
	private TouchingLetterListener touchingLetterListener;
	/**
	 * -1 means no entry is highlighted, and it is reset to -1 when the finger lifts or the gesture
	 * is cancelled.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private boolean pressed = false;
	private int textSize = SizeUtils.dp2px(12);
	private List<String> letters = new ArrayList<>();

	public MyLetterListView(Context context) {
		super(context);
		initLetters();
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.letter_list_view);
		pressColor = arr.getColor(R.styleable.letter_list_view_press_color, Color.parseColor("#40000000"));
		textPressColor = arr.getColor(R.styleable.letter_list_view_text_press_color, Color.parseColor("#3399ff"));
		textNormalColor = arr.getColor(R.styleable.letter_list_view_text_normal_color, Color.parseColor("#ffffff"));
		arr.recycle();
		initLetters();
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLetters();
	}

	private int cachedHeight;

	// 得到控件的高度（首次获取后缓存）
	private int getWidgetHeight() {
		// Zero means "not read yet", so calls made before layout keep retrying until a nonzero
		// height is cached, and that height is reused afterwards.
		if (cachedHeight == 0) {
			cachedHeight = getHeight();
		}
		return cachedHeight;
	}

	private boolean isTouchInSlideBar(float y) {
		float emptyHalfHeight = getEmptyHalfHeight();
		float slideBarHeight = getSlideBarHeight();

		return !(y < emptyHalfHeight || y > emptyHalfHeight + slideBarHeight);
	}

	private float getEmptyHalfHeight() {
		return (getWidgetHeight() - getSlideBarHeight()) / 2.0f;
	}

	private float getSlideBarHeight() {
		return letters.size() * SizeUtils.dp2px(15);
	}

	private int getIndexAt(float y) {
		// Scales the offset into the bar to an entry. For example, with 15px rows, 27 entries and
		// a 600px view, the bar spans 97.5 to 502.5, and y=200 gives (102.5/405)*27 = 6.83,
		// truncated to 6, which is "F".
		return (int) ((y - getEmptyHalfHeight()) / getSlideBarHeight() * letters.size());
	}

	/**
	 * Index 0 becomes "#" and indices 1 to 26 become A to Z.
	 */
	public void initLetters() {
		letters.add("#");
		for (int c = 'A'; c < 'Z' + 1; c++) {
			letters.add(String.valueOf(((char) c)));
		}
	}

	private int pressColor = Color.parseColor("#40000000");
	private int textPressColor = Color.parseColor("#3399ff");
	private int textNormalColor = Color.parseColor("#ffffff");

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		// The old index is captured before the local selectedIndex, which shadows the field, is
		// computed, so the listener fires only when the finger crosses into a different entry.
		final int oldSelectedIndex = selectedIndex;
		final TouchingLetterListener listener = touchingLetterListener;
		final int selectedIndex = getIndexAt(y);
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				pressed = true;
				// The field is updated only inside this branch, so with no listener registered
				// nothing is highlighted, although pressed still shades the background.
				if (oldSelectedIndex != selectedIndex && listener != null && isTouchInSlideBar(y)) {
					listener.onTouchingLetterChanged(letters.get(selectedIndex));
					this.selectedIndex = selectedIndex;
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pressed = false;
				this.selectedIndex = -1;
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				if (oldSelectedIndex != selectedIndex && listener != null && isTouchInSlideBar(y)) {
					listener.onTouchingLetterChanged(letters.get(selectedIndex));
					this.selectedIndex = selectedIndex;
					invalidate();
				}
				break;
		}
		// Returning true for every action, including ACTION_DOWN, keeps this view the target of
		// the gesture, so MOVE and UP events keep arriving here.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressed) {
			canvas.drawColor(pressColor);
		} else if (letters.size() == 0) {
			return;
		}
		int singleHeight = SizeUtils.dp2px(15);
		// With 27 letters middleIndex is 13, so letter 13 sits on the vertical center. Each other
		// row is SizeUtils.dp2px(15) above or below it.
		int middleIndex = letters.size() / 2;
		float yNumber = 0f;
		int middle = getWidgetHeight() / 2;
		int width = getWidth();
		// Walks upward from the middle entry to index 0, and the second loop then walks downward
		// from middleIndex+1; yNumber is the text baseline.
		for (int i = middleIndex; i >= 0; i--) {
			paint.setAntiAlias(true);
			paint.setTextSize(textSize);
			if (i == selectedIndex) {
				paint.setColor(textPressColor);
				paint.setFakeBoldText(true);
			} else {
				paint.setColor(textNormalColor);
			}
			yNumber = middle - (middleIndex - i) * singleHeight;
			float xNumber = width / 2 - paint.measureText(letters.get(i)) / 2;
			canvas.drawText(letters.get(i), xNumber, yNumber, paint);
			// Fake bold is set only for the selected entry, and reset() after each letter stops it
			// carrying over to the next one.
			paint.reset();
		}
		for (int i = middleIndex + 1; i < letters.size(); i++) {
			paint.setAntiAlias(true);
			paint.setTextSize(textSize);
			if (i == selectedIndex) {
				paint.setColor(textPressColor);
				paint.setFakeBoldText(true);
			} else {
				paint.setColor(textNormalColor);
			}
			yNumber = middle + (i - middleIndex) * singleHeight;
			float xNumber = width / 2 - paint.measureText(letters.get(i)) / 2;
			canvas.drawText(letters.get(i), xNumber, yNumber, paint);
			paint.reset();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnTouchingLetterChangedListener(TouchingLetterListener listener) {
		this.touchingLetterListener = listener;
	}

	public interface TouchingLetterListener {

		/**
		 * 当触摸某个新的字母时回调这个方法
		 */
		public void onTouchingLetterChanged(String letter);
	}

}
