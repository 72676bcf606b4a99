package feature25.impl

/**
 * Value that MainActivity provides through feature25.LocalFeature25.
 */
object Feature25Impl
