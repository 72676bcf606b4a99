package feature19.impl

/**
 * Value that MainActivity provides through feature19.LocalFeature19.
 */
object Feature19Impl
