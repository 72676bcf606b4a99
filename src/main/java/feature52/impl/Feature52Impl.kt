package feature52.impl

/**
 * Value that MainActivity provides through feature52.LocalFeature52.
 */
object Feature52Impl
