package feature61.impl

/**
 * Value that MainActivity provides through feature61.LocalFeature61.
 */
object Feature61Impl
