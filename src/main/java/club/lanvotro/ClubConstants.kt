/*
 * Fixed ID set passed by ClubStateLoader as cashback-excluded store IDs.
 */
package club.lanvotro

object ClubConstants {
    val clubIds = setOf(
        "57adf18a-445b-5031-8829-b0f1a5e659d7",
        "80356dda-d86f-5082-8e83-ba19a0fff029",
    )
}
