/*
 * Keeps one toolbox task for the fragment's whole life. onCreate either posts a new task or
 * resumes polling a task id restored from saved state. All callback work and the one-second poll
 * timer go through one main-looper Handler, so clearing it in cancel and onDestroy drops any
 * pending poll. Each poll is sent only after the previous answer arrives.
 */
package com.braranor.boseai.ui.toolbox.face

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ai.net.AiDataManager
import app.ai.net.ResultCallback
import app.binding.ImageGenerateFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.toolbox.model.TaskInfoModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType

/**
 * Callbacks are handled on the main thread (Retrofit delivers them there only on Android).
 *
 * Generating screen (image_generate_fragment, args "type", "image_uri", "template_key"): posts the
 * photo and template (FaceHelper.buildRequestJson) as a toolbox task, polls it each second showing
 * queue and progress, and on its result goes on to product_fragment; cancel deletes the task.
 */
class GenerateFragment : BaseFragment() {
    private lateinit var binding: ImageGenerateFragmentBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Empty until the post returns an id.
     */
    private var taskId = ""

    /**
     * Shared by every poll; showState handles each answer.
     */
    private val pollCallback = object : ResultCallback<TaskInfoModel> {
        override fun onSuccess(data: TaskInfoModel, itemId: Long) {
            handler.post { showState(data) }
        }

        override fun onError(code: Int, message: String) {
            // fail needs a context and the nav controller, so it runs only while the fragment is
            // added.
            handler.post { if (isAdded) fail(message) }
        }
    }

    private fun showState(data: TaskInfoModel) {
        // Without a view it returns before scheduling, so polling ends there.
        if (view == null) return
        when (data.status) {
            0 -> binding.titleView.text = getString(R.string.generate_queue, data.index, data.total)
            1 -> binding.subtitleView.text = getString(R.string.generate_time, (data.progress * 100).toInt(), data.etaRelative)
            // Status 2 ends polling and passes the result's image url and md5 on.
            2 -> {
                findNavController().navigate(R.id.action_generate_fragment_to_product_fragment,
                    bundleOf("image_url" to data.image, "image_md5" to data.md5))
                return
            }
            // Statuses 3 and 5 end polling with the task's error, or with generate_fail when that
            // error is empty.
            3, 5 -> {
                fail(data.error)
                return
            }
        }
        // Every other status, 0 and 1 included, polls again after 1000 ms.
        handler.postDelayed({ poll() }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty saved id leads to posting a new task below.
        taskId = savedInstanceState?.getString("task_id").orEmpty()
        if (taskId.isNotEmpty()) {
            handler.post { if (isAdded) poll() }
            return
        }
        val args = requireArguments()
        val type = args.getSerializable("type") as? ToolboxType ?: ToolboxType.AI_FACE_CHANGE
        // template_key falls back to an empty string when it is absent.
        val request = FaceHelper.buildRequestJson(type, requireContext(), Uri.parse(args.getString("image_uri")),
            args.getString("template_key").orEmpty(), null)
        AiDataManager.getInstance().postToolboxTask(type, request, object : ResultCallback<String> {
            override fun onSuccess(data: String, itemId: Long) {
                handler.post {
                    taskId = data
                    // If the fragment was removed before the id arrived, the new task is deleted
                    // instead of polled.
                    if (isAdded) poll() else AiDataManager.getInstance().deleteTask(data)
                }
            }

            override fun onError(code: Int, message: String) {
                handler.post { if (isAdded) fail(message) }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_generate, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setLabel(getString(R.string.face_generate))
        // The binding's click listener and the button both cancel.
        binding.clickListener = View.OnClickListener { cancel() }
        binding.button.setOnClickListener { cancel() }
        return binding.root
    }

    private fun poll() {
        AiDataManager.getInstance().fetchTaskInfo(taskId, pollCallback)
    }

    private fun cancel() {
        // Pending polls are dropped before the task is deleted and the screen is popped.
        handler.removeCallbacksAndMessages(null)
        if (taskId.isNotEmpty()) AiDataManager.getInstance().deleteTask(taskId)
        findNavController().popBackStack()
    }

    private fun fail(message: String) {
        Toast.makeText(requireContext(), message.ifEmpty { getString(R.string.generate_fail) }, Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("task_id", taskId)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
