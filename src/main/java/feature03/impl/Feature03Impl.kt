package feature03.impl

/**
 * Value that MainActivity provides through feature03.LocalFeature03.
 */
object Feature03Impl
