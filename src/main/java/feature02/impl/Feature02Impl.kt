package feature02.impl

/**
 * Value that MainActivity provides through feature02.LocalFeature02.
 */
object Feature02Impl
