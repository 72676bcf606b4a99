package feature26.impl

/**
 * Value that MainActivity provides through feature26.LocalFeature26.
 */
object Feature26Impl
