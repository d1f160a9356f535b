/*
 * Captures a view's global visible rectangle once, at construction. A null view leaves the bounds
 * at zero, so getLeft and getTop return 0. Later layout changes are not picked up.
 */
package com.lenovo.sdk.adcore;

import android.graphics.Rect;
import android.view.View;

public class ViewRectHolder {
    public Rect bounds = new Rect();

    public ViewRectHolder(View view) {
        if (view != null) {
            view.getGlobalVisibleRect(this.bounds);
        }
    }

    public int getLeft() {
        return this.bounds.left;
    }

    public int getTop() {
        return this.bounds.top;
    }
}
