package app.settings

import config.AppConfiguration
import config.UserSettings
import holder.StorageUtils
import java.io.File

/**
 * The settings that the settings screen shows and changes, read from and written to the reader's
 * preferences, with what the app configuration offers.
 */
class SettingsPreferences(val userSettings: UserSettings, val appConfiguration: AppConfiguration) {

    private val preferences = userSettings.preferences

    private fun flag(key: String, default: Boolean = false) = preferences.getBoolean(key, default)

    private fun setFlag(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
        userSettings.refresh()
    }

    fun isDebugAvailable(): Boolean = flag("debug_available")

    /** A triple tap on the version row makes the debug section available. */
    fun onVersionTripleTap() = setFlag("debug_available", true)

    fun isDebugMode(): Boolean = flag("debug_mode")

    fun setDebugMode(value: Boolean) = setFlag("debug_mode", value)

    fun resetHotSpot() {
        preferences.edit().remove("hotspot_enabled").remove("hotspot_id").apply()
    }

    fun resetOnboarding() {
        preferences.edit().remove("onboarding_skipped").apply()
        userSettings.setOnboardingPending(true)
    }

    fun resetOnboardingSkip() {
        preferences.edit().remove("onboarding_skipped").apply()
    }

    fun getStartScreenIndex(): Int = preferences.getInt("start_screen", 0)

    fun setStartScreenIndex(index: Int) {
        preferences.edit().putInt("start_screen", index).apply()
    }

    /** The name of the smart edition the app is built for; empty for the full app. */
    fun getSmartEditionName(): String = preferences.getString("smart_edition_name", "") ?: ""

    fun isTipsAvailable(): Boolean = true

    /** Shows the tips again from the start. */
    fun resetTips() {
        preferences.edit().remove("tips_shown").apply()
    }

    /** How many back issues of a title are kept; below 1 they are never removed. */
    fun getAutoCleanup(): Int = preferences.getInt("auto_cleanup_period", 0)

    fun setAutoCleanup(count: Int) = userSettings.setAutoCleanUpPeriod(count)

    fun isDataAccessEnabled(): Boolean = flag("data_access_wifi").not()

    fun setDataAccessEnabled(value: Boolean) = setFlag("data_access_wifi", !value)

    fun isDeliveryAvailable(): Boolean = appConfiguration.features.preloadEnabled

    fun isDeliveryEnabled(): Boolean = flag("auto_download")

    fun setDeliveryEnabled(value: Boolean) = setFlag("auto_download", value)

    fun isInternalStorageHidden(): Boolean = StorageUtils.getDefaultStorage(true) == StorageUtils.getDefaultStorage(false)

    fun isInternalStorageEnabled(): Boolean = flag("internal_storage")

    fun setInternalStorageEnabled(value: Boolean) = setFlag("internal_storage", value)

    fun isAccordionEnabled(): Boolean = flag("accordion")

    fun setAccordionEnabled(value: Boolean) = setFlag("accordion", value)

    fun isDataManagementAvailable(): Boolean = true

    fun isHotSpotAvailable(): Boolean = appConfiguration.features.hotspotsEnabled && !appConfiguration.deviceSettings.hideHotSpot

    fun isInformationAvailable(): Boolean = true

    fun isForPublishersAvailable(): Boolean = true

    fun getCurrentVersion(): String {
        val context = appConfiguration.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun isThemeAvailable(): Boolean = true

    fun getThemes(): List<String> = THEMES

    fun getThemeIndex(): Int = preferences.getInt("theme", 0)

    fun setThemeIndex(index: Int) {
        preferences.edit().putInt("theme", index).apply()
    }

    fun getThemeName(): String = THEMES[getThemeIndex().coerceIn(0, THEMES.size - 1)]

    fun isSmartZoomAvailable(): Boolean = appConfiguration.settings.smartZoom

    fun isSmartZoomEnabled(): Boolean = userSettings.isSmartZoomEnabled()

    fun setSmartZoomEnabled(value: Boolean) = setFlag("smart_zoom", value)

    fun isSmartFlowAvailable(): Boolean = true

    fun isSmartFlowEnabled(): Boolean = userSettings.isSmartFlowEnabled()

    fun setSmartFlowEnabled(value: Boolean) = setFlag("smart_flow", value)

    fun isTtsAvailable(): Boolean = true

    fun isTtsEnabled(): Boolean = userSettings.isTtsEnabled()

    fun setTtsEnabled(value: Boolean) = setFlag("tts", value)

    fun isFullScreenAvailable(): Boolean = true

    fun isFullScreenEnabled(): Boolean = flag("full_screen")

    fun setFullScreenEnabled(value: Boolean) = setFlag("full_screen", value)

    fun isFullScreenHighlightAvailable(): Boolean = isFullScreenEnabled()

    fun isFullScreenHighlightEnabled(): Boolean = flag("show_highlights", true)

    fun setFullScreenHighlightEnabled(value: Boolean) = setFlag("show_highlights", value)

    fun isSleepAvailable(): Boolean = !appConfiguration.device.sleepControlHidden

    fun getSleepOptions(): List<String> = userSettings.getSleepOptions().toList()

    fun getSleepIndex(): Int = userSettings.getSleepOptionIndex()

    fun setSleepIndex(index: Int) {
        preferences.edit().putLong("postpone_sleep", UserSettings.postponeSleepOptions[index]).apply()
        userSettings.refresh()
    }

    fun getSleepDescription(): String = getSleepOptions()[getSleepIndex()]

    fun isTranslationAvailable(): Boolean = true

    /** The storage the user chose for downloads; null for the default one. */
    fun getStorageDirectory(): File? = preferences.getString(StorageUtils.STORAGE_PATH_KEY, null)?.let { File(it) }

    fun setStorageDirectory(directory: File?) {
        preferences.edit().putString(StorageUtils.STORAGE_PATH_KEY, directory?.absolutePath).apply()
    }

    /** Clears cached data (0), cached data and downloads (1) or everything (2). */
    fun clearData(option: Int) {
        appConfiguration.context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        if (option >= 1) {
            (getStorageDirectory() ?: StorageUtils.getDefaultStorage(true)).listFiles()?.forEach { it.deleteRecursively() }
        }
        if (option >= 2) {
            userSettings.reset()
        }
    }

    fun reset() = userSettings.reset()

    companion object {
        val THEMES = listOf("Light", "Dark", "System")
    }
}
