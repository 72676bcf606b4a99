package com.valvotra.api.model

import json.JsonName

/**
 * infoBadge may be absent and is nullable, while basicInfo and sections are always required.
 */
data class APIProductStoreInfo(
    @JsonName(name = "basicInfo")
    val basicInfo: APIStoreBasicInfo,
    @JsonName(name = "infoBadge")
    val infoBadge: APIStoreInfoBadge?,
    @JsonName(name = "sections")
    val sections: List<APIProductStoreInfoSectionItem>,
)
