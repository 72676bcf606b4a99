package feature17.impl

/**
 * Value that MainActivity provides through feature17.LocalFeature17.
 */
object Feature17Impl
