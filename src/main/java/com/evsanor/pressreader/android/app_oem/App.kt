/*
 * Sets up the application process. On creation it ensures the bootstrap singleton exists, starts
 * each analytics, tracking, support and messaging SDK whose setting is present, and registers a
 * matching setup object with the service locator's notification manager. Most integrations are
 * gated on a non-empty configuration string, while FirebaseSetup and AnalyticsSetup are always
 * registered and the KYM listener depends on a feature flag. Startup.start() runs only after every
 * registration is done. On configuration changes, the shared app configuration is reloaded,
 * updated and passed to DeviceUtils.
 */
package com.evsanor.pressreader.android.app_oem

import android.app.Application
import android.content.res.Configuration

import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.ui.AppboyNavigator
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService

import app.core.ServiceLocator
import app.di2.AppBootstrap
import app.dispatch.AnalyticsListener
import kym.KymRequestFactory
import app.tracking.Params

import compasscore.CompassTracking
import compasscore.CompassContextHolder

import trackers.AnalyticsSetup
import trackers.ClientSetup
import trackers.CompassSetup
import trackers.ComscoreSetup
import trackers.FirebaseSetup
import trackers.SupportSetup

import support.SupportConfig
import support.SupportSdk

import offline.OfflineDatabase

import setup.Initializer
import startup.Startup

import storage.OfflineStore

import source.ServiceSource

import navigation.CustomAppboyNavigator

import clientconfig.ConfigProvider

import device.DeviceUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class App : Application() {
    /**
     * Runs on each system configuration change, such as a rotation or a locale switch. reload
     * comes before update, and DeviceUtils receives the configuration's context only after both
     * have run.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val appConfiguration = ServiceLocator.getInstance().appConfiguration
        appConfiguration.reload()
        appConfiguration.update()
        DeviceUtils.applyConfiguration(appConfiguration.context)
    }

    override fun onCreate() {
        super.onCreate()

        // Create the bootstrap singleton once
        val params = Params()
        // The null check keeps an existing instance, and the bootstrap is set up before the
        // service locator is first read below.
        if (AppBootstrap.instance == null) {
            AppBootstrap.instance = AppBootstrap(this, params)
        }
        // Retrieve service locator and app configuration
        val serviceLocator = ServiceLocator.getInstance()
        val configuration = serviceLocator.appConfiguration

        // Appboy tracking is enabled when an API key is configured
        val isCoreTrackerEnabled: Boolean = configuration.settings.appboyApiKey.isNotEmpty()
        if (isCoreTrackerEnabled) {
            registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener(true, true))
            AppboyNavigator.setAppboyNavigator(CustomAppboyNavigator())
        }

        val compassKey: String = configuration.settings.compassApiKey
        if (compassKey.isNotEmpty()) {
            CompassContextHolder.context = applicationContext
            val compassTracking = CompassTracking
            if (!compassTracking.isInitialized) {
                compassTracking.state.apiKey = compassKey
                val state = compassTracking.state
                val config = state.loadConfig()
                val store = state.store
                // Reads the stored version synchronously, blocking onCreate until the store
                // answers. Example: a stored 2 with config.version 3 launches upgradeFrom(2) in
                // the store's own scope, while a null stored version, or one equal to or newer
                // than the config's, launches nothing.
                val ts = runBlocking { store.loadVersion() }
                if (ts != null) {
                    if (config.version > ts) {
                        store.scope.launch { store.upgradeFrom(ts) }
                    }
                }
                // Assigned without waiting for the launched upgrade, so the upgrade may still be
                // running when this config is in use.
                state.config = config
            }
            // Registered whenever a key exists, even if CompassTracking was already initialized
            // and the block above was skipped.
            serviceLocator.notificationManager.register(
                CompassSetup(
                    serviceLocator.serviceManager,
                    configuration
                )
            )
        }

        if (configuration.settings.comscorePublisherId.isNotEmpty()) {
            val publisherConfig = PublisherConfiguration.Builder()
                .publisherId(configuration.settings.comscorePublisherId)
                .build()

            // The publisher client is added to the configuration before Analytics.start is called.
            Analytics.getConfiguration().addClient(publisherConfig)

            Analytics.getConfiguration().enableImplementationValidationMode()

            Analytics.start(applicationContext)
            serviceLocator.notificationManager.register(ComscoreSetup())
        }

        if (configuration.settings.supportAppId.isNotEmpty()) {
            SupportConfig.appName = "exampleapp"
            Initializer.initialize()

            // Locking on the class keeps two threads from both creating a SupportSdk, and an
            // existing instance is never replaced.
            synchronized(SupportSdk::class.java) {
                if (SupportSdk.instance == null) {
                    SupportSdk.instance = SupportSdk(
                        serviceLocator.context,
                        configuration.settings.supportAppId
                    )
                }
            }

            // The user id and key are set on the config before initialize() and load() are called.
            SupportSdk.getConfig().setUserId(configuration.settings.supportUserId)
            SupportSdk.getConfig().key = configuration.settings.supportKey
            SupportSdk.getConfig().initialize()
            SupportSdk.getConfig().load()

            SupportSdk.getConfig().isLogsEnabled = true
            SupportSdk.getConfig().isEventsEnabled = true

            serviceLocator.notificationManager.register(
                SupportSetup(
                    serviceLocator.context,
                    configuration.settings.supportKey
                )
            )
        }

        // These two setups are registered with no key check.
        serviceLocator.notificationManager.register(
            FirebaseSetup(
                FirebaseAnalytics.getInstance(this), configuration
            )
        )
        serviceLocator.notificationManager.register(
            AnalyticsSetup(
                serviceLocator.context,
                configuration,
                serviceLocator.hotzoneController,
                serviceLocator.serviceManager
            )
        )

        if (configuration.features.kymEnabled) {
            // One factory instance is passed to both the listener and the data service.
            val kymRequestFactory = KymRequestFactory(
                this,
                ServiceSource(serviceLocator.serviceManager),
                configuration
            )
            serviceLocator.notificationManager.register(
                AnalyticsListener(
                    kymRequestFactory, KymAnalyticsDataService(
                        kymRequestFactory,
                        serviceLocator.generalInfo,
                        serviceLocator.serviceManager,
                        OfflineStore(OfflineDatabase(serviceLocator.databaseHelper))
                    )
                )
            )
        }

        if (isCoreTrackerEnabled) {
            serviceLocator.notificationManager.register(
                ClientSetup(
                    serviceLocator.context,
                    serviceLocator.serviceManager,
                    serviceLocator.hotzoneController,
                    ConfigProvider(serviceLocator.clientConfigRepository),
                    configuration
                )
            )
        }

        val topic = configuration.settings.topic
        if (topic.isNotEmpty()) {
            // A failing subscription is caught and handed to ot.a_2.a.d, so Startup.start() still
            // runs.
            try {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            } catch (ex: Exception) {
                ot.a_2.a.d(ex)
            }
        }

        Startup.start()
    }
}
