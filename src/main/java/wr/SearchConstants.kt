package wr

/** The names the search API knows. */
object SearchConstants {
    /** The manufacturers filter: asked for by this name, and keyed by it in the reply's filters. */
    const val MANUFACTURERS = "manufacturer"
}
