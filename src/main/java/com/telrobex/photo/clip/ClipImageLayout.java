/*
 * Keeps the frame, the image matrix and minScale in shared fields that every step reads.
 * onSizeChanged places the frame and fitToFrame sets the starting matrix. Touches go to the scale
 * detector and then the drag code, and both end in keepFrameCovered, which clamps the matrix and
 * hands it to the image view. getClippedBitmap inverts that same matrix, so the cut matches what
 * is shown. The inner view draws its mask from the same frame.
 */
package com.telrobex.photo.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An image under a square clip frame. The user drags the image with one finger and zooms it with
 * two; it always covers the frame, so the frame never shows anything but the image.
 * getClippedBitmap cuts the part inside the frame out of the bitmap, at the bitmap's resolution.
 */
public class ClipImageLayout extends FrameLayout {

    /**
     * Space left and right of the frame, in dp.
     */
    private static final int FRAME_MARGIN_DP = 20;

    /**
     * How far the image can be zoomed in, relative to the smallest scale that covers the frame.
     */
    private static final float MAX_ZOOM = 4f;

    private final ImageView imageView;
    private final ClipFrameView frameView;
    /**
     * Maps bitmap pixels to view coordinates; it holds only a uniform scale plus a translation.
     */
    private final Matrix matrix = new Matrix();
    /**
     * In view coordinates and empty until onSizeChanged, which is why fitToFrame, getClippedBitmap
     * and onDraw all check isEmpty.
     */
    private final RectF frame = new RectF();
    private final int frameMargin;
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    /**
     * The scale at which the bitmap just covers the frame; zoom keeps the scale between this and
     * MAX_ZOOM times it.
     */
    private float minScale;
    private float lastX;
    private float lastY;
    /**
     * The pointer that drags the image; lastX and lastY hold its last position.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FRAME_MARGIN_DP,
                getResources().getDisplayMetrics());

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        frameView = new ClipFrameView(context);
        // Added after the image view so the mask and border are drawn over it.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Shows the bitmap filling the frame, centred on it.
     */
    public void setImageBmp(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // While the layout has no size this does nothing, and onSizeChanged fits the image later.
        fitToFrame();
    }

    /**
     * The part of the bitmap inside the frame, a square; null before an image is set or while the
     * layout has no size.
     */
    public Bitmap getClippedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // Mapping the frame back through the inverse gives its rectangle in bitmap pixels. For a
        // 400x300 bitmap and a 600px frame at (60,100), minScale is 2 and the image sits at
        // (-40,100), so the source is (50,0) with side 300.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF source = new RectF(frame);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        // Taking the smaller side keeps the cut square when rounding makes width and height differ
        // slightly.
        int size = Math.round(Math.min(source.width(), source.height()));
        // Rounding can push the square past the bitmap's edge, so it is shrunk to fit.
        size = Math.min(size, Math.min(bitmap.getWidth() - left, bitmap.getHeight() - top));
        if (size <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is the width less both margins, capped by the height. With w=1080, h=1920 and a
        // 60px margin, the side is 960 and the frame spans 60..1020 by 480..1440.
        float side = Math.min(w - 2 * frameMargin, h);
        frame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        fitToFrame();
    }

    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // Taking the larger ratio makes the shorter bitmap side fill the frame while the longer
        // one overflows it.
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centres the scaled bitmap on the frame's centre.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2f,
                frame.centerY() - bitmap.getHeight() * minScale / 2f);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch once an image is set, so child views never see them.
        return bitmap != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The detector is fed first so isInProgress already reflects this event below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event, 0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on with a finger that stays down.
                int up = event.getActionIndex();
                if (event.getPointerId(up) == activePointerId) {
                    startDrag(event, up == 0 ? 1 : 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int index = event.findPointerIndex(activePointerId);
                // The index is negative when the active pointer is not in this event, for example
                // after ACTION_UP cleared it.
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // During a pinch the image moves with the focus through zoom. lastX and lastY are
                // still updated, so the drag does not jump when the pinch ends.
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepFrameCovered();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag(MotionEvent event, int index) {
        activePointerId = event.getPointerId(index);
        lastX = event.getX(index);
        lastY = event.getY(index);
    }

    private void zoom(float factor, float focusX, float focusY) {
        float scale = currentScale();
        // Clamps the resulting scale. With minScale 2 the cap is 8; at scale 7 with factor 1.5 the
        // target is 8, so 8/7 is applied.
        float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * factor));
        float applied = target / scale;
        matrix.postScale(applied, applied, focusX, focusY);
        keepFrameCovered();
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The scale x entry equals the scale because the matrix never rotates or skews.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so that no edge of it lies inside the frame, and shows the result.
     */
    private void keepFrameCovered() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // The scale is never below minScale, so the image is at least as wide and tall as the
        // frame, and at most one side per axis can fall inside it.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
        // Each drag and zoom step ends here, which is what shows the new matrix.
        imageView.setImageMatrix(matrix);
    }

    /**
     * Darkens everything outside the frame and draws the frame's border.
     */
    private class ClipFrameView extends View {

        private final Paint maskPaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path maskPath = new Path();

        ClipFrameView(Context context) {
            super(context);
            maskPaint.setColor(Color.parseColor("#AA000000"));
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (frame.isEmpty()) {
                return;
            }
            maskPath.reset();
            // With even-odd filling, the frame rectangle inside the full-view rectangle becomes a
            // hole, so only the area outside the frame is darkened.
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            maskPath.addRect(frame, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(frame, borderPaint);
        }
    }
}
