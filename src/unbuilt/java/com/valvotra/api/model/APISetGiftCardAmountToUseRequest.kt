package com.valvotra.api.model

import json.FieldName

/**
 * Amount of the gift card to spend; the type allows it to be null.
 */
data class APISetGiftCardAmountToUseRequest(
    @FieldName(name = "valueToUse") val valueToUse: APIMoney?,
)
