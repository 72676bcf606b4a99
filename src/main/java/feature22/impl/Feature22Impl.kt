package feature22.impl

/**
 * Value that MainActivity provides through feature22.LocalFeature22.
 */
object Feature22Impl
