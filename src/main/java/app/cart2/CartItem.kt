package app.cart2

/** The name the cart response and the cart use cases give StoreCartItem. */
typealias CartItem = StoreCartItem
