package feature65.impl

/**
 * Value that MainActivity provides through feature65.LocalFeature65.
 */
object Feature65Impl
