/*
 * Wraps a long description item so it can sit among BaseModel2 section entries.
 */
package app.base

data class LongDescriptionEntry(
    val value: LongDescriptionSectionItem,
) : BaseModel2() {

    override fun toString(): String = "LongDescription(value=$value)"
}
