/*
 * Receives push messages and turns their data payloads into system notifications, and keeps the
 * push token in step. Registered PushListeners get the first chance at each message. Next, sync
 * flags in the payload are checked. Only then is a notification built from the title and text,
 * with an optional command URI, a channel from a fixed allow list, a description, an icon, a large
 * image and action buttons. Each notification is posted under one fixed id. New tokens are stored
 * in the reader config and preferences and then passed on to every listener in the shared
 * companion list.
 */
package com.evsanor.pressreader.android.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.ServiceLocator
import app.push.PushListener
import app.sync.SyncScheduler
import com.bumptech.glide.c_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.evsanor.pdi.android.hc.R
import e0.q
import e0.r_2
import imaging.WideCropTransformation
import r4.i_2

class GcmListener : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val logger = ot.a_2.a
        logger.o("GcmListener")
        logger.a("bundle: ${message.data}")
        // A listener that handles the message, or a configured push id, ends processing here
        listeners.forEach {
            val pushService = ServiceLocator.instance.appConfiguration.pushConfig.pushId.isEmpty()
            if (it.handleMessage(message) || !pushService) {
                return
            }
        }

        val data = message.data
        // A message with no data payload produces no sync and no notification.
        if (data.isEmpty()) {
            return
        }

        val serviceLocator = ServiceLocator.instance
        // If content-available is "1", a sync is scheduled and a notification is still built. If
        // only do-get-messages-only is "1", a sync is scheduled and processing stops. Because of
        // the else-if, a message with both flags follows the first case.
        if (data.getOrDefault("content-available", null) == "1") {
            SyncScheduler.scheduleSync(this)
        } else if (data.getOrDefault("do-get-messages-only", null) == "1") {
            SyncScheduler.scheduleSync(this)
            return
        }

        val contentTitle: String? = data.getOrDefault("content_title", null)
        var contentText: String? = data.getOrDefault("content_text", null)
        val description = data.getOrDefault("description", null)

        // Both title and text must be non-empty; otherwise nothing is shown.
        if (contentTitle.isNullOrEmpty() || contentText.isNullOrEmpty()) {
            return
        }

        val commandString = data.getOrDefault("command", null)
        var commandUri = if (commandString.isNullOrEmpty()) {
            null
        } else {
            try {
                Uri.parse(commandString)
            } catch (throwable: Throwable) {
                val errorLogger = ot.a_2.a
                errorLogger.o("GcmListener")
                errorLogger.d(throwable)
                null
            }
        }

        if (serviceLocator.appConfiguration.deepLinks.enabled && commandUri != null) {
            commandUri = commandUri.buildUpon()
                .scheme(applicationContext.resources.getString(R.string.scheme))
                .authority(applicationContext.packageName)
                .build()
        }

        // Unknown channel ids fall back to the default channel
        val channelId = (data.getOrDefault("channel_id", null)?.takeIf {
            it in listOf(
                "com.evsanor.pressreader.android.channel",
                "com.evsanor.pressreader.android.channel_download",
                "com.evsanor.pressreader.android.channel_breaking_news"
            )
        }) ?: "com.evsanor.pressreader.android.channel"

        // commandUri may be null here, when the command was absent or failed to parse.
        val builder = serviceLocator.getBillingProvider().createNotificationBuilder(this, commandUri, null, contentTitle, contentText, channelId)

        if (!description.isNullOrEmpty()) {
            builder.l(r_2().a(description))
        }

        val iconUrl = data.getOrDefault("icon", null)
        if (!iconUrl.isNullOrEmpty()) {
            try {
                // Sizes the icon at 64dp in pixels; at density 2.0 that is 128 by 128.
                val iconSize = (64 * baseContext.resources.displayMetrics.density).toInt()
                builder.j(
                    c_2.e(baseContext)
                        .e()
                        .X(iconUrl)
                        .b0(iconSize, iconSize)
                        .get()
                )
            } catch (throwable: Throwable) {
                // A failure here is logged and the notification goes on without this step.
                ot.a_2.a.d(throwable)
            }
        }

        val imageUrl = data.getOrDefault("image", null)
        if (!imageUrl.isNullOrEmpty()) {
            try {
                // Width is 450dp in pixels and height is half of it; at density 3.0 that is 1350
                // by 675.
                val imageWidth = (450 * baseContext.resources.displayMetrics.density).toInt()
                val imageHeight = imageWidth / 2

                builder.l(
                    q()
                        .b(
                            c_2.e(baseContext)
                                .e()
                                .X(imageUrl)
                                .I_2(i_2().B(WideCropTransformation(), true))
                                .b0(imageWidth, imageHeight)
                                .get()
                        ).c(description ?: contentText)
                )
            } catch (throwable: Throwable) {
                ot.a_2.a.d(throwable)
            }

        }

        // Expects a JSON array of objects, each with string fields command and content_title. A
        // malformed entry throws inside the loop, so buttons added before it stay and later
        // entries are skipped.
        val actions = data.getOrDefault("actions", null)
        if (actions.isNullOrEmpty().not()) {
            try {
                val actionsJson = JsonParser.parseString(actions)
                if (actionsJson.isJsonArray) {
                    actionsJson.asJsonArray.forEach {
                        val jsonObject = it.asJsonObject
                        val intent = serviceLocator.accounts.launchIntent()?.apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            this.data = Uri.parse(jsonObject["command"].asString)
                            action = Intent.ACTION_VIEW
                        }
                        // An action is skipped when there is no launch intent.
                        if (intent != null) {
                            // All buttons from one message share the request code
                            // actions.hashCode(). They still get separate pending intents, because
                            // their intents differ in data URI.
                            val pendingIntent = PendingIntent.getActivity(
                                this@GcmListener.baseContext,
                                actions.hashCode(),
                                intent,
                                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            )
                            builder.a(0, jsonObject["content_title"].asString, pendingIntent)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                ot.a_2.a.d(throwable)
            }

        }

        val manager =
            baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id makes each new notification replace one from an earlier message that is
        // still shown.
        manager.notify(11031982, builder.c())
    }

    override fun onNewToken(token: String) {
        // The token is kept in memory and also saved under push_id in preferences before listeners
        // hear of it.
        ServiceLocator.instance.readerConfig.let { config ->
            config.pushToken = token
            config.prefs.edit().putString("push_id", token).apply()
        }

        listeners.forEach {
            it.onNewToken(token)
        }
    }

    companion object {
        /**
         * Shared across the process. Listeners added here are asked first in onMessageReceived and
         * receive every new token.
         */
        val listeners = ArrayList<PushListener>()
    }
}
