package feature06.impl

/**
 * Value that MainActivity provides through feature06.LocalFeature06.
 */
object Feature06Impl
