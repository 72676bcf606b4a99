package feature42.impl

/**
 * Value that MainActivity provides through feature42.LocalFeature42.
 */
object Feature42Impl
