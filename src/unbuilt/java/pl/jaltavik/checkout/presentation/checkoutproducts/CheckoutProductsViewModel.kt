/*
 * Holds a collapsed flag, a title resource and a visible item count of 4 in state flows, and
 * starts collectCheckoutProducts on viewModelScope at creation.
 */
package pl.jaltavik.checkout.presentation.checkoutproducts

import com.ixlera.sdk.V83
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R

class CheckoutProductsViewModel : V83() {
    private val isExpandedState = MutableStateFlow(false)
    private val titleResState = MutableStateFlow(R.string.checkout_checkout_order_show_more_title)
    private val visibleItemsState = MutableStateFlow(4)

    init {
        viewModelScope.launch { collectCheckoutProducts() }
    }
}
