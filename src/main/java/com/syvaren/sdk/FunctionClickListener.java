/*
 * Handles a click on the app-function entry of AppInfoDialog. It toggles the explanation text,
 * then tells the dialog's listener, if one is set.
 */
package com.syvaren.sdk;

import android.view.View;
import android.widget.TextView;

/**
 * 点应用功能：展开或收起其说明，并告知弹窗的监听
 */
public class FunctionClickListener implements View.OnClickListener {
    public final AppInfoDialog dialog;

    public FunctionClickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        toggle(dialog, AppInfoDialog.getFunctionContentView(dialog), AppInfoDialog.KEY_APP_FUNCTION_CONTENT);
        if (AppInfoDialog.getListener(dialog) != null) {
            AppInfoDialog.getListener(dialog).onFunctionClick();
        }
    }

    /** Shows or hides a section's explanation, its text the dialog's extra under key (the permission section's too). */
    static void toggle(AppInfoDialog dialog, TextView content, String key) {
        // Nothing changes when the text view or the dialog's extras are missing.
        if (content != null && AppInfoDialog.getExtras(dialog) != null) {
            content.setText(AppInfoDialog.getExtras(dialog).getString(key));
            // The text is set on every click, so the second click hides the same text that the
            // first one showed.
            content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
