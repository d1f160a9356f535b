package com.syvaren.sdk;

import android.view.View;

/**
 * Click listener that closes the given AdDialog.
 */
public class DismissClickListener implements View.OnClickListener {

    public final AdDialog dialog;

    public DismissClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
