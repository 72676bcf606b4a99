package productdata

import product.Review

/** The product page's data: the reviews of a product. */
interface ProductDetailsRepository {
    /** The reviews of product [id]; [page] is how many to fetch, all in one page. */
    suspend fun getReviews(id: String, page: Int): List<Review>
}
