/*
 * Fetches a product's review summary and its review list with two GraphQL queries, each run
 * through fetchData inside callApi and filtered by a one-element list holding the product id; a
 * missing response part becomes an EmptyResponseException.
 */
package pl.jaltavik.data.endpoint

import graphql.fetchData
import graphqltype.PaginationInput
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import reviewmodel.ProductReviewList
import reviewmodel.ProductReviewSummary
import reviewquery.ProductReviewSummaryQuery
import reviewquery.ProductReviewsQuery
import v5.b_2
import w5.v_2

internal class ReviewsEndpoint(private val apollo: b_2) {

    suspend fun getProductReviewSummary(productId: String): ProductReviewSummary {
        val result = callApi {
            // Here the pagination values are fixed at 1 and 5, while getProductReviews takes its
            // second value from the caller.
            apollo.fetchData(
                ProductReviewSummaryQuery(
                    v_2.b_2(PaginationInput(v_2.b_2(1), v_2.b_2(5))),
                    listOf(productId),
                )
            )
        }
        return checkNotNull(result.productReviews?.reviewSummary) {
            throw EmptyResponseException("ProductReviews response is empty")
        }
    }

    /**
     * totalReviewCount is passed unchecked as the second pagination value, so zero or a negative
     * count reaches the query unchanged.
     */
    suspend fun getProductReviews(productId: String, totalReviewCount: Int): ProductReviewList {
        val result = callApi {
            apollo.fetchData(
                ProductReviewsQuery(
                    v_2.b_2(PaginationInput(v_2.b_2(1), v_2.b_2(totalReviewCount))),
                    listOf(productId),
                )
            )
        }
        return checkNotNull(result.productReviews?.reviewList) {
            throw EmptyResponseException("ProductReviews response is empty")
        }
    }
}
