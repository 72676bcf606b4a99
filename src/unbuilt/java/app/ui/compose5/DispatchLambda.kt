/*
 * Bundles many small two-argument callbacks into one Function2 class. index picks a branch in
 * invoke, firstArg and secondArg are the values captured at construction, and p1 and p2 are the
 * call's arguments. Most branches treat p1 as the Composer and p2 as the changed flags, then
 * forward to a composable, either directly or after the shouldExecute skip check and remembered
 * callbacks. Branches 2, 9 and 10 are plain callbacks: a product item call, building a text
 * selection menu with optional TextClassification actions, and a step that copies coroutine
 * context elements into an array. Argument types that don't match index fail with
 * ClassCastException only when invoke runs.
 */
package app.ui.compose5

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c0_2
import blik.BlikDialog
import buynow.BuyNowButtonClickIntent
import buynow.ProductHeaderState
import app.actions3.CartComposables
import cart.CartSections
import app.actions3.ValueAction
import app.cart2.StoreCartItem
import cart.dialog.CartScreenState
import cartviews.CartScreenComposables
import checkoutentities.BlikDialogViewEntity
import checkout.summary.GoldSubscriptionAgreementViewEntity
import app.screens2.CheckoutSummaryContent
import cmsbuttons.ButtonComposables
import cmslinks.LinkComposables
import cmslists.ListComposables
import app.cms2.CmsMenuListItemData
import cmssections.CmsMenuSectionData
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Image
import composeutils.ComposeUtils
import app.country.CountryListState
import app.onboarding.countryselect.CountryListScreen
import app.onboarding.countryselect.CountryListScreenState
import app.onboarding.countryselect.CountryListStateFactory
import app.onboarding.countryselect.CountryListViewModel
import app.onboarding.countryselect.CountrySelectScreen
import emailinput.EmailInputState
import emailviews.EmailComposables
import app.lazy2.IllegalArgumentFailure
import filteritems.AggregatedFilterItems
import filters.FiltersScreen
import app.filter2.AggregatedFilterScreenState
import app.action.AggregatedFilterViewModel
import checkout.finalize.FinalizeScreenDialogs
import flows.CmsMenuButtonItemData
import flows.ListMapper
import flows.ScreenStateFlow
import flows.SharingModes
import giftcard.GiftCardFieldState
import giftcardedit.GiftCardEditScreen
import giftcardui.GiftCardViews
import app.image2.ImageComposables
import instore.points.InstorePointsScreenState
import checkout.instore.InstorePointsLayout
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import launching.LaunchScope
import app.media2.ImageMediaItem
import app.media2.ThemeMediaImageItem
import app.media2.VideoMediaItem
import mediadata.ProductMediaItemData
import mediamodel.MediaLink
import menuactions.ClassificationMenuItem
import menubuilder.TextAction
import menuextras.MenuExtras
import menuitems.DefaultMenuItems
import modifiers.ModifierCompanion
import modifiers.UiModifier
import app.theme.palette.LightColorScheme
import photos.PhotoFrames
import productactions.ProductItems
import productlist.ProductGridItem
import app.productpage2.ProductActionLambda
import app.productpage2.ProductPageComponents
import app.productpage2.ProductPageScreen
import promotions.PromotionMessageData
import app.notification.PromotionComposables
import app.search.filter.AggregatedSearchFilterViewEntity
import shapes.BasicShapes
import storedetails.StoreDetailsState
import storedetailsdata.StoreDetailsLink
import app.base2.StoreDetailsSection
import storedetailsui.StoreDetailsViews
import textmenu.ClassificationHost
import textmodel.SelectionRange
import vat.VatContent
import vat.VatViews

/**
 * index is fixed at construction. A wrong index or wrongly typed captured values go unnoticed
 * until invoke casts them.
 */
