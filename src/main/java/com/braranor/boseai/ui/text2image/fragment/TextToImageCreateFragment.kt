/*
 * Runs a one-second polling loop on the main looper. queryTask asks the view model, and each
 * answer does one of three things: shows progress and schedules the poll runnable again, opens the
 * preview, or stops on failure. The done flag outlives the view. Destroying the view drops every
 * pending poll, so no answer touches a missing binding.
 */
package com.braranor.boseai.ui.text2image.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentTextToImageCreateBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.TaskAddInfoBean
import com.braranor.boseai.ui.text2image.viewmodel.Text2ImageViewModel

/**
 * The waiting screen of a drawing task (text2ImageCreateFragment, arg "task_id"): polls the task
 * through Text2ImageViewModel, shows its place in the queue or its progress, can cancel it, and
 * opens the preview with the images when it is done.
 */
class TextToImageCreateFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentTextToImageCreateBinding
    private val vm: Text2ImageViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same runnable serves every poll; each answer that leaves the task waiting schedules it
     * once more.
     */
    private val poll = Runnable { queryTask() }
    private var taskId = ""
    /**
     * Set when the preview opens; the fragment keeps it while its view is recreated.
     */
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskId = arguments?.getString("task_id") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_to_image_create, container, false)
        binding.clickListener = this
        binding.actionButton.setOnClickListener(this)
        binding.includedLayout.setLabel(getString(R.string.text_to_image))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from the preview the task is over: this screen steps aside for the creator.
        if (done) findNavController().popBackStack() else queryTask()
    }

    override fun onDestroyView() {
        // The null token removes every pending poll and every posted answer, so nothing runs
        // against a destroyed binding.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun queryTask() {
        // Handled on the main thread: Retrofit may answer on its own (off Android it does).
        vm.queryTaskStatus(taskId) { info, success ->
            handler.post {
                // An answer that arrives after the view is gone is dropped, and no new poll is
                // scheduled.
                if (view == null) return@post
                // A failed or empty answer tries again after POLL_MS, one second later.
                if (success && info != null) show(info) else handler.postDelayed(poll, POLL_MS)
            }
        }
    }

    private fun show(info: TaskAddInfoBean) {
        when (info.status) {
            0 -> {
                // Status 0 means queued: index 3 of total 10 fills the queue text, and the loop
                // continues.
                binding.titleText.text = getString(R.string.generate_queue, info.index, info.total)
                handler.postDelayed(poll, POLL_MS)
            }
            1 -> {
                binding.titleText.text = getString(R.string.waiting_please)
                // Progress is a fraction that is truncated to a percentage, so 0.456 shows as 45;
                // etaRelative is passed on unchanged.
                binding.subtitleText.text = getString(R.string.generate_time, (info.progress * 100).toInt(), info.etaRelative)
                handler.postDelayed(poll, POLL_MS)
            }
            2 -> {
                // Set before navigating, so that on return from the preview onViewCreated pops
                // this screen instead of polling; no further poll is scheduled.
                done = true
                findNavController().navigate(R.id.action_text_to_previewFragment,
                    bundleOf("image_list" to ArrayList(info.list)))
            }
            3, 5 -> {
                // Failure ends the polling. The service's error text wins over the generic one,
                // and the toast repeats what the title shows.
                binding.titleText.text = info.error ?: getString(R.string.generate_fail)
                Toast.makeText(requireContext(), binding.titleText.text, Toast.LENGTH_SHORT).show()
            }
            else -> handler.postDelayed(poll, POLL_MS)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.includedLayout.icon -> findNavController().popBackStack()
            binding.actionButton -> {
                // Pops at once without waiting for the cancel answer; destroying the view then
                // drops the pending poll.
                vm.cancelTask(taskId)
                findNavController().popBackStack()
            }
        }
    }

    companion object {
        const val POLL_MS = 1000L
    }
}
