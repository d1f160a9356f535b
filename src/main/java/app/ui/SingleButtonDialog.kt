/*
 * Shows a centred message dialog with one confirm button, which runs an optional listener and then
 * closes the dialog. The title and button text are stored by chained setters and read when show()
 * inflates a new binding and dialog. Each call therefore displays a separate dialog built from the
 * current values.
 */
package app.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.SingleButtonDialogBinding
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import java.lang.ref.WeakReference

class SingleButtonDialog(activity: Activity) {

    private val activity: WeakReference<Activity>?
    private var confirmListener: (() -> Unit)? = null
    private var title: String = ""
    private var confirmText: String = ""

    fun setConfirmText(confirmText: String): SingleButtonDialog {

        this.confirmText = confirmText
        return this

    }

    fun setTitle(title: String): SingleButtonDialog {

        this.title = title
        return this

    }

    fun setConfirmListener(listener: () -> Unit) {

        confirmListener = listener

    }

    /**
     * Throws UninitializedPropertyAccessException until setConfirmListener has been called.
     */
    fun getConfirmListener(): () -> Unit {

        return confirmListener
                ?: throw UninitializedPropertyAccessException("lateinit property mConfirmListener has not been initialized")

    }

    init {

        this.activity = WeakReference(activity)

    }

    fun show() {

        val activity = activity?.get()
        // Returns without showing when the activity is gone, finishing or destroyed, because a
        // dialog window needs a live activity.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {

            return

        }

        val dialog = AppCompatDialog(activity, R.style.ShareDialogStyle)
        val binding = DataBindingUtil.inflate<SingleButtonDialogBinding>(
                LayoutInflater.from(activity), R.layout.dialog_layout_common_single_button, null, false)
        binding.contentText.text = title
        binding.confirmButton.text = confirmText
        binding.confirmButton.setOnClickListener { view -> onConfirmClick(dialog, view) }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {

            with(this.attributes) {

                gravity = Gravity.CENTER
                // Leaves a total margin of 70dp across the screen width, which the centre gravity
                // splits between the two sides.
                width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 70F).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT

            }

        }

        dialog.show()

    }

    private fun onConfirmClick(dialog: AppCompatDialog, view: View) {

        // The dialog is dismissed even when no listener was set.
        if (confirmListener != null) {

            confirmListener!!()

        }

        dialog.dismiss()

    }

}
