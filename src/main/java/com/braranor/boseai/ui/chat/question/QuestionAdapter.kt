/*
 * Binds a chat list with two row layouts: user questions and server answers. For server rows, each
 * item's loading and done flags pick one of three states: a spinning loading image, a finished
 * answer with a bottom bar and clickable links, or bare text. The single mProgressDrawable field
 * is shared by every row, so startLoading and stopLoading act on whichever drawable was started
 * last. The repeat and copy view ids are registered in init so their taps reach the adapter's
 * child click listener.
 */
package com.braranor.boseai.ui.chat.question

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.boseai.ui.chat.model.QuestionModel
import drawable.LoadingDrawable

class QuestionAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, QuestionAdapter.QuestionViewHolder>(null) {
    /**
     * Holds only the most recently started drawable; each startLoading call replaces it, and each
     * stopLoading call from any row stops it.
     */
    var mProgressDrawable: LoadingDrawable? = null

    companion object {
        const val TYPE_USER = 0
        const val TYPE_SERVER = 1
    }

    /**
     * Each layout is tied to an item type, and holder.itemViewType in convert comes from this
     * mapping.
     */
    init {
        addItemType(TYPE_USER, R.layout.chat_question_item_user)
        addItemType(TYPE_SERVER, R.layout.chat_question_item_server)
        addChildClickViewIds(R.id.question_item_server_repeat)
        addChildClickViewIds(R.id.question_item_server_copy)
    }

    class QuestionViewHolder(view: View) : BaseViewHolder(view)

    override fun convert(holder: QuestionViewHolder, item: MultiItemEntity) {
        /**
         * Every item must be a QuestionModel; any other MultiItemEntity fails this cast with
         * ClassCastException.
         */
        val questionItem = item as QuestionModel
        when (holder.itemViewType) {
            TYPE_USER -> {
                val questionText = holder.getView<AppCompatTextView>(R.id.question_item_user_text)
                // Caps the bubble at 70% of screen width, so a 1080 px screen gives (1080 *
                // 0.7).toInt() = 756 px.
                questionText.maxWidth = (ScreenUtils.getScreenWidth(context) * 0.7F).toInt()
                questionText.text = questionItem.text
                holder.setText(R.id.question_item_user_time, questionItem.time)
                val icon = holder.getView<ImageView>(R.id.question_item_user_icon)
                ImageLoader.loadImage(icon, questionItem.avatar, R.mipmap.icon_ai_logo)
            }
            TYPE_SERVER -> {
                val answerText = holder.getView<AppCompatTextView>(R.id.question_item_server_text)
                answerText.text = questionItem.text
                holder.setText(R.id.question_item_server_time, questionItem.time)
                val loading = holder.getView<AppCompatImageView>(R.id.question_item_server_loading)
                val bottom = holder.getView<LinearLayout>(R.id.question_item_server_bottom)
                // The loading flag is checked first, so an item with both loading and done set
                // shows the spinner.
                when {
                    questionItem.loading -> {
                        loading.visibility = View.VISIBLE
                        bottom.visibility = View.GONE
                        startLoading(loading)
                    }
                    questionItem.done -> {
                        loading.visibility = View.GONE
                        bottom.visibility = View.VISIBLE
                        stopLoading()
                        // Links are added only after the answer is done, which replaces the plain
                        // text set above with a spanned copy.
                        applyLinks(questionItem.text, answerText)
                    }
                    else -> {
                        loading.visibility = View.GONE
                        bottom.visibility = View.GONE
                        stopLoading()
                    }
                }
            }
        }
    }

    /**
     * Linkify only finds the web URLs; the clickable spans are then placed on a fresh copy of the
     * answer.
     */
    fun applyLinks(answer: String, textView: AppCompatTextView) {
        val spannableString = SpannableString(answer)
        Linkify.addLinks(spannableString, Linkify.WEB_URLS)
        val urlSpans = spannableString.getSpans(0, answer.length, URLSpan::class.java)
        if (urlSpans.isEmpty()) {
            textView.text = answer
            return
        }

        val updatedSpannable = SpannableStringBuilder(answer)
        for (span in urlSpans) {
            val url = span.url
            // Each URL is styled at its first occurrence in the answer text
            val start = answer.indexOf(url)
            // Linkify can store a URL that differs from the visible text, for example with a
            // scheme added, and then indexOf returns -1 and that link stays plain.
            if (start != -1) {
                updatedSpannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A failed start, such as no app able to open the URL, is caught and
                        // printed instead of crashing the tap.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // The adapter's context may not be an Activity, and starting an
                            // activity from a non-Activity context needs NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(context, R.color.color_primary)
                    }
                }, start, start + url.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        textView.text = updatedSpannable
        // Without LinkLinkMovementMethod the ClickableSpans draw but do not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun startLoading(imageView: AppCompatImageView) {
        val progressDrawable = LoadingDrawable()

        this.mProgressDrawable = progressDrawable
        progressDrawable.setColor(ContextCompat.getColor(context, R.color.color_primary))
        imageView.setImageDrawable(progressDrawable);
        this.mProgressDrawable!!.start()
    }

    fun stopLoading() {
        // The reference is cleared only when the drawable is running; a stopped drawable stays
        // referenced until the next startLoading.
        if (mProgressDrawable != null && mProgressDrawable!!.isRunning) {
            mProgressDrawable!!.stop()
            mProgressDrawable = null
        }
    }
}
