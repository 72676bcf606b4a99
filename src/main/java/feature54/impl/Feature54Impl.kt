package feature54.impl

/**
 * Value that MainActivity provides through feature54.LocalFeature54.
 */
object Feature54Impl
