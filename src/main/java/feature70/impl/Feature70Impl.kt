package feature70.impl

/**
 * Value that MainActivity provides through feature70.LocalFeature70.
 */
object Feature70Impl
