/*
 * Wires four lists to the model type, model, style and chosen-style adapters and keeps them in
 * step through the view model's LiveData. Choosing a type fetches its models and features, a
 * feature answer fetches styles, and style taps rebuild both style lists. A work's request from
 * the creator's shared view model is parsed into params. These params fill in the settings, steer
 * the model search across types and mark the styles. Generating first checks the prompt, and only
 * a clean answer builds and submits the request.
 */
package com.braranor.boseai.ui.text2image.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TextToImageFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.creator.CreatorViewModel
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.text2image.Text2ImageHelper
import com.braranor.boseai.ui.text2image.adapter.ModelAdapter
import com.braranor.boseai.ui.text2image.adapter.ModelTypeAdapter
import com.braranor.boseai.ui.text2image.adapter.StyleAdapter
import com.braranor.boseai.ui.text2image.adapter.StyleCheckListAdapter
import com.braranor.boseai.ui.text2image.model.StyleBean
import com.braranor.boseai.ui.text2image.viewmodel.TextToImageVM
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The text-to-image page of the creator tab: prompt, model type and model, styles with their
 * weights and the basic settings become a task request; the prompt is checked for sensitive words
 * first, and the task's progress screen follows.
 */
class TextToImageFragment : BaseFragment() {
    private lateinit var binding: TextToImageFragmentBinding
    private val vm: TextToImageVM by viewModels()
    private val mainVM: MainVM by activityViewModels()
    /**
     * Scoped to the parent fragment, so a record set elsewhere in the creator is seen here.
     */
    private val creatorVM: CreatorViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * The adapters live as long as the fragment rather than its view, and each new binding gets
     * them attached again.
     */
    private val typeAdapter = ModelTypeAdapter(R.layout.item_model_type_view)
    private val modelAdapter = ModelAdapter(R.layout.item_grid_model_view)
    private val styleAdapter = StyleAdapter(R.layout.item_grid_style_view)
    private val styleCheckAdapter = StyleCheckListAdapter(R.layout.item_style_check_view)
    /**
     * The work's request as a map from key to text, or null; it is reset for each new view.
     */
    private var params: Map<String, String>? = null
    /**
     * The model code still being looked for while the types are tried in turn; it is null once the
     * code is found or every type has been tried.
     */
    private var workModel: String? = null
    /**
     * True only between a generate tap and the answer to its check. Without it, a sensitive-word
     * value that LiveData replays to a new observer would submit a task on its own.
     */
    private var checking = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_to_image, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's names are not the views': sizeList is mode_type, styleList mode_grid,
        // modelList style_grid, presetList style_list.
        binding.sizeList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.sizeList.adapter = typeAdapter
        binding.styleList.adapter = modelAdapter
        binding.modelList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.modelList.adapter = styleAdapter
        binding.presetList.layoutManager = LinearLayoutManager(requireContext())
        binding.presetList.adapter = styleCheckAdapter

