package feature21.impl

/**
 * Value that MainActivity provides through feature21.LocalFeature21.
 */
object Feature21Impl
