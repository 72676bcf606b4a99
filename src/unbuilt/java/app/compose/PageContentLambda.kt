/*
 * Renders one of several composable bodies chosen by id, each casting the captured value to its
 * own type. The bodies are a gift card title with a card number, an address context menu with an
 * edit action, a banner image sized from the available width, a special-offer title, a cart price
 * summary and a spacing-aware content wrapper. The last branch is not composable: it passes a
 * pointer position to a drag handler. Most bodies skip through Compose's changed flags. Branches
 * that emit optional content open replace groups with distinct keys, so the slot table stays
 * consistent when the branch flips.
 */
package app.compose

import ThemeOutlines
import app.actionmenu.ActionMenuItemState
import actionmenu.ActionMenuList
import addressdefaults.AddressesListDefaults
import checkoutaddress.WelreVoListViewModel
import welrevo.AddressContextMenuDialogState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import app.ui.text.AppText
import apptheme.AppTheme
import banners.BannerImageItem
import callbacks.ActionLambda
import cart.dialog.CartScreenState
import cartsummary.CartSummaryRow
import colortokens.resolveColor
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import app.ui.sheet.DialogConfig
import drag.DragSelectionHandler
import iconlocals.ActionIconLocals
import icons.ActionIcons
import images.DisplayImage
import app.image2.ImageOptions
import app.colorfilter.ItemSpacing
import app.offer.banner.BannerSpecialOfferProperties
import pl.jaltavik.eobuwieapp.R
import app.cart2.PriceCart
import slots.ComposableSlot
import spacing.Spacing
import spacinglocals.SpacingLocals
import spacinglocals.Spacings
import app.specialoffer.SpecialOfferBanner
import strings.StringResources
import themelocals.ThemeLocals

/**
 * Several composable bodies sharing one class; [id] selects the body and
 * [captured] holds the value that body works on.
 */
