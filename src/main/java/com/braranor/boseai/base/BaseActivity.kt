/*
 * Base activity that routes back presses through the current navigation fragment and applies a
 * stored status bar style on every resume. attachNavController registers the back callback: the
 * fragment may consume the press, otherwise a destination above the start is popped, and at the
 * start destination a press opens a 3-second window in which a second press calls secondExit.
 */
package com.braranor.boseai.base

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import base.BaseFragment

abstract class BaseActivity: AppCompatActivity() {
    /**
     * Null until attachNavController runs; while null, back presses never pop and go straight to
     * the exit logic.
     */
    private var navController: NavController?=null

    /**
     * Starts at 0, so the first unconsumed back press is always outside the 3-second window.
     */
    private var lastTime: Long = 0

    /**
     * Checked with isInitialized before each call, so a subclass that never assigns it makes the
     * press a no-op.
     */
    lateinit var firstExit: () -> Unit

    lateinit var secondExit: () -> Unit

    private var statusBarColorFlag: StatusBarColorFlag = StatusBarColorFlag.WHITE

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarColor(statusBarColorFlag)
    }

    fun attachNavController(navController: NavController) {
        this.navController = navController
        onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
        (navController as NavHostController).setOnBackPressedDispatcher(onBackPressedDispatcher)
    }

    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The activity's primary navigation fragment is the nav host, and its child's primary
            // fragment is the current destination; if that is not a BaseFragment the press does
            // nothing.
            val fragment = supportFragmentManager.primaryNavigationFragment?.
            childFragmentManager?.primaryNavigationFragment as? BaseFragment
            if (fragment != null) {
                if (!fragment.handleBackPressed()) {
                    val navController = navController
                    // The back stack also holds the graph's own entry, so more than two entries
                    // means a destination sits above the start one.
                    if (navController!=null && navController.currentBackStack.value.size > 2 ) {
                        navController.popBackStack()
                        return
                    }
                    val currentTime = System.currentTimeMillis()
                    // Example: presses at 10000 and 11500 ms call firstExit, then secondExit (gap
                    // 1500); a press at 15000 (gap 3500) calls firstExit again.
                    if (currentTime - lastTime > 3000) {
                        // 距上次按下返回键超过3秒
                        if (::firstExit.isInitialized) {
                            firstExit.invoke()
                        }
                    } else {
                        // 3秒内再次按下返回键
                        if (::secondExit.isInitialized) {
                            secondExit.invoke()
                        }
                    }
                    lastTime = currentTime
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun applyStatusBarColor(flag: StatusBarColorFlag) {
        if (flag == StatusBarColorFlag.BLACK) {
            // BLACK adds the light status bar flag for dark icons; both styles draw the layout
            // behind the transparent status bar.
            window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else if (flag == StatusBarColorFlag.WHITE) {
            window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarColorFlag(statusBarColorFlag: StatusBarColorFlag) {
        // Only stores the flag; it is applied at the next onResume unless applyStatusBarColor is
        // called directly.
        this.statusBarColorFlag = statusBarColorFlag
    }

    enum class StatusBarColorFlag {
        WHITE,
        BLACK
    }
}
