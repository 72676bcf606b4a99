package feature59.impl

/**
 * Value that MainActivity provides through feature59.LocalFeature59.
 */
object Feature59Impl
