/*
 * Serves as one two-argument callback whose variant picks the receiver: 0 sends an offset to a
 * ListNestedScrollConnection, 1 wraps a product and flag into OnFavouriteClick for an event
 * handler, and any other value sends an offset to a BottomBarPanelScrollConnection.
 */
package app.listing

import app.menu.BottomBarPanelScrollConnection
import app.products.Product

// Several two-argument callbacks share this class; the variant picks the target.
class CallbackLambda(
    val target: Any?,
    val variant: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (variant) {
            0 -> {
                // As animate's block in ScrollToTargetLambda, p1 is the animated value and p2 the
                // velocity; p2 is still cast to Number, so a non-number throws, but its value is
                // unused.
                val offsetParam = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (target as ListNestedScrollConnection).updateOffset(offsetParam)
            }
            1 -> {
                val product = p1 as Product
                val isFavorite = p2 as Boolean
                val favoriteEvent = OnFavouriteClick(product, isFavorite)
                val eventHandler = target as Function1<OnFavouriteClick, Unit>
                eventHandler.invoke(favoriteEvent)
            }
            else -> {
                val offset = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (target as BottomBarPanelScrollConnection).setOffset(offset)
            }
        }
    }
}
