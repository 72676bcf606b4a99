package feature12.extra

/**
 * Value that MainActivity provides through feature12.LocalFeature12Extra.
 */
object Feature12ExtraImpl
