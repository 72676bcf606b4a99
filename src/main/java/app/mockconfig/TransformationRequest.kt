/*
 * Bundles a set of class names with a transformation type and whether to undo it.
 */
package app.mockconfig

import io.mockk.proxy.common.transformation.TransformationType

data class TransformationRequest(
    val classes: Set<String>, val type: TransformationType, val untransform: Boolean
)
