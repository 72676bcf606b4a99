package feature09.impl

/**
 * Value that MainActivity provides through feature09.LocalFeature09.
 */
object Feature09Impl
