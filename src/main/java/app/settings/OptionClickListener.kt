package app.settings

import android.content.DialogInterface

/**
 * Buttons of the settings screen's dialogs. Kind 0: "show the tips again" confirmed. Kind 1: a
 * postpone-sleep option was chosen.
 */
class OptionClickListener(val fragment: SettingsFragment, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> viewModel.settings.resetTips()
            1 -> {
                viewModel.settings.setSleepIndex(which)
                fragment.binding.sectionReading.itemSleep.setDescription(viewModel.settings.getSleepDescription())
                viewModel.changed()
            }
        }
        dialog.dismiss()
    }
}
