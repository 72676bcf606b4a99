package com.valvotra.api.model

import ud0.k_2

/**
 * Only nearestPoints may be absent; every other field is non-null and required in each method.
 */
data class APIDeliveryMethod(
    @k_2(name = "id") val id: APIDeliveryMethodId,
    @k_2(name = "code") val code: APIDeliveryMethodCode,
    @k_2(name = "title") val title: String,
    @k_2(name = "description") val description: String,
    @k_2(name = "logo") val logo: APILogo,
    @k_2(name = "type") val type: APIDeliveryMethodType,
    @k_2(name = "nearestPoints") val nearestPoints: List<APINearestPoints>?
)
