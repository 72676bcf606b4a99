package feature58.impl

/**
 * Value that MainActivity provides through feature58.LocalFeature58.
 */
object Feature58Impl
