/*
 * Turns an EditText into a row of maxCount password cells, where each typed character is drawn as
 * a filled circle over a frame chosen by psdType. onSizeChanged splits the width into equal cells,
 * and the drawing helpers place boxes, lines and circles at those cell positions. onTextChanged
 * keeps passwordLength and cursorPosition in step with the text, notifies the listener and
 * invalidates. onSelectionChanged pins the cursor to the end, so edits only append or delete at
 * the tail.
 */
package com.telrobex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.telrobex.base.R;

public class PayPsdInputView extends AppCompatEditText {

	public PayPsdInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// context must be set before readAttributes, which reads styled attributes through this
		// field. The attributes must be read before createPaints and the LengthFilter so that
		// those use the XML colours, widths and maxCount.
		this.context = context;

		readAttributes(attrs);
		createPaints();

		setBackgroundColor(Color.TRANSPARENT);
		setCursorVisible(false);//隐藏光标
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});//设置最大长度
		setLongClickable(false);
		setTextIsSelectable(false);//禁止复制

		setCustomSelectionActionModeCallback(new ActionMode.Callback() {//禁止长按弹出操作栏
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Returning false here cancels the action mode, so no copy or paste menu appears.
				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {

			}
		});

	}

	private Context context;
	private Paint borderPaint,   // 单元格外边框的画笔
			circlePaint,  // 密码圆点画笔
			dividePaint,  // 分割线画笔
			bottomLinePaint;//密码底部线画笔
	private float cellHalfWidth;//单元格边长的一半
	private int cellWidth;//单元格边长
	private int height;// view 高
	private int width;// view 宽
	private float centerY;// view 中心点 Y轴坐标
	private int radius = 10;

	private int passwordLength = 0;// 密码长度
	private int maxCount = 6;// 密码最大长度(可由 xml 设置)
	private int circleColor = Color.BLACK;//圆点颜色
	private int bottomLineColor = Color.GRAY;//底部线颜色
	private int borderColor = Color.GRAY;//边框颜色
	private float divideLineWidth = 2;//分割线宽度
	private float rectBorderWidth = 2;//外框宽度
	private int divideLineColor = Color.GRAY;//分割线颜色
	private int focusedColor = Color.BLUE;
	private RectF boxRect = new RectF();
	private RectF focusRect = new RectF();

	private int psdType = 2;//0:方格型  1：底部线型 2：方框型
	private int rectAngle = 0;//框框的角度,0就没有弧度了
	/**
	 * Index of the cell that gets the focus frame; it equals maxCount when the password is full,
	 * and the focus drawers skip that case.
	 */
	private int cursorPosition = 0;//光标位置

	private PasswordCompleteListener passwordListener;

	/**
	 * 读取 xml 属性
	 */
	private void readAttributes(AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
		maxCount = a.getInt(R.styleable.PayPsdInputView_maxCount, maxCount);
		circleColor = a.getColor(R.styleable.PayPsdInputView_circleColor, circleColor);
		bottomLineColor = a.getColor(R.styleable.PayPsdInputView_bottomLineColor, bottomLineColor);
		radius = a.getDimensionPixelOffset(R.styleable.PayPsdInputView_radius, radius);
		// These two defaults are a literal 2 pixels rather than the current field values.
		divideLineWidth = a.getDimensionPixelSize(R.styleable.PayPsdInputView_divideLineWidth, 2);
		rectBorderWidth = a.getDimensionPixelSize(R.styleable.PayPsdInputView_rectBorderWidth, 2);
		divideLineColor = a.getColor(R.styleable.PayPsdInputView_divideLineColor, divideLineColor);
		psdType = a.getInt(R.styleable.PayPsdInputView_psdType, psdType);
		rectAngle = a.getDimensionPixelOffset(R.styleable.PayPsdInputView_rectAngle, rectAngle);
		focusedColor = a.getColor(R.styleable.PayPsdInputView_focusedColor, focusedColor);
		a.recycle();
	}

	/**
	 * 创建画笔
	 */
	private void createPaints() {
		circlePaint = createPaint(5f, Paint.Style.FILL, circleColor);
		bottomLinePaint = createPaint(rectBorderWidth, Paint.Style.FILL, bottomLineColor);
		borderPaint = createPaint(rectBorderWidth, Paint.Style.STROKE, borderColor);
		dividePaint = createPaint(divideLineWidth, Paint.Style.FILL, divideLineColor);
	}

	public String getPasswordString() {
		// Surrounding whitespace is trimmed, so the reported string can be shorter than
		// passwordLength.
		return getText().toString().trim();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		//0:方格型  1：底部线型 2：方框型
		switch (psdType) {
			case 0:
				drawRoundRectWithDividers(canvas);
				drawFocusRoundRect(canvas, cursorPosition);
				break;
			case 1:
				drawUnderlines(canvas);
				break;
			case 2:
				drawBorderBoxes(canvas);
				drawFocusBox(canvas, cursorPosition);
				break;
		}
		// Circles are drawn last so they sit on top of the frame; a psdType outside 0 to 2 draws
		// circles only.
		drawPasswordCircles(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// When both sides are AT_MOST, the height becomes width/(maxCount+1); for example, 700px
		// wide with 6 cells gives 100px. When neither side is AT_MOST, the superclass's
		// measurement stays.
		if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize, widthSize / (maxCount + 1));
		} else if (widthMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize, heightSize);
		} else if (heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize, widthSize / (maxCount + 1));
		}
	}


	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		if (selStart == selEnd) {
			setSelection(getText().length());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		height = h;
		width = w;
		// Integer division: a 605px width with 6 cells gives cellWidth 100 and cellHalfWidth 50,
		// leaving 5px unused on the right.
		cellWidth = w / maxCount;
		cellHalfWidth = w / maxCount / 2;
		centerY = h / 2;
		boxRect.set(1, 1, width - 1, height - 1);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// For example, typing the third digit gives start 2 and lengthAfter 1, so the focus frame
		// moves to cell 3 (zero-based).
		cursorPosition = start + lengthAfter;
		passwordLength = text.toString().length();
		// A PasswordChangeListener receives onPasswordComplete when the length reaches maxCount,
		// and onPasswordChanged on every change, including that one and deletions.
		if (passwordLength == maxCount && passwordListener != null) {
			passwordListener.onPasswordComplete(getPasswordString());
		}
		if (passwordListener != null && passwordListener instanceof PasswordChangeListener) {
			((PasswordChangeListener) passwordListener).onPasswordChanged(getPasswordString());
		}
		invalidate();
	}


	public interface PasswordCompleteListener {
		void onPasswordComplete(String str);
	}

	public interface PasswordChangeListener extends PasswordCompleteListener {
		void onPasswordChanged(String password);
	}

	public void setPasswordListener(PasswordCompleteListener listener) {
		passwordListener = listener;
	}



	/**
	 * 画焦点框
	 */
	private void drawFocusBox(Canvas canvas, int position) {
		// No frame is drawn once every cell is filled.
		if (position > maxCount - 1) {
			return;
		}
		Paint rectPaint = createPaint(rectBorderWidth, Paint.Style.STROKE, focusedColor);
		// This is the centre of the cell, (2*position+1)*cellHalfWidth. The frame is a square of
		// side height centred there, so it can be narrower or wider than the cell.
		float left = cellHalfWidth + position * 2 * cellHalfWidth;
		canvas.drawRect(left - height / 2, 0, left + height / 2, height, rectPaint);
	}

	/**
	 * 创建画笔
	 */
	private Paint createPaint(float strokeWidth, Paint.Style style, int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(style);
		paint.setColor(color);
		paint.setAntiAlias(true);
		return paint;
	}

	/**
	 * 画密码圆点
	 */
	private void drawPasswordCircles(Canvas canvas) {

		// 画密码圆点
		for (int i = 0; i < passwordLength; i++) {
			// Circle i sits at the horizontal centre of cell i, halfway down the view.
			canvas.drawCircle(cellHalfWidth + i * 2 * cellHalfWidth, centerY, radius, circlePaint);
		}
	}

	/**
	 * 画焦点框
	 */
	private void drawFocusRoundRect(Canvas canvas, int position) {
		if (position > maxCount - 1) {
			return;
		}
		Paint rectPaint = createPaint(rectBorderWidth, Paint.Style.STROKE, focusedColor);
		// Unlike the square variant, this frame spans the whole cell column, matching the dividers
		// drawn at multiples of cellWidth.
		focusRect.set(position * cellWidth, 0, (position + 1) * cellWidth, height);
		canvas.drawRoundRect(focusRect, rectAngle, rectAngle, rectPaint);
	}

	/**
	 * 画带分隔线的圆角的框
	 */
	private void drawRoundRectWithDividers(Canvas canvas) {
		// 画外框
		canvas.drawRoundRect(boxRect, rectAngle, rectAngle, borderPaint);
		// 画分隔线
		for (int i = 0; i < maxCount - 1; i++) {
			// Draws maxCount-1 dividers at the inner cell boundaries, for example x=100, 200, ...
			// 500 for six 100px cells.
			canvas.drawLine(cellWidth * (i + 1), 0, cellWidth * (i + 1), height, dividePaint);
		}
	}

	/**
	 * 画下划线
	 */
	private void drawUnderlines(Canvas canvas) {
		for (int i = 0; i < maxCount; i++) {
			float left = cellHalfWidth + i * 2 * cellHalfWidth;
			// Each underline is centred on its cell, lies on the bottom edge and is height pixels
			// long.
			canvas.drawLine(left - height / 2, height, left + height / 2, height, bottomLinePaint);
		}
	}

	/**
	 * 画带方框的密码框
	 */
	private void drawBorderBoxes(Canvas canvas) {
		for (int i = 0; i < maxCount; i++) {
			float left = cellHalfWidth + i * 2 * cellHalfWidth;
			canvas.drawRect(left - height / 2, 0, left + height / 2, height, borderPaint);
		}
	}

	/**
	 * 直接设置密码
	 */
	public void setPassword(String str) {
		// setText runs onTextChanged, so listeners fire and the circles redraw; the length filter
		// cuts text longer than maxCount.
		setText(str);
	}

	/**
	 * 清除密码
	 */
	public void clearPassword() {
		// Also resets cursorPosition to 0, since start and lengthAfter are both 0.
		setText("");
	}
}
