/*
 * Dismisses the stored dialog on each click of any view it is set on; the dialog must be non-null,
 * because onClick uses it without a check.
 */
package com.syvaren.sdk;

import android.view.View;

/**
 * Click listener that closes the given AppInfoDialog.
 */
public class DismissClickListener implements View.OnClickListener {

    public final AppInfoDialog dialog;

    public DismissClickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
