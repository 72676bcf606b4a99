/*
 * Holds two optional image URL strings; toString labels the object Media.
 */
package app.jalreno

data class ClubJoinLinks(
    val joinImageUrl: String?,
    val joinGoldImageUrl: String?,
) {
    override fun toString(): String =
        "Media(joinImageUrl=$joinImageUrl, joinGoldImageUrl=$joinGoldImageUrl)"
}
