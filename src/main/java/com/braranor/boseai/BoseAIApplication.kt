package com.braranor.boseai

import android.app.Application
import com.braranor.bose.dataprovider.database.AppDatabase
import com.syvaren.sdk.AppContextHolder
import ea.DataProviders
import user.session.PrefsUserSession

/**
 * The app's start: hands the application context to the holder every part reads it from,
 * opens the saved session and the local data store, and builds the app's database.
 */
class BoseAIApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.getInstance().init(this)
        PrefsUserSession.init(this)
        DataProviders.init(this)
        AppDatabase.init(this)
    }
}
