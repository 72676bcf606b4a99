package feature20.impl

/**
 * Value that MainActivity provides through feature20.LocalFeature20.
 */
object Feature20Impl
