package feature44.impl

/**
 * Value that MainActivity provides through feature44.LocalFeature44.
 */
object Feature44Impl
