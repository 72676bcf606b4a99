/*
 * Keeps the cart screen's state in mutable state flows and updates it from use-case calls.
 * loadCart fetches the cart into cartState, handleCouponResult applies a coupon outcome, and
 * setAction publishes actions. sendCouponEvent reads its totals from the current cartState, so the
 * cart must be stored before the event is sent. Size recommendations come from the injected
 * esizeme view model, and d() is passed on to the three child view models.
 */
package pl.jaltavik.cart.presentation.cart

import com.ixlera.sdk.CB
import com.ixlera.sdk.CF1
import com.ixlera.sdk.DO
import com.ixlera.sdk.E7
import com.ixlera.sdk.EK
import com.ixlera.sdk.El0
import com.ixlera.sdk.Fl2
import com.ixlera.sdk.Kz
import com.ixlera.sdk.RL
import com.ixlera.sdk.SP0
import com.ixlera.sdk.TQ0
import com.ixlera.sdk.UT0
import com.ixlera.sdk.XB
import com.ixlera.sdk.bP0
import com.ixlera.sdk.d71
import com.ixlera.sdk.dC2
import com.ixlera.sdk.e70
import com.ixlera.sdk.fc
import com.ixlera.sdk.fm
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.sz2
import com.ixlera.sdk.tx0
import com.ixlera.sdk.ua2
import com.ixlera.sdk.vr0
import com.ixlera.sdk.wl2
import com.ixlera.sdk.zB
import com.ixlera.sdk.zO
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.base.common.core.model.ResPositiveMessage
import pl.jaltavik.base.common.core.model.getRecommendedSize
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

@Suppress("ArgumentListWrapping")
public class CartViewModel(
    private val getCartUseCase: TQ0,
    private val changeItemQuantityUseCase: zO,
    private val removeItemFromCartUseCase: Fl2,
    private val addCouponUseCase: E7,
    private val removeCouponsUseCase: wl2,
    private val moveProductFromCartToFavoritesUseCase: CF1,
    private val changeItemSizeUseCase: DO,
    private val getLocalFavoritesIdsUseCase: UT0,
    private val createCartInitPerformanceMeasureUseCase: e70,
    public val esizemeChooseSizeViewModel: tx0,
    public val productSizeAvailabilityViewModel: ua2,
    public val discountCouponViewModel: El0
) : ViewModel() {

    /**
     * Starts with a placeholder cart made of empty strings and zero prices, so collectors have a
     * value before loadCart succeeds.
     */
    public val cartState: MutableStateFlow<EK> = MutableStateFlow(
        EK(
            "", PriceWithCurrency(0.0f, "", ""),
            PriceWithCurrency(0.0f, "", ""), vr0.b, null, null, dC2(), null
        )
    )

    public val actionState: MutableStateFlow<XB> = MutableStateFlow(CB.a)

    /**
     * actionFlow is the same flow object as actionState, so any value set through setAction shows
     * on both.
     */
    public val actionFlow: MutableStateFlow<XB> = actionState

    public val errorState: MutableStateFlow<Kz> = MutableStateFlow(Kz.a)

    public val sizeState = MutableStateFlow(vr0.b)

    /**
     * Gives both values only when the item's a_3 equals esizeme.t. Otherwise it returns two nulls.
     * If no variant has the given sku, getRecommendedSize gets null sizes.
     */
    public fun getSizeRecommendation(cartItem: RL, sku: String): Pair<String?, String?> {
        val variant = cartItem.c.f.firstOrNull { it.sku == sku }
        val esizeme = esizemeChooseSizeViewModel
        val recommendation = esizeme.B.value
        return if (cartItem.c.a_3 == esizeme.t.value) {
            val recommendedSize = recommendation.getRecommendedSize(variant?.displaySize, variant?.footwearSize)
            Pair(recommendedSize, esizeme.y.value?.b())
        } else {
            Pair(null, null)
        }
    }

    /**
     * An outcome with b set goes to the coupon view model and is reported as not applied.
     * Otherwise a present cart replaces cartState, and the event reports applied only when the new
     * cart's e is non-null. With neither b nor a set, nothing happens.
     */
    public fun handleCouponResult(code: String, result: fm) {
        val couponInfo = result.b
        val discountCoupon = discountCouponViewModel
        if (couponInfo != null) {
            discountCoupon.r(couponInfo)
            sendCouponEvent(code, false)
        } else {
            val cart = result.a
            if (cart != null) {
                // Clear the coupon input state after the coupon was applied to the cart.
                discountCoupon.k.value = ""
                discountCoupon.m.value = null
                discountCoupon.l.value = vr0.b
                discountCoupon.n.value = false
                discountCoupon.j()
                // Stored before sendCouponEvent, so the event's totals come from the updated cart.
                cartState.value = cart
                setAction(zB.a)
                g.value = ResPositiveMessage(R.string.cart_cart_screen_label_promo_code_added)
                sendCouponEvent(code, cartState.value.e != null)
            }
        }
    }

    /**
     * o() runs before the fetch and l() runs in finally, so l() follows both success and failure.
     * On an error, h gets it with false and cartState keeps its previous value.
     */
    public suspend fun loadCart() {
        o()
        try {
            val cart = getCartUseCase()
            cartState.value = cart

            d71.u(cart)
        } catch (error: Exception) {
            h(error, false)
        } finally {
            l()
        }
    }

    /**
     * The total comes from cartState.c and the subtotal from cartState.b, both as doubles. If
     * sz2.g is null, the event is not delivered.
     */
    public fun sendCouponEvent(code: String, isApplied: Boolean) {
        val totalAmount = cartState.value.c.amount.toDouble()
        val subtotalAmount = cartState.value.b.amount.toDouble()
        val event = bP0(code, isApplied, totalAmount, subtotalAmount)
        val tracker = sz2.g
        if (tracker != null) {
            val trackedEvent: Any = event
            // Only an SP0 event moves the tracker's d into e and stores its own a_3 in d. Every
            // listener then receives e, d and the event.
            if (trackedEvent is SP0) {
                tracker.e = tracker.d
                tracker.d = trackedEvent.a_3
            }
            // A failing listener must not keep the others from getting the event.
            for (listener in tracker.a) {
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (e: Exception) {
                    fc.a(e)
                }
            }
        }
    }

    public fun setAction(action: XB) {
        actionState.value = action
    }

    /**
     * Forwards d() to the three child view models in constructor order.
     */
    override fun d() {
        esizemeChooseSizeViewModel.d()
        productSizeAvailabilityViewModel.d()
        discountCouponViewModel.d()
    }
}
