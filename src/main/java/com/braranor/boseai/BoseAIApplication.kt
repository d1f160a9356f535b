/*
 * Application subclass whose onCreate runs the one-time startup in a fixed order, before any
 * activity is created.
 */
package com.braranor.boseai

import android.app.Application
import app.database.DatabaseMigrations
import app.download2.DownloadHelper
import app.version.VersionInfo
import com.braranor.ads.common.managers.BSAdConfig
import com.braranor.ads.common.managers.BSAdSdk
import com.braranor.bose.dataprovider.database.AppDatabase
import com.syvaren.sdk.AppContextHolder
import com.syvaren.sdk.client.PijConfig
import com.syvaren.sdk.client.PijSDK
import ea.DataProviders
import identity.Identity
import user.session.PrefsUserSession

/**
 * The app's start: hands the application context to the holder every part reads it from,
 * loads the device ids (Identity), opens the saved session and the local data store, builds the app's database, then the ads
 * database and the BS ad SDK (its app key from the setting bs.ad.app.key, else
 * VersionInfo.APP_KEY), then the PIJ ad SDK (its token is set later by the PJ ad adapters).
 */
class BoseAIApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Comes first because every later step may read the context from this holder.
        AppContextHolder.getInstance().init(this)
        Identity.loadMidAndOaid()
        PrefsUserSession.init(this)
        DataProviders.init(this)
        AppDatabase.init(this)
        DatabaseMigrations.addMigrationsAndBuild(this)
        // System.getProperty falls back to VersionInfo.APP_KEY only when the property is unset;
        // debug mode follows VersionInfo.DEBUG_ENABLED.
        BSAdSdk.init(this, BSAdConfig.Builder()
            .setAppKey(System.getProperty("bs.ad.app.key", VersionInfo.APP_KEY))
            .setDebug(VersionInfo.DEBUG_ENABLED)
            .build())
        // Default PIJ settings; nothing is configured here.
        PijSDK.init(this, PijConfig.Builder().build())
        DownloadHelper.init(this)
    }
}
