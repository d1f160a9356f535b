/*
 * reset() fits a centred frame of the crop ratio into the view and scales the bitmap to cover it
 * through one Matrix. Drags and pinches then edit that matrix, and onDraw draws the bitmap through
 * it under the frame. cropAsync maps the frame back through the inverse matrix into bitmap pixels.
 * setBitmap, setCropRatio and size changes all call reset, which discards the user's pan and zoom.
 */
package com.braranor.bose.commontools.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a bitmap under a centred crop frame of a set width/height ratio. The user drags and pinches
 * the picture; cropAsync cuts out the part under the frame off the main thread.
 */
public class CropPhotoView extends View {

    public interface OnCropListener {
        void onCropped(Bitmap bitmap);
    }

    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float cropRatio = 1f;
    private float lastX, lastY;

    public CropPhotoView(Context context) {
        this(context, null);
    }

    public CropPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Width over height of the crop frame. */
    public void setCropRatio(float ratio) {
        cropRatio = ratio;
        reset();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        reset();
    }

    /** Places the frame in the middle of the view and scales the picture to cover it. */
    private void reset() {
        float w = getWidth(), h = getHeight();
        // Before layout the view has no size; onSizeChanged calls reset again once it has one.
        if (w == 0 || h == 0) return;
        // The frame takes the full width first. For example, 1080 wide with ratio 0.75 gives
        // height 1440; if that exceeds a view height of 1200, the frame becomes 1200 high and 900
        // wide instead.
        float fw = w, fh = w / cropRatio;
        if (fh > h) {
            fh = h;
            fw = h * cropRatio;
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        matrix.reset();
        if (bitmap != null) {
            // The larger factor makes the bitmap cover the frame on both axes. For example, a
            // 2000x1000 bitmap in a 900x1200 frame takes max(0.45, 1.2) = 1.2 and becomes
            // 2400x1200.
            float scale = Math.max(fw / bitmap.getWidth(), fh / bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, null);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only for a single finger outside a pinch, so the two gestures do not both move the
        // matrix.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        // ACTION_DOWN sets the starting point here. When pointer 0 lifts, the position comes from
        // pointer 1, so the next move continues from the finger still down instead of jumping.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    /** Cuts out the part of the bitmap under the frame on a worker thread; the listener runs on the main thread. */
    public void cropAsync(OnCropListener listener) {
        // Snapshots the bitmap and the inverse-mapped frame on the main thread, so later gestures
        // cannot change what the worker crops.
        final Bitmap source = bitmap;
        if (source == null) return;
        final Matrix inverse = new Matrix();
        matrix.invert(inverse);
        final RectF area = new RectF(frame);
        // The frame becomes bitmap pixel coordinates. For example, with scale 2 and the bitmap's
        // origin at view x -100, a frame edge at view x 0 maps to pixel 50.
        inverse.mapRect(area);
        new Thread(() -> {
            // Rounds and clamps to the bitmap's bounds, because the picture can be dragged or
            // shrunk so that the frame reaches past it.
            int left = Math.max(0, Math.round(area.left));
            int top = Math.max(0, Math.round(area.top));
            int right = Math.min(source.getWidth(), Math.round(area.right));
            int bottom = Math.min(source.getHeight(), Math.round(area.bottom));
            // When the frame covers none of the bitmap, no crop is made and the listener is never
            // called.
            if (right <= left || bottom <= top) return;
            Bitmap cropped = Bitmap.createBitmap(source, left, top, right - left, bottom - top);
            post(() -> listener.onCropped(cropped));
        }).start();
    }
}
