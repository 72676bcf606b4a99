package com.valvotra.api.model

import json.JsonName

/**
 * Search results split into sections; footerCmsPage is null when no footer page is returned.
 */
data class APIProductSearchResponse(
    @JsonName(name = "sections") val sections: List<APIProductSearchSection>,
    @JsonName(name = "footerCmsPage") val footerCmsPage: APICmsSimplePageResponse?
)
