package feature69.impl

/**
 * Value that MainActivity provides through feature69.LocalFeature69.
 */
object Feature69Impl
