/*
 * Wraps slot content of two kinds, a ServiceName item or a composable lambda, and renders it when
 * invoked with a scope. The private constructor pairs kind 0 with a ServiceName and kind 1 with a
 * lambda, which is what makes the casts in invoke hold.
 */
package app.ui.socialcontainer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import header.AbstractPhotoHeaderComponent
import app.callbacks.ArrangementSpec
import menuitem.itemIcon
import menuitem.styledText
import slots.ComposableSlot
import spacer.LeadingSpacer
import app.theme11.ThemeKeys
import unnamed.Utils

class SocialMediaContentLambda private constructor(
    private val kind: Int,
    private val content: Any,
    private val padded: Boolean,
) : ComposableSlot {

    constructor(content: ServiceName, padded: Boolean) : this(0, content, padded)

    constructor(padded: Boolean, content: @Composable () -> Unit) : this(1, content, padded)

    @Composable
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val item = content as ServiceName
                // Kind 0 expects an ArrangementSpec scope; any other scope makes this cast throw.
                val rowScope = scope as ArrangementSpec
                // Items that are neither of these types render nothing.
                when (item) {
                    is CmsMenuListItem -> {
                        itemIcon(item, null)
                        // A menu item always shows its icon, but shows its text only when not
                        // padded. The text fills the rest of the row through weight 1f, starting
                        // after theme-derived padding and ending before spacing plus radius.
                        if (!padded) {
                            styledText(
                                item,
                                with(rowScope) { Modifier.weight(1f) }
                                    .padding(
                                        start = Utils.toDp(ThemeKeys.local.current),
                                        end = ThemeKeys.local.current.currentSpacing.size +
                                            ThemeKeys.local.current.currentRadius.size,
                                    ),
                            )
                        }
                    }

                    is CmsString -> {
                        AbstractPhotoHeaderComponent(
                            Modifier.size(item.size),
                            item.color,
                        )
                    }
                }
            }

            else -> {
                // unpadded content gets a leading spacer first
                if (!padded) {
                    LeadingSpacer()
                }
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }
        // Always returns Unit, whichever kind was rendered.
        return Unit
    }
}
