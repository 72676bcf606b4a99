package feature31.impl

/**
 * Value that MainActivity provides through feature31.LocalFeature31.
 */
object Feature31Impl
