/*
 * Shows a centred loading dialog whose content is inflated once in the constructor. That content
 * is placed in a single dialog, created on the first successful show(). Later show() calls only
 * redisplay that dialog if it is hidden, and dismiss() hides it.
 */
package app.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.LayoutLoadingDialogBinding
import com.braranor.bose.ai.R
import java.lang.ref.WeakReference

class LoadingDialog(activity: Activity) {

    private val activity: WeakReference<Activity>?
    private val binding: LayoutLoadingDialogBinding
    private var dialog: AppCompatDialog? = null
    /**
     * Does nothing until the first show() has created the dialog.
     */
    fun dismiss() {

        dialog?.dismiss()

    }

    init {

        this.activity = WeakReference(activity)

        binding = DataBindingUtil.inflate<LayoutLoadingDialogBinding>(
                LayoutInflater.from(
                        activity
                ),
                R.layout.layout_loading_dialog,
                null,
                false
        )

    }


    fun show() {

        val activity = activity?.get()
        // No dialog is created while the activity is gone, finishing or destroyed; a later call
        // can still create it.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {

            return

        }

        // The binding root can only belong to one dialog, so an existing dialog is reused
        if (dialog != null) {

            if (dialog?.isShowing == false) {

                dialog!!.show()

            }

            return

        }

        dialog = AppCompatDialog(activity, R.style.ShareDialogStyle)
        dialog!!.setContentView(binding.root)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window?.run {

            with(this.attributes) {

                gravity = Gravity.CENTER

            }

        }

        dialog!!.show()

    }

}
