package category

/** The shop department a client browses; stored by name in onboarding arguments. */
enum class CategoryType {
    WOMAN,
    MAN,
    KID,
}
