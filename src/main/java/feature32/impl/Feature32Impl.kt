package feature32.impl

/**
 * Value that MainActivity provides through feature32.LocalFeature32.
 */
object Feature32Impl
