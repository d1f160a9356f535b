/*
 * Shows a centered version dialog whose confirm button runs the action passed to show and then
 * closes it. Cancel, an outside touch or back only close it. The activity is held weakly, and
 * nothing is shown when it is missing, finishing or destroyed. Each call builds a fresh dialog and
 * keeps no reference to it.
 */
package ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import callable.Action
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import java.lang.ref.WeakReference

class VersionDialog(activity: Activity) {
    private var activityRef: WeakReference<Activity>? = null
    init {
        activityRef = WeakReference(activity)
    }

    /**
     * The action belongs to this call only; a later show may pass another one.
     */
    fun show(action: Action<Unit>) {
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        val dialog = AppCompatDialog(activity, R.style.ShareDialogStyle)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_version, null)
        val closeButton: AppCompatTextView = contentView.findViewById(R.id.cancel)

        closeButton.setOnClickListener { dismissDialog(dialog, it) }

        val confirmButton: AppCompatTextView = contentView.findViewById(R.id.confirm)
        confirmButton.setOnClickListener { onConfirmClick(action, dialog, it) }

        dialog.run {
            setContentView(contentView)
            setCanceledOnTouchOutside(true)
            window?.run {
                attributes.gravity = Gravity.CENTER
                // Same sizing as the logout dialog: screen width less dp2px of 70, and height
                // WRAP_CONTENT (-2).
                attributes.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 70f)
                attributes.height = -2
            }
            show()
        }

    }

    companion object {
        /**
         * The action runs before the dismiss, so if it throws, the dialog stays open.
         */
        private fun onConfirmClick(action: Action<Unit>, dialog: AppCompatDialog, v: View) {
            action()
            dialog.dismiss()
        }

        private fun dismissDialog(dialog: AppCompatDialog, v: View) {
            dialog.dismiss()
        }
    }
}
