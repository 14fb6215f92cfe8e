package app.settings

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsService
import com.evsanor.pdi.android.hc.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import repository.IssueRepository
import repository.PageCache
import repository.SectionRepository

/**
 * State of the settings screen: the reader's settings, the service chooser of the debug section
 * and the hotspot switch. status changes whenever a setting that the screen shows changes;
 * events carries one-off messages for the screen.
 */
class SettingsViewModel(
    pageCache: PageCache,
    val analyticsService: AnalyticsService,
    val issueRepository: IssueRepository,
    sectionRepository: SectionRepository
) : ViewModel() {

    val settings = SettingsPreferences(pageCache.userSettings, pageCache.appConfiguration)
    val serviceManager = ServiceManager(sectionRepository.serviceLookup, pageCache.userSettings)
    val hotSpotService = HotSpotService(pageCache.userSettings)

    val status = MutableStateFlow(0)
    val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The section the screen shows; empty when it shows all of them. */
    var section: String = ""
        private set

    /** Times of the last taps on the version row. */
    val versionClickTimes = ArrayList<Long>()

    val isSmartEdition: Boolean
        get() = settings.getSmartEditionName().isNotEmpty()

    /** The start screens offered, as string ids, in the order of the start screen index. */
    val startScreens: List<Int> = listOf(R.string.pref_start_screen_home, R.string.pref_start_screen_library, R.string.pref_start_screen_catalog)

    /** How many back issues may be kept, offered after "Never". */
    val cleanupOptions: List<Int> = listOf(1, 2, 3, 5, 10)

    val isTipsAvailable: Boolean
        get() = settings.isTipsAvailable()

    val isCleanupAvailable: Boolean
        get() = true

    val isStoragePathAvailable: Boolean
        get() = true

    val isDataAccessEnabled: Boolean
        get() = settings.isDataAccessEnabled()

    val isDeliveryAvailable: Boolean
        get() = settings.isDeliveryAvailable()

    val isInternalStorageHidden: Boolean
        get() = settings.isInternalStorageHidden()

    fun getStartScreenTitle(): Int = startScreens[settings.getStartScreenIndex().coerceIn(0, startScreens.size - 1)]

    fun setSection(name: String) {
        section = name
    }

    fun setDebugMode(value: Boolean) {
        settings.setDebugMode(value)
        status.value = status.value + 1
    }

    fun setHotSpotEnabled(value: Boolean) {
        hotSpotService.setHotSpotEnabled(value)
        status.value = status.value + 1
    }

    /** Runs a command typed in the debug section's internal command box. */
    fun runCommand(command: String) {
        when (command.trim()) {
            "reset" -> settings.reset()
            "debug" -> settings.setDebugMode(true)
            else -> {
                events.tryEmit("Unknown command: $command")
                return
            }
        }
        status.value = status.value + 1
        events.tryEmit("Done")
    }

    /** Clears cached data (0), cached data and downloads (1) or everything (2). */
    fun clearData(option: Int) {
        settings.clearData(option)
        status.value = status.value + 1
        events.tryEmit("Done")
    }

    fun changed() {
        status.value = status.value + 1
    }

    /** The settings' change count for observers outside coroutines, rebuilt with buildState. */
    @JvmField
    val state = androidx.lifecycle.g0_2<Int>()

    fun buildState(): Int = status.value
}
