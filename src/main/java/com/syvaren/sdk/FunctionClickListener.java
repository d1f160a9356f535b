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
        TextView content = AppInfoDialog.getFunctionContentView(dialog);
        if (content != null && AppInfoDialog.getExtras(dialog) != null) {
            content.setText(AppInfoDialog.getExtras(dialog).getString(AppInfoDialog.KEY_APP_FUNCTION_CONTENT));
            content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (AppInfoDialog.getListener(dialog) != null) {
            AppInfoDialog.getListener(dialog).onFunctionClick();
        }
    }
}
