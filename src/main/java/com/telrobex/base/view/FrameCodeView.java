/*
 * A View that acts as a digit-code entry of pswLength boxes and takes its input from the soft
 * keyboard. It declares itself a text editor and returns a numeric InputConnection, so keyboard
 * digits, delete and enter reach PswKeyListener as key events. The listener appends to or removes
 * from pswList, invalidates, and once the list is full hides the keyboard and calls the callback
 * 300 ms later. onDraw first draws every frame, then draws digits, dots or highlight borders
 * depending on clearTextPsw, darkPsw and changeBorder. In the default mode the digits are drawn
 * and a delayed handler message is posted; the message sets delayElapsed, and the next draw shows
 * dots through drawClearBorders. onMeasure derives cellSize and cellGap from the size the parent
 * allows, and onDraw and the draw helpers read them back.
 */
package com.telrobex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.telrobex.base.R;

import java.util.ArrayList;

/**
 * 方框式数字密码输入控件
 **/

public class FrameCodeView extends View {

    /**
     * Number of boxes drawn and the most digits pswList accepts.
     */
    private int pswLength;
    private int pswColor;
    private int frameBorderColor;
    private int shadowColor;
    private int inputBorderColor;
    /**
     * Milliseconds between drawing the newest digit and the handler message that sets
     * delayElapsed.
     */
    private int delayTime;

    /**
     * Read only in onDraw's deletion branch, where false draws a dot on each remaining box.
     */
    private boolean showText;
    private boolean clearTextPsw;
    private boolean showBorderShadow;
    private boolean darkPsw;
    private boolean changeBorder;

    private int pswTextSize;
    private RectF borderRect;
    private int borderRadius;
    private Paint borderPaint;
    private Paint inputBorderPaint;
    private Paint fillPaint;
    private Paint textPaint;
    /**
     * Start as 40dp and 10dp from initAttrs; onMeasure overwrites them for some measure modes.
     */
    private int cellSize;
    private int cellGap;

