package feature35.impl

/**
 * Value that MainActivity provides through feature35.LocalFeature35.
 */
object Feature35Impl
