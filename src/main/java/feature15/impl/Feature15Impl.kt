package feature15.impl

/**
 * Value that MainActivity provides through feature15.LocalFeature15.
 */
object Feature15Impl
