package feature37.impl

/**
 * Value that MainActivity provides through feature37.LocalFeature37.
 */
object Feature37Impl
