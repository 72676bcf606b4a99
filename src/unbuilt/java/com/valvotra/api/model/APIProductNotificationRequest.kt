package com.valvotra.api.model

import ud0.k_2

/**
 * Request body; sizeId takes a product SKU, so the subscription targets one size.
 */
data class APIProductNotificationRequest(
    @k_2(name = "agreements") val agreements: List<APIUserInputAgreement>,
    @k_2(name = "sizeId") val sizeId: APIProductSku,
)
