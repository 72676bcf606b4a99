package feature13.impl

/**
 * Value that MainActivity provides through feature13.LocalFeature13.
 */
object Feature13Impl
