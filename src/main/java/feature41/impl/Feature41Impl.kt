package feature41.impl

/**
 * Value that MainActivity provides through feature41.LocalFeature41.
 */
object Feature41Impl
