package feature05.impl

/**
 * Value that MainActivity provides through feature05.LocalFeature05.
 */
object Feature05Impl
