/*
 * Shows a dialog anchored to the bottom of the screen that lists an app's name, package size,
 * version, developer and publish time, taken from a Bundle, and hides each row whose value is
 * missing. onCreate sets the layout and the window, then populateInfo looks up the views, wires
 * the click listeners and fills the rows. The function and permission text views and the action
 * button are kept in fields so other classes can reach them after creation. The listener and the
 * confirm listener are set from outside and held in fields, and each click handler is given the
 * dialog itself.
 */
package com.syvaren.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braranor.bose.ai.R;

import com.syvaren.sdk.api.view.ProgressButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App隐私信息弹窗（包大小/版本/隐私/个人权限信息）
 */
public class AppInfoDialog extends Dialog {

    /**
     * Callbacks for the function, permission, privacy and close actions; stored by setListener and
     * returned by getListener.
     */
    public interface AppInfoListener {
        void onFunctionClick();
        void onPermissionClick();
        void onPrivacyClick();
        void onClose();
    }

    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_APP_PACKAGE_SIZE = "appPackageSize";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_APP_AUTHOR = "appAuthor";
    public static final String KEY_APP_PUBLISH_TIME = "appPublishTime";
    public static final String KEY_APP_FUNCTION_CONTENT = "appFunctionContent";
    public static final String KEY_APP_PERMISSION_CONTENT = "appPermissionContent";

    /**
     * Values keyed by the KEY_ constants; when it is null, no row is filled and each row keeps the
     * visibility its layout gives it.
     */
    public final Bundle extras;
    /**
     * Assigned only in populateInfo, so this and the other view fields are null until onCreate has
     * run.
     */
    public TextView functionContentView;
    public TextView permissionContentView;
    public ProgressButton actionButton;
    public AppInfoListener listener;
    public View.OnClickListener confirmListener;

    public AppInfoDialog(@NonNull Context context, Bundle extras) {
        super(context, R.style.PijBottomDialogStyle);
        this.extras = extras;
    }

    /**
     * These static accessors return the dialog's fields as they stand, so the view getters return
     * null before onCreate.
     */
    public static Bundle getExtras(AppInfoDialog dialog) {
        return dialog.extras;
    }

    public static TextView getFunctionContentView(AppInfoDialog dialog) {
        return dialog.functionContentView;
    }

    public static AppInfoListener getListener(AppInfoDialog dialog) {
        return dialog.listener;
    }

    public static TextView getPermissionContentView(AppInfoDialog dialog) {
        return dialog.permissionContentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before populateInfo, because every findViewById there searches
        // this layout.
        setContentView(R.layout.pij_dialog_app_info);

        Window window = getWindow();
        // Full width, wrapped height, bottom gravity and a transparent background, so only the
        // layout's own drawing shows.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        populateInfo();
    }

    private void populateInfo() {
        View rowName = findViewById(R.id.row_name);
        TextView tvName = findViewById(R.id.tv_name);
        View rowSize = findViewById(R.id.row_size);
        TextView tvSize = findViewById(R.id.tv_size);
        View rowVersion = findViewById(R.id.row_version);
        TextView tvVersion = findViewById(R.id.tv_version);
        View rowDeveloper = findViewById(R.id.row_developer);
        TextView tvDeveloper = findViewById(R.id.tv_developer);
        View rowUpdate = findViewById(R.id.row_update);
        TextView tvUpdate = findViewById(R.id.tv_update);
        TextView tvPermission = findViewById(R.id.tv_permission);

        functionContentView = findViewById(R.id.tv_function_content);
        permissionContentView = findViewById(R.id.tv_permission_content);

        // Each click listener is built with this dialog, which gives it access to the listener
        // fields and the accessors.
        findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.tv_function).setOnClickListener(new FunctionClickListener(this));
        findViewById(R.id.tv_privacy).setOnClickListener(new PrivacyClickListener(this));
        tvPermission.setOnClickListener(new PermissionClickListener(this));
        actionButton = findViewById(R.id.btn_action);
        actionButton.setOnClickListener(new ActionClickListener(this));

        if (this.extras != null) {
            String name = this.extras.getString(KEY_APP_NAME);
            if (TextUtils.isEmpty(name)) {
                rowName.setVisibility(View.GONE);
            } else {
                tvName.setText(name);
                rowName.setVisibility(View.VISIBLE);
            }

            // getLong returns 0 for an absent key, so a missing or non-positive size hides the
            // row; for example 1048576 is shown as Formatter.formatFileSize renders it, about 1
            // MB.
            long sizeValue = this.extras.getLong(KEY_APP_PACKAGE_SIZE);
            if (sizeValue > 0L) {
                tvSize.setText(Formatter.formatFileSize(tvSize.getContext(), sizeValue));
                rowSize.setVisibility(View.VISIBLE);
            } else {
                rowSize.setVisibility(View.GONE);
            }

            String versionName = this.extras.getString(KEY_APP_VERSION);
            if (TextUtils.isEmpty(versionName)) {
                rowVersion.setVisibility(View.GONE);
            } else {
                tvVersion.setText(versionName);
                rowVersion.setVisibility(View.VISIBLE);
            }

            String author = this.extras.getString(KEY_APP_AUTHOR);
            if (TextUtils.isEmpty(author)) {
                rowDeveloper.setVisibility(View.GONE);
            } else {
                tvDeveloper.setText(author);
                rowDeveloper.setVisibility(View.VISIBLE);
            }

            // The "" default makes a missing key hide the row in the same way as an empty value.
            String publishTime = this.extras.getString(KEY_APP_PUBLISH_TIME, "");
            if (TextUtils.isEmpty(publishTime)) {
                rowUpdate.setVisibility(View.GONE);
            } else {
                rowUpdate.setVisibility(View.VISIBLE);
                tvUpdate.setText(publishTime);
            }
        }
    }

    /**
     * Formats epoch milliseconds with a fixed year-month-day pattern in the device's default time
     * zone, creating a new SimpleDateFormat on each call; populateInfo does not call it and shows
     * the stored publish string as it is.
     */
    public static String formatPublishTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        Date date = new Date(timestamp);
        return format.format(date);
    }

    /**
     * Has no effect before onCreate, while actionButton is still null; negative progress is
     * clamped to 0, so -1 becomes 0 and 45 stays 45.
     */
    public void updateActionButton(String text, int progressValue) {
        if (actionButton != null) {
            actionButton.setText(text);
            actionButton.setProgress(Math.max(progressValue, 0));
        }
    }

    public void setListener(AppInfoListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
