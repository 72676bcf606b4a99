package feature04.impl

/**
 * Value that MainActivity provides through feature04.LocalFeature04.
 */
object Feature04Impl
