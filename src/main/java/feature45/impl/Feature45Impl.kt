package feature45.impl

/**
 * Value that MainActivity provides through feature45.LocalFeature45.
 */
object Feature45Impl
