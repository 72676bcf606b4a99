package com.valvotra.api.model

import serialization.FieldName

/**
 * One titled section holding its items in the order given.
 */
data class APIStoreDetailsSection(
    @FieldName(name = "sectionTitle") val sectionTitle: String,
    @FieldName(name = "sectionItems") val sectionItems: List<APIStoreDetailsSectionItem>
)
