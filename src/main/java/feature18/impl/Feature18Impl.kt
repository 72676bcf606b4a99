package feature18.impl

/**
 * Value that MainActivity provides through feature18.LocalFeature18.
 */
object Feature18Impl
