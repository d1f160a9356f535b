/*
 * Shows a screen with two remote images and a translated join-group title, and opens either image
 * in the image-share destination. onCreateView registers the fragment as the binding's click
 * listener, sets the title and starts both image loads. onClick tells the back icon and the two
 * images apart by view identity. Each image tap uses its URL both as the shared-element name and
 * as the image_url argument of the destination.
 */
package com.braranor.boseai.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import app.binding.FragmentCommunityBinding

/**
 * A simple [Fragment] subclass.
 * Use the [CommunityFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CommunityFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds a value only between onCreateView and onDestroyView; mBinding throws if it is read
     * outside that window.
     */
    private var _binding: FragmentCommunityBinding? = null

    private val mBinding: FragmentCommunityBinding
        get() = _binding!!

    override fun onClick(v: View?) {
        if (v == mBinding.includedLayout.icon) {
            findNavController().popBackStack()
        } else if (v == mBinding.avatarImage) {
            // This name must equal the one given to addSharedElement below. The destination has to
            // use the same string, here the image URL, for the shared-element animation to pair
            // the two views.
            mBinding.avatarImage.transitionName = wechatGroupImageUrl

            val extras = FragmentNavigator.Extras.Builder()
                .addSharedElement(mBinding.avatarImage, wechatGroupImageUrl)
                .build()
            val bundle = bundleOf("image_url" to wechatGroupImageUrl)
            findNavController().navigate(
                R.id.action_group_to_imageShareFragment,
                bundle,
                null,
                extras
            )
        } else if (v == mBinding.coverImage) {
            // Same pairing rule as the avatar branch, keyed by the other URL. The two URLs differ,
            // so the two shared elements never collide.
            mBinding.coverImage.transitionName = kefuImageUrl

            val extras = FragmentNavigator.Extras.Builder()
                .addSharedElement(mBinding.coverImage, kefuImageUrl)
                .build()
            val bundle = bundleOf("image_url" to kefuImageUrl)
            findNavController().navigate(
                R.id.action_group_to_imageShareFragment,
                bundle,
                null,
                extras
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentCommunityBinding.inflate(
            inflater,
            container,
            false
        )
        // After this call, every click the binding forwards arrives in onClick. Clicks on views
        // other than the three it checks do nothing.
        mBinding.setOnClickListener(this)
        setupJoinGroupText()
        loadImages()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here releases the torn-down views. Any later callback that reads
        // mBinding would throw, so such callbacks must not touch it.
        _binding = null
    }

    private fun setupJoinGroupText() {
        val title = getString(R.string.join_group)
        mBinding.setTitle(title)
    }

    private fun loadImages() {
        ImageLoader.loadImage(mBinding.avatarImage, wechatGroupImageUrl, R.drawable.shape_image_load_error)
        ImageLoader.loadImage(mBinding.coverImage, kefuImageUrl, R.drawable.shape_image_load_error)
    }

    companion object {
        const val wechatGroupImageUrl = "https://media.example/aiwechatgroup.pic.jpg"
        const val kefuImageUrl = "https://media.example/aikefu.jpg"

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CommunityFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CommunityFragment().apply {
                arguments = Bundle()
            }
    }
}
