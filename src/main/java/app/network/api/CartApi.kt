/*
 * Edits the shopping cart through REST calls that each return the whole updated cart. Callers can
 * therefore replace their cart state with every response instead of patching it locally.
 * Item-level calls pick an entry by its cart item id in the path.
 */
package app.network.api

import com.valvotra.api.model.APIAddCouponCodeCartRequest
import com.valvotra.api.model.APIAddItemCartRequest
import com.valvotra.api.model.APICartItemId
import com.valvotra.api.model.APICartResponse
import com.valvotra.api.model.APIUpdateQuantityItemCartRequest
import com.valvotra.api.model.APIUpdateSizeItemCartRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CartApi {

    @GET("/api/cart")
    suspend fun getCart(): APICartResponse

    @POST("/api/cart/items")
    suspend fun addItem(@Body body: APIAddItemCartRequest): APICartResponse

    /**
     * The cart item id fills the path segment through its string form, which Retrofit URL-encodes.
     */
    @DELETE("/api/cart/items/{cartItemId}")
    suspend fun removeItem(@Path("cartItemId") cartItemId: APICartItemId): APICartResponse

    @POST("/api/cart/items/{cartItemId}/favourites")
    suspend fun moveItemToFavourites(@Path("cartItemId") cartItemId: APICartItemId): APICartResponse

    /**
     * The path id chooses the item and the body carries the new quantity. The size update below
     * splits its inputs the same way.
     */
    @PUT("/api/cart/items/{cartItemId}/quantity")
    suspend fun updateItemQuantity(
        @Path("cartItemId") cartItemId: APICartItemId,
        @Body body: APIUpdateQuantityItemCartRequest
    ): APICartResponse

    @PUT("/api/cart/items/{cartItemId}/size")
    suspend fun updateItemSize(
        @Path("cartItemId") cartItemId: APICartItemId,
        @Body body: APIUpdateSizeItemCartRequest
    ): APICartResponse

    @POST("/api/cart/coupon-code")
    suspend fun addCouponCode(@Body body: APIAddCouponCodeCartRequest): APICartResponse

    /**
     * Removes the coupon with a DELETE on the same path that the POST above uses to add it.
     */
    @DELETE("/api/cart/coupon-code")
    suspend fun removeCouponCode(): APICartResponse
}
