package com.valvotra.api.model

import ud0.k_2

/**
 * Cart group for a single store. Delivery time and badge are nullable and may be missing, while
 * the items list is always required, though it can be empty.
 */
data class APIStoreCarts(
    @k_2(name = "storeCartQuantity")
    val storeCartQuantity: APICartQuantity,
    @k_2(name = "deliveryTime")
    val deliveryTime: String?,
    @k_2(name = "store")
    val store: APIStoreBasicInfo,
    @k_2(name = "storeInfoBadge")
    val storeInfoBadge: APIStoreInfoBadge?,
    @k_2(name = "items")
    val items: List<APIStoreCartItem>
)
