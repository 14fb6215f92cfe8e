package app.settings

import config.UserSettings

/**
 * The hotspot switch of the settings screen, kept in the reader's preferences.
 */
class HotSpotService(val userSettings: UserSettings) {

    private var enabled = read()

    private fun read() = userSettings.preferences.getBoolean("hotspot_enabled", true)

    fun isHotSpotEnabled(): Boolean = enabled

    fun setHotSpotEnabled(value: Boolean) {
        enabled = value
        userSettings.preferences.edit().putBoolean("hotspot_enabled", value).apply()
    }

    /** Reads the switch again, as another screen may have changed it. */
    fun refresh() {
        enabled = read()
    }
}
