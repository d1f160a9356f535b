/*
 * Runs a template chat screen. It builds a prompt from the user's birthday and sex, then either
 * asks the user to fill in a birthday, shows today's saved conversation, or sends a fresh template
 * request. Each send adds a question row and a loading answer row to QuestionAdapter, posts the
 * request through AiDataManager, and fills the answer from WebSocket chunks. onSuccess stores the
 * server id on the answer row, and onMessage matches chunks by that id, holding early chunks in
 * pendingMessages until onSuccess replays them. The itemId field names the latest answer row so
 * error callbacks can find it, and integral gates sending for non-VIP accounts.
 */
package com.braranor.boseai.ui.chat.question.divine

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braranor.bose.commontools.utils.DateFormatUtils
import com.braranor.bose.commontools.utils.HandlerUtils
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.ChatHistoryDetailResp
import com.braranor.bose.dataprovider.serverconfig.model.ChatHistoryListResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.chat.ChatType
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.chat.model.AccountModel
import com.braranor.boseai.ui.chat.model.ChatModel
import com.braranor.boseai.ui.chat.model.QuestionModel
import com.braranor.boseai.ui.chat.model.WebSocketModel
import com.braranor.boseai.ui.chat.question.QuestionAdapter
import com.braranor.boseai.ui.user.model.ModifyTextType
import com.braranor.bose.ai.R
import app.ai.net.AiDataManager
import app.ai.net.WebSocketManager
import app.ai.net.ChatStreamListener
import app.ai.net.ResultCallback
import base.BaseFragment
import app.binding.FragmentDivineBinding
import app.ui.BirthdayPickerDialog
import user.session.UserSession
import com.google.gson.reflect.TypeToken
import userinfo.UserInfoRepository
import java.util.Locale
import java.util.Random

/**
 * The fragment is its own stream listener (onMessage, onError(msg)), list child-click listener,
 * chat-task callback (onSuccess, onError(code, msg)) and click listener, so all of these callbacks
 * read and write the same fields below.
 */
