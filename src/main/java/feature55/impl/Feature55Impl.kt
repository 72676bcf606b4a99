package feature55.impl

/**
 * Value that MainActivity provides through feature55.LocalFeature55.
 */
object Feature55Impl
