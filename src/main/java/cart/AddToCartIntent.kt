package cart

import app.cart4.AddItemToCartData
import homefeed.sections.SectionIntent

/**
 * Requests adding the given item to the cart.
 */
data class AddToCartIntent(val addItemToCartData: AddItemToCartData) : SectionIntent() {
    /**
     * Renders as AddToCart(...) rather than the default AddToCartIntent(...) name.
     */
    override fun toString(): String = "AddToCart(addItemToCartData=$addItemToCartData)"
}
