package qx

import com.apollographql.apollo.api.Optional

/** A product to put in the cart: the variant and quantity, and the product whose size was chosen. */
data class CartProductInput(val cartItem: CartItemInput, val sizeSolution: Optional<String?>)
