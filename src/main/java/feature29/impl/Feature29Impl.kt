package feature29.impl

/**
 * Value that MainActivity provides through feature29.LocalFeature29.
 */
object Feature29Impl
