/*
 * Builds and shows a centered logout confirmation each time show is called, after checking the
 * weakly held activity. Cancel only closes the dialog. Confirm runs confirmClickListener when it
 * has been set, then closes. No dialog reference is kept, so it ends only through its buttons, an
 * outside touch or back.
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

class LogoutDialog(activity: Activity) {
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Must be assigned before the confirm tap to take effect; when it is unset, confirm only
     * closes the dialog.
     */
    lateinit var confirmClickListener: Action<Unit>
    init {
        activityRef = WeakReference(activity)
    }

    fun show() {
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        val dialog = AppCompatDialog(activity, R.style.ShareDialogStyle)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_logout, null)
        // The !! makes a layout without this id fail at once with a NullPointerException.
        val closeButton: AppCompatTextView = contentView.findViewById(R.id.cancel)!!

        closeButton.setOnClickListener { dismissDialog(dialog, it) }

        val confirmButton: AppCompatTextView = contentView.findViewById(R.id.confirm)!!
        confirmButton.setOnClickListener {
            if (this::confirmClickListener.isInitialized) {
                confirmClickListener()
            }
            dialog.dismiss()
        }

        dialog.run {
            setContentView(contentView)
            setCanceledOnTouchOutside(true)
            window?.run {
                attributes.gravity = Gravity.CENTER
                // Width is the screen width less dp2px of 70, which the center gravity splits
                // evenly into side margins; the height of -2 is WRAP_CONTENT.
                attributes.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 70f)
                attributes.height = -2
            }
            show()
        }

    }

    companion object {
        private fun dismissDialog(dialog: AppCompatDialog, v: View) {
            dialog.dismiss()
        }
    }
}
