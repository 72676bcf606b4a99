package category

/**
 * The shopper's category (the client category types women, men, kids); parcelled by its name.
 */
enum class CategoryType { WOMAN, MAN, KID }
