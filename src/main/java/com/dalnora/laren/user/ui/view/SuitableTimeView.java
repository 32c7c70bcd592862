/*
 * Shows a timer ring: a base circle, an arc that sweeps clockwise from the left-hand point, a
 * bitmap light dot at the arc's tip and, if enabled, the elapsed time as mm:ss in the centre. A
 * ValueAnimator running from 0 to 100 over durationSeconds drives the sweep angle and invalidates
 * on each frame. startTime, offsetMillis and playedSeconds let the elapsed time and arc position
 * carry across a rebuilt animator. start builds and runs the animator. enterBackstage drops it,
 * and exitBackstage rebuilds it from the wall-clock time since startTime. A non-repeating run
 * clears its state on reaching 100 and then notifies the OnTimeFinishedListener.
 */
package com.dalnora.laren.user.ui.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tdft.user.R;

import java.lang.reflect.Field;

public class SuitableTimeView extends View {

    private Context context;
    private Paint bitmapPaint;
    private Bitmap pointBitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private int circleColor = 0xFF1EBDF7;
    private int arcColor = 0xFFFFFFFF;

    /**
     * Raw pixel width used when the layout supplies no stroke width.
     */
    private int defaultStrokeWidth = 10;
    private int circleStrokeWidth = defaultStrokeWidth;
    private int arcStrokeWidth = defaultStrokeWidth;
    /**
     * Length in seconds of one full sweep of the ring; setupAnimator converts it to milliseconds.
     */
    private int durationSeconds = 60;

    private ValueAnimator animator;
    /**
     * View的中心点坐标
     */
    private float centerX;
    private float centerY;

    private float circleRadius;
    private float arcRadius;
    private RectF arcRect = new RectF();//圆弧所在的矩形

    private Paint circlePaint;
    private Paint arcPaint;

    private float sweepAngle;//扫过的角度
    private int textSize = 10;
    private int textColor = Color.BLACK;//字体颜色

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//绘制文字的画笔
    private boolean showProgressText;//是否显示进度文字
    /**
     * Wall-clock milliseconds treated as the timer's zero, set when the animation starts; 0 means
     * not started, which makes the text read 00:00.
     */
    private long startTime;
    /**
     * Seconds into the current cycle that resume seeks the animator to.
     */
    private long playedSeconds;
    private boolean repeat;//动画标示，循环或单次
    private long offsetMillis;//偏差的毫秒数
    private boolean backstage;//后台标识

    public SuitableTimeView(Context context) {
        this(context,null);
    }

