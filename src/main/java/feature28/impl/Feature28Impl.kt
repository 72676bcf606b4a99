package feature28.impl

/**
 * Value that MainActivity provides through feature28.LocalFeature28.
 */
object Feature28Impl
