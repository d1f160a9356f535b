/*
 * Ties a place's interstitial to a fragment's view lifecycle. It watches the ads config, starts an
 * InterstitialLoader for the place once the config arrives, and shows the ad as soon as it loads.
 * Each shown ad is counted in the local database, and the loader is destroyed when the view
 * lifecycle reaches ON_DESTROY.
 */
package ads.loader

import adapter.InterstitialListener
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.config2.ServerConfigRepository
import com.braranor.bose.commontools.utils.DateFormatUtils
import com.braranor.bose.dataprovider.database.AppDatabase
import com.braranor.bose.dataprovider.database.data.AdUsageData
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import java.text.SimpleDateFormat
import java.util.Date
import ui.page.PageType

/**
 * The ad of a place of the app other than the splash (ui/page/PageType), joined to its screen the
 * way SplashActivity joins the splash: the place's ads config from the backend (data[place]), its
 * InterstitialLoader shown once an ad is loaded, each shown ad counted in the day's AdUsageData row.
 * Built in the screen's onViewCreated.
 */
class PlaceAdLoader(fragment: Fragment, private val place: String) : InterstitialListener {
    private var interstitial: InterstitialLoader? = null
    /**
     * Read once at construction, so the fragment's view must already exist. It is null when there
     * is no view or the view is not a ViewGroup.
     */
    private val screen = fragment.view as? ViewGroup

    init {
        val owner = fragment.viewLifecycleOwner
        ServerConfigRepository.loadAdsServerConfig(fragment.requireContext()).observe(owner) { r ->
            if (r.status == Status.LOADING) return@observe
            // A result without data for this place is ignored. Each later result that has such
            // data replaces interstitial with a new loader, which starts loading at once.
            val config = r.data?.data?.get(place) ?: return@observe
            interstitial = InterstitialLoader(fragment.requireActivity(), config, this).also { it.loadNextSource() }
        }
        // Only the loader held at ON_DESTROY is destroyed.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) interstitial?.destroyAd()
        })
    }

    override fun onAdLoaded(name: String?, id: String?) {
        // Shows the ad as soon as any source loads, into the screen read at construction.
        interstitial?.showAd(screen)
    }

    override fun onAdShown(name: String?, id: String?) = countShown(place)

    override fun onAdFailed(name: String?, id: String?, code: Int, message: String?) {}
    override fun onAdClicked(name: String?, id: String?) {}
    override fun onAdClosed(name: String?, id: String?) {}

    companion object {
        /** Adds one to the place's count in today's AdUsageData row (made when the day has none). */
        @JvmStatic
        fun countShown(place: String) {
            val dao = AppDatabase.getInstance().adUsageDao
            val today = SimpleDateFormat(DateFormatUtils.DATE_FORMAT).format(Date())
            // The same date string is used for the query and set on a new row, so a later show on
            // the same day finds and updates that row instead of making another.
            val row = dao.queryByDate(today)?.firstOrNull() ?: AdUsageData().apply { date = today }
            // A place other than these three still writes the row unchanged, which creates today's
            // row when it is missing.
            when (place) {
                PageType.SPLASH -> row.splash++
                PageType.CREATOR -> row.creator++
                PageType.IMAGE_DETAIL -> row.image_detail++
            }
            dao.insert(row)
        }
    }
}
