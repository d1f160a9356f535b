/*
 * Reads the tool type, builds one tab per template type over a ViewPager, and fetches the
 * templates once per view. The generate button sends the checked template on, together with the
 * photo uri received from the photo step.
 */
package com.braranor.boseai.ui.toolbox.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ai.net.AiDataManager
import app.ai.net.ResultCallback
import app.binding.TemplateFaceFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.toolbox.model.FaceTemplateModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType
import user.session.UserSession

/**
 * Template step (face_template_fragment, args "type", "image_uri"): the AI service's face templates
 * in one tab per template type (FaceTemplatePagerAdapter); generate hands the checked template's
 * key to the generating screen, or asks for a login first.
 */
class FaceTemplateFragment : BaseFragment() {
    private lateinit var binding: TemplateFaceFragmentBinding
    /**
     * Stays AI_FACE_CHANGE when the "type" argument is missing or of another class.
     */
    private var type = ToolboxType.AI_FACE_CHANGE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (arguments?.getSerializable("type") as? ToolboxType)?.let { type = it }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_face, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.setText(if (FaceHelper.isPhotoArt(type)) R.string.toolbox_art else R.string.toolbox_face)
        binding.imageView.setOnClickListener { findNavController().popBackStack() }
        val adapter = FaceTemplatePagerAdapter(requireContext(), type)
        binding.viewPager.adapter = adapter
        // The tabs take their count and titles from the pager adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        AiDataManager.getInstance().fetchFaceTemplates(object : ResultCallback<List<FaceTemplateModel>> {
            override fun onSuccess(data: List<FaceTemplateModel>, itemId: Long) {
                // groupBy keeps first-seen order, so templates typed a, b, a give group a (first
                // and third) and then group b. The result is posted to the view so the pager is
                // updated on the UI thread.
                view.post { adapter.setTemplateGroups(data.groupBy { it.type }) }
            }

            override fun onError(code: Int, message: String) {
                // Shows the service's own message; the screen stays open.
                view.post { Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
            }
        })
        binding.button.setOnClickListener {
            // Login is checked before any template, so a logged-out user is sent to login even
            // with nothing checked.
            if (!UserSession.getInstance().isLoggedIn()) {
                findNavController().navigate(R.id.action_face_fragment_to_login_fragment)
                return@setOnClickListener
            }
            // If the current tab has no built page or no checked template, the tap does nothing.
            val template = adapter.getPageView(binding.viewPager.currentItem)?.getItemChecked() ?: return@setOnClickListener
            // image_uri is passed on unchanged from this fragment's own arguments.
            findNavController().navigate(R.id.action_face_fragment_to_generate_fragment, bundleOf("type" to type,
                "image_uri" to arguments?.getString("image_uri"), "template_key" to template.templateKey))
        }
    }
}
