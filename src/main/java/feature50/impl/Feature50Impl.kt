package feature50.impl

/**
 * Value that MainActivity provides through feature50.LocalFeature50.
 */
object Feature50Impl
