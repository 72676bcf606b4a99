package feature11.impl

/**
 * Value that MainActivity provides through feature11.LocalFeature11.
 */
object Feature11Impl
