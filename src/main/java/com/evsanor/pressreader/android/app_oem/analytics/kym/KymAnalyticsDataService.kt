/*
 * Builds KYM analytics events from the current user and a library item, serializes them with
 * Moshi, and joins the UTF-8 bytes into one string through ByteTransform. When online, the string
 * is posted through the request factory. When offline, it is saved as a row of the offline
 * analytics table. Construction builds the adapter and registers an ErrorConsumer for this service
 * on NetworkUtils.
 */
package com.evsanor.pressreader.android.app_oem.analytics.kym

import android.content.ContentValues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import kym.ByteTransform
import kym.KymRequestFactory
import app.dispatch.TaskDispatcher
import app.library.LibraryItem
import listeners.ErrorConsumer

import storage.OfflineStore

import app.model.ServiceLookup
import app.model.NetworkUtils

import java.text.SimpleDateFormat
import java.util.Locale

import config.Credentials

import account.AccountResponseHandler

import offline.OfflineDatabase

import json.IsoDateAdapter

import device.DeviceUtils

class KymAnalyticsDataService(
    val requestFactory: KymRequestFactory,
    val generalInfo: Credentials,
    val serviceManager: ServiceLookup,
    val offlineStore: OfflineStore
) {
    val payloadAdapter: JsonAdapter<Payload>
    fun createPayload(action: String?, libraryItem: LibraryItem): Payload {
        val service = serviceManager.service
        // A null action makes the !! throw. Email is "unregistered" when there is no service or no
        // login. A missing issue date becomes an empty string; otherwise it is formatted
        // year-month-day in the US locale.
        return Payload(action = action!!,
            userID = service?.userId.toString(),
            email = service?.takeIf { it.isLoggedIn }?.email ?: "unregistered",
            appVersion = generalInfo.appVersion,
            deviceType = if (DeviceUtils.isTablet()) "androidtablet" else "androidphone",
            osVersion = generalInfo.osVersion,
            cid = libraryItem.cid,
            issueDate = libraryItem.issueDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) } ?: "")
    }

    fun submit(payload: Payload) {
        val data = payloadAdapter.toJson(payload).toByteArray(Charsets.UTF_8)
            .joinToString(separator = "", transform = ByteTransform.INSTANCE)
        if (NetworkUtils.isOnline()) {
            sendOnline(data)
        } else {
            // The row holds the encoded string under the key KymAnalytics. If there is no open
            // database, nothing is stored, and insert errors go to ot.a_2.a.d.
            val offlineDatabase = offlineStore.database as OfflineDatabase
            val values = ContentValues()
            values.put("key", "KymAnalytics")
            values.put("payload", data)
            val database = offlineDatabase.databaseHelper.database
            if (database != null) {
                try {
                    database.insert("custom_analytics_offline", null, values)
                } catch (ex: Exception) {
                    ot.a_2.a.d(ex)
                }
            }
        }
    }

    fun sendOnline(payload: String) {
        // Each call builds a new request that carries the encoded data in its body, and responses
        // go to AccountResponseHandler.RESPONSE_CONSUMER.
        requestFactory.createRequest()
            .map(TaskDispatcher("token=<KYM_API_TOKEN>&data=$payload", 0))
            .subscribeOn(go.a_2.c)
            .subscribe(AccountResponseHandler.RESPONSE_CONSUMER)
    }

    init {
        val moshi: Moshi = Moshi.Builder()
            .add(IsoDateAdapter())
            .build()
        payloadAdapter = moshi.adapter(Payload::class.java)
        NetworkUtils.addListener(ErrorConsumer(this, 3))
    }

    /**
     * Defaults are evaluated per instance, and timestamp holds whole epoch seconds, e.g. 1234567
     * ms gives "1234". pageNumber is never set by createPayload, and Moshi skips null values by
     * default.
     */
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "action") val action: String,
        @Json(name = "timestamp") val timestamp: String = (System.currentTimeMillis() / 1000).toString(),
        @Json(name = "userID") val userID: String,
        @Json(name = "email") val email: String,
        @Json(name = "app_version") val appVersion: String,
        @Json(name = "appID") val appID: String = "1",
        @Json(name = "cid") val cid: String,
        @Json(name = "issue_date") val issueDate: String,
        @Json(name = "device_type") val deviceType: String,
        @Json(name = "OS") val os: String = "android",
        @Json(name = "OS_version") val osVersion: String,
        @Json(name = "page_number") var pageNumber: String? = null
    )

}
