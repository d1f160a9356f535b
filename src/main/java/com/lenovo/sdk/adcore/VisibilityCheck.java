/*
 * Single-method contract that answers whether a given view counts as exposed.
 */
package com.lenovo.sdk.adcore;

import android.view.View;

/** Decides whether a view is visible enough to count as exposed. */
public interface VisibilityCheck {
    boolean checkVisibility(View view);
}
