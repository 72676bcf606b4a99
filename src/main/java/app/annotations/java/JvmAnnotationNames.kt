/*
 * Builds ClassId values for a fixed set of annotation names taken from the reflection library's
 * standard name table. Each fully qualified name is split into its parent and its short name.
 */
package app.annotations.java

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object JvmAnnotationNames {
    /**
     * Six names are listed, and any duplicates collapse in the resulting set.
     */
    val REPEATABLE_ANNOTATIONS: Set<ClassId> =
        listOf(
            StandardNames.METADATA_FQ_NAME,
            StandardNames.JETBRAINS_NOT_NULL_ANNOTATION,
            StandardNames.JETBRAINS_NULLABLE_ANNOTATION,
            StandardNames.TARGET_ANNOTATION,
            StandardNames.RETENTION_ANNOTATION,
            StandardNames.DOCUMENTED_ANNOTATION,
        ).map { ClassId(it.parent(), it.shortName()) }
            .toSet()

    val REPEATABLE_ANNOTATION: ClassId =
        ClassId(
            StandardNames.REPEATABLE_ANNOTATION.parent(),
            StandardNames.REPEATABLE_ANNOTATION.shortName(),
        )
}
