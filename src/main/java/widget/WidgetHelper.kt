/*
 * Helpers for the ChatWidget home-screen widget. They ask the launcher to pin the widget, build
 * its RemoteViews, push those views to every placed instance, and check whether any instance
 * exists. A tap on the widget opens ChatActivity with MainActivity beneath it in the back stack.
 * updateWidget reuses buildRemoteViews, so refreshed widgets keep the same tap behaviour. The
 * object also builds a navigation deep-link PendingIntent to the chat destination and opens this
 * app's system settings page.
 */
package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.TaskStackBuilder
import androidx.navigation.NavDeepLinkBuilder
import com.braranor.bose.ai.R
import com.braranor.boseai.MainActivity
import com.braranor.boseai.ui.chat.ChatActivity
import com.braranor.boseai.ui.widget.ChatWidget

object WidgetHelper {

    /**
     * Request to pin the widget to launcher (API 26+)
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget(context: Context) {
        // The provider component identifies which widget the launcher should pin.
        val widgetProvider = ComponentName(context, ChatWidget::class.java)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // On launchers that can't pin widgets, the else branch shows a toast instead.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // 定义固定成功后的回调 PendingIntent (打开聊天页)
            val pinnedWidgetCallbackIntent = Intent(context, ChatActivity::class.java)
            // The parent stack of MainActivity comes first and ChatActivity goes on top, so
            // pressing Back from chat returns to MainActivity.
            val successCallback = TaskStackBuilder.create(context).run {
                addNextIntentWithParentStack(Intent(context, MainActivity::class.java))
                addNextIntent(pinnedWidgetCallbackIntent)
                // FLAG_IMMUTABLE declares the mutability that Android 12 and later require for
                // every PendingIntent; FLAG_UPDATE_CURRENT refreshes extras on a matching existing
                // one.
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }

            // The null argument means no extra widget options; the system sends successCallback
            // once the user confirms the pin.
            appWidgetManager.requestPinAppWidget(widgetProvider, null, successCallback)
        } else {
            // 不支持则提示用户
            Toast.makeText(context, context.getString(R.string.widget_not_support), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Build RemoteViews with click intent
     */
    fun buildRemoteViews(context: Context): RemoteViews {
        // The host process inflates the layout from this package name and layout id.
        val views = RemoteViews(context.packageName, R.layout.widget_layout_chat)

        // 构建点击后的跳转 Intent
        val chatIntent = Intent(context, ChatActivity::class.java)
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(Intent(context, MainActivity::class.java))
            addNextIntent(chatIntent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Registering the click on the root view makes the whole widget tappable.
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent)

        return views
    }

    /**
     * 跳转到指定目的地
     */
    fun createNavPendingIntent(context: Context): PendingIntent {
        // MainActivity is launched, then mobile_navigation navigates to navigation_chat with no
        // arguments.
        return NavDeepLinkBuilder(context)
            .setGraph(R.navigation.mobile_navigation)
            .setDestination(R.id.navigation_chat)
            .setArguments(null)
            .setComponentName(MainActivity::class.java)
            .createPendingIntent()
    }

    /**
     * 跳转到应用详情/权限设置页
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: URI selects this app's details page.
            data = Uri.parse("package:${context.packageName}")
            // NEW_TASK is required when the context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 检查是否有已安装的 Widget
     */
    fun hasWidgets(context: Context): Boolean {
        val widgetProvider = ComponentName(context, ChatWidget::class.java)
        val manager = AppWidgetManager.getInstance(context)
        // The result is true once at least one instance of the widget is on the home screen.
        return manager.getAppWidgetIds(widgetProvider).isNotEmpty()
    }

    /**
     * 直接通知系统更新这个 Widget
     */
    fun updateWidget(context: Context) {
        val componentName = ComponentName(context, ChatWidget::class.java)
        // 重新构建 RemoteViews
        val views = buildRemoteViews(context)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Updating by ComponentName replaces the views of every instance of this provider at once.
        appWidgetManager.updateAppWidget(componentName, views)
    }
}
