package feature33.impl

/**
 * Value that MainActivity provides through feature33.LocalFeature33.
 */
object Feature33Impl
