package feature39.impl

/**
 * Value that MainActivity provides through feature39.LocalFeature39.
 */
object Feature39Impl
