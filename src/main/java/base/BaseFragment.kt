/*
 * The permission helper uses one launcher, registered as a property when the fragment is
 * constructed, because the ActivityResult API requires registration before the fragment is
 * created. checkPermissions parks the action until the result returns. The page calls report the
 * class's simple name to MobclickAgent. setStatusBarDarkFont does nothing when the host is not a
 * BaseActivity.
 */
package base

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.braranor.boseai.base.BaseActivity
import com.umeng.analytics.MobclickAgent

/**
 * The app's fragments: back presses reach them through BaseActivity, pages are counted by name,
 * the status bar font follows the page, and permissions are asked before an action.
 */
abstract class BaseFragment : Fragment() {
    private var onPermissionsGranted: (() -> Unit)? = null

    private val permissionsRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) onPermissionsGranted?.invoke()
            // The pending action is cleared after every result, granted or not, so a denied
            // request never runs the action later.
            onPermissionsGranted = null
        }

    /** True when the fragment took the back press itself. */
    open fun handleBackPressed(): Boolean = false

    fun onPageShown() {
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    fun onPageHidden() {
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    fun setStatusBarDarkFont(dark: Boolean) {
        val flag = if (dark) BaseActivity.StatusBarColorFlag.BLACK else BaseActivity.StatusBarColorFlag.WHITE
        (activity as? BaseActivity)?.applyStatusBarColor(flag)
    }

    /** Runs action at once when every permission is held, else after the user grants them all. */
    fun checkPermissions(permissions: Array<String>, action: () -> Unit) {
        // An empty permission array counts as all granted, so the action runs at once.
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            action()
        } else {
            // Only one action is held at a time, so a second call made before the result arrives
            // replaces the first.
            onPermissionsGranted = action
            permissionsRequest.launch(permissions)
        }
    }
}
