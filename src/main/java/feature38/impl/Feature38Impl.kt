package feature38.impl

/**
 * Value that MainActivity provides through feature38.LocalFeature38.
 */
object Feature38Impl
