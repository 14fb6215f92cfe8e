package app.payment

import android.content.DialogInterface
import app.navigation.NavigationEvent

/** The yes button of a confirm question: runs the event's action. */
class ConfirmHandler(val fragment: PaymentOptionsFragment, val event: NavigationEvent.Confirm) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        event.action()
    }
}
