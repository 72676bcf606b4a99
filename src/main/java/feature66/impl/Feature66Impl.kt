package feature66.impl

/**
 * Value that MainActivity provides through feature66.LocalFeature66.
 */
object Feature66Impl
