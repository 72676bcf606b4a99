package analytics.tracking

/**
 * The user properties that the app keeps current for analytics.
 */
enum class UserPropertyKey {
    USER_ID,
    CLUB_MEMBER,
    MARKET,
    FAVOURITES_ITEMS,
    CART_ITEMS,
    INSTANCE_ID,
    CASHBACK,
    DARK_MODE,
    MAIN_CATEGORY,
    ;

    /** The name the analytics services know it by: the key in lower case ("market", "main_category"),
     *  as [analytics.Analytics.setUserProperty] matches names to keys. */
    val propertyName: String
        get() = name.lowercase()
}
