package feature51.impl

/**
 * Value that MainActivity provides through feature51.LocalFeature51.
 */
object Feature51Impl
