package feature14.impl

/**
 * Value that MainActivity provides through feature14.LocalFeature14.
 */
object Feature14Impl
