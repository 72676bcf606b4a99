package mh0

import rh0.g_2

class b_2(
    val kind: a_2,
    val metadataVersion: g_2,
    val c: Array<String>?,
    val d: Array<String>?,
    val e: Array<String>?,
    val f: String?,
    val g: Int,
) {
    /**
     * Only kind and version are printed; the arrays and other fields are left out.
     */
    override fun toString(): String = "$kind version=$metadataVersion"
}
