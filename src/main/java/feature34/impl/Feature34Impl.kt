package feature34.impl

/**
 * Value that MainActivity provides through feature34.LocalFeature34.
 */
object Feature34Impl
