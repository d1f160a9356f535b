/*
 * Shows a centered, wrap-size modal with an animated LoadingDrawable in the primary color, and
 * hides it again on dismiss. The activity is held through a WeakReference and checked on show, so
 * a finished or collected activity gets no dialog. The dialog and drawable are kept in fields so
 * dismiss can stop the animation and close the same dialog that show opened.
 */
package ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.braranor.bose.ai.R
import java.lang.ref.WeakReference
import drawable.LoadingDrawable

class DownloadingDialog(activity: Activity) {
    private var dialog: AppCompatDialog? = null

    private var activityRef: WeakReference<Activity>? = null

    private var spinnerDrawable: LoadingDrawable? = null

    init {
        activityRef = WeakReference(activity)
    }

    fun show() {
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        dialog = AppCompatDialog(activity, R.style.ShareDialogStyle)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_app_downloading, null)
        val progressBarView: AppCompatImageView = contentView.findViewById(R.id.app_download_anim)

        spinnerDrawable = LoadingDrawable()
        spinnerDrawable!!.setColor(ContextCompat.getColor(activity, R.color.color_primary))
        progressBarView.setImageDrawable(spinnerDrawable)
        spinnerDrawable!!.start()


        dialog?.run {
            setContentView(contentView)
            // Outside touches leave it open; it closes through dismiss or the dialog's own cancel
            // handling.
            setCanceledOnTouchOutside(false)
            window?.run {
                attributes.gravity = Gravity.CENTER
                // -2 is WRAP_CONTENT, so the window takes the size of the inflated layout.
                attributes.width = -2
                attributes.height = -2
            }
            show()
        }
    }

    fun dismiss() {
        // The drawable reference is cleared only when it was still running.
        spinnerDrawable?.run {
            if (this.isRunning) {
                this.stop()
                spinnerDrawable = null
            }
        }
        // Checking isShowing first means a repeated dismiss call does nothing.
        dialog?.run {
            if (this.isShowing) {
                dismiss()
            }
        }
    }
}