    /**
     * pswList's size just before the latest deletion; set only in the DEL key branch.
     */
    private int lastPswSize;
    /**
     * This flag belongs to each FrameCodeView. It is set by the delayed
     * message and cleared in drawClearBorders.
     */
    private boolean delayElapsed;

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the view; message 1 is the only one sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                delayElapsed = true;
                invalidate();
            }
        }
    };

    /**
     * One Integer per entered digit, each 0 to 9, in typing order.
     */
    private ArrayList<Integer> pswList;
    private InputMethodManager inputMethodManager;
    private PswInputCallBack inputCallBack;
    private int viewHeight;

    public FrameCodeView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    /**
     * Concatenates the digits, so [1, 0, 7] yields "107"; an empty list yields "".
     */
    public String getPsw() {
        StringBuffer sb = new StringBuffer();
        for (int digit : pswList) {
            sb.append(digit);
        }
        return sb.toString();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Requests a number keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false the connection runs in dummy mode, where committed characters are
        // sent on as key events that PswKeyListener handles.
        return new PswInputConnection(this, false);
    }

    class PswInputConnection extends BaseInputConnection {

        public PswInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {

            // A one-character backspace becomes a DEL down and up pair, so PswKeyListener removes
            // one digit; true only if both events are sent.
            if (beforeLength == 1 && afterLength == 0) {
                return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**黑点的大小*/
        int blackRadius = cellSize / 6;
        // While the text size still equals the 18sp default, it is replaced by one scaled from the
        // box: cellSize / 8 in sp, so a 120 px box gives 15sp.
        if (pswTextSize == (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics())) {
            pswTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, cellSize / 8, getResources().getDisplayMetrics());
        }
        textPaint.setTextSize(pswTextSize);
        // Frames for all pswLength boxes come first; digits, dots and highlights are drawn over
        // them.
        drawFrames(canvas, viewHeight);

        // In this branch no highlight borders are drawn; the else branch outlines each filled box
        // with inputBorderPaint.
        if (changeBorder) {
            if (clearTextPsw) {
                for (int i = 0; i < pswList.size(); i++) {
                    drawPsw(canvas, "" + pswList.get(i), i);
                }
            } else if (darkPsw) {
                for (int i = 0; i < pswList.size(); i++) {
                    // A dot at each filled box's centre; with cellSize 100 and cellGap 20 the
                    // centres fall at x = 62 and 182.
                    canvas.drawCircle((float) (cellSize / 2 + i * (cellSize + cellGap) + cellGap * 0.6), viewHeight / 2, blackRadius, fillPaint);
                }
            } else {
                // Once the delayed message has arrived, this draw shows only dots;
                // drawClearBorders resets the flag so the next draw takes the normal path.
                if (delayElapsed) {
                    drawClearBorders(canvas, viewHeight, blackRadius);
                    return;
                }
                for (int i = 0; i < pswList.size(); i++) {

                    String psw = "" + pswList.get(i);
                    // Uses i - 1, so pass i places a dot on the box before it, guarded by i >= 1
                    // below.
                    float circleCX = (float) (cellSize / 2 + (i - 1) * (cellSize + cellGap) + cellGap * 0.6);
                    float circleCY = viewHeight / 2;

                    drawPsw(canvas, psw, i);
                    if (i + 1 == pswList.size()) {
                        // Posted after drawing the last digit; each such draw posts again until
                        // drawClearBorders removes pending messages.
                        handler.sendEmptyMessageDelayed(1, delayTime);
                    }

                    //删除密码
                    if (!showText && lastPswSize > pswList.size()) {
                        canvas.drawCircle((float) (cellSize / 2 + i * (cellSize + cellGap) + cellGap * 0.6), viewHeight / 2, blackRadius, fillPaint);
                    }

                    if (i >= 1) {
                        canvas.drawCircle(circleCX, circleCY, blackRadius, fillPaint);
                    }
                }
            }
        } else {
            if (clearTextPsw) {
                //明文输入，显示为01234

                for (int i = 0; i < pswList.size(); i++) {
                    drawPsw(canvas, "" + pswList.get(i), i);
                    // Left and right edges match drawFrames, so the highlight lies on the frame.
                    // Example: cellSize 100, cellGap 20 gives box 0 spanning 10 to 114 and box 1
                    // spanning 130 to 234.
                    drawInputBorder(canvas, (int) (i * (cellSize + cellGap) + cellGap * 0.5), (int) ((i + 1) * cellSize + i * cellGap + cellGap * 0.7), viewHeight);
                }
            } else if (darkPsw) {
                for (int i = 0; i < pswList.size(); i++) {
                    float circleCX = (float) (cellSize / 2 + i * (cellSize + cellGap) + cellGap * 0.6);
                    float circleCY = viewHeight / 2;

                    drawInputBorder(canvas, (int) (i * (cellSize + cellGap) + cellGap * 0.5), (int) ((i + 1) * cellSize + i * cellGap + cellGap * 0.7), viewHeight);
                    //实心黑点
                    canvas.drawCircle(circleCX, circleCY, blackRadius, fillPaint);
                }
            } else {
                if (delayElapsed) {
                    drawClearBorders(canvas, viewHeight, blackRadius);
                    return;
                }
                for (int i = 0; i < pswList.size(); i++) {

                    String psw = "" + pswList.get(i);
                    float circleCX = (float) (cellSize / 2 + (i - 1) * (cellSize + cellGap) + cellGap * 0.6);
                    float circleCY = viewHeight / 2;

                    drawInputBorder(canvas, (int) (i * (cellSize + cellGap) + cellGap * 0.5), (int) ((i + 1) * cellSize + i * cellGap + cellGap * 0.7), viewHeight);
                    drawPsw(canvas, psw, i);
                    if (i + 1 == pswList.size()) {
                        handler.sendEmptyMessageDelayed(1, delayTime);
                    }

                    if (!showText && lastPswSize > pswList.size()) {
                        canvas.drawCircle((float) (cellSize / 2 + i * (cellSize + cellGap) + cellGap * 0.6), circleCY, blackRadius, fillPaint);
                    }

                    if (i >= 1) {
                        canvas.drawCircle(circleCX, circleCY, blackRadius, fillPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With both dimensions AT_MOST the current cell sizes stay and the view wraps them.
        // Example: 4 boxes, cellSize 120, cellGap 30, stroke 3 gives a width of ceil(480 + 90 + 21
        // + 3) = 594 and a height of 126.
        if (widthMode == MeasureSpec.AT_MOST) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = (int) (cellSize + borderPaint.getStrokeWidth() * 2);
                widthSize = (int) Math.ceil(pswLength * cellSize + cellGap * (pswLength - 1) + cellGap * 0.7 + borderPaint.getStrokeWidth());
            } else {
                // An exact height with a wrapped width makes each box as tall as the view, with
                // gaps a quarter of that.
                cellSize = heightSize;
                cellGap = heightSize / 4;
                widthSize = (int) Math.ceil(pswLength * cellSize + cellGap * (pswLength - 1) + cellGap * 0.7 + borderPaint.getStrokeWidth());
            }
        } else {//指定宽度
            if (heightMode == MeasureSpec.AT_MOST) {
                // Width equals n * cell + n * cell / 4, so cell = width * 4 / (5n); a width of 600
                // with 4 boxes gives 120 and a gap of 30. With both dimensions exact, cellSize and
                // cellGap keep their earlier values.
                cellSize = widthSize * 4 / (pswLength * 5);
                cellGap = cellSize / 4;
                heightSize = (int) (cellSize + borderPaint.getStrokeWidth() * 2);
            }
        }
        // Kept for onDraw, drawPsw and the border helpers, which take their vertical sizes from
        // it.
        viewHeight = heightSize;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN shows the keyboard and makes the rest of the gesture come to this
        // view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showKeyboard();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Hides the keyboard whenever the window loses focus.
        if (!hasWindowFocus) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }


    /**
     * 输入完成回调接口
     */
    public interface PswInputCallBack {
        void onInputComplete(String psw);
    }

    public void setInputCallBack(PswInputCallBack pswCallBack) {
        this.inputCallBack = pswCallBack;
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(3);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(pswColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(pswColor);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(frameBorderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);

        inputBorderPaint = new Paint();
        inputBorderPaint.setAntiAlias(true);
        inputBorderPaint.setColor(inputBorderColor);
        inputBorderPaint.setStyle(Paint.Style.STROKE);
        inputBorderPaint.setStrokeWidth(3);

        if (showBorderShadow) {
            inputBorderPaint.setShadowLayer(6f, 0, 0, shadowColor);
            // Switches to a software layer so the shadow set on inputBorderPaint is drawn around
            // the rounded rectangles.
            setLayerType(View.LAYER_TYPE_SOFTWARE, inputBorderPaint);
        }
    }


    public FrameCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The key listener is where digits, delete and enter change pswList.
        this.setOnKeyListener(new PswKeyListener());
        // Focus is needed so showKeyboard's requestFocus succeeds and key events reach the
        // listener.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        inputMethodManager = (InputMethodManager) this.getContext().getSystemService("input_method");
        pswList = new ArrayList<>();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FrameCodeView);
        if (a != null) {

            // Defaults of 4 boxes, 1000 ms delay and the 18sp text size apply when an attribute is
            // absent.
            pswLength = a.getInt(R.styleable.FrameCodeView_pswLength, 4);
            pswColor = a.getColor(R.styleable.FrameCodeView_pswColor, Color.parseColor("#3779e3"));
            frameBorderColor = a.getColor(R.styleable.FrameCodeView_frame_borderColor, Color.parseColor("#999999"));
            inputBorderColor = a.getColor(R.styleable.FrameCodeView_inputBorder_color, Color.parseColor("#3779e3"));
            shadowColor = a.getColor(R.styleable.FrameCodeView_borderShadow_color, Color.parseColor("#3577e2"));

            showText = a.getBoolean(R.styleable.FrameCodeView_isShowTextPsw, false);
            showBorderShadow = a.getBoolean(R.styleable.FrameCodeView_isShowBorderShadow, false);
            clearTextPsw = a.getBoolean(R.styleable.FrameCodeView_clearTextPsw, false);
            darkPsw = a.getBoolean(R.styleable.FrameCodeView_darkPsw, false);
            changeBorder = a.getBoolean(R.styleable.FrameCodeView_isChangeBorder, false);

            delayTime = a.getInt(R.styleable.FrameCodeView_delayTime, 1000);
            // onDraw compares pswTextSize against this exact 18sp value to decide whether to
            // rescale it.
            pswTextSize = (int) a.getDimension(R.styleable.FrameCodeView_psw_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
            borderRadius = (int) a.getDimension(R.styleable.FrameCodeView_borderRadius, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        } else {
            pswLength = 6;
            pswColor = Color.parseColor("#3779e3");
            frameBorderColor = Color.parseColor("#999999");
            inputBorderColor = Color.parseColor("#3779e3");
            shadowColor = Color.parseColor("#3577e2");

            delayTime = 1000;
            clearTextPsw = false;
            darkPsw = false;
            showText = false;
            showBorderShadow = false;
            changeBorder = false;
            pswTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
            borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        }

        // Starting box size and gap, used for any measure mode that does not recompute them.
        cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        cellGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        borderRect = new RectF();
        initPaints();
    }

    public FrameCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    class PswKeyListener implements OnKeyListener {
        /**
         * Acts only when every box is filled and a callback is set. The string is built before the
         * 300 ms delay, so later key presses do not change the value passed on.
         */
        void notifyComplete() {
            if (pswList.size() == pswLength) {
                if (inputCallBack != null) {

                    final StringBuffer sb = new StringBuffer();
                    for (int digit : pswList) {
                        sb.append(digit);
                    }

                    InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(FrameCodeView.this.getWindowToken(), 0);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputCallBack.onInputComplete(sb.toString());
                        }
                    }, 300);
                }
            }
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Shifted keys are left unhandled.
                if (event.isShiftPressed()) {
                    return false;
                }

                // Digit key codes are consecutive, so keyCode - KEYCODE_0 gives 0 to 9. Digits
                // pressed after the boxes are full are still consumed, and completion fires the
                // moment the last box fills.
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                    if (pswList.size() < pswLength) {
                        pswList.add(keyCode - KeyEvent.KEYCODE_0);
                        invalidate();
                        notifyComplete();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!pswList.isEmpty()) {
                        // Records the size before removal so onDraw can tell that a deletion
                        // happened.
                        lastPswSize = pswList.size();
                        pswList.remove(pswList.size() - 1);
                        invalidate();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter reports completion only if the code is already full.
                    notifyComplete();
                    return true;
                }
            }
            return false;
        }
    }

    private void drawPsw(Canvas canvas, String psw, int i) {
        Rect rect = new Rect();
        textPaint.getTextBounds(psw, 0, psw.length(), rect);//用于获取字符串内容的宽高度
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();//用于获取内容的高度

        // Starts at the box's left edge and adds half the box width minus half the text width,
        // centring the digit horizontally.
        float circleCX = (float) (i * (cellSize + cellGap) + (cellSize / 2 - rect.width() / 2) + cellGap * 0.5);//文字左侧起点
        float circleCY = viewHeight - fontMetrics.bottom;//左下角
        // Example: viewHeight 126, font top -30, bottom 8 gives circleCY 118 and a baseline of
        // (118 - 30) / 2 + 30 = 74.
        float baseline = (circleCY + fontMetrics.top) / 2 - fontMetrics.top;//计算基线位置
        if (lastPswSize != 0 || lastPswSize < pswList.size()) {
            canvas.drawText(psw, circleCX, baseline, textPaint);//显示文字
        }
    }


    private void drawClearBorders(Canvas canvas, int viewHeight, int blackRadius) {
        // Reset first, so the draw after this one goes back to showing digits unless another
        // message arrives.
        delayElapsed = false;
        if (changeBorder) {
            for (int i = 0; i < pswList.size(); i++) {
                canvas.drawCircle((float) (cellSize / 2 + (i - 1) * (cellSize + cellGap) + cellGap * 0.6), viewHeight / 2, blackRadius, fillPaint);
            }
            // The loop places dots at positions i - 1; this call adds one on the last filled box,
            // index size - 1.
            canvas.drawCircle((float) (cellSize / 2 + ((float) ((pswList.size() - 1) * (cellSize + cellGap))) + cellGap * 0.6), viewHeight / 2, blackRadius, fillPaint);

        } else {
            for (int i = 0; i < pswList.size(); i++) {
                canvas.drawCircle((float) (cellSize / 2 + (i - 1) * (cellSize + cellGap) + cellGap * 0.6), viewHeight / 2, blackRadius, fillPaint);
                drawInputBorder(canvas, (int) (i * (cellSize + cellGap) + cellGap * 0.5), (int) ((i + 1) * cellSize + i * cellGap + cellGap * 0.7), viewHeight);
            }

            canvas.drawCircle((float) (cellSize / 2 + ((float) ((pswList.size() - 1) * (cellSize + cellGap))) + cellGap * 0.6), viewHeight / 2, blackRadius, fillPaint);
        }

        // Drops any delayed messages queued by earlier draws so they cannot set delayElapsed
        // again.
        handler.removeMessages(1);
    }

    private void drawFrames(Canvas canvas, int viewHeight) {
        for (int i = 0; i < pswLength; i++) {
            // Each frame is inset vertically by the stroke width so its outline is not clipped at
            // the view's top and bottom.
            borderRect.set((int) (i * (cellSize + cellGap) + cellGap * 0.5), 0 + borderPaint.getStrokeWidth(), (int) ((i + 1) * cellSize + i * cellGap + cellGap * 0.7), viewHeight - borderPaint.getStrokeWidth());
            canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
        }
    }

    private void drawInputBorder(Canvas canvas, int left, int right, int viewHeight) {
        borderRect.set(left, 0 + borderPaint.getStrokeWidth(), right, viewHeight - borderPaint.getStrokeWidth());
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, inputBorderPaint);
    }

    public void showKeyboard() {
        // Focus is taken first so the input method attaches to this view before the forced show.
        requestFocus();
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }
}
