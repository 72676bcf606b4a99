/*
 * A single function object whose kind value picks one branch for one untyped argument. Most
 * branches cast the argument, pass it to the callback as is or wrapped in an intent, and return
 * Unit. Kinds 3, 14, 20 and 22 instead return a value they build or get from the callback. Kinds
 * 0, 4 and 24 unwrap a NavigationResult and forward only results of the expected screen type,
 * while kind 28 reloads on any result. A wrong argument type for the chosen kind throws
 * ClassCastException, and any kind with no branch of its own, including negative ones, falls
 * through to the photo page branch.
 */
package app.ui.screens

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import app.carousel.CartItem
import app.dialog.DismissClicked
import app.execution.ExecuteScope
import app.home.CallHomeCmsIntent
import app.home.HomePage
import app.listing.ApplyQuickFilter
import app.listing.ListingResultReceived
import app.listing.TabListItem
import app.product.AvailabilityNotificationSubscribed
import app.product.OnCartItemClick
import app.product4.OnChooseProductOffer
import app.product4.OnClickableTextClick
import app.product.PhotoGalleryClosed
import app.product.PhotoPageChanged
import app.product4.ReloadIntent
import app.product.SegmentSelected
import app.productlisting.DeeplinkLabel
import app.productlisting.UserAppliedFilterViewEntity
import app.search.ActionClicked
import app.search.CheckboxIsChecked
import app.sheet.ModalSheetDefaults
import app.sheet.ModalSheetState
import app.sheet.ModalSheetValue
import app.theme7.SegmentedControlSegment
import app.update2.AppUpdateConfig
import app.variants.ProductVariant
import app.variants.picker.VariantSelected
import app.product4.VariantChanged
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.product.productPage.ProductAvailabilityNotifyScreenNavResult
import com.valvotra.modivoapp.feature.product.productPage.ProductOffersScreenNavResult
import com.valvotra.modivoapp.feature.product.productPage.ProductPhotoFullScreenNavResult
import com.valvotra.modivoapp.feature.productlisting.productlisting.ProductListingScreenNavResult
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuScreenNavResult

/**
 * kind fixes the branch for the object's whole lifetime, and callback receives whatever that
 * branch produces.
 */
