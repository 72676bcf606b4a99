package feature01.impl

/**
 * Value that MainActivity provides through feature01.LocalFeature01.
 */
object Feature01Impl
