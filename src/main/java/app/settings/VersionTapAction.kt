package app.settings

import android.widget.Toast
import com.evsanor.pressreader.android.settings.databinding.SettingsSectionInfoBinding

/**
 * Runs on a triple tap of the version row: tells the user that the debug settings are on.
 */
class VersionTapAction(val section: SettingsSectionInfoBinding, val fragment: SettingsFragment) {

    operator fun invoke() {
        Toast.makeText(section.root.context, "Debug settings on", Toast.LENGTH_SHORT).show()
        // Set up after the tap handler has made the debug section available.
        section.root.post { fragment.setupDebugSection() }
    }
}
