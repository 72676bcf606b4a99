package com.valvotra.api.model

import json.ApiName

data class APIUpdateSizeItemCartRequest(
    @ApiName(name = "id") val id: APIProductId,
    @ApiName(name = "sku") val sku: APIProductSku,
    @ApiName(name = "storeId") val storeId: APIStoreId,
    @ApiName(name = "offerId") val offerId: APIProductOfferId,
    @ApiName(name = "itemQuantity") val itemQuantity: Int?,
)
