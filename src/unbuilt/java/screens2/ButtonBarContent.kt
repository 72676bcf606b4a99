/*
 * Supplies the content lambda for a checkout button bar. It renders a PriceSummary that takes the
 * cart's delivery time and a label pair chosen by index.
 */
package screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.callbacks.ButtonBarScope
import checkout2.CheckoutResponse
import components.PriceSummary
import pl.jaltavik.eobuwieapp.R

/** Button bar price summary: index 0 shows the delivery-and-payment labels, any other index the summary labels. */
class ButtonBarContent(val checkout: CheckoutResponse, val index: Int) : @Composable ButtonBarScope.() -> Unit {
    /**
     * The ButtonBarScope receiver is never read, so the output depends only on checkout and index.
     */
    @Composable
    override fun invoke(scope: ButtonBarScope) {
        // Every index other than 0, including negative ones, takes the summary strings, so indexes
        // 1 and 7 render identically.
        when (index) {
            // The label and description follow the named deliveryTime positionally, so they must
            // keep PriceSummary's parameter order.
            0 -> PriceSummary(
                deliveryTime = checkout.cartDetails.deliveryTime,
                stringResource(R.string.checkout_delivery_and_payment_button_bar_label),
                stringResource(R.string.checkout_delivery_and_payment_button_bar_desc_label),
            )

            else -> PriceSummary(
                deliveryTime = checkout.cartDetails.deliveryTime,
                stringResource(R.string.checkout_summary_button_bar_label),
                stringResource(R.string.checkout_summary_button_bar_desc_label),
            )
        }
    }
}
