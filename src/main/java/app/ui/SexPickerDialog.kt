/*
 * Shows a bottom dialog with a wheel of three labels and reports the confirmed pick to a callback.
 * The constructor inflates the layout and loads the wheel once. Callers then assign
 * mConfirmListener, may call setConfirmText, and call show. show applies the button text and click
 * handler each time it runs.
 */
package app.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.SexPickerDialogBinding
import com.braranor.bose.ai.R
import java.lang.ref.WeakReference

class SexPickerDialog(activity: Activity) {
    private lateinit var mBinding: SexPickerDialogBinding
    private lateinit var mDialog: AppCompatDialog
    /**
     * Held weakly so that keeping this object does not keep the activity alive; show checks it
     * before displaying.
     */
    private var activityRef: WeakReference<Activity>? = WeakReference<Activity>(activity)
    private var confirmText: String = ""
    /**
     * Receives the chosen label and its number; if never assigned, confirming only dismisses.
     */
    lateinit var mConfirmListener: (String, Int) -> Unit
    private val sexLabels: List<String> = listOf("男", "女", "保密")
    /**
     * Paired with sexLabels by index: the first label yields 1, the second 2 and the third 0, so
     * both lists must keep the same order and length.
     */
    private val sexValues : List<Int> = listOf(1,2,0)

    init {
        mDialog = androidx.appcompat.app.AppCompatDialog(activity, R.style.ShareDialogStyle)
        val inflater = LayoutInflater.from(activity)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_picker_sex, null, false)
        mBinding.wheelPicker.setData(sexLabels, "")
        mBinding.wheelPicker.setOnItemSelectedListener { picker, data, position ->
        }
        mBinding.imageView.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        mDialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        if (this::mConfirmListener.isInitialized) {
            // Checks the index against sexLabels; sexValues has the same size, so the index is
            // valid there too.
            if (mBinding.wheelPicker.currentItemPosition < sexLabels.size) {
                val gndr = sexLabels[mBinding.wheelPicker.currentItemPosition]
                val bgender = sexValues[mBinding.wheelPicker.currentItemPosition]
                mConfirmListener.invoke(gndr, bgender)
            }
        }
        mDialog.dismiss()
    }

    fun setConfirmText(confirmText: String): SexPickerDialog {
        this.confirmText = confirmText
        return this
    }

    fun show() {
        val activity = activityRef?.get()
        // Displaying on a finishing or destroyed activity fails, so show does nothing in that
        // case.
        if (null == activity || activity.isFinishing || activity.isDestroyed) {
            return
        }
        mBinding.confirmButton.text = confirmText
        mBinding.confirmButton.setOnClickListener { onConfirmClick(it) }
        mDialog.setContentView(mBinding.root)
        mDialog.setCanceledOnTouchOutside(true)
        // Applied after setContentView: the window sits at the bottom, spans the full width and
        // takes its content's height.
        mDialog.window?.attributes?.let {
            it.gravity = Gravity.BOTTOM
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        mDialog.show()
    }
}
