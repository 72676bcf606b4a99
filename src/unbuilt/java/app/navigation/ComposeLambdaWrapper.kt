/*
 * Adapts captured values into a four-argument Compose content lambda whose body is chosen by kind.
 * Kind 0 renders a navigation Screen for a back stack entry, kind 1 draws one carousel card, and
 * any other kind draws one listing row. captured and content are cast to different types in each
 * branch, so the pair passed in must fit the kind or a ClassCastException follows. Kinds other
 * than 0 read Compose's changed bitmask so they can skip work when their inputs are unchanged, and
 * they keep click lambdas in remembered slots.
 */
package app.navigation

import app.navigation.extensions.decodeScreenArgs
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import carousel.CarouselItem
import carousel.CarouselItemPosition
import carousel.CarouselItems
import app.types.CmsResponseMapper
import com.valvotra.modivoapp.android.navigation.args.ScreenArgs
import listing.ListingEntry
import listing.ListingLocals
import ui.ShapeHolder
import viewmodel.ViewModelBridge
import java.nio.charset.Charset
import java.util.zip.Inflater

class ComposeLambdaWrapper(
    val captured: Any,
    val content: Function<*>,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            1 -> invoke(p1 as Int, p2 as CarouselItem, p3 as Composer, p4 as Int)
            else -> {
                // The first argument is cast only to check its type; the listing row does not use
                // it.
                p1 as Int
                invoke(p2 as ListingEntry, p3 as Composer, p4 as Int)
            }
        }
    }

    /**
     * captured must be a factory that returns a Screen, and content must be a ShapeHolder; both
     * are invoked inside one replace group.
     */
    private fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val screenFactory = captured as Function0<*>
        val shapeHolder = content as ShapeHolder

        // endReplaceGroup runs on both paths before Render, so any new early return must also
        // close the group or composition is left unbalanced.
        composer.startReplaceGroup(1778083728)
        val screen = screenFactory.invoke() as Screen
        shapeHolder.invoke(composer, 0)

        val bundle = entry.arguments
        val savedStateHandle = SavedStateHandle()

        // A missing arguments bundle, a missing SCREEN_ARGS key or an empty string all take the
        // fallback below, where the screen gets an empty SavedStateHandle.
        val string = bundle?.getString("SCREEN_ARGS")

        if (string != null && string.length > 0) {
            // Each entry of the decoded values map is copied into the handle under the same key.
            val screenArgs = decodeScreenArgs(string)
            for ((key, value) in screenArgs.values) {
                savedStateHandle[key] = value
            }
            screen.viewModelStore = savedStateHandle

            composer.endReplaceGroup()
            screen.Render(composer, 0)
            return
        }

        ScreenArgs(emptyMap())
        screen.viewModelStore = savedStateHandle

        composer.endReplaceGroup()
        screen.Render(composer, 0)
    }

    /**
     * Draws the carousel card at index, with onItemClick bound to that item through a remembered
     * lambda.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invoke(index: Int, carouselItem: CarouselItem, composer: Composer, changed: Int) {
        val items = captured as ArrayList<*>
        val onItemClick = content as Function1<CarouselItem, Unit>

        var dirty = changed
        // When the caller gives no bits under mask 6, the composer compares index itself and
        // records 4 if it changed or 2 if it is the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(index)) 4 else 2) or changed
        }
        // The item uses mask 48 in the same way, recording 32 for changed or 16 for same; bit 64
        // selects changedInstance instead of changed for the comparison.
        if ((changed and 48) == 0) {
            val itemChanged = if ((changed and 64) == 0) {
                composer.changed(carouselItem)
            } else {
                composer.changedInstance(carouselItem)
            }
            dirty = dirty or (if (itemChanged) 32 else 16)
        }
        // Skipping is possible only when dirty and 147 equals 146. For example, dirty 18 (2 or 16)
        // gives 18, so the body runs.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            val size = items.size
            // With three items, index 0 is LEFT, 1 is NONE and 2 is RIGHT; a single item is ALL,
            // because index 0 is tested before the last-index check.
            val position = if (index == 0) {
                if (size == 1) CarouselItemPosition.ALL else CarouselItemPosition.LEFT
            } else if (index == size - 1) {
                CarouselItemPosition.RIGHT
            } else {
                CarouselItemPosition.NONE
            }
            val itemBits = dirty and 0x70
            // The stored click lambda is rebuilt only when onItemClick or the item has changed, so
            // the card receives the same callback instance across recompositions.
            val invalid = composer.changed(onItemClick) or
                (itemBits == 32 || ((dirty and 64) != 0 && composer.changedInstance(carouselItem)))
            var onClick = composer.rememberedValue()
            // Composer.Empty means the slot holds nothing yet, as on the first composition.
            if (invalid || onClick == Composer.Empty) {
                onClick = { onItemClick(carouselItem) }
                composer.updateRememberedValue(onClick)
            }
            CarouselItems.CarouselItemCard(position, carouselItem, onClick as Function0<Unit>, null, composer, itemBits)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws one listing row, taking its style from LocalListingTheme and binding both onEntryClick
     * and onEntryAction to the entry. Only the entry's bits (mask 48) are computed, since the
     * leading Int is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invoke(app: ListingEntry, composer: Composer, i: Int) {
        val onEntryClick = captured as Function1<ListingEntry, Unit>
        val onEntryAction = content as Function2<ListingEntry, Any?, Unit>

        var dirty = i
        if ((dirty and 48) == 0) {
            val entryChanged = if ((dirty and 64) == 0) {
                composer.changed(app)
            } else {
                composer.changedInstance(app)
            }
            dirty = dirty or (if (entryChanged) 32 else 16)
        }
        // The mask here is 145 with a target of 144, so bit 2 plays no part in the skip decision.
        if (composer.shouldExecute((dirty and 145) != 144, dirty and 1)) {
            val style = composer.consume(ListingLocals.LocalListingTheme).style
            val entryBits = dirty and 0x70
            val clickInvalid = composer.changed(onEntryClick) or
                (entryBits == 32 || ((dirty and 64) != 0 && composer.changedInstance(app)))
            // Each rememberedValue call reads the next slot, so the click lambda must stay before
            // the action lambda or each would read the other's stored value.
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick == Composer.Empty) {
                onClick = { onEntryClick(app) }
                composer.updateRememberedValue(onClick)
            }
            val actionInvalid = composer.changed(onEntryAction) or
                (entryBits == 32 || ((dirty and 64) != 0 && composer.changedInstance(app)))
            var onAction = composer.rememberedValue()
            if (actionInvalid || onAction == Composer.Empty) {
                // The action lambda passes its argument through with the entry as the first
                // parameter of onEntryAction.
                onAction = { value: Any? -> onEntryAction(app, value) }
                composer.updateRememberedValue(onAction)
            }
            CmsResponseMapper.ListingRow(
                style,
                app,
                onClick as Function0<Unit>,
                onAction as Function1<Any?, Unit>,
                Modifier.fillMaxWidth(),
                composer,
                0x6040 or entryBits
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
