package feature07.impl

/**
 * Value that MainActivity provides through feature07.LocalFeature07.
 */
object Feature07Impl
