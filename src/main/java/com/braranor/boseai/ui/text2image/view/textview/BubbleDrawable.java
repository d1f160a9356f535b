/*
 * Builds the bubble's outline once, in the private constructor, from a Builder. The arrow's depth
 * is cut from one side of the given rect, the rest becomes a rounded body, and a triangle reaching
 * back to the rect's edge is added to the same path. draw only fills that stored path, so the
 * drawable's bounds are never read and a new shape needs a new build.
 */
package com.braranor.boseai.ui.text2image.view.textview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle filled with one colour, with a triangular arrow on one side (BubbleTextView's
 * background). The arrow takes arrowWidth/arrowHeight out of the rect on its side; arrowPosition is
 * its offset along that side, or the side's middle when arrowCenter is set.
 */
public class BubbleDrawable extends Drawable {

    public enum ArrowLocation {
        /**
         * Order matters here: mapIntToValue indexes values(), so reordering these constants
         * changes which xml value means which side.
         */
        LEFT, RIGHT, TOP, BOTTOM;

        /** The xml enum value of arrowLocation: 0 left, 1 right, 2 top, 3 bottom; others give LEFT. */
        public static ArrowLocation mapIntToValue(int value) {
            ArrowLocation[] all = values();
            return value >= 0 && value < all.length ? all[value] : LEFT;
        }
    }

    public enum BubbleType { COLOR }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private BubbleDrawable(Builder b) {
        paint.setColor(b.bubbleColor);
        RectF rect = b.rect;
        ArrowLocation location = b.arrowLocation == null ? ArrowLocation.LEFT : b.arrowLocation;
        // This is a copy, so trimming the body never changes the rect passed to the builder.
        RectF body = new RectF(rect);
        // Side arrows take arrowWidth off the body's width, while top and bottom arrows take
        // arrowHeight off its height.
        switch (location) {
            case LEFT: body.left += b.arrowWidth; break;
            case RIGHT: body.right -= b.arrowWidth; break;
            case TOP: body.top += b.arrowHeight; break;
            case BOTTOM: body.bottom -= b.arrowHeight; break;
        }
        path.addRoundRect(body, b.angle, b.angle, Path.Direction.CW);
        Path arrow = new Path();
        if (location == ArrowLocation.LEFT || location == ArrowLocation.RIGHT) {
            // With the defaults, rect 0,0,200,100 and LEFT give a body starting at x 25. start is
            // 0 + 50, so the triangle runs (25,50), (0,62.5), (25,75). With arrowCenter, start is
            // 50 − 12.5 and the tip lands at (0,50).
            float start = b.arrowCenter ? body.centerY() - b.arrowHeight / 2 : body.top + b.arrowPosition;
            float edge = location == ArrowLocation.LEFT ? body.left : body.right;
            float tip = location == ArrowLocation.LEFT ? rect.left : rect.right;
            arrow.moveTo(edge, start);
            arrow.lineTo(tip, start + b.arrowHeight / 2);
            arrow.lineTo(edge, start + b.arrowHeight);
        } else {
            // The same steps along the horizontal: arrowWidth is the triangle's base, and
            // arrowPosition counts from the body's left.
            float start = b.arrowCenter ? body.centerX() - b.arrowWidth / 2 : body.left + b.arrowPosition;
            float edge = location == ArrowLocation.TOP ? body.top : body.bottom;
            float tip = location == ArrowLocation.TOP ? rect.top : rect.bottom;
            arrow.moveTo(start, edge);
            arrow.lineTo(start + b.arrowWidth / 2, tip);
            arrow.lineTo(start + b.arrowWidth, edge);
        }
        arrow.close();
        // One path holds both body and triangle, so one paint fills them as a single shape.
        path.addPath(arrow);
    }

    @Override public void draw(Canvas canvas) { canvas.drawPath(path, paint); }

    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    public static class Builder {
        /**
         * The field initialisers below read these, so changing them affects only builders created
         * afterwards.
         */
        public static float defaultArrowWidth = 25f;
        public static float defaultArrowHeight = 25f;
        public static float defaultAngle = 20f;
        public static float defaultArrowPosition = 50f;
        public static int defaultBubbleColor = 0xFF3C3F5A;

        private RectF rect = new RectF();
        private ArrowLocation arrowLocation = ArrowLocation.LEFT;
        private float angle = defaultAngle;
        private float arrowHeight = defaultArrowHeight;
        private float arrowWidth = defaultArrowWidth;
        private int bubbleColor = defaultBubbleColor;
        private float arrowPosition = defaultArrowPosition;
        private boolean arrowCenter;

        public Builder rect(RectF rect) { this.rect = rect; return this; }
        public Builder arrowLocation(ArrowLocation location) { this.arrowLocation = location; return this; }
        /**
         * Returns the builder unchanged; the fill always comes from bubbleColor.
         */
        public Builder bubbleType(BubbleType type) { return this; }
        public Builder angle(float angle) { this.angle = angle; return this; }
        public Builder arrowHeight(float arrowHeight) { this.arrowHeight = arrowHeight; return this; }
        public Builder arrowWidth(float arrowWidth) { this.arrowWidth = arrowWidth; return this; }
        public Builder bubbleColor(int bubbleColor) { this.bubbleColor = bubbleColor; return this; }
        public Builder arrowPosition(float arrowPosition) { this.arrowPosition = arrowPosition; return this; }
        public Builder arrowCenter(boolean arrowCenter) { this.arrowCenter = arrowCenter; return this; }
        public BubbleDrawable build() { return new BubbleDrawable(this); }
    }
}
