/*
 * Wraps a point section item so it can sit among BaseModel2 section entries.
 */
package app.base

data class PointEntry(
    val value: PointSectionItem,
) : BaseModel2() {

    override fun toString(): String = "Point(value=$value)"
}
