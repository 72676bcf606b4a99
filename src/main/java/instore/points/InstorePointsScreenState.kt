package instore.points

/**
 * Screen state for the in-store points list, where each entry carries its own selected flag.
 */
internal data class InstorePointsScreenState(
    val points: List<InstorePointViewEntity>,
)
