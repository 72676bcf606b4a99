package com.valvotra.api.model

import ud0.k_2

/**
 * Only description may be absent; id, title and logo must always be present.
 */
data class APIKlarnaPaymentMethod(
    @k_2(name = "id")
    val id: String,

    @k_2(name = "title")
    val title: String,

    @k_2(name = "description")
    val description: String?,

    @k_2(name = "logo")
    val logo: APILogo
)
