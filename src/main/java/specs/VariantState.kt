package specs

/**
 * State of one colour variant item: shown normally, or loading while it is being selected.
 */
enum class VariantState {
    ACTIVE,
    LOADING,
}
