/*
 * Runs the launch sequence: consent check, ad config fetch, splash ad, then MainActivity. Every
 * path ends in gotoMain, reached by tapping the logo, by a config without a splash entry, by an ad
 * failure or by closing the ad. splashAdLoader is kept so the loaded ad can be shown and its
 * loaders released in onDestroy.
 */
package com.braranor.boseai.ui.splash

import adapter.AdLoadListener
import ads.loader.AsyncSplashAdLoader
import ads.loader.PlaceAdLoader
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.SplashActivityBinding
import app.config2.ServerConfigRepository
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainActivity
import com.braranor.boseai.base.BaseActivity
import com.braranor.boseai.dialog.view.PrivacyPolicyView
import ui.page.PageType

/**
 * The launcher screen: at the first start it shows the privacy consent (PrivacyPolicyView) and
 * goes on once it is agreed to (remembered in the preferences "privacy"); then the splash ad of
 * the backend's ads config ("splash"), raced by AsyncSplashAdLoader, then goes on to MainActivity
 * when the ad is closed, or at once when there is none.
 */
class SplashActivity : BaseActivity(), AdLoadListener {
    private lateinit var binding: SplashActivityBinding
    private var splashAdLoader: AsyncSplashAdLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.setActivity(this)
        binding.splashLogo.setOnClickListener { gotoMain() }
        val consent = getSharedPreferences("privacy", MODE_PRIVATE)
        // An earlier agreement skips the dialog entirely.
        if (consent.getBoolean("agreed", false)) return loadSplashAd()
        // The dialog cannot be cancelled and has only an agree button, so loading continues only
        // after consent is stored. apply writes the flag asynchronously.
        AlertDialog.Builder(this).setView(PrivacyPolicyView(this)).setCancelable(false)
            .setPositiveButton(R.string.agree) { _, _ -> consent.edit().putBoolean("agreed", true).apply(); loadSplashAd() }
            .show()
    }

    private fun loadSplashAd() {
        ServerConfigRepository.loadAdsServerConfig(this).observe(this) { r ->
            if (r.status == Status.LOADING) return@observe
            // A failed fetch has no data and also lands here, so config errors go straight to
            // MainActivity.
            val splash = r.data?.data?.get("splash") ?: return@observe gotoMain()
            splashAdLoader = AsyncSplashAdLoader(this, splash, 5000, this).also { it.startLoading() }
        }
    }

    override fun onAdLoaded(name: String?, id: String?, type: Int, elapsedMs: Long) {
        // A null id is passed on as an empty string.
        splashAdLoader?.showAd(binding.rootLayout, id ?: "")
    }

    override fun onAdFailed(name: String?, id: String?, code: Int, type: Int, message: String?) = gotoMain()

    override fun onAdClicked(name: String?, id: String?) {}

    override fun onAdShown(name: String?, id: String?) = PlaceAdLoader.countShown(PageType.SPLASH)

    override fun onAdClosed(name: String?, id: String?) = gotoMain()

    override fun onDestroy() {
        splashAdLoader?.destroyAll()
        super.onDestroy()
    }

    fun gotoMain() {
        // finish marks the activity as finishing, so if two callbacks race, such as a logo tap
        // followed by the ad closing, the second one starts nothing.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
