package com.braranor.boseai

import android.app.Application
import com.syvaren.sdk.AppContextHolder

/**
 * The app's start: hands the application context to the holder every part reads it from.
 */
class BoseAIApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.getInstance().init(this)
    }
}
