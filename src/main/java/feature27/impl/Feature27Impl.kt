package feature27.impl

/**
 * Value that MainActivity provides through feature27.LocalFeature27.
 */
object Feature27Impl
