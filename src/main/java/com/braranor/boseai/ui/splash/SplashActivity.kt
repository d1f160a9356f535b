package com.braranor.boseai.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.SplashActivityBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.MainActivity
import com.braranor.boseai.base.BaseActivity

/**
 * The launcher screen: shows the splash layout, then goes on to MainActivity.
 */
class SplashActivity : BaseActivity() {
    private lateinit var binding: SplashActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.setActivity(this)
        binding.splashLogo.setOnClickListener { gotoMain() }
        gotoMain()
    }

    fun gotoMain() {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
