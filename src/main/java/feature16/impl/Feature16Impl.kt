package feature16.impl

/**
 * Value that MainActivity provides through feature16.LocalFeature16.
 */
object Feature16Impl
