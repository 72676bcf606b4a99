package feature49.impl

/**
 * Value that MainActivity provides through feature49.LocalFeature49.
 */
object Feature49Impl
