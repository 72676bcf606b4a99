package feature08.impl

/**
 * Value that MainActivity provides through feature08.LocalFeature08.
 */
object Feature08Impl
