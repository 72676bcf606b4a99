package feature62.impl

/**
 * Value that MainActivity provides through feature62.LocalFeature62.
 */
object Feature62Impl