        // Positions are 0-based and type ids are 1-based, so the first entry selects type 1.
        typeAdapter.setOnItemClickListener { _, _, position -> selectType(position + 1) }
        modelAdapter.setOnItemClickListener { _, _, position ->
            modelAdapter.setList(Text2ImageHelper.selectModel(modelAdapter.data, position))
        }
        styleAdapter.setOnItemClickListener { _, _, position -> toggleStyle(position) }
        vm.modelTypes.observe(viewLifecycleOwner) { typeAdapter.setList(it) }
        vm.models.observe(viewLifecycleOwner) {
            // Draw the same: the model types are tried in turn until one lists the work's model.
            val type = vm.type.value ?: 1
            // Suppose a work's model is listed only under type 2. Type 1's list lacks it and 1 is
            // below the type count, so type 2 is selected and this observer runs again with type
            // 2's models.
            if (workModel != null && it.none { m -> m.code == workModel } && type < typeAdapter.data.size) return@observe selectType(type + 1)
            // Either the model was found or no type is left to try: the search ends, and later
            // model lists are shown as they arrive.
            workModel = null
            Text2ImageHelper.resolveModelCode(params, it)
            modelAdapter.setList(it)
        }
        // A feature answer fetches styles only when it belongs to the current type. It uses the
        // first feature's code, or null for an empty list.
        vm.common_feature.observe(viewLifecycleOwner) { if (vm.type.value == 1) vm.fetchStyles(it.firstOrNull()?.code) }
        vm.two_space_feature.observe(viewLifecycleOwner) { if (vm.type.value == 2) vm.fetchStyles(it.firstOrNull()?.code) }
        // The work's styles are marked before both style lists are built, so the check list shows
        // them with their weights.
        vm.styles.observe(viewLifecycleOwner) { markWorkStyles(it); showStyles(it) }
        vm.sensitiveWords.observe(viewLifecycleOwner) { words -> onSensitiveWords(words) }
        mainVM.getRobotPrompt().observe(viewLifecycleOwner) { prompt ->
            if (!prompt.isNullOrEmpty()) binding.promptEdit.setText(prompt)
        }
        // A work's record (draw the same) is applied once: later views keep what the user made of it.
        params = null
        creatorVM.getRecordLiveData().observe(viewLifecycleOwner) { record ->
            if (record == null) return@observe
            creatorVM.getRecordLiveData().value = null
            params = record.request?.let {
                // Plain values as their text; the "styles" array ([{code, weight}]) as its JSON.
                JsonParser.parseString(it).asJsonObject.entrySet()
                    .associate { e -> e.key to if (e.value.isJsonPrimitive) e.value.asString else e.value.toString() }
            }
            // Fills the prompt and both settings panels from the work, then starts the model
            // search at type 1.
            binding.promptEdit.setText(Text2ImageHelper.getPrompt(params))
            binding.basicSettings.applyParams(params)
            binding.advanceSettings.applyParams(params)
            workModel = params?.get("model")
            selectType(1)
        }
        binding.generateButton.setOnClickListener { onGenerate() }
        // A new page starts on the first type; a record (draw the same) has its observer choose it.
        if (vm.type.value == null && creatorVM.getRecordLiveData().value == null) selectType(1)
    }

    private fun selectType(type: Int) {
        // The type is stored before any request, so the feature observers can tell which type an
        // answer belongs to.
        vm.type.value = type
        vm.loadModelTypes(type)
        vm.fetchModels(type)
        if (type == 1) vm.fetchGeneralFeatures() else vm.fetchTwoSpaceFeatures()
    }

    private fun showStyles(styles: List<StyleBean>) {
        // The grid gets the list that Text2ImageHelper.limitStyles returns for the expand flag.
        // The check list gets only the chosen styles that have a code, so the unlimited entry is
        // never listed or sent.
        styleAdapter.setList(Text2ImageHelper.limitStyles(styles, vm.styleExpand.value == true))
        styleCheckAdapter.setList(styles.filter { it.selected && it.code.isNotEmpty() })
    }

    /** A work's styles (draw the same) become the chosen ones, with their weights; none chosen is "unlimited". */
    private fun markWorkStyles(styles: List<StyleBean>) {
        // With no work or no styles key, this returns before touching any style, so the current
        // choice stays.
        val weights = params?.get("styles")?.let { JsonParser.parseString(it).asJsonArray }
            ?.associate { it.asJsonObject["code"].asString to it.asJsonObject["weight"].asString } ?: return
        styles.forEach { s ->
            s.selected = weights.containsKey(s.code) || (s.code.isEmpty() && weights.isEmpty())
            weights[s.code]?.let { s.progress = it }
        }
    }

    /** The "unlimited" entry (no code) excludes the others; any other style toggles. */
    private fun toggleStyle(position: Int) {
        // Selection flags are changed on the view model's full list and shown from it, while the
        // tapped item is taken by position from the adapter's list.
        val styles = vm.styles.value ?: return
        val style = styleAdapter.data[position]
        if (style.code.isEmpty()) {
            styles.forEach { it.selected = it === style }
        } else {
            style.selected = !style.selected
            // For example, choosing the first real style clears unlimited, and clearing the last
            // chosen one sets unlimited again.
            styles.forEach { if (it.code.isEmpty()) it.selected = styles.none { s -> s.selected && s.code.isNotEmpty() } }
        }
        showStyles(styles)
    }

    private fun onGenerate() {
        val prompt = binding.promptEdit.text.toString().trim()
        // An empty or whitespace-only prompt stops here with a toast and is not checked.
        if (prompt.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.input_empty), Toast.LENGTH_SHORT).show()
            return
        }
        checking = true
        // The answer arrives through the sensitiveWords observer, and that observer submits.
        vm.checkSensitiveWords(prompt)
    }

    private fun onSensitiveWords(words: List<String>?) {
        if (!checking) return
        checking = false
        // The prompt is read again when the answer comes, so any edits made during the check are
        // what gets sent.
        val prompt = binding.promptEdit.text.toString().trim()
        submitUnlessSensitive(binding.promptEdit, prompt, words, { buildRequest(prompt) }, vm::submitTask)
    }

    /** The task request: the keys BasicSettingView.applyParams reads back, plus the chosen styles and weights. */
    private fun buildRequest(prompt: String): JsonObject {
        val (width, height, scale) = binding.basicSettings.getImageSize()
        val json = JsonObject()
        json.addProperty("prompt", prompt)
        // Given no work params here, only the current model list.
        json.addProperty("model", Text2ImageHelper.resolveModelCode(null, modelAdapter.data))
        json.addProperty("width", width)
        json.addProperty("height", height)
        json.addProperty("hr_scale", scale)
        json.addProperty("batch_size", binding.basicSettings.getImageCount())
        json.addProperty("restore_faces", binding.basicSettings.isRestoreFaces())
        json.addProperty("is_public", binding.basicSettings.getPublicMode())
        val styles = JsonArray()
        // Each chosen style is sent with its weight as the text in progress, e.g. "0.80".
        styleCheckAdapter.data.forEach {
            styles.add(JsonObject().apply { addProperty("code", it.code); addProperty("weight", it.progress) })
        }
        json.add("styles", styles)
        // Added last on purpose: Gson's addProperty replaces an existing key, so a switched-on
        // advanced panel's hr_scale overrides the basic one.
        binding.advanceSettings.addParams(json)
        return json
    }
}

