package sellevel

/**
 * Intent carrying a URL taken from a clicked link annotation.
 */
internal data class OnLinkClick(
    val url: String,
) : SelleVelIntent
