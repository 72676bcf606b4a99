/*
 * Wraps a point label item so it can sit among BaseModel2 section entries.
 */
package app.base

data class PointLabelEntry(
    val value: PointLabelSectionItem,
) : BaseModel2() {

    override fun toString(): String = "Pointlabel(value=$value)"
}
