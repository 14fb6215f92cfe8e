/*
 * Immutable screen state for a payment view: the payment data resource, starting as Cleared, plus
 * content type, single-issue thumbnail and action state, which default to null.
 */
package payment

import android.graphics.Bitmap
import app.base.ViewScreen
import holder.ActionState
import app.model.Resource

data class PaymentState(
    val paymentData: Resource<PaymentData> = Resource.Cleared(),
    val paymentContentType: PaymentContentType? = null,
    val singleIssueThumbnail: Bitmap? = null,
    val actionState: ActionState? = null
) : ViewScreen {
    /**
     * The output is labelled State, and the thumbnail is printed through Bitmap's own toString,
     * not its pixels.
     */
    override fun toString(): String =
        "State(" +
                "paymentData=$paymentData, " +
                "paymentContentType=$paymentContentType, " +
                "singleIssueThumbnail=$singleIssueThumbnail, " +
                "actionState=$actionState)"
}
