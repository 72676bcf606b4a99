package pl.jaltavik.base.common.core.severity

/**
 * FieldRequirement indicates what constraint a field should be inspected for
 * Each item indicates a different constraint form, having different validation rules
 */
enum class FieldRequirement {
    //field: String? -> Validate that 'field' is not null & not empty
    NonNull,
    //field: Double -> Validate that ' field' is not 0.0
    NonZero,
    //field: List -> Validate that 'list' is not null or empty
    NonEmptyList
}
