/*
 * Posts download notifications. There is one per issue when its download finishes, and one shared
 * progress notification summing all active downloads. `progressBuilder` caches the progress
 * builder between calls and is reset to null once nothing is active, so the next update rebuilds
 * it. updateDownloadProgress is synchronized and the field is volatile, so concurrent updates see
 * one builder. channelIdFor maps a numeric source to a channel name derived from the app id.
 */
package app.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.evsanor.pdi.android.hc.R
import app.core.ServiceLocator
import e0.q
import e0.s_2
import imaging.WideCropTransformation
import app.library.LibraryItem
import java.util.Locale

class DownloadNotifier {
    @Volatile
    var progressBuilder: s_2? = null

    /**
     * Source 1 gets the ".issue" suffix, 2 gets ".downloading", and any other value gets
     * ".default"; each is passed with the app id to c_2.b.
     */
    fun channelIdFor(sourceId: Int): String {
        val id = ServiceLocator.getInstance().getAppConfiguration().appId
        return when (sourceId) {
            1 -> android.support.v4.media.c_2.b(id, ".issue")
            2 -> android.support.v4.media.c_2.b(id, ".downloading")
            else -> android.support.v4.media.c_2.b(id, ".default")
        }

    }

    fun notifyDownloadComplete(context: Context, item: LibraryItem) {
        // Only items flagged for notification proceed; both flags are cleared at the end so the
        // same item is not announced twice.
        if (!item.notifyWhenDownloaded) return
        val thisAuthorizer = ServiceLocator.getInstance().getAccounts()
        val provider = ServiceLocator.getInstance().getBillingProvider()
        val appContext = ServiceLocator.getInstance().context
        thisAuthorizer.routes.prepare()
        val builder = provider.createNotificationBuilder(appContext, null, "MyLibraryFragment", item.getTitle(), item.getIssueDateString(context.getString(R.string.date_format_1), Locale.getDefault()), "com.evsanor.pressreader.android.channel_download")
        // Glide's get() blocks until the bitmap loads, so this must not run on the main thread.
        // Any load failure is logged and the notification is still posted without images.
        try {
            // Sizes are scaled by xo.d0.s. With a factor of 2, the icon is 128 square and the
            // picture is requested at 900 by 450, half as tall as wide.
            val iconSize = (ICON_SIZE * xo.d0.s).toInt()
            val bitmap = Glide.with(context).asBitmap().load(item.getThumbnailUrl()).submit(iconSize, iconSize).get()
            builder.j(bitmap as Bitmap)
            val largeIconSize = (LARGE_ICON_SIZE * xo.d0.s).toInt()
            var url = item.getImageUrl(largeIconSize)
            // If no image URL exists for that size, the thumbnail URL is used instead.
            if (TextUtils.isEmpty(url)) {
                url = item.getThumbnailUrl()
            }
            val picture = Glide.with(context).asBitmap().load(url).apply(r4.i_2().B(WideCropTransformation(), true)).submit(largeIconSize, largeIconSize / 2).get()
            val style = q()
            style.b(picture as Bitmap)
            builder.l(style)
        } catch (t: Throwable) {
            ot.a_2.a.d(t)
        }
        val openIntent = ServiceLocator.getInstance().getAccounts().createReaderIntent(item)
        openIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        openIntent.action = "android.intent.action.VIEW"
        // The issue key's hash serves as both request code and notification id. Each issue gets
        // its own pending intent and notification, and a repeat for the same issue replaces the
        // earlier one.
        val pendingOpenIntent = PendingIntent.getActivity(context, item.getIssueKey().hashCode(), openIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        builder.a(0, context.getString(R.string.menu_issue_open).uppercase(Locale.getDefault()), pendingOpenIntent)
        builder.g = pendingOpenIntent
        builder.f(true)
        builder.q = channelIdFor(1)
        (context.getSystemService("notification") as NotificationManager).notify(item.getIssueKey().hashCode(), builder.c())
        item.notifyWhenDownloaded = false
        item.pendingDownloadNotice = false
    }

    /**
     * The builder is created only on the first call after a reset; later calls just refresh its
     * progress values and text.
     */
    @Synchronized
    fun updateDownloadProgress(context: Context) {
        try {
            val notificationManager = context.getSystemService("notification") as NotificationManager?
            if (progressBuilder == null) {
                with(ServiceLocator.getInstance().getAccounts()) {
                    val intent = getMainIntent()
                    if (intent != null) {
                        routes.prepare()
                        intent.putExtra("forceOpenFragment", "MyLibraryFragment")
                    }
                    intent?.action = OPEN_LIBRARY
                    val openLibraryIntent = PendingIntent.getActivity(context, OPEN_LIBRARY_REQUESTCODE, intent, PendingIntent.FLAG_IMMUTABLE)
                    val isTablet = ServiceLocator.getInstance().getAppConfiguration().device.isTablet
                    val builder = s_2(context, "com.evsanor.pressreader.android.channel_download")
                    builder.h(context.getString(R.string.pr_downloading_notification_text))
                    builder.B.icon = android.R.drawable.stat_sys_download
                    // On tablets the progress notification gets no open-library intent.
                    builder.g = if (isTablet) null else openLibraryIntent
                    builder.i(Notification.FLAG_ONGOING_EVENT, true)
                    builder.i(Notification.FLAG_ONLY_ALERT_ONCE, true)
                    builder.q = channelIdFor(2)
                    progressBuilder = builder
                }
            }
            // Each active download adds 100 to total and its own percentage to progress, and its
            // title to a comma-separated list. For example, two items at 30 and 50 give total 200,
            // progress 80 and text "A, B".
            var total = 0; var progress = 0; var ongoing = 0
            val buffer = StringBuilder()
            for (item in ServiceLocator.getInstance().getIssueService().getDownloads()) {
                val issue = item as LibraryItem
                if (issue.isDownloading() && !issue.isPaused() && !issue.isDownloadComplete()) {
                    if (ongoing > 0) buffer.append(", ")
                    ongoing ++
                    progress += issue.getDownloadProgress()
                    total += 100
                    buffer.append(issue.getTitle())
                }
            }
            // When no download is active or all have reached 100, the cached builder is dropped
            // and the notification is cancelled, using the request-code constant as its id.
            if (total <= 0 || progress >= total || ongoing <= 0) {
                progressBuilder = null
                notificationManager?.cancel(OPEN_LIBRARY_REQUESTCODE)
            } else {
                progressBuilder?.run { n = total; o = progress; p = false; g(buffer.toString()); i = ongoing }
                notificationManager?.notify(OPEN_LIBRARY_REQUESTCODE, progressBuilder?.c())
            }
        } catch (ex: NullPointerException) {
            ot.a_2.a.d(ex)
        }
    }

    companion object {
        /**
         * Sizes in unscaled units; both are multiplied by xo.d0.s before use.
         */
        private const val LARGE_ICON_SIZE = 450f
        private const val ICON_SIZE = 64f
        private const val OPEN_LIBRARY = "OPEN LIBRARY"
        private const val OPEN_LIBRARY_REQUESTCODE = 101
    }
}