    public SuitableTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(attrs);
        initPaints();
        initTextPaint();
        initBitmap();
    }

    private void initBitmap(){
        pointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_light_point);
        bitmapWidth = pointBitmap.getWidth();
        bitmapHeight = pointBitmap.getHeight();

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuitableTimeView);
        // Attributes are read by index from the SuitableTimeView styleable array. Stroke widths
        // fall back to the raw default, and the text size falls back to 10 sp converted to pixels.
        circleStrokeWidth = ta.getDimensionPixelOffset(4, defaultStrokeWidth);
        arcStrokeWidth = ta.getDimensionPixelOffset(7, defaultStrokeWidth);
        circleColor = ta.getColor(3, circleColor);
        arcColor = ta.getColor(6, arcColor);
        durationSeconds = ta.getColor(2, durationSeconds);
        showProgressText = ta.getBoolean(5, false);
        textColor = ta.getColor(0, textColor);
        textSize = ta.getDimensionPixelOffset(1,
                sp2px(textSize));
        ta.recycle();
    }

    private void initPaints() {
        circlePaint = createPaint(circleStrokeWidth, circleColor);
        arcPaint = createPaint(arcStrokeWidth, arcColor);
    }

    private Paint createPaint(int strokeWidth, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Cap.ROUND);
        paint.setStyle(Style.STROKE);
        return paint;
    }

    /**
     * Needs an animator built by setupAnimator, so it is reached through start or exitBackstage.
     * For example, playedSeconds 15 seeks to 15000 ms of a 60 s cycle, which is value 25 and a 90
     * degree arc.
     */
    public void resume(){
        animator.start();
        animator.setCurrentPlayTime(playedSeconds * 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX,centerY,circleRadius, circlePaint);
        // The arc begins at 180 degrees, the left-hand point, and grows clockwise by sweepAngle.
        canvas.drawArc(arcRect, 180, sweepAngle, false, arcPaint);
        if (showProgressText) {
            String currentProgress = getCurrrntProgress();
            drawProgressText(canvas, currentProgress);
        }
        drawPoint(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // The radius leaves room for the wider stroke on every side. For a 200 by 300 view with
        // both strokes 10 px, arcRadius is 100 - 10 = 90 and circleRadius is 90 - 5 = 85.
        arcRadius = Math.min(w, h) / 2 - Math.max(circleStrokeWidth, arcStrokeWidth);
        circleRadius = arcRadius - circleStrokeWidth / 2;
        arcRect.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
    }

    /**
     * 进入后台
     */
    public void enterBackstage(){
        // Only the animator is discarded; startTime is kept so exitBackstage can work out how much
        // time passed.
        backstage = true;
        stopAnimator();
    }

    /**
     * 退出后台
     */
    public void exitBackstage(){
        backstage = false;
        // passedSeconds holds milliseconds. For a repeating timer, dividing by 1000 and taking %60
        // gives the second within a 60-second cycle, e.g. 135000 ms gives 15.
        long passedSeconds = System.currentTimeMillis() - startTime;
        // A one-shot timer passes the full elapsed seconds, so its seek position is counted from
        // the start of the run rather than within a cycle.
        setupAnimator(repeat ? passedSeconds/1000%60 : passedSeconds/1000, repeat);
        resume();
    }

    public boolean isBackstage(){
        return backstage;
    }

    /**
     * Sets only the flag; unlike enterBackstage it does not stop the animator.
     */
    public void setBackstage(boolean backstage){
        this.backstage = backstage;
    }

    private void setupAnimator(long surplusSeconds, boolean repeat) {
        playedSeconds = surplusSeconds;
        this.repeat = repeat;
        // Each call builds a fresh animator, whose 0 to 100 value is the percentage of one cycle.
        animator = ValueAnimator.ofFloat(0, 100);
        setDurationScale(animator);
        animator.setDuration(durationSeconds * 1000);
        animator.setInterpolator(new LinearInterpolator());
        if (repeat) {
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.addUpdateListener(new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float current = (float) animation.getAnimatedValue();
                // For example, a value of 25 gives 360 * 25 / 100 = 90 degrees.
                sweepAngle = 360 * current / 100;

                // When a one-shot run reaches 100, this clears the timing state and sets
                // sweepAngle to -1, the marker onAnimationEnd checks before notifying the
                // listener.
                if (current == 100 && !repeat) {
                    startTime = 0;
                    sweepAngle = -1;
                    playedSeconds = 0;
                    offsetMillis = 0;
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Only a fresh run sets startTime, backdated by offsetMillis so the text counts
                // from the seconds given to start. After exitBackstage, startTime is already set
                // and is kept.
                if(startTime == 0) {
                    startTime = System.currentTimeMillis() - offsetMillis;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // sweepAngle is -1 only after a one-shot run reached 100, so ending the animator
                // by cancelling it earlier does not fire onFinished.
                if (sweepAngle == -1 && listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}
        });
    }

    //通过反射将动画的时长缩放比例设为1
    private void setDurationScale(ValueAnimator animator) {
        // ValueAnimator scales every duration by a static factor taken from the system animation
        // setting. Forcing it to 1 keeps the ring in step with real seconds. If the field cannot
        // be found or set, the error is only printed and the system scale stays in effect.
        try {
            Field sDurationScaleField = animator.getClass()
                    .getDeclaredField("sDurationScale");
            sDurationScaleField.setAccessible(true);
            sDurationScaleField.setFloat(animator, 1);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public void stopAnimator() {
        // Does nothing when no animator exists, so repeated calls have no effect.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * For example, start(l, 135, true) backdates the clock by 135000 ms, so the text reads 02:15,
     * and the arc opens 15 s into its cycle.
     */
    public void start(OnTimeFinishedListener listener, long totalSeconds, boolean isRepeat) {
        this.listener = listener;
        offsetMillis = totalSeconds * 1000;//计算出需要偏差的毫秒数
        startTime = 0;
        long surplusSeconds = totalSeconds % 60;//获取到剩余的秒数
        setupAnimator(surplusSeconds, isRepeat);
        resume();
    }

    /**
     * 绘制圈的点
     */
    private void drawPoint(Canvas canvas){
        // The -180 shift matches the arc's start. Sweep 0 gives -180 degrees (cos -1, sin 0), the
        // left-hand point. Sweep 90 gives -90 degrees, the top, which is where a 90 degree arc
        // from 180 ends.
        double angle = sweepAngle - 180;
        double radian = Math.PI*angle/180;

        float autualX = centerX + (float) (arcRadius*Math.cos(radian));
        float autualY = centerY + (float) (arcRadius*Math.sin(radian));

        //绘制光点,点的坐标需进行转换
        canvas.drawBitmap(pointBitmap, autualX - bitmapWidth/2, autualY - bitmapHeight/2, bitmapPaint);
    }
    private void drawProgressText(Canvas canvas, String progressText) {
        FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // y = (rectY + rectY + rectHeight - fontHeight) / 2
        // fontHeight = fontMetrics.bottom - fontMetrics.top;
        // 合并后的公式，y为Baseline的位置
        int y = (int) ((arcRect.bottom + arcRect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        // The paint aligns text to its centre, so x is the ring's horizontal middle.
        canvas.drawText(progressText, arcRect.centerX(), y, textPaint);
    }

    /**
     * 获取当前进度的文字
     */
    private String getCurrrntProgress(){
        if(startTime == 0){
            return "00:00";
        }
        // For example, 125 elapsed seconds give 2 minutes and 5 seconds, shown as 02:05. Minutes
        // are not capped, so 100 or more show three digits.
        long totalSeconds = (System.currentTimeMillis() - startTime) / 1000;

        long minutes = totalSeconds/60;
        long seconds = totalSeconds%60;

        StringBuffer buffer = new StringBuffer();
        if(minutes < 10){
            buffer.append("0"+minutes);
        }else{
            buffer.append(minutes);
        }
        buffer.append(":");
        if(seconds < 10){
            buffer.append("0"+seconds);
        }else{
            buffer.append(seconds);
        }

        return buffer.toString();
    }

    /**
     * 初始化绘制文字的画笔
     */
    private void initTextPaint() {
        // This replaces the paint built at the field declaration, using the size and color that
        // loadAttributes read, which is why the constructor calls it after that.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    public interface OnTimeFinishedListener{
        void onFinished();
    }
    private OnTimeFinishedListener listener;
    
    protected int sp2px(int sp) {
        // An sp value is scaled by the display's scaled density, and the cast truncates toward
        // zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }
}
