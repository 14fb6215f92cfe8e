// Stands in for the Marfeel Compass SDK's tracking state (API key, loaded config, stored config
// version), which the Maven registry here doesn't serve. It loads no remote config and sends nothing.
package compasscore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CompassTracking {
    val state = State()

    val isInitialized: Boolean
        get() = state.config != null

    class State {
        var apiKey: String = ""
        var config: Config? = null
        val store = Store()

        fun loadConfig(): Config = Config(Config.CURRENT_VERSION)
    }

    class Config(val version: Long) {
        companion object {
            const val CURRENT_VERSION = 1L
        }
    }

    class Store {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        @Volatile
        var version: Long? = null

        suspend fun loadVersion(): Long? = version

        suspend fun upgradeFrom(oldVersion: Long) {
            version = Config.CURRENT_VERSION
        }
    }
}
