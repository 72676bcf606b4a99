package composable

import java.io.Serializable

/**
 * Where a club cashback component is shown: it picks the component's title and description.
 */
sealed interface modulesMarker : Serializable

/** The discount component (a gold member's discount). */
object DiscountMarker : modulesMarker

/** The cashback component on a product page. */
object CashbackProductMarker : modulesMarker

/** The cashback component of an order (cart, checkout). */
object CashbackOrderMarker : modulesMarker
