package feature60.impl

/**
 * Value that MainActivity provides through feature60.LocalFeature60.
 */
object Feature60Impl
