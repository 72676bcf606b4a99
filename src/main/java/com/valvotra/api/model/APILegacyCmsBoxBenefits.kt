/*
 * Groups benefit entries under a CMS type tag, with an optional text component; the items list
 * itself is non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILegacyCmsBoxBenefits(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @Json(name = "textComponent")
    val textComponent: APILegacyCmsTextComponent?,

    @Json(name = "items")
    val items: List<APILegacyCmsBoxBenefit>
)
