package feature56.impl

/**
 * Value that MainActivity provides through feature56.LocalFeature56.
 */
object Feature56Impl
