/*
 * Single-activity host: the navigation graph drives the tabs, while this activity owns the shared
 * MainVM and routes user-info results and task bus events into it.
 */
package com.braranor.boseai

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.ai.net.AiDataManager
import app.binding.ActivityMainBinding
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import user.session.UserSession

/**
 * The main screen: hosts mobile_navigation, whose start is the main fragment with the bottom tabs.
 * It holds MainVM for its fragments and keeps its user info current: asked at start and whenever a
 * screen marks it updated (an answer arriving after a logout changes nothing). A second back press within three seconds on a start page closes the app.
 * At start it also downloads the chat templates (the gallery search and the fortune screen read
 * them) and hands each growth task a screen reports done ("taskStatus", "publishTaskId") to the
 * backend; a completed one asks the user info again, so the points it earned count at once.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Activity-scoped, so fragments using activityViewModels share this instance and its user
     * info.
     */
    private val mainVM: MainVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        attachNavController(navHost.navController)
        secondExit = { finish() }
        // A failed or empty result, or one that arrives while logged out, leaves the old values in
        // place.
        mainVM.getUserInfoResult().observe(this) { result ->
            val info = result.data?.data
            if (result.status == Status.SUCCESS && info != null && UserSession.getInstance().isLoggedIn()) {
                // Points are copied out separately so that screens observing only points update
                // too.
                mainVM.getUserInfoData().value = info
                mainVM.getPoints().value = info.points
                mainVM.setLoggedIn(true)
            }
        }
        // Marks the user info stale so the first request goes out, after the observer above is in
        // place.
        mainVM.markUpdated()
        AiDataManager.getInstance().downloadTemplate(this)
        // Both keys carry an Int task id and are handled the same way; the observers end with this
        // activity.
        for (key in listOf("taskStatus", "publishTaskId")) {
            LiveEventBus.get<Int>(key).observe(this) { mainVM.completeTask(this, it) }
        }
    }
}
