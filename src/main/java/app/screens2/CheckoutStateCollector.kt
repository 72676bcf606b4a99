package app.screens2

import checkout.summary.GoldSubscriptionAgreementViewEntity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.relocation.BringIntoViewRequester

/** Brings the agreement into view while it carries an error. */
fun agreementErrorEffect(
    agreement: GoldSubscriptionAgreementViewEntity,
    requester: BringIntoViewRequester,
): suspend CoroutineScope.() -> Unit = {
    if (agreement.errorMessage != null) {
        // Does nothing while the agreement has no error.
        requester.bringIntoView(null)
    }
}