class DivineFragment : BaseFragment(), ChatStreamListener<String>,
    OnItemChildClickListener, ResultCallback<ChatModel>, View.OnClickListener {
    private lateinit var binding: FragmentDivineBinding

    /**
     * Read from the "type" argument. It decides what onCreateView starts, and it must be non-null
     * whenever sendQuestion runs, because of the type!! there.
     */
    private var type: ChatType? = null
    private var title: String? = null
    /**
     * JSON holding templateId and promptMap. It starts as the "request" argument, but initTips
     * replaces it on every user-info emission and every refresh. It becomes null when no template
     * is found, and sendTemplateRequest then does nothing.
     */
    private var request: String? = null
    /**
     * Passed unchanged into every chat payload built by sendQuestion.
     */
    private var templateId = 0

    private lateinit var adapter: QuestionAdapter
    /**
     * Only filled for ChatType.CHAT, so rotateAskText must not run for other types.
     */
    private lateinit var askArray: Array<String>
    /**
     * Start index of the next three suggestions shown on the suggestion buttons.
     */
    private var askIndex = 0
    /**
     * Conversation group id. It is updated from the newest history record, from onSuccess and from
     * onError(code, msg), and passed to buildChatPayload so follow-up questions join the same
     * group.
     */
    private var gid: Long = 0
    /** Stream messages that arrived before their server id was stored on an answer row. */
    private val pendingMessages = mutableMapOf<Long, MutableList<String>>()
    /**
     * Points shown in resultText. It stays 0 until fetchAccount succeeds.
     */
    private var integral = 0
    private var accountModel: AccountModel? = null

    private val mainVM: MainVM by activityViewModels()

    /**
     * Read once in onCreate and used for the WebSocket connection in onCreateView.
     */
    private var token = ""

    //通知相关
    private var notification: String? = null

    //消息id
    private var itemId: Long = 0

    /**
     * Rebuilds request first, so history loading and fallback sends use the current birthday and
     * sex. With a birthday, it hides the hint and loads history; without one, it makes the marked
     * part of the hint open a birthday picker.
     */
    private fun initTips(isCompleted: Boolean) {
        request = buildTemplateRequest()
        if (isCompleted) {//完善信息
            binding.emptyText.visibility = View.GONE
            loadTemplateHistory()
        } else {
            binding.emptyText.visibility = View.VISIBLE
            // The tag text must occur inside the full hint; both spans cover exactly that
            // substring, found with indexOf.
            val complete = getString(R.string.chat_complete_info_tag)
            val completeInfo = getString(R.string.chat_complete_info)
            val span = SpannableStringBuilder(completeInfo)
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_primary)),
                completeInfo.indexOf(complete),
                completeInfo.indexOf(complete) + complete.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Only a date with year, month and day all above 0 is accepted. Any other
                        // date is silently dropped.
                        val picker = BirthdayPickerDialog(requireActivity())
                        picker.setConfirmListener { year, month, day ->
                            if (year > 0 && month > 0 && day > 0) {
                                DateFormatUtils.formatDateFromParts(year, month, day, "yyyy年MM月dd日")
                                // The yyyy-MM-dd form is what gets sent as the new birthday.
                                // Nothing is sent while the user info has no uid.
                                DateFormatUtils.formatDateFromParts(year, month, day, "yyyy-MM-dd").let {
                                    //调用接口修改用户信息
                                    mainVM.getUserInfoData().value?.uid?.let { uid ->
                                        val params = UserInfoRepository.buildModifyParams(
                                            uid = uid,
                                            birthday = it,
                                            modifyType = ModifyTextType.BIRTHDAY
                                        )
                                        // The result is handled by UserInfoModifyObserver, tied to
                                        // the view lifecycle.
                                        UserInfoRepository.modifyUserInfo(params)
                                            .observe(viewLifecycleOwner, UserInfoModifyObserver())
                                    }
                                }
                            }
                        }
                        picker.setConfirmText(getString(R.string.confirm)).show()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Removes the default link underline, so only the colour span marks the
                        // tag.
                        ds.isUnderlineText = false
                    }
                },
                completeInfo.indexOf(complete),
                completeInfo.indexOf(complete) + complete.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.emptyText.text = span
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            binding.emptyText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    ////////////////算卦=====================================================
    private fun buildTemplateRequest(): String? {
        // Missing user info or a missing birthday gives empty strings, so the request still builds
        // with blank values.
        val userInfoData: UserInfoData? = mainVM.getUserInfoData().value
        val birthday = userInfoData?.birthday?.let {
            if (it.isNotEmpty()) DateFormatUtils.formatDateToChinese(it) else ""
        } ?: ""
        // Sex code 0, 1 and 2 map to three fixed labels, any other code to a fallback label, and
        // no user info to an empty string.
        val sex = if (userInfoData == null) "" else when (userInfoData.sex) {
            0 -> { "保密" }
            1 -> { "男" }
            2 -> { "女" }
            else -> { "未知" }
        }
        // No template means no request. Callers keep a null request and sendTemplateRequest then
        // skips.
        val template = ChatUtils.findFortuneTemplate() ?: return null
        val map = mutableMapOf<String, String>()
        // Only prompt entries titled with the birth-date or sex title enter the map. Other titles
        // are dropped, and a repeated title keeps the last value.
        template.chatTemplatePromptModelList?.forEach {
            when {
                "出生日期" == it.title -> { map[it.title!!] = birthday }
                "性别" == it.title -> { map[it.title!!] = sex }
            }
        }
        val json  = JsonObject()
        // promptMap is stored as a JSON string inside the JSON, not as a nested object, e.g.
        // {"templateId":5,"promptMap":"{\"k\":\"v\"}"}. sendTemplateRequest reads it back with
        // asString.
        val promptMap = Gson().toJson(map)
        json.addProperty("templateId", template.id)
        json.addProperty("promptMap", promptMap)
        return json.toString()
    }

    private fun observeUserInfo() {
        // Each emission re-runs initTips, so a newly set birthday hides the hint and triggers
        // history loading.
        mainVM.getUserInfoData().observe(viewLifecycleOwner) { userInfo ->
            // 根据生日是否为空，决定显示“完善信息”提示，或直接加载模板历史
            initTips(userInfo.birthday?.isNotEmpty() == true)
        }
    }

    ////////////////算卦=====================================================

    private fun initAdapter() {
        adapter = QuestionAdapter()
        adapter.setOnItemChildClickListener(this@DivineFragment)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the frequent notifyItemChanged calls from streamed chunks redraw
        // rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    private fun initRefresh() {
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.blue_300),
            ContextCompat.getColor(requireContext(), R.color.blue_400),
            ContextCompat.getColor(requireContext(), R.color.blue_500),
            ContextCompat.getColor(requireContext(), R.color.blue_600),
        )
        // Pull-to-refresh runs the same path as a user-info emission, using the cached user info.
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        initTips(mainVM.getUserInfoData().value?.birthday?.isNotEmpty() == true)
    }

    private fun stopRefresh() {
        // Both helpers check the current state first, so repeated calls from several observers are
        // harmless.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun startRefresh() {
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
    }

    /**
     * Requests page 1 of the messages in group gid, handled by ChatHistoryDetailObserver.
     */
    private fun loadChatHistory(gid: Long) {
        ChatHistoryRepository
            .fetchChatDetail(ChatHistoryRepository.buildGroupParams(1, gid))
            .observe(viewLifecycleOwner, ChatHistoryDetailObserver())
    }

    private fun loadTemplateHistory() {
        ChatUtils.findFortuneTemplate()?.let {
            // Requests page 1 of the conversation list for the template. Nothing happens when no
            // template exists.
            val params = ChatHistoryRepository.buildTemplateParams(1, it.id)
            ChatHistoryRepository.fetchChatList(params)
                .observe(viewLifecycleOwner, ChatHistoryListObserver())
        }
    }

    /**
     * Only the first record is checked. If it was created today its messages are shown; otherwise,
     * or when the list is empty, a fresh template request is sent.
     */
    private inner class ChatHistoryListObserver : Observer<ApiResult<ChatHistoryListResp>> {
        override fun onChanged(resp: ApiResult<ChatHistoryListResp>) {
            when (resp.status) {
                Status.LOADING -> {
                    startRefresh()
                }
                Status.ERROR -> {
                    stopRefresh()
                }
                Status.SUCCESS -> {
                    resp.data?.data?.records?.let {
                        if (it.isNotEmpty()) {
                            it[0].let { record ->
                                gid = record.id
                                record.createdAt?.let { date ->
                                    val inputFormat = "yyyy-MM-dd HH:mm:ss"
                                    val outputFormat = "yyyy-MM-dd"
                                    val today = DateFormatUtils.getCurrentTimeFormatted(outputFormat)
                                    // Both sides are reduced to year-month-day, so the time of day
                                    // is ignored.
                                    val isToday = today == DateFormatUtils.convertDateFormat(date, inputFormat, outputFormat)
                                    if (isToday) {
                                        loadChatHistory(gid)
                                    } else {
                                        sendTemplateRequest()
                                    }
                                }
                            }
                        } else {
                            sendTemplateRequest()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the saved conversation. A failed load falls back to sending a new template request.
     */
    private inner class ChatHistoryDetailObserver : Observer<ApiResult<ChatHistoryDetailResp>> {
        override fun onChanged(resp: ApiResult<ChatHistoryDetailResp>) {
            when (resp.status) {
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    stopRefresh()
                    sendTemplateRequest()
                }
                Status.SUCCESS -> {
                    resp.data?.data?.records?.let {
                        if (it.isNotEmpty()) {
                            // The records are reversed in place before conversion, so rows appear
                            // in the opposite order to the server response.
                            it.reverse()
                            val list = convertRecords(it)
                            // Replaces every row in the adapter with the converted pairs.
                            adapter.setNewInstance(list)
                            stopRefresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclassing TypeToken captures the generic type for Gson at runtime.
     */
    private class RequestJsonTypeToken : TypeToken<JsonObject>()
    private class PromptMapTypeToken : TypeToken<Map<String, String>>()
    /**
     * Turns the stored request into a readable summary for the question row, then sends the raw
     * JSON itself as the chat task.
     */
    private fun sendTemplateRequest() {
        stopRefresh()
        request?.let {
            val requestJson = Gson().fromJson(it, RequestJsonTypeToken().type) as JsonObject
            val promptArray = requestJson.get("promptMap").asString
            // promptMap was serialised as a string, so it is parsed a second time to get the
            // key/value pairs.
            val promptMap = Gson().fromJson(promptArray, PromptMapTypeToken().type) as Map<String, String>
            val content = StringBuilder()
            promptMap.forEach { (key, value) ->
                content.append(key).append(":").append(value).append("\n")
            }
            // Drops the trailing newline, e.g. {"a":"1","b":"2"} becomes "a:1\nb:2".
            val text = content.deleteCharAt(content.lastIndexOf("\n")).toString()
            val itemId = addPendingQuestion(text)
            setSendEnabled(false)
            sendRequest(it, itemId)
        }
    }

    /**
     * Hides the header and sends the suggestion as a normal, non-repeat question.
     */
    private fun sendSuggestion(text: String) {
        binding.headerLayout?.visibility = View.GONE
        sendQuestion(text, false)
    }

    /**
     * Only the latest answer row id is kept. Both onError methods locate their row through this
     * field.
     */
    private fun sendRequest(request: String, itemId: Long) {
        this.itemId = itemId
        AiDataManager.getInstance().postChatTask(request, itemId, this)
    }

    /**
     * Clears the input and disables sending until [DONE] or an error re-enables it.
     */
    private fun sendQuestion(question: String, isRepeat: Boolean) {
        binding.inputEdit.text?.clear()
        setSendEnabled(false)
        val itemId = addPendingQuestion(question)
        val chatParams = ChatUtils.buildChatPayload(templateId, gid, type!!, question, isRepeat)
        sendRequest(chatParams, itemId)
    }

    /**
     * Shows three consecutive suggestions and advances by three, wrapping to 0 once the index
     * reaches the array size. With 9 entries the indices run 0–2, 3–5, 6–8, then back to 0–2.
     */
    private fun rotateAskText() {
        if (askIndex >= askArray.size) {
            askIndex = 0
        }
        binding.secondButton.text = askArray[askIndex]
        binding.thirdButton.text = askArray[askIndex + 1]
        binding.fourthButton.text = askArray[askIndex + 2]
        askIndex += 3
    }

    /**
     * Runs when an answer finishes. It only lowers the local count for accounts known to be
     * non-VIP with points left; a null account is skipped.
     */
    private fun deductIntegral() {
        if (accountModel?.vip == false) {
            if (integral > 0) {
                integral--
                binding.resultText.text = String.format(Locale.US, getString(R.string.integral), integral)
            }
        }
    }

    /**
     * Question and answer rows get itemIds from the current time and that time plus 1. The
     * answer's id is returned, passed to postChatTask, and comes back as the id in onSuccess.
     */
    private fun addPendingQuestion(text: String): Long {
        val question = QuestionModel(text, 0)
        question.time = ChatUtils.formatDate(System.currentTimeMillis())
        question.itemId = System.currentTimeMillis()
        question.avatar = UserSession.getInstance().userInfo?.photo ?: ""
        adapter.addData(question)
        val answer = QuestionModel("", 1)
        answer.time = ChatUtils.formatDate(System.currentTimeMillis() + 1)
        answer.loading = true
        answer.done = false
        answer.itemId = System.currentTimeMillis() + 1
        adapter.addData(answer)
        // Scrolls so the new loading answer is visible.
        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        return answer.itemId
    }

    /**
     * Turns each record into a finished question/answer pair. In the question, <br/> is replaced
     * with a newline, and both rows take the record's creation time.
     */
    private fun convertRecords(records: List<ChatHistoryDetailResp.Record>): MutableList<MultiItemEntity> {
        val list = mutableListOf<MultiItemEntity>()
        var now = 0
        records.forEach { r ->
            val textQ = r.request?.replace("<br/>", "\n") ?: ""
            val q = QuestionModel(textQ, 0)
            q.time = r.createdAt ?: ""
            // Local itemId is the current time plus the record index plus a random value below
            // 100000. These rows have no server id, so stream chunks never match them.
            q.itemId = System.currentTimeMillis() + now + Random().nextInt(100000)
            q.avatar = UserSession.getInstance().userInfo?.photo ?: ""
            list.add(q)
            val textA = r.response ?: ""
            val a = QuestionModel(textA, 1)
            a.time = r.createdAt ?: ""
            a.loading = false
            a.done = true
            a.itemId = System.currentTimeMillis() + now + Random().nextInt(100000)
            list.add(a)
            now += 1
        }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("type", ChatType::class.java)
            } else {
                arguments?.getParcelable("type")
            }
            title = arguments?.getString("title") ?: getString(R.string.ask)
            request = arguments?.getString("request")
            // getInt returns 0 when the key is missing, so templateId defaults to 0.
            templateId = arguments?.getInt("templateId")!!
            notification = arguments?.getString("notification")
        }
        token = UserSession.getInstance().token
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_divine, container, false)
        binding.lifecycleOwner = this
        binding.clickListener = this
        binding.subtitle = title
        // The layout's loading flag is true only for ChatType.CHAT.
        binding.loading = (type == ChatType.CHAT)

        initRefresh()
        initAdapter()
        // Observing user info starts the history-or-template flow once the LiveData has a value.
        observeUserInfo()

        type?.let {
            when (it) {
                ChatType.TEMPLATE -> {
                }
                ChatType.NOTIFICATION -> {
                    // A notification text is sent as a question as soon as the view is created.
                    notification?.let { text -> sendQuestion(text, false) }
                }
                ChatType.CHAT -> {
                    askArray = resources.getStringArray(R.array.ChatAskTextArray)
                    rotateAskText()
                }
                else -> {
                }
            }
        }

        // The WebSocket delivers answer chunks to onMessage. It is closed in onDestroyView.
        WebSocketManager.connect(token, this)
        // Errors are ignored, leaving accountModel null and integral at 0. The send checks then
        // treat the user as non-VIP with no points.
        AiDataManager.getInstance().fetchAccount(object : ResultCallback<AccountModel> {
            override fun onError(code: Int, msg: String) {}
            override fun onSuccess(data: AccountModel, id: Long) {
                accountModel = data
                integral = accountModel!!.points
                binding.resultText.text = String.format(Locale.US, getString(R.string.integral), integral)
            }
        })
        // Shows 0 points until the account response arrives.
        binding.resultText.text = String.format(Locale.US, getString(R.string.integral), 0)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WebSocketManager.disconnect()
    }

    /**
     * Handles back, the send button, the suggestion-rotate button and the three suggestion
     * buttons.
     */
    override fun onClick(view: View?) {
        if (view == binding.toolbar.iconLeft) {
            findNavController().popBackStack()
        } else if (view == binding.imageView) {
            binding.headerLayout.visibility = View.GONE
            val p = binding.inputEdit.text.toString().trim()
            // Checks run in order: empty input, then login, then points. Only the first failing
            // check shows a toast.
            when {
                p.isEmpty() ->{
                    Toast.makeText(requireContext(), getString(R.string.input_empty), Toast.LENGTH_SHORT).show()
                }
                !UserSession.getInstance().isLoggedIn ->{
                    Toast.makeText(requireContext(), getString(R.string.login_hint_toast), Toast.LENGTH_SHORT).show()
                }
                (accountModel?.vip?.not() ?: true) && integral <= 0 ->{
                    Toast.makeText(requireContext(), getString(R.string.integral_not_enough), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // The text is screened first. A non-empty word list blocks sending and
                    // highlights the words in the input; an empty or null list sends the question.
                    AiDataManager.getInstance().checkSensitiveWords(
                        ChatUtils.buildTextPayload(p),
                        object : ResultCallback<List<String>?> {
                            override fun onError(code: Int, msg: String) {
                                context?.let { Toast.makeText(it, getString(R.string.network_error_hint), Toast.LENGTH_SHORT).show() }
                            }

                            override fun onSuccess(data: List<String>?, id: Long) {
                                if (data != null && data.isNotEmpty()) {
                                    //查找敏感词并标红
                                    Toast.makeText(requireContext(), getString(R.string.sensitive_violation_hint), Toast.LENGTH_SHORT).show()
                                    // highlightKeywords returns HTML, which is parsed back into
                                    // styled text for the input field.
                                    binding.inputEdit.setText(ChatUtils.highlightKeywords(data, p).parseAsHtml())
                                } else {
                                    ChatUtils.hideKeyboard(requireContext(), binding.inputEdit)
                                    // The question is sent 200 ms after the keyboard is hidden, on
                                    // the handler from HandlerUtils.
                                    HandlerUtils.postDelayed({ sendQuestion(p, false) }, 200)
                                }
                            }
                        }
                    )
                }
            }
        } else if (view == binding.firstButton) {
            rotateAskText()
        } else if (view == binding.secondButton || view == binding.thirdButton || view == binding.fourthButton) {
            // Each suggestion button sends its own trimmed text as a question.
            val textAsk: String
            if (view == binding.secondButton) {
                textAsk = binding.secondButton.text.toString().trim()
                sendSuggestion(textAsk)
            } else {
                if (view == binding.thirdButton) {
                    textAsk = binding.thirdButton.text.toString().trim()
                        sendSuggestion(textAsk)
                }else {
                    if (view == binding.fourthButton) {
                        textAsk = binding.fourthButton.text.toString().trim()
                        sendSuggestion(textAsk)
                    }
                }
            }
        }
    }

    /**
     * The regenerate child sends a fixed question with isRepeat set to true, after the login and
     * points checks. The copy child copies the tapped row's text.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as QuestionModel
        if (view.id == R.id.question_item_server_repeat) {
            //重新生成
            when {
                !UserSession.getInstance().isLoggedIn->{
                    Toast.makeText(requireContext(), getString(R.string.login_hint_toast), Toast.LENGTH_SHORT).show()
                }
                (accountModel?.vip?.not() ?: true) && integral<=0->{
                    Toast.makeText(requireContext(), getString(R.string.integral_not_enough), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    sendQuestion(getString(R.string.change_method_answer), true)
                }
            }
        } else if (view.id == R.id.question_item_server_copy) {
            //复制聊天内容
            Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show()
            ChatUtils.copyToClipboard(requireContext(), item.text)
        }
    }

    /**
     * Parses each frame as a WebSocketModel. Frames that fail parsing, report failure or carry no
     * data are ignored.
     */
    override fun onMessage(text: String) {
        try {
            val resp = Gson().fromJson(text, WebSocketModel::class.java)
            if (resp.success) {
                val message = resp.data
                if (message != null) {
                    // Chunks are matched by the server id that onSuccess stored into the row, not
                    // by the local itemId. A chunk that arrives before that id is set is kept
                    // until onSuccess stores the id and replays it.
                    if (adapter.data.none { (it as QuestionModel).id == message.id }) {
                        // The raw frame is stored so replay can parse it again. Each server id
                        // keeps its own list in arrival order.
                        pendingMessages.getOrPut(message.id) { mutableListOf() }.add(text)
                        return
                    }
                    val data: QuestionModel = adapter.data.filter { question ->
                        if ((question as QuestionModel).id == message.id) {
                            return@filter true
                        } else {
                            return@filter false
                        }
                    }[0] as QuestionModel
                    val position: Int = adapter.data.indexOf(data)
                    data.loading = false
                    // The literal "[DONE]" ends the answer: the row is marked done, sending is
                    // re-enabled and a point is deducted.
                    if ("[DONE]" == message.data) {
                        data.done = true
                        setSendEnabled(true)
                        deductIntegral()
                        adapter.notifyItemChanged(position)
                        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                        // Posting waits for layout, so scrollItemToBottom can measure the updated
                        // row.
                        binding.recyclerView.post { scrollItemToBottom(binding.recyclerView, position) }
                    } else {
                        // Any other payload is appended to the answer text as the next chunk.
                        data.text = data.text + message.data
                        data.done = false
                        adapter.notifyItemChanged(position)
                        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Places the row so its bottom meets the list's bottom, e.g. a 1600px list and a 400px row
     * give an offset of 1200. It does nothing if the row is not laid out.
     */
    private fun scrollItemToBottom(recyclerView: RecyclerView, index: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val view = layoutManager.findViewByPosition(index)
        if (view != null) {
            val lastItemOffset: Int = recyclerView.measuredHeight - view.measuredHeight
            layoutManager.scrollToPositionWithOffset(index, lastItemOffset)
        }
    }

    /**
     * Disables the send button and dims it to half opacity while a reply is pending.
     */
    private fun setSendEnabled(enable: Boolean) {
        binding.imageView.isEnabled = enable
        binding.imageView.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Stream error for the latest answer row. A row already done is left as is, and partial text
     * is kept; msg is only shown when no text has arrived.
     */
    override fun onError(msg: String) {
        val data = adapter.data.firstOrNull { (it as QuestionModel).itemId == this.itemId } as? QuestionModel ?: return
        if (data.done) return
        setSendEnabled(true)
        data.loading = false
        data.done = true
        if (data.text.isNullOrEmpty()) data.text = msg
        adapter.notifyItemChanged(adapter.data.indexOf(data))
    }

    /**
     * Chat-task failure. It toasts the message, re-enables sending, replaces the latest answer
     * row's text with msg and takes gid from that row.
     */
    override fun onError(code: Int, msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        setSendEnabled(true)
        val data: QuestionModel = adapter.data.filter { item ->
            if ((item as QuestionModel).itemId == this.itemId) {
                return@filter true
            } else {
                return@filter false
            }
        }[0] as QuestionModel
        val position: Int = adapter.data.indexOf(data)
        gid = data.gid
        data.loading = false
        data.done = true
        data.text = msg
        adapter.notifyItemChanged(position)
    }

    /**
     * id is the answer row's local itemId. The server id and group id are stored on the row so
     * onMessage can match chunks to it.
     */
    override fun onSuccess(data: ChatModel, id: Long) {
        val question: QuestionModel = adapter.data.filter { question ->
            if ((question as QuestionModel).itemId == id) {
                return@filter true
            } else {
                return@filter false
            }
        }[0] as QuestionModel
        val position: Int = adapter.data.indexOf(question)
        question.id = data.id
        question.gid = data.gid
        gid = data.gid
        adapter.notifyItemChanged(position)
        // Chunks that arrived before the id was stored are passed through onMessage again, which
        // now finds the row.
        pendingMessages.remove(data.id)?.forEach { onMessage(it) }
    }

    /**
     * On success it marks the view model updated, shows a toast and posts 6 on the "taskStatus"
     * event channel. Loading and failure only show toasts.
     */
    private inner class UserInfoModifyObserver: Observer<ApiResult<UserInfoModifyResp>> {
        override fun onChanged(resp: ApiResult<UserInfoModifyResp>) {
            when (resp.status) {
                Status.SUCCESS -> {
                    (resp.data as UserInfoModifyResp).let {
                        if (it.success) {
                            mainVM.markUpdated()
                            Toast.makeText(requireContext(), getString(R.string.modify_success), Toast.LENGTH_SHORT).show()
                            LiveEventBus.get<Int>("taskStatus").post(6)
                        } else {
                            Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Status.LOADING -> {
                    Toast.makeText(requireContext(), getString(R.string.waiting_please), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(requireContext(), resp.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: ChatType?, title: String?, request: String?, templateId: Int, notification: String?): DivineFragment {
            val fragment = DivineFragment()
            val args = Bundle()
            args.putParcelable("type", type)
            args.putString("title", title)
            args.putString("request", request)
            args.putInt("templateId", templateId)
            args.putString("notification", notification)
            fragment.arguments = args
            return fragment
        }
    }
}
