package feature68.impl

/**
 * Value that MainActivity provides through feature68.LocalFeature68.
 */
object Feature68Impl
