/*
 * Lists the store pickup places available for a cart and sets a pickup place on a cart, both
 * through GraphQL calls on the held `apollo` client wrapped in callApi. The getter turns each
 * response entry into a StorePickupPlace, and the setter returns the mutation's success flag.
 */
package pl.jaltavik.data.endpoint

import apolloclient.fetchQuery

import graphql.GetStorePickupPlacesByCartQuery
import graphql.SetStorePickupPlaceOnCartMutation

import inputs.StorePickupPlaceInput

import pl.jaltavik.base.common.core.extension.orZero
import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.jaltavik.data.apollo.callApi

import v5.b_2

import w5.v_2

/**
 * Endpoint responsible for operations connected with pickups from physical stores.
 */
class StorePickupEndpoint(private val apollo: b_2) {

    /**
     * A null list yields an empty result, and each null entry becomes a default StorePickupPlace,
     * so entries are never dropped.
     */
    suspend fun getStorePickupPlacesByCart(cartId: String, locale: String): List<StorePickupPlace> {
        val response = callApi { fetchQuery(apollo, GetStorePickupPlacesByCartQuery(cartId)) }
        return response.storePickupPlaces
            .orEmpty()
            .map { bBrandBay ->
                bBrandBay
                    ?.let { brandBay ->
                        StorePickupPlace(
                            availability = orZero(brandBay.availability),
                            // name translated for the requested locale, empty when missing
                            name = brandBay.translations
                                .orEmpty()
                                .find { it?.locale == locale }?.name
                                .orEmpty()
                        )
                    }
                    ?: StorePickupPlace()
            }
    }

    suspend fun setStorePickupPlaceOnCart(cartId: String, locale: String): Boolean? {
        val response = callApi {
            // The locale value is sent as the second field of StorePickupPlaceInput, next to
            // cartId.
            v5.a_2(
                apollo,
                SetStorePickupPlaceOnCartMutation(v_2.b_2(StorePickupPlaceInput(cartId, v_2.b_2(locale))))
            ).c()
        }
        // Null when either the mutation result or its success field is null.
        return response.setStorePickupPlaceOnCart
            ?.success
    }
}
