package sellevel

/**
 * Intent carrying a URL taken from a clicked link annotation; the copy action also sends it with
 * an empty URL.
 */
internal data class OnLinkClick(
    val url: String,
) : SelleVelIntent
