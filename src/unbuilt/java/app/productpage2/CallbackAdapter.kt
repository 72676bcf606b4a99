/*
 * Adapts one untyped callback to several UI event sources, chosen by the integer type. Each branch
 * casts the incoming value to the type its source sends and forwards a typed intent or value.
 */
package app.productpage2

import androidx.compose.ui.focus.FocusState
import app.marker.OnboardingCall as MarkerOnboardingCall
import app.theme7.SegmentedControlSegment
import app.onboarding.login.OnboardingCall
import app.onboarding4.OnboardingBase
import coil.compose.AsyncImagePainter

class CallbackAdapter(
    private val type: Int,
    private val callback: ((Any?) -> Unit)?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            // Type 0 ignores its argument and always sends the same reset intent.
            0 -> callback!!.invoke(GalleryReset)
            // Example: RIGHT_SEGMENT_SELECTED yields CurrencySwitched(true); any other segment
            // yields CurrencySwitched(false).
            1 -> callback!!.invoke(
                CurrencySwitched(p1 as SegmentedControlSegment == SegmentedControlSegment.RIGHT_SEGMENT_SELECTED)
            )
            2 -> {
                val state = p1 as AsyncImagePainter.State
                // Only a successful image load reaches the callback; loading, error and empty
                // states are dropped without a call.
                if (state !is AsyncImagePainter.State.Loading) {
                    if (state is AsyncImagePainter.State.Success) {
                        callback?.invoke(state)
                    } else if (state !is AsyncImagePainter.State.Error && state !is AsyncImagePainter.State.Empty) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> callback!!.invoke(OnboardingCall(p1 as OnboardingBase))
            4 -> callback!!.invoke(p1 as String)
            5 -> callback!!.invoke((p1 as FocusState).isFocused)
            6 -> callback!!.invoke(p1 as String)
            else -> callback!!.invoke(MarkerOnboardingCall(p1 as OnboardingBase))
        }
    }
}
