package app.settings

import app.model.ServiceLookup
import config.UserSettings

/**
 * Picks the service that debug mode works with, among the services the app knows.
 */
class ServiceManager(val serviceLookup: ServiceLookup, val userSettings: UserSettings) {

    fun getServiceNames(): List<String> = serviceLookup.getServices().map { it.name }

    fun getServiceName(): String = userSettings.preferences.getString("debug_service", null)
        ?: serviceLookup.getCurrentService()?.name ?: ""

    fun getServiceIndex(): Int = getServiceNames().indexOf(getServiceName())

    fun setService(name: String) {
        userSettings.preferences.edit().putString("debug_service", name).apply()
    }
}
