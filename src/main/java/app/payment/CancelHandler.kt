package app.payment

import android.content.DialogInterface

/** The no button of a confirm question: closes the dialog. */
class CancelHandler(val fragment: PaymentOptionsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
