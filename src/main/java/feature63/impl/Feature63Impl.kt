package feature63.impl

/**
 * Value that MainActivity provides through feature63.LocalFeature63.
 */
object Feature63Impl
