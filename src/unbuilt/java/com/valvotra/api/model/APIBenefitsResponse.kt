package com.valvotra.api.model

import ud0.k_2

/**
 * Only image may be null; the learn-more deeplink and terms text are always required by this
 * model.
 */
data class APIBenefitsResponse(
    @k_2(name = "title") val title: String,
    @k_2(name = "image") val image: APIMediaImageLink?,
    @k_2(name = "benefits") val benefits: List<APIBenefit>,
    @k_2(name = "learnMoreDeeplink") val learnMoreDeeplink: APIDeeplink,
    @k_2(name = "termsAndConditions") val termsAndConditions: String
)
