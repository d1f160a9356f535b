package com.braranor.boseai

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityMainBinding
import app.binding.PlaceholderBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.base.BaseActivity

/**
 * The main screen: hosts mobile_navigation, whose start is the main fragment with the bottom tabs.
 * A second back press within three seconds on a start page closes the app.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaceholderBinding(null, layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        attachNavController(navHost.navController)
        secondExit = { finish() }
    }
}
