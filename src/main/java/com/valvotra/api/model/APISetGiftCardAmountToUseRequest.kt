/*
 * Moshi JSON body holding the gift card amount to use, which may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISetGiftCardAmountToUseRequest(
    @Json(name = "valueToUse") val valueToUse: APIMoney?,
)
