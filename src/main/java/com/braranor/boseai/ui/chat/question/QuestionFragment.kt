package com.braranor.boseai.ui.chat.question

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.HandlerUtils
import com.braranor.boseai.ui.chat.ChatType
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.chat.model.AccountModel
import com.braranor.boseai.ui.chat.model.ChatModel
import com.braranor.boseai.ui.chat.model.QuestionModel
import com.braranor.boseai.ui.chat.model.WebSocketModel
import app.ai.net.AiDataManager
import app.ai.net.WebSocketManager
import app.ai.net.ChatStreamListener
import app.ai.net.ResultCallback
import app.binding.QuestionFragmentBinding
import com.google.gson.reflect.TypeToken
import user.session.UserSession
import java.util.Locale
import androidx.core.text.HtmlCompat

/**
 * This fragment serves as a user interface for asking questions in a text-based format.
 */
class QuestionFragment : Fragment(), ChatStreamListener<String>, OnItemChildClickListener, ResultCallback<ChatModel> {

    /**
     * The binding for this fragment.
     */
    private var mBinding: QuestionFragmentBinding? = null

    /**
     * The type of chat.
     */
    private var mType: ChatType? = null

    /**
     * The title of the page.
     */
    private var mTitle: String? = null

    /**
     * The request of the chat.
     */
    private var mRequest: String? = null

    /**
     * The template id of the chat.
     */
    private var mTemplateId: Int = 0

    /**
     * The adapter for the question list.
     */
    private lateinit var mAdapter: QuestionAdapter

    /**
     * The array of preset questions.
     */
    private lateinit var mAskArray: Array<String>

    /**
     * The index of preset question.
     */
    private var mAskIndex: Int = 0

    /**
     * conversation id
     */
    private var mGid: Long = 0

    /**
     * The remaining integral of the account.
     */
    private var mIntegral: Int = 0

    /**
     * The account model of the chat.
     */
    private var mAccountModel: AccountModel? = null

    /**
     * The notification of the chat.
     */
    private var mNotification: String? = null

    /**
     * The current user's token
     */
    private var mToken: String = ""

    /**
     * the item id of the chat
     */
    private var mItemId: Long = 0

    /**
     * Stream messages that arrived before their server id was stored on an answer row.
     */
    private val mPendingMessages = mutableMapOf<Long, MutableList<String>>()