/**
 * Refuses a prompt with sensitive words (highlighted in [input]); else submits the request and opens
 * the task's progress screen. The answer may come on Retrofit's own thread (off Android it does), so
 * it is handled on the view's.
 */
internal fun Fragment.submitUnlessSensitive(
    input: EditText, prompt: String, words: List<String>?, request: () -> JsonObject,
    submit: (String, (String?, Boolean) -> Unit) -> Unit
) {
    // A null or empty word list means the prompt is clean. Otherwise the field's text is replaced
    // with HTML that marks the listed words.
    if (!words.isNullOrEmpty()) {
        Toast.makeText(requireContext(), getString(R.string.sensitive_violation_hint), Toast.LENGTH_SHORT).show()
        input.setText(HtmlCompat.fromHtml(ChatUtils.highlightKeywords(words, prompt), HtmlCompat.FROM_HTML_MODE_LEGACY))
        return
    }
    submit(request().toString()) { data, success ->
        input.post {
            // The answer is dropped if the fragment is no longer attached when it runs.
            if (!isAdded) return@post
            if (success) {
                // Opens the task screen from the activity's nav host and passes the returned id
                // under the task_id key that TextToImageCreateFragment reads.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
                    .navigate(R.id.action_text_to_createFragment, bundleOf("task_id" to data))
            } else {
                // Shows the service's message when it gives one, and a generic failure text
                // otherwise.
                Toast.makeText(requireContext(), data ?: getString(R.string.add_task_fail), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
