/*
 * Draws a speech-bubble background behind a TextView's text. The constructors read arrow size,
 * corner angle, arrow position, color, arrow side and centering from the BubbleView styleable,
 * then widen the padding on the arrow's side so the text clears the arrow. Each layout pass and
 * each size change to a positive size rebuilds a BubbleDrawable spanning the view's full bounds.
 * onDraw paints that drawable first and the text over it. The public fields are read only when the
 * drawable is rebuilt, so changing them shows on the next layout or refreshBubble call.
 */
package com.braranor.boseai.ui.text2image.view.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braranor.bose.ai.R;

@SuppressLint("AppCompatCustomView")
public class BubbleTextView extends TextView {

    public float arrowWidth;
    public float arrowHeight;
    public float angleBubble;
    public float arrowPosition;
    public int bubbleColor;
    public boolean arrowCenter;
    public BubbleDrawable.ArrowLocation arrowLocation;
    public BubbleDrawable bubbleDrawable;

    public BubbleTextView(Context context) {
        super(context);
        // With no attributes, the sizes, angle, position and color stay at zero and are passed to
        // the builder as zero, not as the Builder defaults.
        initAttributes(null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    // The result of the emptiness check is not used.
    public void checkEmptyText(CharSequence text) {
        TextUtils.isEmpty(text);
    }

    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typed = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.BubbleView);
            // Each value falls back to the matching BubbleDrawable.Builder default only when its
            // attribute is absent from the XML.
            this.arrowWidth =
                    typed.getDimension(R.styleable.BubbleView_arrowWidth, BubbleDrawable.Builder.defaultArrowWidth);
            this.arrowHeight = typed
                    .getDimension(R.styleable.BubbleView_arrowHeight, BubbleDrawable.Builder.defaultArrowHeight);
            this.angleBubble =
                    typed.getDimension(R.styleable.BubbleView_angleBubble, BubbleDrawable.Builder.defaultAngle);
            this.arrowPosition = typed
                    .getDimension(R.styleable.BubbleView_arrowPosition, BubbleDrawable.Builder.defaultArrowPosition);
            this.bubbleColor =
                    typed.getColor(R.styleable.BubbleView_bubbleColor, BubbleDrawable.Builder.defaultBubbleColor);
            // A missing arrowLocation attribute maps the integer 0, the same as the path with no
            // attributes.
            this.arrowLocation = BubbleDrawable.ArrowLocation
                    .mapIntToValue(typed.getInt(R.styleable.BubbleView_arrowLocation, 0));
            this.arrowCenter = typed.getBoolean(R.styleable.BubbleView_arrowCenter, false);
            // The values are already stored in fields, so the TypedArray can be released here.
            typed.recycle();
        } else {
            this.arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(0);
        }
        // Padding grows from its current value, so calling this again would add the arrow size a
        // second time.
        applyArrowPadding();
    }

    public final void refreshBubble() {
        resizeBubble(getWidth(), getHeight());
    }

    public final void resizeBubble(int width, int height) {
        buildBubble(0, width, 0, height);
    }

    /**
     * The arguments come in the order left, right, top, bottom and are reordered into RectF's
     * left, top, right, bottom.
     */
    public final void buildBubble(int left, int right, int top, int bottom) {
        RectF bubbleRect = new RectF(left, top, right, bottom);
        bubbleDrawable = new BubbleDrawable.Builder()
                .rect(bubbleRect)
                .arrowLocation(arrowLocation)
                .bubbleType(BubbleDrawable.BubbleType.COLOR)
                .angle(angleBubble)
                .arrowHeight(arrowHeight)
                .arrowWidth(arrowWidth)
                .bubbleColor(bubbleColor)
                .arrowPosition(arrowPosition)
                .arrowCenter(arrowCenter)
                .build();
    }

    public final void applyArrowPadding() {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        // arrowLocation comes from attributes, or from the integer 0 mapping with the
        // one-argument constructor.
        switch (arrowLocation) {
            case LEFT:
                // The cast truncates toward zero, so a padding of 8 with an arrow width of 10.6
                // becomes 18.
                left = (int) (left + arrowWidth);
                break;
            case RIGHT:
                right = (int) (right + arrowWidth);
                break;
            case TOP:
                top = (int) (top + arrowHeight);
                break;
            case BOTTOM:
                bottom = (int) (bottom + arrowHeight);
                break;
        }
        setPadding(left, top, right, bottom);
    }

    /**
     * Rebuilds after every layout, even when the size is unchanged, so edits to the fields take
     * effect on the next pass.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        refreshBubble();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override public void onDraw(Canvas canvas) {
        if (bubbleDrawable != null) {
            // Drawing before super.onDraw keeps the bubble underneath the text.
            bubbleDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only positive sizes rebuild here, which avoids building an empty rectangle.
        if (width > 0 && height > 0) {
            // size changed
            resizeBubble(width, height);
        }
    }
}
