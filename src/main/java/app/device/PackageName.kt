/*
 * Wraps a package name string, and toString returns only that name.
 */
package app.device

data class PackageName(
    val packageName: String
) {
    override fun toString(): String = packageName
}
