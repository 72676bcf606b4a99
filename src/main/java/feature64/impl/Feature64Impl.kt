package feature64.impl

/**
 * Value that MainActivity provides through feature64.LocalFeature64.
 */
object Feature64Impl
