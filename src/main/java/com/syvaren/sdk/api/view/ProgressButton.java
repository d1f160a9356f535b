/*
 * Text button that draws a translucent bar under its text to show download progress from 0 to 100.
 */
package com.syvaren.sdk.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带下载进度的按钮：已下载部分在文字下方画出
 */
public class ProgressButton extends AppCompatTextView {
    public final Paint paint = new Paint();
    public int progress;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33000000);
    }

    public void setProgress(int progress) {
        // Values above 100 are capped so that the bar never extends past the width.
        this.progress = Math.min(progress, 100);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is drawn before super.onDraw so that the text stays on top. At progress 40 on a
        // 250 px wide button, the bar covers 0 to 100 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.onDraw(canvas);
    }
}