    /**
     * Called when a new message is received from the server.
     *
     * @param message The message received from the server.
     */
    override fun onMessage(message: String) {
        try {
            val webSocketModel = Gson().fromJson(message, WebSocketModel::class.java)
            if (webSocketModel.success) {
                val webSocketData = webSocketModel.data
                if (webSocketData != null) {
                    // Streamed chunks carry the server id, which onSuccess copied onto the answer
                    // row. A chunk that arrives before that copy, or for an unknown id, leaves the
                    // list empty, so it is kept until onSuccess stores that id and replays it.
                    val questionList = mAdapter.data.map { it as QuestionModel }.filter { it.id == webSocketData.id }
                    if (questionList.isEmpty()) {
                        mPendingMessages.getOrPut(webSocketData.id) { mutableListOf() }.add(message)
                        return
                    }
                    val entity = questionList[0]
                    val index = mAdapter.data.indexOf(entity)
                    entity.loading = false
                    // The "[DONE]" marker ends the stream. Only here is sending re-enabled and one
                    // point charged, so an answer whose stream never ends keeps the send icon
                    // disabled.
                    if (webSocketData.data == "[DONE]") {
                        entity.done = true
                        setSendEnabled(true)
                        consumeIntegral()
                        mAdapter.notifyItemChanged(index)
                        // 滚动到最底部
                        mBinding?.messageList?.scrollToPosition(mAdapter.data.size - 1)
                        // Runs after layout so the finished row is measured. The offset is the
                        // list height minus the row height, which aligns the row's bottom with the
                        // list's bottom. For a 1200px list and a 400px row, the offset is 800.
                        mBinding?.messageList?.let { messageList ->
                            messageList.post {
                                val lm = messageList.layoutManager as LinearLayoutManager
                                lm.findViewByPosition(index)?.let { view ->
                                    val height = view.measuredHeight
                                    lm.scrollToPositionWithOffset(index, messageList.measuredHeight - height)
                                }
                            }
                        }
                    } else {
                        // Chunks are appended in arrival order. Each one clears loading and keeps
                        // done false, so the row shows partial text until the marker arrives.
                        entity.text += webSocketData.data
                        entity.done = false
                        mAdapter.notifyItemChanged(index)
                        // 滚动到最底部
                        mBinding?.messageList?.scrollToPosition(mAdapter.data.size - 1)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Not used by this fragment.
     *
     * @param message The message received from the server.
     */
    override fun onComplete(message: String) {
    }

    /**
     * Called when a request is successfully executed.
     *
     * @param data   The data received from the server.
     * @param itemId The item id of the chat.
     */
    override fun onSuccess(data: ChatModel, itemId: Long) {
        // itemId is the answer id returned by addQuestionItems. Copying the server id here is what
        // lets onMessage find this row. The gid is kept so later requests continue the same
        // conversation.
        val questionList = mAdapter.data.map { it as QuestionModel }.filter { it.itemId == itemId }
        val entity = questionList[0]
        val index = mAdapter.data.indexOf(entity)
        entity.id = data.id
        entity.gid = data.gid
        mGid = data.gid
        mAdapter.notifyItemChanged(index)
        mPendingMessages.remove(data.id)?.forEach { onMessage(it) }
    }

    override fun onError(message: String) {
        // The socket failed, so the newest answer row gets no more chunks: it ends here.
        val entity = mAdapter.data.map { it as QuestionModel }.firstOrNull { it.itemId == mItemId } ?: return
        if (entity.done) return
        setSendEnabled(true)
        entity.loading = false
        entity.done = true
        if (entity.text.isEmpty()) entity.text = message
        mAdapter.notifyItemChanged(mAdapter.data.indexOf(entity))
    }

    /**
     * Called when an error occurs while executing the request.
     *
     * @param message The message received from the server.
     */
    override fun onError(code: Int, message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        setSendEnabled(true)
        // mItemId holds only the most recent request, so an error is always shown on the newest
        // answer row, whichever request failed.
        val questionList = mAdapter.data.map { it as QuestionModel }.filter { it.itemId == mItemId }
        val entity = questionList[0]
        val index = mAdapter.data.indexOf(entity)
        mGid = entity.gid
        entity.loading = false
        entity.done = true
        // The error message replaces any partial answer text, and done stops the loading state.
        entity.text = message
        mAdapter.notifyItemChanged(index)
    }

    /**
     * Called when the fragment is being created.
     *
     * @param savedInstanceState The saved instance state object.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("type", ChatType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("type")
            }
            mTitle = it.getString("title")
            // Without a title argument, or with a null one, the page falls back to the generic ask
            // label.
            if (mTitle == null) {
                mTitle = getString(R.string.ask)
            }
            mRequest = it.getString("request")
            mTemplateId = it.getInt("templateId")
            mNotification = it.getString("notification")
        }
        // The token is read once, so the registration in onCreateView uses the value from when the
        // fragment was created.
        mToken = UserSession.getInstance().getToken()
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to. This can be null.
     * @param savedInstanceState  The saved instance state object.
     * @return View The inflated view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_question, container, false)
        mAdapter = QuestionAdapter()
        mAdapter.setOnItemChildClickListener(this)
        mBinding?.messageList?.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the frequent notifyItemChanged calls during streaming do not
        // cross-fade the row on every chunk.
        mBinding?.messageList?.itemAnimator = null
        mBinding?.messageList?.adapter = mAdapter
        mBinding?.attachImage?.setOnClickListener {
            requireActivity().finish()
        }
        mBinding?.voiceIcon?.setOnClickListener {
            mBinding?.actionLayout?.visibility = View.GONE
            val text = mBinding?.inputEdit?.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.input_empty), Toast.LENGTH_SHORT).show()
            } else {
                val isLogin: Boolean = UserSession.getInstance().isLoggedIn()
                if (isLogin) {
                    // Until fetchAccount returns, mAccountModel is null and mIntegral is 0, so
                    // sending is refused as not enough points.
                    val vip = if (mAccountModel != null) mAccountModel!!.vip else false
                    if (vip || mIntegral > 0) {
                        AiDataManager.getInstance().checkSensitiveWords(
                            ChatUtils.buildTextPayload(text),
                            object : ResultCallback<List<String>?> {
                                override fun onError(code: Int, message: String) {
                                    context?.let { Toast.makeText(it, getString(R.string.network_error_hint), Toast.LENGTH_SHORT).show() }
                                }

                                override fun onSuccess(data: List<String>?, itemId: Long) {
                                    if (data.isNullOrEmpty()) {
                                        ChatUtils.hideKeyboard(requireContext(), mBinding?.inputEdit!!)
                                        // 延迟 200 毫秒发送请求
                                        HandlerUtils.postDelayed({ sendQuestion(text, false) }, 200)
                                    } else {
                                        Toast.makeText(requireContext(), getString(R.string.sensitive_violation_hint), Toast.LENGTH_SHORT).show()
                                        // On a violation the input is replaced with HTML built
                                        // from the flagged words, and nothing is sent.
                                        mBinding?.inputEdit?.setText(
                                            HtmlCompat.fromHtml(
                                                ChatUtils.highlightKeywords(data, text),
                                                HtmlCompat.FROM_HTML_MODE_LEGACY,
                                                null,
                                                null
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.integral_not_enough), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.login_hint_toast), Toast.LENGTH_SHORT).show()
                }
            }
        }
        mBinding?.sendButton?.setOnClickListener { showNextAskTexts() }
        mBinding?.clearButton?.setOnClickListener {
            sendAskText(mBinding?.clearButton?.text.toString().trim())
        }
        mBinding?.modeButton?.setOnClickListener {
            sendAskText(mBinding?.modeButton?.text.toString().trim())
        }
        mBinding?.settingsButton?.setOnClickListener {
            sendAskText(mBinding?.settingsButton?.text.toString().trim())
        }
        if (mType != null) {
            if (mType == ChatType.CHAT) {
                mBinding?.actionLayout?.visibility = View.VISIBLE
                mAskArray = resources.getStringArray(R.array.ChatAskTextArray)
                showNextAskTexts()
            } else if (mType == ChatType.TEMPLATE) {
                mBinding?.actionLayout?.visibility = View.GONE
            } else if (mType == ChatType.NOTIFICATION) {
                mBinding?.actionLayout?.visibility = View.GONE
                // A notification fragment sends its text at once as the first question. This needs
                // mType to be non-null, which sendQuestion also requires.
                mNotification?.let { sendQuestion(it, false) }
            }
        }
        if (mTitle != null) {
            mBinding?.tipText?.text = mTitle
        }
        val request = mRequest
        if (request != null) {
            // The request must be JSON with a "promptMap" string field that itself holds a JSON
            // object of strings. Otherwise Gson or asString throws here.
            val requestData =
                Gson().fromJson<JsonObject>(request, object : TypeToken<JsonObject>() {}.type)
            val stringList = Gson().fromJson<Map<String, String>>(
                requestData["promptMap"].asString,
                object : TypeToken<Map<String, String>>() {}.type
            )
            val requestBuilder = StringBuilder()
            for ((key, value) in stringList) {
                requestBuilder.append(key).append(":").append(value).append("\n")
            }
            // Drops the trailing newline added after the last pair, so "a:1\nb:2\n" becomes
            // "a:1\nb:2". An empty promptMap leaves the builder empty, and lastIndexOf returns -1,
            // which makes deleteCharAt throw.
            requestBuilder.deleteCharAt(requestBuilder.lastIndexOf("\n"))
            val question = requestBuilder.toString()
            val itemId = addQuestionItems(question)
            setSendEnabled(false)
            // The raw request is sent as is. The formatted pairs are only the text shown as the
            // question.
            sendRequest(request, itemId)
        }
        // Registered with the token read in onCreate. onDestroyView unregisters, so stream
        // messages reach only a fragment that has a view.
        WebSocketManager.connect(mToken, this)
        AiDataManager.getInstance().fetchAccount(object : ResultCallback<AccountModel> {
            override fun onSuccess(data: AccountModel, itemId: Long) {
                mAccountModel = data
                mIntegral = data.points
                mBinding?.emptyText?.text = String.format(Locale.US, getString(R.string.integral), mIntegral)
            }

            override fun onError(code: Int, message: String) {
            }
        })
        // Shows 0 right away. The fetch callback overwrites it when the account arrives.
        mBinding?.emptyText?.text = String.format(Locale.US, getString(R.string.integral), 0)
        return mBinding?.root
    }

    /**
     * Called when the view previously created by [.onCreateView] has been detached from the fragment.
     * Unregisters this fragment from chat state updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        WebSocketManager.disconnect()
    }

    /**
     * Called when the item child view is clicked.
     *
     * @param adapter  The adapter of the clicked item.
     * @param view     The view of the clicked item.
     * @param position The position of the clicked item.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val questionModel = adapter.getItem(position) as QuestionModel
        val itemId = view.id
        if (itemId == R.id.question_item_server_repeat) {
            val isLogin: Boolean = UserSession.getInstance().isLoggedIn()
            if (isLogin) {
                val vip = if (mAccountModel != null) mAccountModel!!.vip else false
                if (vip || mIntegral > 0) {
                    // Regenerate sends a fixed prompt with regenerate set, not the clicked row's
                    // question.
                    sendQuestion(getString(R.string.change_method_answer), true)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.integral_not_enough), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.login_hint_toast), Toast.LENGTH_SHORT).show()
            }
        } else if (itemId == R.id.question_item_server_copy) {
            Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show()
            ChatUtils.copyToClipboard(requireContext(), questionModel.text)
        }
    }

    /**
     * Called when the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Hides the preset questions, then sends the specified question text to the server and displays it in the message list.
     *
     * @param askText the question text to send to the server
     */
    private fun sendAskText(askText: String) {
        mBinding?.actionLayout?.visibility = View.GONE
        sendQuestion(askText, false)
    }

    /**
     * Sends the specified question text to the server and displays it in the message list.
     *
     * @param question the question text to send to the server
     * @param regenerate whether the request asks to regenerate the answer
     */
    private fun sendQuestion(question: String, regenerate: Boolean) {
        mBinding?.inputEdit?.text?.clear()
        // 发送消息后关闭发送按钮一段时间
        setSendEnabled(false)
        val itemId = addQuestionItems(question)
        // mType!! throws when the fragment was created without a type argument.
        val request = ChatUtils.buildChatPayload(mTemplateId, mGid, mType!!, question, regenerate)
        sendRequest(request, itemId)
    }

    /**
     * Shows the next three preset questions in the action layout.
     */
    private fun showNextAskTexts() {
        // Wraps to the start once all triples are shown. The array length must be a multiple of
        // three, or the +1 and +2 reads below run past the end. With seven entries, index 6 reads
        // slots 6, 7 and 8 and throws.
        if (mAskIndex >= mAskArray.size) mAskIndex = 0
        mBinding?.clearButton?.text = mAskArray[mAskIndex]
        mBinding?.modeButton?.text = mAskArray[mAskIndex + 1]
        mBinding?.settingsButton?.text = mAskArray[mAskIndex + 2]
        // Advances by one triple, so with nine entries the index runs 0, 3, 6, then 9, which the
        // check above resets to 0 on the next call.
        mAskIndex += 3
    }

    /**
     * Sends the specified request to the server and allows the item ID to be specified.
     *
     * @param request the request to send to the server
     * @param itemId the item ID to use for the question text
     */
    private fun sendRequest(request: String, itemId: Long) {
        this.mItemId = itemId
        AiDataManager.getInstance().postChatTask(request, itemId, this)
    }

    /**
     * Consumes one integral point for non-VIP accounts and updates the empty text view.
     */
    private fun consumeIntegral() {
        // Nothing is charged while the account is still unknown or for VIP accounts, and the count
        // never drops below 0.
        if (mAccountModel != null && !mAccountModel!!.vip) {
            if (mIntegral > 0) {
                mIntegral--
                mBinding?.emptyText?.text = String.format(Locale.US, getString(R.string.integral), mIntegral)
            }
        }
    }

    /**
     * Adds a new question item and a loading answer item to the message list.
     *
     * @param question The question text to be added.
     * @return The item ID of the added answer item.
     */
    private fun addQuestionItems(question: String): Long {
        val questionModel = QuestionModel(question, 0)
        questionModel.time = ChatUtils.formatDate(System.currentTimeMillis())
        // The answer gets this value plus one, so two items added in the same millisecond would
        // share ids. The lookups by itemId take the first match.
        questionModel.itemId = System.currentTimeMillis()
        questionModel.avatar = UserSession.getInstance().userInfo?.photo ?: ""
        mAdapter.addData(questionModel)
        val answerModel = QuestionModel("", 1)
        answerModel.time = ChatUtils.formatDate(System.currentTimeMillis() + 1)
        answerModel.loading = true
        answerModel.done = false
        // This id is what sendRequest stores in mItemId and what onSuccess and onError search for.
        // It must stay distinct from the question's id so those callbacks update the answer row,
        // not the question.
        answerModel.itemId = System.currentTimeMillis() + 1
        mAdapter.addData(answerModel)
        mBinding?.messageList?.scrollToPosition(mAdapter.data.size - 1)
        return answerModel.itemId
    }

    /**
     * Sets the enabled state and alpha of the send icon.
     *
     * @param enabled whether the button should be enabled or disabled
     */
    private fun setSendEnabled(enabled: Boolean) {
        mBinding?.voiceIcon?.isEnabled = enabled
        mBinding?.voiceIcon?.alpha = if (enabled) 1.0f else 0.5f
    }

    companion object {
        /**
         * Creates a new instance of the QuestionFragment.
         *
         * @param type     The type of chat.
         * @param title    The title of the chat.
         * @param request  The request for the chat.
         * @param templateId The template id for the chat.
         * @param text     The notification for the chat.
         * @return A new instance of the QuestionFragment.
         */
        @JvmStatic
        fun newInstance(
            type: ChatType?,
            title: String?,
            request: String?,
            templateId: Int,
            text: String?
        ): QuestionFragment {
            val fragment = QuestionFragment()
            val args = Bundle()
            // Keys must match those read in onCreate. A null type is stored as null, and every
            // type-specific branch is skipped.
            args.putParcelable("type", type)
            args.putString("title", title)
            args.putString("request", request)
            args.putInt("templateId", templateId)
            args.putString("notification", text)
            fragment.arguments = args
            return fragment
        }
    }
}
