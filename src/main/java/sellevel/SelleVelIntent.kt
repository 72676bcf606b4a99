package sellevel

/**
 * What the discount screen asks its view model to do.
 */
internal sealed interface SelleVelIntent

/**
 * Show the discount: the one from the arguments, else the one fetched by coupon id.
 */
internal data object LoadIntent : SelleVelIntent

internal data object BackIntent : SelleVelIntent
