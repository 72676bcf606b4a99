package feature10.impl

/**
 * Value that MainActivity provides through feature10.LocalFeature10.
 */
object Feature10Impl
