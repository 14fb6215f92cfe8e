package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/**
 * Follows the settings screen's status: each change shows the storage path again.
 */
class StatusCollector(
    val status: StateFlow<Int>,
    val completion: Continuation<*>?,
    val fragment: SettingsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        status.collect {
            if (fragment.viewModel.isStoragePathAvailable) {
                fragment.updateStoragePath()
            }
        }
    }
}
