package feature43.impl

/**
 * Value that MainActivity provides through feature43.LocalFeature43.
 */
object Feature43Impl
