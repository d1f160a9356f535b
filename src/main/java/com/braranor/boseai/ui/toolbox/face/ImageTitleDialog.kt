/*
 * Shows a centered dialog where the user can enter a title for an image before sharing it. A
 * non-empty trimmed title goes to the sensitive-word check. TitleCallback then either hides the
 * keyboard and shares after 100 ms, or shows a toast and rewrites the field with the flagged words
 * highlighted. An empty title skips the check and shares at once. shareImage opens
 * ShareImageDialog first and dismisses this dialog afterwards.
 */
package com.braranor.boseai.ui.toolbox.face

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat
import com.google.android.material.button.MaterialButton
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.HandlerUtils
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.boseai.ui.chat.ChatUtils
import app.ai.net.AiDataManager
import app.ai.net.ResultCallback
import logging.AppLogger
import java.lang.ref.WeakReference

class ImageTitleDialog(activity: Activity, private val imageUrl: String, private val imageMd5: String) {

    /**
     * Held weakly so this object does not keep a finished activity alive; showImageTitleDialog
     * returns without showing anything if the activity is gone, finishing or destroyed.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    /**
     * Assigned only in showImageTitleDialog, so dismissDialog does nothing before the first show.
     */
    private var dialog: Dialog? = null

    fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun showImageTitleDialog() {
        val activity = activityRef.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_image_title_view, null)
        val editTitle = view.findViewById<AppCompatEditText>(R.id.edit_title)
        view.findViewById<MaterialButton>(R.id.cancel).setOnClickListener {
            dismissDialog()
        }
        view.findViewById<MaterialButton>(R.id.submit).setOnClickListener {
            val title = editTitle.text.toString().trim()
            // takeIf turns an empty trimmed title into null, so input of only spaces is shared
            // with an empty title and never checked.
            val safeTitle = title.takeIf { it.isNotEmpty() }
            // A non-empty title is checked for sensitive words before sharing
            if (safeTitle != null) {
                AiDataManager.getInstance().checkSensitiveWords(
                    ChatUtils.buildTextPayload(safeTitle),
                    TitleCallback(activity, editTitle, safeTitle, this),
                )
            } else {
                shareImage(activity, title)
            }
        }
        val dg = Dialog(activity, R.style.ShareDialogStyle)
        dialog = dg
        // Outside taps do not close it; the cancel button or a successful share calls
        // dismissDialog.
        dg.setCanceledOnTouchOutside(false)
        dg.setContentView(view)
        val window = dg.window
        if (window != null) {
            window.attributes.gravity = Gravity.CENTER
            // For example, if dpToPx returns 210 px for 70 dp, a 1080 px wide screen gives an 870
            // px dialog.
            window.attributes.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 70F)
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dg.show()
    }

    private fun shareImage(activity: Activity, title: String) {
        val shareDialog = ShareImageDialog(activity, imageUrl, imageMd5, title)
        shareDialog.showShareDialog()
        dismissDialog()
    }

    class TitleCallback(
        private val activity: Activity,
        private val text: AppCompatEditText,
        private val title: String,
        private val imageDialog: ImageTitleDialog,
    ) : ResultCallback<List<String>> {

        override fun onSuccess(list: List<String>?, time: Long) {
            // A null or empty list means no sensitive words were found.
            if (list.isNullOrEmpty()) {
                ChatUtils.hideKeyboard(activity, text)
                // The keyboard is hidden first, and sharing is posted 100 ms later.
                HandlerUtils.postDelayed({ this.shareAfterDelay(imageDialog, activity, title) }, 100)
            } else {
                Toast.makeText(activity, activity.getString(R.string.sensitive_violation_hint), Toast.LENGTH_SHORT).show()
                // The field is rewritten with the returned words highlighted so the user can edit
                // them; the dialog stays open.
                text.setText(HtmlCompat.fromHtml(ChatUtils.highlightKeywords(list, title), 0))
            }
        }

        override fun onError(code: Int, msg: String) {
            // Errors are only logged, so nothing is shared and the dialog stays open.
            AppLogger.log("onFailure: %s", msg)
        }

        private fun shareAfterDelay(imageDialog: ImageTitleDialog, activity: Activity, title: String) {
            imageDialog.shareImage(activity, title)
        }
    }
}
