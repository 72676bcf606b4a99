/*
 * Search reply made of titled sections, where footerCmsPage is nullable and so may be absent.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductSearchResponse(
    @Json(name = "sections") val sections: List<APIProductSearchSection>,
    @Json(name = "footerCmsPage") val footerCmsPage: APICmsSimplePageResponse?
)
