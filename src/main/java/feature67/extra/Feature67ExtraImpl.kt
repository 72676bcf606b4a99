package feature67.extra

/**
 * Value that MainActivity provides through feature67.LocalFeature67Extra.
 */
object Feature67ExtraImpl
