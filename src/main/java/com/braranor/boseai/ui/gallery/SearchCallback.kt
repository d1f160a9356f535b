/*
 * Handles the sensitive-word check for a gallery search. A null or empty word list opens a
 * template chat with the query. Otherwise the user is warned, and the search box is rewritten with
 * the offending words highlighted through HTML.
 */
package com.braranor.boseai.ui.gallery

import androidx.core.text.HtmlCompat
import android.widget.Toast
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.chat.ChatUtils
import app.ai.net.ResultCallback

/**
 * 敏感词校验结果回调处理
 * @param fragment GalleryFragment 实例
 * @param query 搜索关键词
 */
class SearchCallback(private val fragment: GalleryFragment, private val query: String) : ResultCallback<List<String>> {

    override fun onSuccess(sensitiveWords: List<String>?, time: Long) {
        if (sensitiveWords.isNullOrEmpty()) {
            // 校验通过，跳转模板聊天
            ChatUtils.startTemplateChat(fragment.requireContext(), query)
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.sensitive_violation_hint), Toast.LENGTH_SHORT).show()
            // Highlights against the box's current text, not the stored query, so any edits made
            // while the check ran are kept.
            val highlighted = ChatUtils.highlightKeywords(sensitiveWords, fragment.mBinding.editText.text.toString().trim())
            fragment.mBinding.editText.setText(HtmlCompat.fromHtml(highlighted, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
    }

    override fun onError(code: Int, msg: String) {
        // 错误时不做处理
    }
}
