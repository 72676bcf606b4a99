package favorites

/** The favourites fragment of a favourites mutation: whether the shop refused it, and why. */
data class FavoritesErrorInfo(
    val hasError: Boolean?,
    val messages: List<String?>?,
)
