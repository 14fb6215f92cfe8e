/*
 * Shows the app's settings as a set of sections (general, reading, hotspot, information,
 * publishers, debug). It shows either every section or the single one picked by the
 * "settings_mode" argument that newInstance stores. onAttach injects the dependencies first. Then
 * bindState starts collecting the view model's status and event flows and calls the setup method
 * for each requested section. Each setup method shows or hides its container from availability
 * flags, loads current values into the rows and wires taps and switches to read or write settings
 * through the view model. Choice dialogs hand their results to separate listener objects built
 * with this fragment and an integer.
 */
package app.settings

import account.SettingsInputListener
import adapter.StorageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import choices.ChoiceListener
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.settings.databinding.FragmentSettinsAllBinding
import app.di3.ComponentProvider
import app.dispatch2.DismissClickListener
import dialogs.DismissListeners
import format.SizeFormatter
import holder.CancelListeners
import holder.StoragePathClickListener
import holder.StorageUtils
import hotspot.HotSpotHelper
import model.StorageItem
import mr.c0_2
import navigation.ExternalNavigator
import offline.OfflineHelper
import ot.a_2
import pages.PageFragment
import app.core.ServiceLocator
import startscreen.StartScreenChoiceListener
import storage.StorageHelper
import util.DeviceUtils
import view.StorageRow
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import kotlin.math.abs

/**
 * Rows read and write settings through viewModel.settings. Every dialog uses the same alert theme
 * and is built only while the fragment has an activity, so taps after detaching do nothing.
 */
class SettingsFragment : BaseFragment<FragmentSettinsAllBinding>() {

    /**
     * Supplies the factory that the viewModels delegate below uses. It is null-free only after
     * onAttach has run the injection.
     */
    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory
    @Inject lateinit var settingsStorageHelper: StorageHelper
    @Inject lateinit var offlineHelper: OfflineHelper
    @Inject lateinit var analyticsTracker: HotSpotHelper

    /**
     * Created lazily on first access through the injected factory. It must not be touched before
     * onAttach injects viewModelProvider, or the lateinit read throws.
     */
    val viewModel: SettingsViewModel by viewModels { viewModelProvider }

    /** True while a switch is set from a loaded value rather than by the user. */
    @JvmField var updating = false

    /**
     * Resolved once per fragment. It falls back to SettingsMode.All when there are no arguments or
     * the key is absent. A stored value that is not a SettingsMode matches no branch in bindState,
     * so no section gets set up.
     */
    private val modeProvider: Serializable by lazy {
        arguments?.getSerializable("settings_mode") ?: SettingsMode.All
    }

    /**
     * The base class calls this to inflate the combined layout that holds every section's views.
     */
    override fun getViewBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSettinsAllBinding> {
        return FragmentSettinsAllBinding::inflate
    }

    /**
     * Section setup and the view model's section key depend on the mode. All runs every setup
     * method and passes an empty key. Any single mode runs only its own setup and passes the
     * enum's name, e.g. Reading gives "Reading".
     */
    override fun bindState(viewBinding: FragmentSettinsAllBinding) {
        val statusFlow = viewModel.status
        // The status and event flows each get their own collector built with this fragment. Both
        // are registered against viewLifecycleOwner rather than the fragment itself.
        c0_2.p(viewLifecycleOwner).f(StatusCollector(statusFlow, null, this))
        val eventFlow = viewModel.events
        c0_2.p(viewLifecycleOwner).f(EventCollector(eventFlow, null, this))

        // Only the matching section gets a setup call. The containers of the others are left as
        // the layout declares them.
        if (modeProvider == SettingsMode.All) {
            setupGeneralSection()
            setupReadingSection()
            setupHotspotSection()
            setupInformationSection()
            setupPublishersSection()
            setupDebugSection()
            viewModel.setSection("")
        } else if (modeProvider == SettingsMode.General) {
            // When one section is shown alone, its own heading is hidden because the screen shows
            // just that section. The General and Debug sections only hide the title, while the
            // rest also hide their divider.
            binding.sectionGeneral.tvTitle.isGone = true
            setupGeneralSection()
            viewModel.setSection(SettingsMode.General.name)
        } else if (modeProvider == SettingsMode.Reading) {
            val section = binding.sectionReading
            section.tvTitle.isGone = true
            section.divider.isGone = true
            setupReadingSection()
            viewModel.setSection(SettingsMode.Reading.name)
        } else if (modeProvider == SettingsMode.HotSpot) {
            val section = binding.sectionHotspot
            section.tvTitle.isGone = true
            section.divider.isGone = true
            setupHotspotSection()
            viewModel.setSection(SettingsMode.HotSpot.name)
        } else if (modeProvider == SettingsMode.Information) {
            val section = binding.sectionInfo
            section.tvTitle.isGone = true
            section.divider.isGone = true
            setupInformationSection()
            viewModel.setSection(SettingsMode.Information.name)
        } else if (modeProvider == SettingsMode.ForPublisher) {
            val section = binding.sectionPublishers
            section.tvTitle.isGone = true
            section.divider.isGone = true
            setupPublishersSection()
            viewModel.setSection(SettingsMode.ForPublisher.name)
        } else if (modeProvider == SettingsMode.Debug) {
            binding.sectionDebug.tvTitle.isGone = true
            setupDebugSection()
            viewModel.setSection(SettingsMode.Debug.name)
        }
    }

