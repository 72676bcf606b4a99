package feature12

/**
 * Value that MainActivity provides through feature12.LocalFeature12.
 */
object Feature12Impl
