package feature24.impl

/**
 * Value that MainActivity provides through feature24.LocalFeature24.
 */
object Feature24Impl
