/*
 * Wraps a label section item so it can sit among BaseModel2 section entries.
 */
package app.base

data class LabelEntry(
    val value: LabelSectionItem,
) : BaseModel2() {

    override fun toString(): String = "Label(value=$value)"
}
