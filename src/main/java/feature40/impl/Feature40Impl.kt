package feature40.impl

/**
 * Value that MainActivity provides through feature40.LocalFeature40.
 */
object Feature40Impl