    /**
     * Opens a chooser for composing a mail to the given address. The message/rfc822 type limits
     * the choice to apps that handle email.
     */
    private fun sendEmail(email: String) {
        activity?.let {
            try {
                ShareCompat.IntentBuilder(it)
                    .setEmailTo(arrayOf(email))
                    .setType("message/rfc822")
                    .startChooser()
            } catch (e: Exception) {
                // Any exception from building or starting the chooser is handed to this call
                // instead of propagating out of the click handler.
                a_2.a.d(e)
            }
        }
    }

    /**
     * Debug rows exist only when the settings report debug as available. Otherwise the whole
     * container is hidden and no listeners are attached.
     */
    fun setupDebugSection() {
        val section = binding.sectionDebug
        if (viewModel.settings.isDebugAvailable()) {
            section.container.isVisible = true

            // The service row is usable only while debug mode is on. The switch listener below
            // keeps it in step when the user toggles the mode.
            section.itemServiceName.setSettingEnabled(viewModel.settings.isDebugMode())
            section.itemServiceName.setDescription(viewModel.serviceManager.getServiceName())
            section.itemServiceName.setItemClickListener { showServicesDialog() }

            section.itemDebugMode.setChecked(viewModel.settings.isDebugMode())
            section.itemDebugMode.setCheckBoxChangedListener { value ->
                section.itemServiceName.setSettingEnabled(value)
                viewModel.setDebugMode(value)
            }

            // Only the hotspot reset confirms itself with a toast. The two onboarding resets give
            // no feedback.
            section.itemResetHotspot.setItemClickListener {
                viewModel.settings.resetHotSpot()
                Toast.makeText(activity, "Done", Toast.LENGTH_SHORT).show()
            }

            section.itemOnboardingFullReset.setItemClickListener {
                viewModel.settings.resetOnboarding()
            }
            section.itemOnboardingSkipReset.setItemClickListener {
                viewModel.settings.resetOnboardingSkip()
            }

            section.itemInternalCommand.setItemClickListener {
                showCommandInput()
            }
        } else {
            section.container.isGone = true
        }
    }

    /**
     * Asks for a free-text command in a dialog with a single EditText.
     */
    private fun showCommandInput() {
        activity?.let {
            val input = EditText(context)
            val builder = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                .setTitle("Command")
                .setView(input)
                .setPositiveButton(R.string.btn_ok, SettingsInputListener(input, this, 2))
            builder.show()
        }
    }

