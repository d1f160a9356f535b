/*
 * Keeps three identifiers, mid, oaid and cid, in memory and in files under a hidden directory in
 * the app's external files dir. The first use of the object sets up the directory and loads cid.
 * mid and oaid are filled only after loadMidAndOaid is called, so until then midValue and
 * oaidValue are empty. Each value is read from its file first and computed only when the file
 * gives an empty string.
 */
package identity

import android.content.Context
import android.text.TextUtils

import com.braranor.ads.oaid.DeviceIdentifier
import com.braranor.bose.commontools.utils.AppUtils
import com.braranor.bose.commontools.utils.DeviceInfo
import com.braranor.bose.commontools.utils.FileUtils
import app.download.HashUtils

import java.io.File

import com.syvaren.sdk.AppContextHolder

object Identity {
    const val OAID_SUFFIX = ".oaid"
    const val MID_SUFFIX = ".mid"
    const val CID_SUFFIX = ".cid"
    private var dataDir: String? = null
    var mid = ""
        private set
    private var oaid = ""
    private var cid = ""

    val appContext: Context
        get() = AppContextHolder.getInstance().context

    init {
        initDataDir()
        loadCid()
    }

    private fun initDataDir(): Boolean {
        try {
            val baseDir = appContext.getExternalFilesDir("")
            if (baseDir != null) {
                // Each file path is this directory plus a suffix, so dataDir + MID_SUFFIX names a
                // file called .mid inside .ume.
                dataDir = baseDir.path + "/" + ".ume" + "/"
                val dir = dataDir?.let { File(it) }
                return if (dir != null) {
                    // True when the directory already exists or was just created; init ignores the
                    // result.
                    dir.exists() || dir.mkdirs()
                } else  false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    val midValue: String
        get() = mid

    val oaidValue: String
        get() = oaid

    // Reads mid and oaid from their files, creating and storing them when missing
    fun loadMidAndOaid() {
        mid = FileUtils.readText(dataDir + MID_SUFFIX)
        if (TextUtils.isEmpty(mid)) {
            mid = generateMid()
            FileUtils.writeText(mid, dataDir + MID_SUFFIX)
        }
        oaid = FileUtils.readText(dataDir + OAID_SUFFIX)
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceIdentifier.getOAID(appContext)
            // When the device gives no OAID, nothing is stored, so the lookup is tried again on
            // the next call.
            if (!TextUtils.isEmpty(oaid)) {
                FileUtils.writeText(oaid, dataDir + OAID_SUFFIX)
            }
        }
    }

    private fun loadCid() {
        cid = FileUtils.readText(dataDir + CID_SUFFIX)
        if (TextUtils.isEmpty(cid)) {
            // A null channel is stored as an empty string. An empty read sends control back into
            // this branch, so the lookup repeats the next time the object is initialised.
            cid = AppUtils.getChannelValue(appContext) ?: ""
            FileUtils.writeText(cid, dataDir + CID_SUFFIX)
        }
    }

    val cidValue: String
        get() = cid

    private val androidId: String
        get() {
            return DeviceInfo.getAndroidId()
        }

    private fun generateMid(): String {
        try {
            val androidId = androidId
            val md5 = HashUtils.md5Hex(androidId)
            // Keeps the characters at indices 8 to 23 of the digest string. A digest shorter than
            // 24 characters throws here, and that, like any failure in this block, leaves an empty
            // mid.
            val mid = md5.substring(8, 24)
            return mid
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

}
