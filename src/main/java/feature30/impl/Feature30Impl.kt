package feature30.impl

/**
 * Value that MainActivity provides through feature30.LocalFeature30.
 */
object Feature30Impl
