package app.sectiontypes

import app.base.SpecialSectionType
import com.valvotra.api.model.APIProductDetailsSpecialSectionType

/** The special section types this version shows; UNKNOWN_TYPE has none. */
val specialSectionTypes: Map<APIProductDetailsSpecialSectionType, SpecialSectionType> = mapOf(
    APIProductDetailsSpecialSectionType.SIZE_AND_FIT to SpecialSectionType.SIZE_AND_FIT,
    APIProductDetailsSpecialSectionType.SHOW_MORE to SpecialSectionType.SHOW_MORE,
)
