/*
 * Draws one banner card inside a caller-given receiver scope: it notes in the flags whether that
 * scope changed, then, unless the composer may skip, emits the card image and the card's text and
 * button content.
 */
package app.onboarding

import app.callbacks.d1_2
import com.valvotra.thesign.resources.Image
import dg0.ComposableSlot

class BannerContentLambda(
    val banner: Banner,
    val image: Image.ResourceImage,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val onClick: () -> Unit
) : ComposableSlot {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val container = scope as d1_2
        var flags = changed as Int
        // Record in the change flags whether the receiver scope changed
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(container)) 4 else 2)
        }
        val composerImpl = composer
        // With flags 18, masking by 0x13 leaves 18, so the argument is false and the composer may
        // skip the card; with flags 2 or 6 it is true and the card is redrawn.
        if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            CardComponents.CardImage(banner, image, composerImpl, 64)
            val imageModifier = d1_2.c(container, h1.o_2.a, 1f)
            CardComponents.CardContent(banner, title, subtitle, buttonText, onClick, imageModifier, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
