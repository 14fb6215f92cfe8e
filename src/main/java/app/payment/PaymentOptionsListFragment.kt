/*
 * Payment options list whose prepare step clears its state, then saves the current view's state.
 */
package app.payment

import app.dialog.ProgressDialogCallback
import app.lists.BaseListFragment

class PaymentOptionsListFragment : BaseListFragment() {

    companion object {}

    override fun onPrepare(callback: ProgressDialogCallback) {
        clearState()
        view?.run { onSaveState(this) }
    }
}
