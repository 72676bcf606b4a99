package usecase

import product.Review
import productdata.ProductDetailsRepository

/** All reviews of a product: as many as its review count, in one page. */
class GetProductReviewsUseCase(private val repository: ProductDetailsRepository) {
    suspend operator fun invoke(productId: String, reviewsCount: Int): List<Review> = repository.getReviews(productId, reviewsCount)
}
