package feature46.impl

/**
 * Value that MainActivity provides through feature46.LocalFeature46.
 */
object Feature46Impl