    /**
     * Lists every service name as a single-choice list, with the current service preselected by
     * its index in the same list.
     */
    private fun showServicesDialog() {
        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
            // The array is built once and passed both to the dialog and to the listener, so a
            // tapped position maps to the same name shown.
            val services = viewModel.serviceManager.getServiceNames().toTypedArray()
            builder.setTitle(R.string.service_name)
                .setSingleChoiceItems(services, viewModel.serviceManager.getServiceIndex(), ChoiceListener(services, this, 2))
            builder.setNegativeButton(R.string.btn_cancel, CancelListeners.SERVICE_CANCEL)
            builder.show()
        }
    }

    /**
     * Unlike the hotspot, information, publishers and debug sections, the container is always
     * shown here. Individual rows are hidden when their feature is unavailable.
     */
    fun setupGeneralSection() {
        val section = binding.sectionGeneral
        section.container.isVisible = true

        // Smart editions have no start-screen choice, so the row is removed.
        if (!viewModel.isSmartEdition) {
            section.itemStartScreen.setDescription(getString(viewModel.getStartScreenTitle()))
            section.itemStartScreen.setItemClickListener {
                activity?.let { activity ->
                    val builder = AlertDialog.Builder(activity, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    // Labels come from the view model's resource ids in order. The preselected
                    // index from settings is expected to point into this same list.
                    val items = viewModel.startScreens.map { getString(it) }.toTypedArray()
                    builder.setTitle(R.string.select_start_screen)
                    builder.setSingleChoiceItems(
                        items,
                        viewModel.settings.getStartScreenIndex(),
                        StartScreenChoiceListener(this, 8))
                    builder.show()
                }
            }
        } else {
            section.itemStartScreen.isGone = true
        }

        if (viewModel.isTipsAvailable) {
            section.itemTips.setItemClickListener {
                activity?.let { activity ->
                    val builder = AlertDialog.Builder(activity, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    // In a smart edition the title embeds the edition's name. Otherwise a plain
                    // title string is used.
                    val title =
                        if (viewModel.isSmartEdition) getString(R.string.pref_tips_formatted, viewModel.settings.getSmartEditionName())
                        else getString(R.string.pref_tips)
                    builder.setTitle(title)
                    builder.setMessage(R.string.dlg_show_tips)
                    builder.setPositiveButton(R.string.btn_yes, OptionClickListener(this, 0))
                    builder.setNegativeButton(R.string.btn_no, DismissClickListener.TIPS_NO)
                    builder.show()
                }
            }
        } else {
            section.itemTips.isGone = true
        }

        if (viewModel.isCleanupAvailable) {
            // A count below 1 is shown as never cleaning up. For example, 0 shows the "never" text
            // and 3 shows the keep-back-issues text with 3.
            val backIssuesCount = viewModel.settings.getAutoCleanup()
            section.itemRemoveIssues.setDescription(
                if (backIssuesCount < 1)
                    getString(R.string.cleanup_never)
                else
                    getString(R.string.keep_back_issues, backIssuesCount)
            )
            section.itemRemoveIssues.setItemClickListener {
                activity?.let { activity ->
                    val items = mutableListOf(getString(R.string.cleanup_never))
                    items.addAll(viewModel.cleanupOptions.map { getString(R.string.keep_back_issues, it) })
                    val builder = AlertDialog.Builder(activity, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    builder.setTitle(R.string.pref_cleanup)
                    builder.setSingleChoiceItems(
                        items.toTypedArray(),
                        viewModel.cleanupOptions.indexOf(viewModel.settings.getAutoCleanup()) + 1,
                        ChoiceClickListener(this, 1))
                    builder.show()
                }
            }
        } else {
            section.itemRemoveIssues.isGone = true
        }

        if (viewModel.isStoragePathAvailable) {
            // Fills in the current path before the click listener exists, so the row shows it as
            // soon as the section appears.
            updateStoragePath()
            section.itemStoragePath.setItemClickListener {
                activity?.let { activity ->
                    showStorageDialog(activity)
                }
            }
        } else {
            section.itemStoragePath.isGone = true
        }

        // The data access switch has no availability check and is always shown.
        section.itemDataAccess.setChecked(viewModel.isDataAccessEnabled)
        section.itemDataAccess.setCheckBoxChangedListener { value ->
            viewModel.settings.setDataAccessEnabled(value)
        }

        if (viewModel.isDeliveryAvailable) {
            section.itemDelivery.setChecked(viewModel.settings.isDeliveryEnabled())
            section.itemDelivery.setCheckBoxChangedListener { value ->
                viewModel.settings.setDeliveryEnabled(value)
            }
        } else {
            section.itemDelivery.isGone = true
        }

        if (!viewModel.isInternalStorageHidden) {
            section.itemInternalStorage.setChecked(viewModel.settings.isInternalStorageEnabled())
            section.itemInternalStorage.setCheckBoxChangedListener { value ->
                viewModel.settings.setInternalStorageEnabled(value)
            }
        } else {
            section.itemInternalStorage.isGone = true
        }

        // Looks up a PageFragment among the activity's fragments at the moment the section is set
        // up. It is not rechecked later.
        val pageFragment =
            activity?.supportFragmentManager?.fragments?.find { it is PageFragment }
        // The accordion option appears only on tablets, and only when a PageFragment was found
        // above.
        if (DeviceUtils.isTablet() && pageFragment != null) {
            section.itemAccordion.setChecked(viewModel.settings.isAccordionEnabled())
            section.itemAccordion.setCheckBoxChangedListener { value ->
                viewModel.settings.setAccordionEnabled(value)
            }
        } else {
            section.itemAccordion.isGone = true
        }

        if (viewModel.settings.isDataManagementAvailable()) {
            section.itemDataManagement.setItemClickListener {
                activity?.let { activity ->
                    val items = listOf(
                        R.string.pref_clear_data_cache,
                        R.string.pref_clear_data_cache_and_downloads,
                        R.string.pref_clear_data_full)
                        .map {
                            getString(it)
                        }.toTypedArray()
                    // The dialog cannot be cancelled by back or an outside tap, so it closes only
                    // through Delete or Cancel.
                    AlertDialog.Builder(activity, R.style.Theme_Pressreader_Info_Dialog_Alert)
                        .setTitle(R.string.pref_application_data_management)
                        .setCancelable(false)
                        .setSingleChoiceItems(items, -1, null)
                        .setPositiveButton(R.string.btn_delete, ChoiceClickListener(this, 0))
                        .setNegativeButton(R.string.btn_cancel, DismissListeners.DATA_MANAGEMENT_CANCEL)
                        .show()
                }
            }
        } else {
            section.itemDataManagement.isGone = true
        }
    }

    /**
     * Builds the list of candidate storage locations with their free space and shows them in a
     * dialog. The default storage comes first, then each external files directory with space, then
     * the currently selected storage if one is set.
     */
    private fun showStorageDialog(activity: androidx.fragment.app.FragmentActivity) {
        val helper = settingsStorageHelper
        val rows = ArrayList<StorageRow>()
        val storages = ArrayList<StorageItem>()
        // Marked as current unless the storage provider reports a selected location below, which
        // then replaces it.
        var currentStorage: File = StorageUtils.getDefaultStorage(true)
        val defaultTitle = helper.context.getString(R.string.default_storage)
        val defaultItem = StorageItem(currentStorage, currentStorage, defaultTitle)
        defaultItem.isDefault = true
        storages.add(defaultItem)
        // Entries in this array can be null when a volume is unavailable, so each one is checked
        // before use.
        val externalFilesDirs = helper.context.getExternalFilesDirs(null)
        if (externalFilesDirs != null) {
            for (dir in externalFilesDirs) {
                // Directories that report no space are left out. For kept ones, the item points at
                // the data folder inside the directory while its root stays the directory itself.
                if (dir != null && StorageUtils.getSpace(false, dir) > 0L) {
                    storages.add(StorageItem(File(dir, StorageUtils.DATA_FOLDER), dir, dir.absolutePath))
                }
            }
        }
        // Added again even if it matches an earlier entry. Duplicates are removed by distinct()
        // below and again by distinctBy on the rows.
        val selectedStorage = helper.storageProvider.getCurrentStorage()
        if (selectedStorage != null) {
            storages.add(StorageItem(selectedStorage, selectedStorage, selectedStorage.absolutePath))
            currentStorage = selectedStorage
        }
        // Built with the same file as both path and root and its absolute path as title. Whether a
        // row counts as current depends on StorageItem's equality against this value.
        val current = StorageItem(currentStorage, currentStorage, currentStorage.absolutePath)
        for (item in storages.distinct()) {
            // The space figures are read from the item's root, not its data folder.
            val freeSpace = StorageUtils.getSpace(false, item.root)
            val totalSpace = StorageUtils.getSpace(true, item.root)
            val row = StorageRow()
            row.item = item
            row.isCurrent = current == item
            // The free-of-total text is set only when both figures are positive. Otherwise the row
            // has no description.
            if (freeSpace > 0L && totalSpace > 0L) {
                row.description = helper.context.getString(
                    R.string.free_of_total,
                    SizeFormatter.format(freeSpace),
                    SizeFormatter.format(totalSpace))
            }
            row.title = item.title
            // The default storage skips this check and keeps whatever enabled state a new
            // StorageRow starts with.
            if (!item.isDefault) {
                // a non-default storage needs at least 100 MB free and full access
                row.isEnabled = freeSpace >= 104857600L && item.root.exists() && item.root.canRead() && item.root.canWrite()
            }
            rows.add(row)
        }
        // A second de-duplication, this time keyed by the item of each row.
        val uniqueRows = rows.distinctBy { it.item }

        // The adapter and this fragment go to the click listener, which lets it look up the row at
        // the tapped position.
        val adapter = StorageAdapter(activity)
        adapter.items = uniqueRows
        adapter.notifyDataSetChanged()
        val builder = AlertDialog.Builder(activity, R.style.Theme_Pressreader_Info_Dialog_Alert)
        builder.setTitle(R.string.data_storage_path)
        builder.setAdapter(adapter, StoragePathClickListener(adapter, this, 4))
        builder.setNegativeButton(R.string.btn_cancel, DismissListeners.STORAGE_CANCEL)
        builder.show()
    }

    /**
     * The whole section is hidden unless the settings report the hotspot as available.
     */
    fun setupHotspotSection() {
        val section = binding.sectionHotspot
        if (viewModel.settings.isHotSpotAvailable()) {
            section.container.isVisible = true

            // The switch starts from the hotspot service's state, not from stored settings, and
            // changes go through the view model.
            section.itemHotSpot.setChecked(viewModel.hotSpotService.isHotSpotEnabled())
            section.itemHotSpot.setCheckBoxChangedListener { value ->
                viewModel.setHotSpotEnabled(value)
            }
            // Asks the service to refresh after the switch has been given its current value.
            viewModel.hotSpotService.refresh()

            // The location row is always hidden in this section.
            section.itemLocation.isGone = true

            val hotspotEmail = getString(R.string.hotspot_email)
            var hmt1tag = String.format("<a href=\"mailto:%s\">", hotspotEmail) //Wrap the email intent href tag around the description
            hmt1tag += hotspotEmail + "</a>"
            // The body text is followed by an anchor that wraps the email address. fromHtml turns
            // it into styled text, so the address appears as a link in the description.
            val hotspotDescription = getString(R.string.for_hotspot_sponsors_body) + " " + hmt1tag
            section.itemSponsor.setDescription(HtmlCompat.fromHtml(hotspotDescription, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // A tap on the row opens the email chooser for the same address used in the link.
            section.itemSponsor.setItemClickListener {
                sendEmail(hotspotEmail)
            }
        } else {
            section.container.isGone = true
        }
    }

    /**
     * Visibility of the whole section depends on isInformationAvailable. The version row also
     * carries a hidden triple-tap action.
     */
    fun setupInformationSection() {
        val section = binding.sectionInfo
        if (viewModel.settings.isInformationAvailable()) {

            section.container.isVisible = true

            section.itemFeedback.setItemClickListener {
                activity?.let {
                    ExternalNavigator.openFeedback(it, null)
                }
            }
            val name = getString(R.string.app_name)
            val version = viewModel.settings.getCurrentVersion()
            section.itemVersion.setDescription(getString(R.string.pref_version_caption, name, version))
            section.itemVersion.setItemClickListener {
                // A new action object is built on every tap. It runs only when the tap timing
                // below matches.
                val onTripleTap = VersionTapAction(section, this@SettingsFragment)
                // The tap times are held by the view model, so they outlive a rebuilt view. The
                // list is trimmed to the three most recent entries.
                val clickTimes = viewModel.versionClickTimes
                clickTimes.add(System.currentTimeMillis())
                while (clickTimes.size > 3) {
                    clickTimes.removeAt(0)
                }
                // fires when the last three taps averaged at most 2 seconds apart
                if (clickTimes.size >= 3) {
                    val firstClick = clickTimes[0]
                    // The span from first to last tap is divided by the entry count, 3. For
                    // example, taps at 0, 3000 and 5900 ms give 5900 / 3 ≈ 1967, which is at most
                    // 2000, so it fires. A span of 6100 gives about 2033, which does not.
                    if (abs(firstClick - clickTimes[clickTimes.size - 1]) * 1.0f / clickTimes.size <= 2000.0f) {
                        // The list is cleared first, so the next trigger needs three fresh taps.
                        clickTimes.clear()
                        onTripleTap.invoke()
                        viewModel.settings.onVersionTripleTap()
                    }
                }
            }

            section.itemTermsOfUse.setItemClickListener {
                context?.let {
                    // Both the terms and privacy links open through the navigation controller from
                    // the service locator, each with a URL read from resources.
                    ServiceLocator.getInstance().getNavigationController().openUrl(it, getString(R.string.terms_of_use_url))
                }
            }

            section.itemPrivacyPolicy.setItemClickListener {
                ServiceLocator.getInstance().getNavigationController().openUrl(requireActivity(), requireActivity().getString(R.string.privacy_policy_url))
            }

        } else {
            section.container.isGone = true
        }
    }

    /**
     * Builds the publishers text with the app name and a mailto anchor. A tap on the row composes
     * a mail to the same address.
     */
    fun setupPublishersSection() {
        val section = binding.sectionPublishers
        if (viewModel.settings.isForPublishersAvailable()) {
            section.container.isVisible = true

            val publishingEmail = getString(R.string.publishing_email)
            var pehtml = String.format(
                "<a href=\"mailto:%s\">",
                publishingEmail
            ) //Wrap the email intent href tag around the description email
            pehtml += "$publishingEmail</a>"
            // The string resource takes the app name and the ready-made anchor as its two format
            // arguments, and fromHtml then renders the anchor.
            val forPublishersBody = getString(R.string.for_publishers_body, getString(R.string.app_name), pehtml)
            section.itemPublishers.setDescription(HtmlCompat.fromHtml(forPublishersBody, HtmlCompat.FROM_HTML_MODE_LEGACY))
            section.itemPublishers.setItemClickListener {
                sendEmail(publishingEmail)
            }
        } else {
            section.container.isGone = true
        }

    }

    /**
     * Like general, this container is always shown. Each row depends on its own availability flag
     * in settings.
     */
    fun setupReadingSection() {
        val section = binding.sectionReading
        section.container.isVisible = true

        if (viewModel.settings.isThemeAvailable()) {
            section.itemTheme.setDescription(viewModel.settings.getThemeName())
            section.itemTheme.setItemClickListener {
                activity?.let { activity ->
                    val builder = AlertDialog.Builder(activity, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    // Theme names and the preselected index both come from settings, so the index
                    // must point into this list.
                    val items = viewModel.settings.getThemes().toTypedArray()
                    builder.setTitle(R.string.theme)
                    builder.setSingleChoiceItems(
                        items,
                        viewModel.settings.getThemeIndex(),
                        ChoiceListener(this, activity, 3))
                    builder.setNegativeButton(R.string.btn_cancel, CancelListeners.THEME_CANCEL)
                    builder.show()
                }
            }
        } else {
            section.itemTheme.isGone = true
        }

        if (viewModel.settings.isSmartZoomAvailable()) {
            section.itemSmartZoom.setChecked(viewModel.settings.isSmartZoomEnabled())
            section.itemSmartZoom.setCheckBoxChangedListener { value ->
                viewModel.settings.setSmartZoomEnabled(value)
            }
        } else {
            section.itemSmartZoom.isGone = true
        }

        if (viewModel.settings.isSmartFlowAvailable()) {
            section.itemSmartFlow.setChecked(viewModel.settings.isSmartFlowEnabled())
            section.itemSmartFlow.setCheckBoxChangedListener { value ->
                viewModel.settings.setSmartFlowEnabled(value)
            }
        } else {
            section.itemSmartFlow.isGone = true
        }

        if (viewModel.settings.isTtsAvailable()) {
            section.itemTts.setChecked(viewModel.settings.isTtsEnabled())
            section.itemTts.setCheckBoxChangedListener { value ->
                viewModel.settings.setTtsEnabled(value)
            }
        } else {
            section.itemTts.isGone = true
        }

        if (viewModel.settings.isFullScreenAvailable()) {
            section.itemFullScreen.setChecked(viewModel.settings.isFullScreenEnabled())
            section.itemFullScreen.setCheckBoxChangedListener { value ->
                viewModel.settings.setFullScreenEnabled(value)
            }
        } else {
            section.itemFullScreen.isGone = true
        }

        if (viewModel.settings.isFullScreenHighlightAvailable()) {
            section.itemFullScreenHighlight.setChecked(viewModel.settings.isFullScreenHighlightEnabled())
            section.itemFullScreenHighlight.setCheckBoxChangedListener { value ->
                viewModel.settings.setFullScreenHighlightEnabled(value)
            }
        } else {
            section.itemFullScreenHighlight.isGone = true
        }

        if (viewModel.settings.isSleepAvailable()) {
            section.itemSleep.setDescription(viewModel.settings.getSleepDescription())
            section.itemSleep.setItemClickListener {
                activity?.let { activity ->
                    val builder = AlertDialog.Builder(activity, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    // The sleep options come from settings in display order. The current choice is
                    // preselected by getSleepIndex.
                    val items = viewModel.settings.getSleepOptions().toTypedArray()
                    builder.setTitle(R.string.postpone_sleep)
                    builder.setSingleChoiceItems(
                        items, viewModel.settings.getSleepIndex(),
                        OptionClickListener(this, 1))
                    builder.setNegativeButton(R.string.btn_cancel, DismissClickListener.SLEEP_CANCEL)
                    builder.show()
                }
            }
        } else {
            section.itemSleep.isGone = true
        }

        if (viewModel.settings.isTranslationAvailable()) {
            // The request goes to the target fragment only if it implements TranslationListener.
            // Otherwise the tap does nothing.
            section.itemTranslation.setItemClickListener {
                val translationTarget = (targetBaseFragment as? TranslationListener)
                if (translationTarget != null) {
                    translationTarget.onTranslationRequested()
                }
            }
        } else {
            section.itemTranslation.isGone = true
        }

    }

    /**
     * Implemented by a target fragment that can start translation when the reading section's
     * translation row is tapped.
     */
    interface TranslationListener {
        fun onTranslationRequested()
    }

    override fun getUsesToolbar(): Boolean {
        return true
    }

    /**
     * Shows the chosen storage directory's absolute path, or the default-storage label when
     * settings return no directory.
     */
    fun updateStoragePath() {
        val path = viewModel.settings.getStorageDirectory()?.absolutePath
            ?: getString(R.string.default_storage)
        binding.sectionGeneral.itemStoragePath.setDescription(path)
    }

    /**
     * Injection runs right after attaching, before bindState or any access to viewModel. This way
     * the lateinit fields and the factory are set by the time they are used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ComponentProvider.getComponent().inject(this)
    }

    /**
     * Picks which section the fragment shows. Each name except All is also passed to the view
     * model as the section key.
     */
    enum class SettingsMode {
        All, General, Reading, HotSpot, Information, ForPublisher, Debug
    }

    companion object {
        /**
         * Stores the mode under the same "settings_mode" key that modeProvider reads back, so the
         * fragment can be recreated with its mode.
         */
        fun newInstance(mode: SettingsMode): SettingsFragment {
            val fragment = SettingsFragment()
            fragment.arguments = bundleOf("settings_mode" to mode)
            return fragment
        }
    }
}
