/*
 * Shows a year, month and day wheel picker anchored to the bottom of the screen and hands the
 * chosen date to a listener set by the caller. The binding and dialog are built once in the
 * constructor. Year and month selections are passed on to the day picker as they change. Set the
 * confirm text and listener before calling show(), because the button text is read only there.
 */
package app.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.DialogPickerBirthBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.view.wheelpicker.WheelPicker
import java.lang.ref.WeakReference

class BirthdayPickerDialog(activity: Activity) {

    /**
     * Read in show() so nothing is displayed once the activity is gone, finishing or destroyed.
     */
    private val activity: WeakReference<Activity>?
    private val binding: DialogPickerBirthBinding
    private var confirmText: String = ""
    private var confirmListener: ((Int, Int, Int) -> Unit)? = null

    fun setConfirmText(confirmText: String): BirthdayPickerDialog {

        this.confirmText = confirmText
        return this

    }

    /**
     * Forwards the selected year to the day picker; a null or non-Int item makes the cast throw.
     */
    private fun onYearChanged(picker: WheelPicker, obj: Any?, int: Int) {

        binding.dayPicker.setYear(obj as Int)

    }

    private fun onMonthChanged(picker: WheelPicker, obj: Any?, int: Int) {

        binding.dayPicker.setMonth(obj as Int)

    }

    fun setConfirmListener(listener: (Int, Int, Int) -> Unit) {

        confirmListener = listener

    }

    /**
     * Throws UninitializedPropertyAccessException until setConfirmListener has been called.
     */
    fun getConfirmListener(): (Int, Int, Int) -> Unit {

        return confirmListener
                ?: throw UninitializedPropertyAccessException("lateinit property mConfirmListener has not been initialized")

    }

    private val dialog: AppCompatDialog = AppCompatDialog(activity, R.style.ShareDialogStyle)

    init {

        this.activity = WeakReference(activity)
        binding = DataBindingUtil.inflate<DialogPickerBirthBinding>(
                LayoutInflater.from(activity), R.layout.dialog_layout_picker_birth, null, false)

        binding.yearPicker.setOnItemSelectedListener { picker, obj, int -> onYearChanged(picker, obj, int) }
        binding.monthPicker.setOnItemSelectedListener { picker, obj, int -> onMonthChanged(picker, obj, int) }
        binding.dayLabelIcon.setOnClickListener { view -> onCancelClick(view) }

    }

    private fun onCancelClick(view: View) {

        dialog.dismiss()

    }

    fun show() {

        val activity = activity?.get()
        // A dialog window needs a live activity, so the call returns without showing anything in
        // these cases.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {

            return

        }

        binding.confirmButton.setText(confirmText)
        binding.confirmButton.setOnClickListener { view -> onConfirmClick(view) }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {

            with(this.attributes) {

                // Anchors the sheet to the bottom of the screen at full width, sized to its
                // content.
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT

            }

        }

        dialog.show()

    }

    private fun onConfirmClick(view: View) {

        // Passes the current year, month and day from the three wheels, then dismisses whether or
        // not a listener was set.
        if (confirmListener != null) {

            confirmListener!!(
                    binding.yearPicker.currentYear,
                    binding.monthPicker.currentMonth,
                    binding.dayPicker.currentDay
            )

        }

        dialog.dismiss()

    }

}
