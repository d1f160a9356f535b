/*
 * Click handler for the permission row of an AppInfoDialog. It toggles the permission text under
 * the dialog's permission-content key and then tells the dialog's listener, if one is set.
 */
package com.syvaren.sdk;

import android.view.View;

/**
 * 点应用权限：展开或收起其说明，并告知弹窗的监听
 */
public class PermissionClickListener implements View.OnClickListener {
    public final AppInfoDialog dialog;

    public PermissionClickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The toggle runs even when the dialog has no listener.
        FunctionClickListener.toggle(dialog, AppInfoDialog.getPermissionContentView(dialog), AppInfoDialog.KEY_APP_PERMISSION_CONTENT);
        if (AppInfoDialog.getListener(dialog) != null) {
            AppInfoDialog.getListener(dialog).onPermissionClick();
        }
    }
}
