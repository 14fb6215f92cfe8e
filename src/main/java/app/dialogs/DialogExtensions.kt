package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.payment.CancelHandler
import app.payment.ConfirmHandler

/** Asks the confirm event's question: yes runs its action, no closes the dialog. */
fun Activity.showDialog(confirm: ConfirmHandler, cancel: CancelHandler) {
    AlertDialog.Builder(this)
        .setTitle(confirm.event.title)
        .setMessage(confirm.event.message)
        .setPositiveButton(android.R.string.ok, confirm)
        .setNegativeButton(android.R.string.cancel, cancel)
        .show()
}
