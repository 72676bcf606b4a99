package feature53.impl

/**
 * Value that MainActivity provides through feature53.LocalFeature53.
 */
object Feature53Impl
