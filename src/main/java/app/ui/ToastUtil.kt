/*
 * Shows a short, centered toast that uses a custom inflated layout for the message text. Null or
 * empty messages show nothing.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.CustomToastViewBinding
import com.braranor.bose.ai.R

object ToastUtil {
    fun show(context: Context, message: String?) {
        if (null != message && !TextUtils.equals(message, "")) {
            val binding = DataBindingUtil.inflate<CustomToastViewBinding>(
                LayoutInflater.from(context),
                R.layout.custom_toast_view,
                null, false
            )
            binding.messageText.text = message
            val toast = Toast(context)
            // Centered, then shifted by -100 on the y offset, which places it above the middle.
            toast.setGravity(Gravity.CENTER, 0, -100)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = binding.root
            toast.show()
        }
    }
}
