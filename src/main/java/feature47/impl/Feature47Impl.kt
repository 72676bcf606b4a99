package feature47.impl

/**
 * Value that MainActivity provides through feature47.LocalFeature47.
 */
object Feature47Impl
