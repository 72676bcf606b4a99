package com.valvotra.api.model

import serialization.FieldName

/**
 * Each constant's value equals its serialized field name, so renaming one means changing both.
 */
enum class APIStoreDetailsSectionItemType(val value: String) {
    @FieldName(name = "LABEL")
    LABEL("LABEL"),

    @FieldName(name = "TEXT")
    TEXT("TEXT"),

    @FieldName(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
