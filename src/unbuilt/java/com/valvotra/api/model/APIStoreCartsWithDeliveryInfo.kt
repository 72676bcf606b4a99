package com.valvotra.api.model

import serialization.FieldName

/**
 * Store cart as serialized under the listed field names; deliveryTime, selectedDeliveryMethodId,
 * selectedPoint and price may be absent, while deliveryMethods and items are always present lists.
 */
data class APIStoreCartsWithDeliveryInfo (
    @FieldName(name = "storeCartQuantity") val storeCartQuantity: APICartQuantity,
    @FieldName(name = "deliveryTime") val deliveryTime: String?,
    @FieldName(name = "store") val store: APIStoreBasicInfo,
    @FieldName(name = "deliveryMethods") val deliveryMethods: List<APIDeliveryMethodsPerStore>,
    @FieldName(name = "selectedDeliveryMethodId") val selectedDeliveryMethodId: APIDeliveryMethodId?,
    @FieldName(name = "selectedPoint") val selectedPoint: APISelectedPoint?,
    @FieldName(name = "price") val price: APIMoney?,
    @FieldName(name = "items") val items: List<APIStoreCartItem>,
)
