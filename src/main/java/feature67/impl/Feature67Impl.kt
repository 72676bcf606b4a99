package feature67.impl

/**
 * Value that MainActivity provides through feature67.LocalFeature67.
 */
object Feature67Impl
