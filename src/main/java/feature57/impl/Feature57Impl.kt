package feature57.impl

/**
 * Value that MainActivity provides through feature57.LocalFeature57.
 */
object Feature57Impl
