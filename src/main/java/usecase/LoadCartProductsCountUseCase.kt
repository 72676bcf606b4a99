package usecase

import sp.CartRepository

/** Refreshes the stored number of products in the cart from the shop. */
class LoadCartProductsCountUseCase(private val repository: CartRepository) {
    suspend operator fun invoke() = repository.loadCartProductsCount()
}
