/*
 * Holds a Kotlin class header kind and metadata version with further optional fields; toString
 * prints only the kind and version.
 */
package mh0

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

class b_2(
    val kind: KotlinClassHeader.Kind,
    val metadataVersion: MetadataVersion,
    val c: Array<String>?,
    val d: Array<String>?,
    val e: Array<String>?,
    val f: String?,
    val g: Int,
) {
    override fun toString(): String = "$kind version=$metadataVersion"
}