class NavResultHandler(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {

    constructor(kind: Int, owner: Any?, callback: (Any?) -> Any?) : this(kind, callback)

    /**
     * The one-argument form defaults to kind 14, so the callback must accept a ModalSheetValue and
     * return a Boolean.
     */
    constructor(callback: (Any?) -> Any?) : this(14, callback)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only a SearchMenuScreenNavResult with a non-null payload becomes a SetCurrentTab
                // intent; other results and null payloads are dropped.
                val screenResult = (p1 as NavigationResult).value
                (screenResult as? SearchMenuScreenNavResult)?.payload?.let {
                    callback(SetCurrentTab(it))
                }
                Unit
            }

            1 -> {
                if (p1 as Boolean) {
                    // Only true sends the menu list item; false does nothing.
                    callback(CmsMenuListItem)
                }
                Unit
            }

            2 -> {
                callback(CallHomeCmsIntent(p1 as CartItem))
                Unit
            }

            3 -> {
                // Here the callback acts as the snapshot factory: it receives the id set and must
                // return a Snapshot, or the cast throws.
                val snapshot = callback(p1 as SnapshotIdSet) as Snapshot
                // Registers the newly taken snapshot as open.
                synchronized(lock) {
                    // The shared open set is read, changed and reassigned inside the global
                    // snapshot lock, so two snapshots opened at once cannot lose each other's id.
                    openSnapshots = openSnapshots.set(snapshot.id)
                }
                snapshot
            }

            4 -> {
                val screenResult = (p1 as NavigationResult).value
                val listingResult = screenResult as? ProductListingScreenNavResult
                // Both the listing result type and a non-null payload are required before the
                // result intent is sent.
                if (listingResult != null && listingResult.payload != null) {
                    callback(ListingResultReceived(listingResult.payload, listingResult.extra))
                }
                Unit
            }

            5 -> {
                callback(
                    HomePage(
                        p1 as AppUpdateConfig
                    )
                )
                Unit
            }

            6 -> {
                callback(ApplyQuickFilter(p1 as DeeplinkLabel))
                Unit
            }

            7 -> {
                callback(TabListItem(p1 as UserAppliedFilterViewEntity))
                Unit
            }

            8 -> {
                p1 as Int
                Unit
            }

            9 -> {
                // Only the focused flag is forwarded, not the whole focus state.
                callback((p1 as FocusState).isFocused)
                Unit
            }

            10 -> {
                callback(p1 as TextFieldValue)
                Unit
            }

            11 -> {
                callback(p1 as Boolean)
                Unit
            }

            12 -> {
                val bolean = p1 as Boolean
                callback(bolean)
                Unit
            }

            13 -> {
                val bool = p1 as Boolean
                callback(bool)
                Unit
            }

            14 -> {
                // Unlike most branches, this one returns the new sheet state rather than Unit.
                // Because of type erasure, the callback cast cannot fail here; a callback of the
                // wrong shape fails only when the sheet calls it.
                @Suppress("UNCHECKED_CAST")
                ModalSheetState(
                    p1 as ModalSheetValue,
                    ModalSheetDefaults.AnimationSpec,
                    callback as (ModalSheetValue) -> Boolean,
                )
            }

            15 -> {
                callback(p1 as Boolean)
                Unit
            }

            16 -> {
                callback(CheckboxIsChecked(p1 as String))
                Unit
            }

            17 -> {
                p1 as Unit
                callback(ActionClicked)
                Unit
            }

            18 -> {
                p1 as Int
                Unit
            }

            19 -> {
                p1 as Unit
                callback(DismissClicked)
                Unit
            }

            20 -> {
                // This branch returns whatever the callback returns.
                callback(p1 as Long)
            }

            21 -> {
                callback(VariantSelected(p1 as ProductVariant))
                Unit
            }

            // The callback is handed to the execute scope, and this branch returns what the scope
            // returns.
            22 -> {
                (p1 as ExecuteScope).handle(callback)
            }

            23 -> {
                callback(VariantChanged(p1 as ProductVariant))
                Unit
            }

            24 -> {
                // The three result checks run one after another, and each forwards only when its
                // type matches. An availability result is forwarded only when isSubscribed is
                // true.
                val screenResult = (p1 as NavigationResult).value
                (screenResult as? ProductPhotoFullScreenNavResult)?.let {
                    callback(PhotoGalleryClosed(it.photoIndex, it.variantId, it.productId))
                }
                (screenResult as? ProductOffersScreenNavResult)?.let {
                    callback(OnChooseProductOffer(it.productId, it.offerId))
                }
                val availabilityResult = screenResult as? ProductAvailabilityNotifyScreenNavResult
                if (availabilityResult != null && availabilityResult.isSubscribed) {
                    callback(AvailabilityNotificationSubscribed)
                }
                Unit
            }

            25 -> {
                callback(OnCartItemClick(p1 as CartItem))
                Unit
            }

            26 -> {
                val variable = p1 as SegmentedControlSegment
                // The segment becomes a Boolean that is true only for RIGHT_SEGMENT_SELECTED and
                // false for every other segment.
                callback(SegmentSelected(variable == SegmentedControlSegment.RIGHT_SEGMENT_SELECTED))
                Unit
            }

            27 -> {
                callback(OnClickableTextClick(p1 as String))
                Unit
            }

            28 -> {
                // The navigation result's value is never read, so any result triggers a reload.
                p1 as NavigationResult
                callback(ReloadIntent)
                Unit
            }

            else -> {
                // Any kind with no branch of its own reports the integer argument as the new photo
                // page; for example, kind 29 with argument 3 sends PhotoPageChanged(3).
                callback(PhotoPageChanged(p1 as Int))
                Unit
            }
        }
    }
}
