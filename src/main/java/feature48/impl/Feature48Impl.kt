package feature48.impl

/**
 * Value that MainActivity provides through feature48.LocalFeature48.
 */
object Feature48Impl