class PageContentLambda(
    val captured: Any?,
    val id: Int,
) : ComposableSlot {

    /**
     * The extra Long is not stored. This constructor only pairs the properties with the
     * special-offer body, id 3.
     */
    constructor(properties: BannerSpecialOfferProperties, value: Long) : this(properties, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (id) {
            0 -> {
                val card = captured as GiftCardItem
                val composer = second as Composer
                val changed = third as Int
                // Skips unless the flags show a change or the composer cannot skip. The title and
                // card number are then re-emitted together.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val title = StringResources.load(composer, R.string.gift_card_component_standard_card_title)
                    val themeLocal = ThemeLocals.localTheme
                    val titleStyle = ThemeOutlines.typography(composer.consume(themeLocal) as AppTheme, composer).headline
                    AppText(
                        title, null, ThemeOutlines.contentColor(composer.consume(themeLocal) as AppTheme, composer, composer),
                        0L, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer, 0, 0, 32762,
                    )
                    // The card number is placed into the formatted string resource as its single
                    // argument.
                    val cardNumber = StringResources.format(
                        R.string.gift_card_component_card_number_label, arrayOf<Any?>(card.cardNumber), composer,
                    )
                    val cardNumberStyle = ThemeOutlines.typography(composer.consume(themeLocal) as AppTheme, composer).body.regular
                    // The number uses the theme's secondary content color, so it reads weaker than
                    // the headline above it.
                    AppText(
                        cardNumber, null, (composer.consume(themeLocal) as AppTheme).colors(composer).content.secondary(composer),
                        0L, 0L, null, null, 0L, 0, false, 0, null, cardNumberStyle, composer, 0, 0, 32762,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val viewModel = captured as WelreVoListViewModel
                val state = first as DialogConfig
                val composer = second as Composer
                AddressesListDefaults.defaults
                // Only a context menu dialog state produces content. Any other DialogConfig emits
                // an empty replace group, so the slot structure stays stable.
                if (state is AddressContextMenuDialogState) {
                    composer.startReplaceGroup(1794849807)
                    composer.startReplaceGroup(-201536959)
                    val items = ArrayList<ActionMenuItemState>()
                    val label = Label.fromResource(R.string.checkout_addresses_list_screen_address_actions_edit)
                    val image = (composer.consume(ActionIconLocals.localActionIcons) as ActionIcons).edit()
                    // The menu always holds exactly one entry, keyed "EDIT_ADDRESS" and labelled
                    // and iconed from resources and theme icons.
                    items.add(ActionMenuItemState("EDIT_ADDRESS", label, image, null))
                    composer.endReplaceGroup()
                    val menuState = AddressContextMenuDialogState(state.addressItem, items)
                    // The item click callback is recached when either the view model or the dialog
                    // state instance changes.
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(state)
                    var onItemClick = composer.rememberedValue()
                    if (invalid || onItemClick === Composer.Empty) {
                        onItemClick = ActionLambda(14, viewModel, state)
                        composer.updateRememberedValue(onItemClick)
                    }
                    ActionMenuList(null, menuState, onItemClick as Function1<Any?, Unit>, null, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1789712084)
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                val item = captured as BannerImageItem
                val scope = first as BoxWithConstraintsScope
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // A null or blank image URL returns before anything is drawn, so the banner
                    // takes no space.
                    val url = item.image ?: return Unit
                    if (url.isBlank()) {
                        return Unit
                    }
                    // The minimum height follows a fixed width-to-height ratio. For example, a
                    // 375dp wide box gives 375 / 1.875 = 200dp.
                    val height = scope.maxWidth / 1.875f
                    val modifier = Modifier.fillMaxWidth(1.0f).heightIn(min = height)
                    val image = Image.AsyncImage(url)
                    val contentScale = ContentScale.Fit
                    DisplayImage(modifier, modifier, ImageOptions(contentScale = contentScale), image, null, composer, 4096, 16)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val properties = captured as BannerSpecialOfferProperties
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = properties.text
                    val url = properties.url
                    // The link color is always resolved, while the text color stays null when the
                    // properties leave it unset.
                    val linkColor = resolveColor(properties.linkColor, composer)
                    val textColor = properties.textColor
                    var textColorValue: Color? = null
                    // Both branches open a replace group with a different key, so resolving the
                    // color composably does not shift later slots.
                    if (textColor == null) {
                        composer.startReplaceGroup(-471787206)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1231707047)
                        val color = resolveColor(textColor, composer)
                        composer.endReplaceGroup()
                        textColorValue = Color(color.toULong())
                    }
                    // Empty groups keep the group layout identical across recompositions.
                    composer.startReplaceGroup(1231710769)
                    composer.endReplaceGroup()
                    SpecialOfferBanner.OfferTitle(text, url, linkColor, textColorValue, composer, 0)
                    composer.startReplaceGroup(-471502905)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val state = captured as CartScreenState
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The price data is read only through a non-null cart response. Without one,
                    // it stays null and no summary is drawn.
                    val cartResponse = state.cartResponse
                    var priceCart: PriceCart? = null
                    if (cartResponse != null) {
                        priceCart = cartResponse.priceCart
                    }
                    // The two keys differ by one, so switching between "no prices" and "prices"
                    // replaces the group instead of reusing its slots.
                    if (priceCart == null) {
                        composer.startReplaceGroup(523248621)
                    } else {
                        composer.startReplaceGroup(523248622)
                        CartSummaryRow(priceCart, composer, 0)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val content = captured as ComposableLambda
                val scope = first as BoxWithConstraintsScope
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The spacing defaults and the consumed local are read, but their results are
                    // not used here.
                    Spacings.defaults
                    composer.consume(SpacingLocals.localSpacing) as Spacing
                    // The wrapped content receives an ItemSpacing built from the composer and the
                    // constraints scope, with changed flags of 0.
                    content.invoke(ItemSpacing(composer, scope), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Here the second argument is a PointerInputChange, not a Composer, and its
                // position starts the handler observer's drag.
                val handler = captured as DragSelectionHandler
                val change = second as PointerInputChange
                handler.observer.onStart(change.position)
            }
        }
        return Unit
    }
}
