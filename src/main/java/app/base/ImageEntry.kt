/*
 * Wraps an image section item so it can sit among BaseModel2 section entries.
 */
package app.base

data class ImageEntry(
    val value: ImageSectionItem,
) : BaseModel2() {

    override fun toString(): String = "Image(value=$value)"
}
