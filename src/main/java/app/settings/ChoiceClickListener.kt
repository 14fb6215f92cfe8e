package app.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.evsanor.pdi.android.hc.R

/**
 * Choices of the settings screen's dialogs. Kind 0: Delete in the data management dialog clears
 * the checked kind of data (nothing when none is checked). Kind 1: a back-issue cleanup option was
 * chosen, where the first item means never.
 */
class ChoiceClickListener(val fragment: SettingsFragment, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> {
                val checked = (dialog as AlertDialog).listView.checkedItemPosition
                if (checked >= 0) {
                    viewModel.clearData(checked)
                }
            }
            1 -> {
                val count = if (which == 0) 0 else viewModel.cleanupOptions[which - 1]
                viewModel.settings.setAutoCleanup(count)
                fragment.binding.sectionGeneral.itemRemoveIssues.setDescription(
                    if (count < 1) fragment.getString(R.string.cleanup_never)
                    else fragment.getString(R.string.keep_back_issues, count))
            }
        }
        dialog.dismiss()
    }
}
