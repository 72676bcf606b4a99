package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.jaltavik.data.proto.CartDataStore

/** The stored number of products in the cart, as it changes (0 before any was stored). */
class GetCartProductsCountUseCase(private val cartDataStore: CartDataStore) {
    operator fun invoke(): Flow<Int> = cartDataStore.getCartProductsCount().map { it ?: 0 }
}
