/*
 * Builds a settings screen with three rows (home-screen widget, about page, cache size) and a
 * logout button. Every click goes through the single onClick dispatcher, because the fragment is
 * both the binding's clickListener and each row's listener. The cache size is measured on a
 * background coroutine tied to the view lifecycle and posted back to the main thread. The binding
 * exists only between onCreateView and onDestroyView, so code that may run outside that window
 * reads _binding with safe calls instead of mBinding.
 */
package com.braranor.boseai.ui.setting

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import callable.Action
import com.braranor.bose.ai.R
import com.braranor.boseai.MainVM
import app.binding.SettingsBinding
import ui.dialog.LogoutDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widget.WidgetHelper

class SettingsFragment : BaseFragment(), View.OnClickListener {

    private var _binding: SettingsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!

    private val mMainVM : MainVM by activityViewModels()

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) = SettingsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The clickListener is assigned before setupTitle and setupViews run, so the binding
        // already routes clicks to this fragment when they do.
        _binding = SettingsBinding.inflate(inflater, container, false).apply {
            clickListener = this@SettingsFragment
        }
        setupTitle()
        setupViews()

        return mBinding.root
    }

    private fun setupTitle() {
        mBinding.title = getString(R.string.settings)
    }

    private fun setupViews() {
        mBinding.thirdItem.settingsTitle.text = getString(R.string.settings_cache)
        mBinding.secondItem.settingsTitle.text = getString(R.string.settings_about)
        // Starts asynchronously, so the cache row shows its size only after the background work
        // finishes.
        updateAppCacheDiskSize()

        mBinding.firstItem.settingsTitle.text = getString(R.string.setting_widget)
        // Checked once at view creation; the row updates later only through checkWidgetAdded.
        val isWidgetAdded = WidgetHelper.hasWidgets(requireContext())
        mBinding.firstItem.settingsValue.text = if (isWidgetAdded) getString(R.string.widget_added) else getString(
            R.string.widget_add_now)
        mBinding.firstItem.settingsGo.visibility = View.GONE
        mBinding.firstItem.settingsValue.setTextColor(requireContext().getColor(R.color.blue_500))

        mBinding.thirdItem.container.setOnClickListener(this)
        mBinding.secondItem.container.setOnClickListener(this)
        mBinding.firstItem.container.setOnClickListener(this)
        mBinding.firstItem.settingsValue.setOnClickListener(this)
        // The current user info value is read once, so a later login or logout does not toggle the
        // button while this view is shown.
        if (mMainVM.getUserInfoData().value != null) {
            mBinding.saveButton.visibility = View.VISIBLE
        } else {
            mBinding.saveButton.visibility = View.GONE
        }
    }

    private fun updateAppCacheDiskSize() {
        // Measuring the directory may be slow, so it runs off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val context = requireContext()
            // Get the cache size in bytes
            val appCacheSizeBytes = SettingsHelper.getExternalCacheDirSize(context)
            // Set formatted string
            val appCacheSize =
                with(SettingsHelper) { context.formatFileSize2(appCacheSizeBytes) }
            // Views may only be touched on the main thread, hence the switch before writing the
            // text.
            withContext(Dispatchers.Main) {
                mBinding.thirdItem.settingsValue.text = appCacheSize
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycleScope.cancel()
        // Dropping the binding here is why checkWidgetAdded uses _binding?. rather than mBinding.
        _binding = null
    }

    private fun clearCacheExternalFile() {
        // Clear cache
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Deletion runs in the background and the size is not measured again afterwards.
            SettingsHelper.deleteExternalCacheDir(requireContext())

        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.header.icon) {
            findNavController().popBackStack()
        } else if (v == mBinding.thirdItem.container) {
            clearCacheExternalFile()
            // The row shows "0 B" right away, without waiting for the deletion to finish.
            mBinding.thirdItem.settingsValue.text = "0 B"
        } else if (v == mBinding.secondItem.container) {
            findNavController().navigate(R.id.action_to_aboutFragment)
        } else if (v == mBinding.saveButton) {
            LogoutDialog(requireActivity()).apply {
                confirmClickListener = Action {
                    mMainVM.logout()
                    Toast.makeText(requireContext(), this@SettingsFragment.resources.getString(R.string.toast_logout), Toast.LENGTH_SHORT).show()
                }
            }.show()
        } else if (v == mBinding.firstItem.container || v == mBinding.firstItem.settingsValue) {
            if (!WidgetHelper.hasWidgets(requireContext())) {
                // Pin requests are made only on API 26 (O) and above; on older versions tapping a
                // row that has no widget does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WidgetHelper.requestPinWidget(requireContext())
                    // The pin dialog returns no result here, so the widget count is checked again
                    // after 1000 ms. This Handler is not tied to the fragment's lifecycle, so the
                    // callback can fire after the view is gone.
                    Handler(Looper.getMainLooper()).postDelayed({
                        checkWidgetAdded()
                    }, 1000)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.widget_added),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * For example, if the user dismissed the pin dialog, there is still no widget, so this shows a
     * toast and opens the app settings. Otherwise it marks the row as added.
     */
    private fun checkWidgetAdded() {
        // Skips everything if the fragment has detached during the delay.
        context?.let { context ->
            if (!WidgetHelper.hasWidgets(context.applicationContext)) {
                Toast.makeText(
                    context.applicationContext,
                    getString(R.string.permission_shortcut_miss),
                    Toast.LENGTH_SHORT
                ).show()
                WidgetHelper.openAppSettings(context.applicationContext)
            } else {
                _binding?.firstItem?.settingsValue?.setText(getString(R.string.widget_added))
                Toast.makeText(
                    context.applicationContext,
                    getString(R.string.widget_added),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

}
