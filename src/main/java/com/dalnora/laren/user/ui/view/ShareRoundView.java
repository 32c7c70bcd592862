/*
 * Paints a soft gray shadow frame around a transparent rounded rectangle. All drawing happens in
 * onDraw inside an offscreen layer: a solid fill, linear-gradient strips along the four edges,
 * radial-gradient quarter circles at the four corners, and last a clear-mode rounded rectangle
 * that punches out the middle. Every shader shares the gradient arrays prepared in init. They run
 * from opaque gray on the inner side of the shadow to transparent at the view's outer edge.
 */
package com.dalnora.laren.user.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class ShareRoundView extends View {

    private Paint paint;
    private RectF rect;
    private int[] gradientColors;
    private float[] gradientPositions;
    private PorterDuffXfermode clearXfermode;

    public ShareRoundView(Context context) {
        super(context);
        init();
    }

    public ShareRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        rect = new RectF();
        gradientColors = new int[]{Color.parseColor("#ffbbbbbb"), Color.parseColor("#ffbbbbbb"), Color.parseColor("#70bbbbbb"), Color.parseColor("#00f5f5f5")};
        // Each stop position pairs with one of the four colors: the gray stays solid up to 40% of
        // the shadow depth, drops to partial alpha at 65% and is fully transparent at the end.
        gradientPositions = new float[] {0, 0.4f, 0.65f, 1};
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        float viewWidth = getWidth();
        float viewHeight = getHeight();

        // Drawing into a separate layer lets the later CLEAR pass erase only what this view
        // painted, so those pixels end up transparent when restoreToCount composites the layer
        // back.
        int save = canvas.saveLayer(0, 0, viewWidth, viewHeight, paint, Canvas.ALL_SAVE_FLAG);

        float viewRadius = SizeUtils.dp2px(7.0F);
        float viewMargin = SizeUtils.dp2px(8.0F);
        // offset is the shadow depth measured in from each outer edge, e.g. at density 2 the
        // radius is 14 px and the margin 16 px, giving 30 px.
        float offset = viewRadius + viewMargin;

        //绘制中间矩形
        paint.setColor(Color.parseColor("#f5f5f5"));
        canvas.drawRect(0,0,viewWidth,viewHeight,paint);

        //绘制四边阴影
        paint.setShader(new LinearGradient(viewWidth/2,offset,viewWidth/2,0,gradientColors,gradientPositions, Shader.TileMode.CLAMP));
        rect.set(offset,0,viewWidth - offset,offset);
        canvas.drawRect(rect,paint);

        paint.setShader(new LinearGradient(viewWidth/2,viewHeight - offset, viewWidth/2,viewHeight,gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        rect.set(offset,viewHeight - offset,viewWidth - offset,viewHeight);
        canvas.drawRect(rect,paint);

        paint.setShader(new LinearGradient(offset,viewHeight/2,0,viewHeight/2, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        rect.set(0,offset,viewMargin,viewHeight - offset);
        canvas.drawRect(rect,paint);

        paint.setShader(new LinearGradient(viewWidth - offset, viewHeight/2,viewWidth,viewHeight/2, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        rect.set(viewWidth - offset,offset,viewWidth,viewHeight - offset);
        canvas.drawRect(rect,paint);

        //绘制四角径向阴影
        paint.setShader(new RadialGradient(offset, offset, offset, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        rect.set(0,0,offset*2,offset*2);
        // Arc angles run clockwise from the 3 o'clock direction, so 180 to 270 covers the top-left
        // quarter around the gradient centre (offset, offset). The other corners use 270, 90 and 0
        // in the same way.
        canvas.drawArc(rect,180,90,true,paint);

        paint.setShader(new RadialGradient(viewWidth-offset, offset, offset, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        rect.set(viewWidth-offset*2,0,viewWidth,offset*2);
        canvas.drawArc(rect,270,90,true,paint);

        paint.setShader(new RadialGradient(offset, viewHeight - offset, offset, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        rect.set(0,viewHeight - offset*2,offset*2,viewHeight);
        canvas.drawArc(rect,90,90,true,paint);

        paint.setShader(new RadialGradient(viewWidth-offset, viewHeight - offset, offset, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        rect.set(viewWidth - offset*2,viewHeight - offset*2,viewWidth,viewHeight);
        canvas.drawArc(rect,0,90,true,paint);

        //擦除中间圆角矩形
        paint.setShader(null);
        paint.setXfermode(clearXfermode);
        rect.set(viewMargin,viewMargin,viewWidth - viewMargin,viewHeight - viewMargin);
        canvas.drawRoundRect(rect, viewRadius, viewRadius, paint);
        // The shader and xfermode are both reset, so the next frame's solid fill paints normally
        // instead of clearing.
        paint.setXfermode(null);

        canvas.restoreToCount(save);
    }

}
