/*
 * Builds a centred confirm dialog with an optional checkbox and custom texts and colours, and
 * reports the checkbox state when the confirm view is tapped. The setters only store values. Each
 * show() inflates a fresh binding and dialog from them, so changes made after show() affect only
 * the next display. The title string goes into the view bound as confirmText, the cancel text into
 * titleText, which dismisses, and the confirm text into messageText, which confirms.
 */
package app.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.DialogLayoutCommonBinding
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import java.lang.ref.WeakReference

class CommonConfirmDialog(activity: Activity) {

    private val activity: WeakReference<Activity>?
    private var title: String = ""
    private var cancelText: String = ""
    private var confirmText: String = ""
    /**
     * Zero means no colour was set and the layout's own colour is kept; any other value is a
     * colour resource id.
     */
    private var cancelColor: Int = 0
    private var checkBoxVisible: Boolean = false
    private var confirmColor: Int = 0
    private var confirmListener: ((Boolean) -> Unit)? = null
    private var message: String = ""


    /**
     * Takes a colour resource id, which is resolved against the activity only when the dialog is
     * shown.
     */
    fun setCancelColor(@ColorRes color: Int): CommonConfirmDialog {

        cancelColor = color
        return this

    }

    fun setConfirmColor(@ColorRes color: Int): CommonConfirmDialog {

        confirmColor = color
        return this

    }

    fun setConfirmListener(listener: (Boolean) -> Unit) {

        confirmListener = listener

    }

    /**
     * Throws UninitializedPropertyAccessException until setConfirmListener has been called.
     */
    fun getConfirmListener(): (Boolean) -> Unit {

        return confirmListener
                ?: throw UninitializedPropertyAccessException("lateinit property mConfirmListener has not been initialized")

    }

    fun setTitle(title: String): CommonConfirmDialog {

        this.title = title
        return this

    }

    fun setButtonTexts(cancelText: String, confirmText: String): CommonConfirmDialog {

        this.cancelText = cancelText
        this.confirmText = confirmText
        return this

    }

    fun setCheckBoxVisible(visible: Boolean): CommonConfirmDialog {

        checkBoxVisible = visible
        return this

    }

    fun setMessage(text: String): CommonConfirmDialog {

        message = text
        return this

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
        val binding = DataBindingUtil.inflate<DialogLayoutCommonBinding>(
                LayoutInflater.from(activity), R.layout.dialog_layout_common, null, false)
        binding.confirmText.text = title
        binding.checkBox.visibility = if (checkBoxVisible) View.VISIBLE else View.GONE
        binding.titleText.text = cancelText
        binding.messageText.text = confirmText
        if (cancelColor != 0) {

            binding.titleText.setTextColor(ContextCompat.getColor(activity, cancelColor))

        }

        if (confirmColor != 0) {

            binding.messageText.setTextColor(ContextCompat.getColor(activity, confirmColor))

        }

        binding.titleText.setOnClickListener { view -> dismissOnClick(dialog, view) }
        binding.messageText.setOnClickListener { view -> onConfirmClick(binding, dialog, view) }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {

            with(this.attributes) {

                gravity = Gravity.CENTER
                // Width is the screen width less 70dp; if dpToPx gives 210 for 70dp, a 1080-pixel
                // screen yields 870 pixels.
                width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 70F).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT

            }

        }

        dialog.show()

    }

    private fun onConfirmClick(binding: DialogLayoutCommonBinding, dialog: AppCompatDialog, view: View) {

        // The checked state is passed even when the checkbox was hidden, and the dialog closes
        // whether or not a listener is set.
        if (confirmListener != null) {

            confirmListener!!(binding.checkBox.isChecked)

        }

        dialog.dismiss()

    }

    private fun dismissOnClick(dialog: AppCompatDialog, view: View) {

        dialog.dismiss()

    }

}