class DispatchLambda(
    val index: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The dummy argument is ignored and index moves to the end, so DispatchLambda(a, b, 0, 5)
     * behaves like DispatchLambda(5, a, b).
     */
    constructor(firstArg: Any?, secondArg: Any?, dummy: Int, index: Int) : this(index, firstArg, secondArg)

    /**
     * In composable branches, p1 is the Composer and p2 the changed flags. Branches 2, 9 and 10
     * take other arguments. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val state = firstArg as AggregatedFilterScreenState
                val viewModel = secondArg as AggregatedFilterViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // When changed is 2, (changed and 3) equals 2, so the composer may skip to the
                // group end. When changed is 0, the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // viewModel::call is stored once and reused until the view model instance
                    // changes, so FilterScreen keeps receiving the same function reference.
                    val shouldRecreate = composer.changedInstance(viewModel)
                    var callback = composer.rememberedValue()
                    if (shouldRecreate || callback === Composer.Empty) {
                        callback = viewModel::call
                        composer.updateRememberedValue(callback)
                    }
                    // FilterScreen gets 0 as its flags, not the incoming changed.
                    FilterScreen(state, callback as Function1<*, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val state = firstArg as AggregatedFilterScreenState
                val viewModel = secondArg as Function0<*>
                val composer = p1 as Composer
                // The incoming changed is cast and dropped. The callee gets c0_2.F(1) instead, as
                // in the other forwarding branches below.
                p2 as Int
                FilterButtonBar(state, viewModel, composer, c0_2.F(1))
                return Unit
            }
            2 -> {
                val onProductClick = firstArg as Function1<*, *>
                val item = secondArg as ProductGridItem
                // Not a composable branch: p1 is the product id string and p2 a visibility flag,
                // and both are forwarded with the captured handler and grid item.
                val productId = p1 as String
                val isVisible = p2 as Boolean
                ProductItems.ProductItem(onProductClick, item, productId, isVisible)
                return Unit
            }
            3 -> {
                val item = firstArg as CmsMenuListItemData
                val onLinkClick = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                // Branches 3 to 5 forward a CMS item with either its link callback or a modifier.
                LinkComposables.injectStyling(item, onLinkClick, composer, c0_2.F(1))
                return Unit
            }
            4 -> {
                val item = firstArg as CmsMenuButtonItemData
                val onLinkClick = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                ButtonComposables.injectStyling(item, onLinkClick, composer, c0_2.F(1))
                return Unit
            }
            5 -> {
                val menuItem = firstArg as CmsMenuSectionData
                val modifier = secondArg as UiModifier
                val composer = p1 as Composer
                p2 as Int
                ListComposables.injectStyling(menuItem, modifier, composer, c0_2.F(1))
                return Unit
            }
            6 -> {
                val cartState = firstArg as CartScreenState
                val viewModel = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                CartScreenComposables.CartEmptyState(cartState, viewModel, composer, c0_2.F(1))
                return Unit
            }
            7 -> {
                val state = firstArg as EmailInputState
                val viewModel = secondArg as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                EmailComposables.EmailInputSection(state, viewModel, composer, c0_2.F(1))
                return Unit
            }
            8 -> {
                val viewModel = firstArg as Function1<*, *>
                val item = secondArg as StoreCartItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Rebuilt when the callback differs by equality or the cart item by identity.
                    // Otherwise RemoveButton gets the same ValueAction.
                    val shouldRecreate = composer.changed(viewModel) or composer.changedInstance(item)
                    var callback = composer.rememberedValue()
                    if (shouldRecreate || callback === Composer.Empty) {
                        callback = ValueAction(viewModel, item, 3)
                        composer.updateRememberedValue(callback)
                    }
                    CartComposables.RemoveButton(callback as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val host = firstArg as ClassificationHost
                val scope = secondArg as LaunchScope
                val builder = p1 as TextAction
                val context = p2 as Context
                // Builds the text context menu from the host's enabled flag, current text and
                // selection. The flag only reaches MenuExtras.appendItems.
                val allowActions: Boolean = host.enabled.value
                val text = host.text()?.text
                val selection = host.selection
                val rangeValue = if (selection != null) {
                    // The selection packs its start in the high 32 bits and its end in the low 32.
                    // Each is mapped through offsetMapping and repacked; for example, packed = (3L
                    // shl 32) or 7 gives start 3 and end 7 before mapping.
                    val packed = selection.packed
                    val mapping = host.offsetMapping
                    SelectionRange(
                        ComposeUtils.packRange(
                            mapping.mapOffset((packed shr 32).toInt()),
                            mapping.mapOffset((packed and 0xffffffffL).toInt())
                        )
                    )
                } else {
                    null
                }
                val classifier = host.classifier
                // Appends the standard menu items when invoked. Every path below invokes it
                // exactly once.
                val defaultItems = DefaultMenuItems(17, host, scope, context, false)

                // Classification is used only on API 28 and above, where
                // TextClassification.getActions exists, and only when text, a mapped range and a
                // classifier are all present.
                if (Build.VERSION.SDK_INT >= 28 && text != null && rangeValue != null && classifier != null) {
                    val packedRange = rangeValue.packed
                    val owner = classifier.owner
                    val lock = classifier.lock
                    // Stays null when tryAcquire fails, since it does not wait for a busy lock, or
                    // when the cache misses. Either way the menu falls back to the default items
                    // only.
                    var composition: TextClassification? = null
                    // Only reuse the cached classification when it was made for this exact text and range.
                    if (lock.tryAcquire()) {
                        val cached = classifier.cachedResult.value
                        composition = if (cached != null && SelectionRange.samePacked(packedRange, cached.range) && text == cached.text) {
                            cached.classification
                        } else {
                            null
                        }
                        // Released inside the acquired block, so it is released only when it was
                        // actually acquired.
                        lock.release(null)
                    }
                    if (composition == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // The primary classification action goes before the default items.
                        if (!composition.actions.isEmpty()) {
                            // Action 0 becomes the primary item, ahead of the default items.
                            builder.items.add(ClassificationMenuItem(owner, composition, 0))
                        } else if ((composition.icon != null || !TextUtils.isEmpty(composition.label)) &&
                            (composition.intent != null || composition.onClickListener != null)
                        ) {
                            // With no actions, the classification's own icon or label, together
                            // with an intent or click listener, still yields one primary item,
                            // marked -1.
                            builder.items.add(ClassificationMenuItem(owner, composition, -1))
                        }
                        defaultItems.invoke(builder)
                        // Secondary actions follow the default items.
                        val actions: List<RemoteAction> = composition.actions
                        val size = actions.size
                        // Index 0 is skipped because it was added as the primary item. With three
                        // actions the menu is action 0, the default items, then actions 1 and 2.
                        for (i in 0 until size) {
                            if (i > 0) {
                                builder.items.add(ClassificationMenuItem(owner, composition, i))
                            }
                        }
                    }
                    // Extras come last, after the default items and any secondary actions.
                    MenuExtras.appendItems(builder, context, allowActions, text, rangeValue.packed)
                } else {
                    defaultItems.invoke(builder)
                    // Without text or a mapped range, the extras have nothing to act on, so only
                    // the default items appear.
                    if (text != null && rangeValue != null) {
                        MenuExtras.appendItems(builder, context, allowActions, text, rangeValue.packed)
                    }
                }
                return Unit
            }
            10 -> {
                // A fold step: p1 is the Unit accumulator and p2 one context element, written at
                // counter before counter advances. The first call writes index 0, and the array
                // must have room for every folded element or the write throws
                // ArrayIndexOutOfBoundsException.
                val array = firstArg as Array<CoroutineContext?>
                val counter = secondArg as Ref.IntRef
                p1 as Unit
                val value = p2 as CoroutineContext.Element
                array[counter.element++] = value
                return Unit
            }
            11 -> {
                val screenState = firstArg as StoreDetailsState
                val onLinkClick = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                // Branches 11 to 13 render store details at three levels: the whole state, one
                // section and one link, each with the same link callback.
                StoreDetailsViews.renderSections(screenState, onLinkClick, composer, c0_2.F(1))
                return Unit
            }
            12 -> {
                val section = firstArg as StoreDetailsSection
                val onLinkClick = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                StoreDetailsViews.renderSection(section, onLinkClick, composer, c0_2.F(1))
                return Unit
            }
            13 -> {
                val link = firstArg as StoreDetailsLink
                val onLinkClick = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                StoreDetailsViews.renderLink(link, onLinkClick, composer, c0_2.F(1))
                return Unit
            }
            14 -> {
                val modifier = firstArg as UiModifier
                val onEvent = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                CartSections.Section(modifier, onEvent, composer, c0_2.F(1))
                return Unit
            }
            15 -> {
                val item = firstArg as VatContent
                val image = secondArg as Image
                val composer = p1 as Composer
                p2 as Int
                // This branch passes c0_2.F(7), not c0_2.F(1), as the flags.
                VatViews.VatIndicator(item, image, composer, c0_2.F(7))
                return Unit
            }
            16 -> {
                val viewModel = firstArg as Function0<*>
                val onRate = secondArg as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                FinalizeScreenDialogs.rateAppDialog(viewModel, onRate, composer, c0_2.F(1))
                return Unit
            }
            17 -> {
                val text = firstArg as GoldSubscriptionAgreementViewEntity
                val presenter = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                CheckoutSummaryContent.goldSubscriptionAgreement(text, presenter, composer, c0_2.F(1))
                return Unit
            }
            18 -> {
                val intent = firstArg as BuyNowButtonClickIntent
                val viewModel = secondArg as ProductHeaderState
                val composer = p1 as Composer
                p2 as Int
                // Calls Content on the captured intent itself, with the header state as its
                // argument.
                intent.Content(viewModel, composer, c0_2.F(1))
                return Unit
            }
            19 -> {
                val text = firstArg as String
                val onPromoClick = secondArg as PromotionMessageData
                val composer = p1 as Composer
                p2 as Int
                PromotionComposables.injectStyling(text, onPromoClick, composer, c0_2.F(1))
                return Unit
            }
            20 -> {
                val viewEntity = firstArg as BlikDialogViewEntity
                val onEvent = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                BlikDialog.BlikDialogContent(viewEntity, onEvent, composer, c0_2.F(1))
                return Unit
            }
            21 -> {
                val config = firstArg as Function0<*>
                val text = secondArg as MediaLink
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The modifier is built in three steps from ModifierCompanion.instance, taking
                    // 0.75f, LightColorScheme.secondary and BasicShapes.rectangle as inputs, with
                    // the remembered click block applied last.
                    val size = androidx.compose.foundation.layout.a_2.c(ModifierCompanion.instance, 0.75f)
                    val paddedModifier = androidx.compose.foundation.a_2.b(size, LightColorScheme.secondary, BasicShapes.rectangle)
                    // The click block is rebuilt only when config differs by equality.
                    val eventModifier = composer.changed(config)
                    var block = composer.rememberedValue()
                    if (eventModifier || block === Composer.Empty) {
                        block = ProductActionLambda(0, config)
                        composer.updateRememberedValue(block)
                    }
                    val finalModifier = androidx.compose.foundation.a_2.f(paddedModifier, null, block as Function0<*>, 15)
                    // Image items use their image url and video items their preview url. Any other
                    // MediaLink subtype throws IllegalArgumentFailure, so each new media type has
                    // to be added here.
                    val imageUrl = when (text) {
                        is ImageMediaItem -> text.image.url
                        is VideoMediaItem -> text.video.previewUrl
                        else -> throw IllegalArgumentFailure(0)
                    }
                    ImageComposables.AsyncImage(imageUrl, finalModifier, null, ProductPageComponents.defaultLambda, null, null, composer, 24576, 108)
                    // The size section follows the image in the same group and uses fixed
                    // arguments.
                    ProductPageScreen.ProductSizeSection(false, null, null, composer, 3504)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val item = firstArg as ProductMediaItemData
                val innerText = secondArg as Image
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The argument order differs here: the flags and composer come before the
                    // image and item.
                    PhotoFrames.PhotoFrame(0, composer, innerText, item)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val content = firstArg as GiftCardFieldState
                val color = secondArg as String?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the length of the nullable string reaches the wrapper: null gives 0 and
                    // "abc" gives 3.
                    val length = if (color != null) color.length else 0
                    GiftCardViews.GiftCardStyleWrapper(content, length, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val link = firstArg as ThemeMediaImageItem
                val onLinkClick = secondArg as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                GiftCardEditScreen.showLinkContent(link, onLinkClick, composer, c0_2.F(1))
                return Unit
            }
            25 -> {
                val error = firstArg as AppErrorViewEntity
                val onAction = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                // As in branch 22, the flags and composer come first, then the error and its
                // action handler.
                GiftCardEditScreen.showAppError(c0_2.F(1), composer, error, onAction)
                return Unit
            }
            26 -> {
                val viewModel = firstArg as CountryListViewModel
                val screen = secondArg as CountryListScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The view model's store state is mapped with CountryListStateFactory, then
                    // shared in viewModelScope with SharingModes.standard, starting from an empty
                    // CountryListState.
                    val flow = viewModel.stateStore.state
                    val scopedFlow = ListMapper.createFlow(ScreenStateFlow(flow), CountryListStateFactory.FACTORY)
                    val viewModelScope = androidx.lifecycle.a1_2.j(viewModel)
                    val initialState = CountryListScreenState(CountryListState())
                    val screenState = ListMapper.collectWith(scopedFlow, viewModelScope, SharingModes.standard, initialState)
                    // viewModel::call is remembered by view model identity, and screen::finish by
                    // screen identity, so each reference is reused until its owner changes.
                    val eventModifier = composer.changedInstance(viewModel)
                    var block = composer.rememberedValue()
                    if (eventModifier || block === Composer.Empty) {
                        block = viewModel::call
                        composer.updateRememberedValue(block)
                    }
                    val onIntent = block as Function1<*, *>
                    val finishChanged = composer.changedInstance(screen)
                    var finishBlock = composer.rememberedValue()
                    if (finishChanged || finishBlock === Composer.Empty) {
                        // finish is called with its default result
                        val finish: () -> Unit = screen::finish
                        finishBlock = finish
                        composer.updateRememberedValue(finishBlock)
                    }
                    // The country screen receives the shared state, the intent callback and the
                    // finish callback, with 0 as flags.
                    CountrySelectScreen.Screen(screenState, onIntent, finishBlock as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val item = firstArg as AggregatedFilterItems
                val onEvent = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                // Branches 27 and 28 forward filter data with a one-argument event callback to
                // FiltersScreen.
                FiltersScreen.showSortOrders(item, onEvent, composer, c0_2.F(1))
                return Unit
            }
            28 -> {
                val content = firstArg as AggregatedSearchFilterViewEntity
                val component = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                FiltersScreen.showSelectedFiltersSummary(content, component, composer, c0_2.F(1))
                return Unit
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, lands here and expects
                // in-store points state plus a one-argument callback.
                val viewModel = firstArg as InstorePointsScreenState
                val messageProvider = secondArg as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                InstorePointsLayout.StoreRadioList(viewModel, messageProvider, composer, c0_2.F(1))
                return Unit
            }
        }
    }
}
