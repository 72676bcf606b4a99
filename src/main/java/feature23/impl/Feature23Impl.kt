package feature23.impl

/**
 * Value that MainActivity provides through feature23.LocalFeature23.
 */
object Feature23Impl
