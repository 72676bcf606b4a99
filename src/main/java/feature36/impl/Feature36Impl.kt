package feature36.impl

/**
 * Value that MainActivity provides through feature36.LocalFeature36.
 */
object Feature36Impl
