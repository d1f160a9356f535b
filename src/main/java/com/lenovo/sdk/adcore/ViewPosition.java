/*
 * Records where a touch started on a view, plus the touch and slide state. It turns the start
 * point into width and height ratios of the view's measured size, which can be reported
 * independently of screen resolution.
 */
package com.lenovo.sdk.adcore;

import android.view.View;

import java.math.BigDecimal;

public class ViewPosition {
    public float widthPx;
    public float heightPx;
    public View view;
    public float pivotX;
    public float pivotY;
    public float startX;
    public float startY;
    public int touchType = 0;
    public int slideDirection = 0;

    public float getPivotX() {
        return this.pivotX;
    }

    public void setPivotX(float f) {
        this.pivotX = f;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public void setPivotY(float f) {
        this.pivotY = f;
    }

    public float getStartX() {
        return this.startX;
    }

    public void setStartX(float f) {
        this.startX = f;
    }

    public float getStartY() {
        return this.startY;
    }

    public void setStartY(float f) {
        this.startY = f;
    }

    public float getWidthPx() {
        return this.widthPx;
    }

    public float getHeightPx() {
        return this.heightPx;
    }

    public void setSize(float f, float f2) {
        this.widthPx = f;
        this.heightPx = f2;
    }

    public ViewPosition(float f, float f2) {
        this.startX = f;
        this.startY = f2;
    }

    public ViewPosition(float f, float f2, View view) {
        this.startX = f;
        this.startY = f2;
        this.view = view;
    }

    public ViewPosition(View view) {
        this.view = view;
    }

    public double getWidthRatio() {
        // Returns 0 when there is no view or the view has not been measured, which avoids dividing
        // by zero.
        if (this.view == null || this.view.getMeasuredWidth() <= 0) {
            return 0.0d;
        }
        // For example, startX 123 on a 1080 px wide view gives 0.113888..., which is reported as
        // 0.1139.
        return roundToFourDecimals((double) (this.startX / ((float) this.view.getMeasuredWidth())));
    }

    public double getHeightRatio() {
        if (this.view == null || this.view.getMeasuredHeight() <= 0) {
            return 0.0d;
        }
        return roundToFourDecimals((double) (this.startY / ((float) this.view.getMeasuredHeight())));
    }

    public double roundToFourDecimals(double d) {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. The BigDecimal is built from the exact
        // binary value of the double, so values that print as exact halves may round either way.
        return new BigDecimal(d).setScale(4, 4).doubleValue();
    }

    public int getSlideDirection() {
        return this.slideDirection;
    }

    public void setSlideDirectionValue(int i) {
        this.slideDirection = i;
    }

    public void setTouchType(int i) {
        this.touchType = i;
    }

    public int getClickState() {
        // Returns 1 only for touch type 1. Every other type, including the default 0, gives 0.
        return this.touchType == 1 ? 1 : 0;
    }

    public int getTouchTypeFlag() {
        // Returns 1 only for touch type 2, so at most one of this flag and the click state is 1 at
        // a time.
        return this.touchType == 2 ? 1 : 0;
    }
}
