/*
 * Shared helpers for the chat screens: formatting counts and timestamps, building JSON request
 * bodies with Gson, and small keyboard, clipboard and keyword-highlighting utilities. A template
 * list held in this object is stored by setTemplateList and read by the two title lookups and by
 * startTemplateChat, so it must be set before those lookups can find anything. Dates are formatted
 * with one SimpleDateFormat per thread. Several methods catch exceptions and fall back to an empty
 * string or do nothing.
 */
package com.braranor.boseai.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.chat.model.TemplateModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ChatUtils {
    const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * Counts below 10000 go to template_use as an integer. Larger counts are divided by 10000 as a
     * float, so 25000 gives 2.5 for template_use_wide.
     */
    fun formatUsageCount(usageCount: Int, context: Context): String {
        if (usageCount < 10000) {
            return String.format(context.getString(R.string.template_use), usageCount)
        } else {
            return String.format(
                context.getString(R.string.template_use_wide), usageCount / 10000f
            )
        }
    }

    /**
     * date is in epoch milliseconds; any formatting failure returns an empty string.
     */
    fun formatDate(date: Long): String {
        try {
            return getDateFormat().format(Date(date))
        } catch (e: Exception) {
            return ""
        }
    }

    fun buildChatPayload(
        templateId: Int,
        chatId: Long,
        type: ChatType,
        text: String,
        isReanswer: Boolean
    ): String {
        try {
            val json = JsonObject()
            var content = text
            // A re-answer ignores text and sends a fixed request message in its place.
            if (isReanswer) {
                content = "换个方式回答上个问题"
            }
            if (type == ChatType.CHAT || type == ChatType.NOTIFICATION) {
                json.addProperty("msg", content)
                // For CHAT or NOTIFICATION, a chatId of 0 leaves out id, so text "hi" gives
                // {"msg":"hi"}. TEMPLATE always sends both id and templateId, and any other type
                // yields "{}".
                if (chatId != 0L) {
                    json.addProperty("id", chatId)
                }
            } else if (type == ChatType.TEMPLATE) {
                json.addProperty("msg", content)
                json.addProperty("id", chatId)
                json.addProperty("templateId", templateId)
            }
            return json.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    fun buildTextPayload(content: String): String {
        try {
            val json = JsonObject()
            json.addProperty("text", content)
            return json.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    fun buildImageUrl(title: String): String {
        return "https://cdn.example/$title@2x.png"
    }

    fun findFortuneTemplate(): TemplateModel? {
        // Matches the title exactly and returns null when no list has been set or no entry
        // matches.
        return templateList?.filter {
            it.title == "AI运势"
        }?.firstOrNull()
    }

    fun findSearchTemplate(): TemplateModel? {
        return templateList?.filter {
            it.title == "AI搜索"
        }?.firstOrNull()
    }

    private var templateList: List<TemplateModel>? = null

    fun getTemplateList(): List<TemplateModel>? {
        return templateList
    }

    fun setTemplateList(list: List<TemplateModel>?) {
        this.templateList = list
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    private val dateFormatHolder = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat? {
            return SimpleDateFormat(DATE_PATTERN, Locale.US)
        }
    }

    private fun getDateFormat(): SimpleDateFormat {
        return dateFormatHolder.get() ?: SimpleDateFormat(DATE_PATTERN, Locale.US)
    }

    fun startTemplateChat(context: Context, keywords: String) {
        val searchTemplate = findSearchTemplate()
        var promptMapJson = ""
        try {
            val json = JsonObject()
            val promptMap = mutableMapOf<String, String>()
            // Every prompt title maps to the same keywords. A missing search template leaves the
            // map empty and sends a null templateId.
            searchTemplate?.chatTemplatePromptModelList?.let { list ->
                for (prompt in list) {
                    promptMap[prompt.title] = keywords
                }
            }
            json.addProperty("templateId", searchTemplate?.id)
            // promptMap is stored as a JSON string inside the object, not as a nested object.
            json.addProperty("promptMap", Gson().toJson(promptMap))
            promptMapJson = json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The chat screen opens even if building the JSON failed, in which case request stays an
        // empty string.
        ChatActivity.start(
            context, bundleOf(
                "type" to ChatType.TEMPLATE,
                "request" to promptMapJson,
                "title" to searchTemplate?.title,
                "templateId" to searchTemplate?.id
            )
        )
    }

    fun hideKeyboard(context: Context, inputView: EditText) {
        try {
            // The cast is nullable, so a missing input service simply skips the hide call.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(inputView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (_: Exception) {
        }
    }

    fun highlightKeywords(keywords: List<String>, text: String): String {
        var text = text
        for (keyword in keywords) {
            // Matching ignores case, but the inserted text uses the keyword's own casing, so "ai"
            // found in "AI" renders as red "ai". Keywords are applied in order over text already
            // containing earlier markup.
            text = text.replace(
                keyword, "<font color=\"#EF4545\">$keyword</font>", ignoreCase = true
            )
        }
        return text
    }

    fun copyToClipboard(context: Context, result: String) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text also serves as the clip's label.
            val clipData = ClipData.newPlainText(result, result)
            clipboard.setPrimaryClip(clipData)
        } catch (_: Exception) {
        }
    }
}
