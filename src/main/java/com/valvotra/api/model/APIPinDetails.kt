/*
 * Groups three optional APILogo images under singleChecked, singleUnchecked and group, and any of
 * them may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPinDetails(
    @Json(name = "singleChecked")
    val singleChecked: APILogo?,

    @Json(name = "singleUnchecked")
    val singleUnchecked: APILogo?,

    @Json(name = "group")
    val group: APILogo?
)
