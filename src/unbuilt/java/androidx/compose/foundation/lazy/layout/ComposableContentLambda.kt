/*
 * Packs many Compose screen bodies and widget calls into one two-argument function object. An
 * integer case index selects the body, and four captured slots feed it. A constructor stores the
 * index and the slot values, and invoke later casts the slots back to the types its branch needs.
 * It then either forwards them to a single composable or runs an inline body that remembers
 * callbacks and emits layout nodes itself. In the composable branches p1 is the Composer and p2
 * the changed flags, while branch 11 reads p1 as a tab index. The constructor used and the case
 * index must agree on slot layout, or the casts throw ClassCastException.
 */
package androidx.compose.foundation.lazy.layout

import addresses.AddressesListAction
import addresses.AddressesListContent
import addressesstate.AddressesListState
import addressesviewmodel.AddressesListViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.NavigatorCallback
import banners.Banner
import banners.BannerData
import bound.BoundCallReference
import callbacks.ItemCallback
import cart.CartProductAttribute
import cart.StoreCart
import app.cart2.StoreCartItem
import cartactions.CartItemAction
import cartactions.StoreCartSection
import cartitem.CartItem
import cartitem.CartItemAttribute
import cartitem.CartItemColors
import cartitem.CartItemConfig
import cartitem.CartItemData
import cartitem.CartItemLabels
import cartitem.LocalCartItemTheme
import cartitemtheme.CartItemTheme
import cartitemtheme.SoldOutCartItemColors
import cartitemtheme.UnavailableCartItemColors
import categories.Category
import checkout.CheckoutState
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import common.LinkText
import common.RichText
import consents.ConsentSections
import consents.ConsentsState
import deliveries.DeliveryInfo
import deliveries.DeliveryRow
import delivery.DeliveryOption
import designsystem.ConfirmationDialog
import designsystem.DialogStyle
import designsystem.TopBar
import filters.FilterState
import filterviews.FilterContent
import flows.ObservableValue
import flowviews.StateSection
import grouped.MergedCallReference
import handlers.ViewModelAction
import icons.AppIcons
import imageoptions.ImageOptions
import images.ProductImage
import app.ui.dispatch.KlarnaCategoriesContent
import klarna.KlarnaCategoriesScreen
import klarnastate.KlarnaCategoriesState
import checkout.klarna.KlarnaCategoriesViewModel
import labels.textLabel
import linktext.LinkTextStyle
import messages.MessageHost
import messages.MessageState
import navigation.Navigator
import notify.ProductAvailabilityNotifyContent
import app.productavailability.ProductAvailabilityNotifyScreen
import notifystate.ProductAvailabilityNotifyState
import dalsabex.ProductAvailabilityNotifyViewModel
import offers.OfferData
import offersstate.ProductOffersState
import offerstyle.OfferStyle
import app.productoffers2.ProductOffersViewModel
import offerviews.OfferRow
import orders.OrderState
import orderviews.OrderContent
import overlays.BottomOverlay
import pickers.OptionPicker
import pl.jaltavik.eobuwieapp.R
import prices.Price
import pricing.toPrice
import productoffers.ProductOffersContent
import productoffers.ProductOffersList
import app.productoffers.ProductOffersScreen
import promo.PromoData
import promoviews.PromoBanner
import ratings.RatingState
import ratingviews.RatingContent
import ratingviews.ScreenTopBar
import references.ActionLambda
import references.CallReference
import references.FinishReference
import richtext.RichTextStyle
import scrolling.ListScrollState
import sections.SectionContent
import sections.SectionState
import sizeguide.SizeGuide
import sizeguide.SizeGuideState
import sizetables.SizeTable
import sponsored.SponsoredOfferContent
import app.telmevel.TelmeVelScreen
import app.telmevel.TelmeVelViewModel
import sponsoredstate.TelmeVelState
import storedata.StoreInfo
import stores.StoreCard
import app.tabs.TabItem
import tabs.TabsState
import testing.testTagged
import theme.ThemeVariant
import themes.LocalAppIcons
import tracking.TabTracker
import voucherviews.VoucherCard
import vouchers.VoucherState
import webpayment.WebViewIntentAction
import webpayment.WebViewPaymentAction
import webpayment.WebViewPaymentContent
import app.checkout.webview.WebViewPaymentScreen
import webpaymentstate.WebViewPaymentState
import webpaymentviewmodel.WebViewPaymentViewModel
import wishlist.WishlistState
import wishlistviews.WishlistContent

/**
 * Each instance stands for one branch: caseIndex is fixed at construction, so every call to invoke
 * runs the same branch. A value of the wrong type in a slot is not caught when the object is
 * built; it fails only when that branch runs and its unchecked cast hits the value.
 */
@Suppress("UNCHECKED_CAST")
class ComposableContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own branch, and every other
     * value, negative ones included, falls to the final branch, which draws the wishlist content.
     */
    val caseIndex: Int
    /**
     * The four captured slots carry a branch's inputs, and the slot a given kind of value lives in
     * differs from branch to branch. Before moving a value to another slot, check both the
     * constructor that fills it and the casts in the matching branch.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured0: Any?

    constructor(marker: Int, caseIndex: Int, captured1: Any?, captured2: Any?, captured3: Any?, captured0: Function0<*>) {
        // Stores all four values in the slots their parameter names give, with captured0 required
        // to be a function and the case index chosen by the caller.
        this.caseIndex = caseIndex
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured0 = captured0
    }

    /**
     * Always builds branch 7. The consent state goes to captured1, the action handler to
     * captured2, the title to captured3 and the back callback to captured0, which is exactly where
     * branch 7 reads them back.
     */
    constructor(consents: ConsentsState, onAction: Function1<*, *>, title: String, onBack: Function0<*>) {
        this.caseIndex = 7
        this.captured1 = consents
        this.captured2 = onAction
        this.captured3 = title
        this.captured0 = onBack
    }

    /**
     * Always builds branch 20. The size-guide state goes to captured0 and the modifier to
     * captured1, so the slot order differs from the parameter order; branch 20 casts them back in
     * that same swapped layout before calling SizeGuide.
     */
    constructor(modifier: Modifier, sizeGuide: SizeGuideState, onSelect: Function1<*, *>, sizeTable: SizeTable, marker: Int) {
        this.caseIndex = 20
        this.captured1 = modifier
        this.captured0 = sizeGuide
        this.captured2 = onSelect
        this.captured3 = sizeTable
    }

    /**
     * Puts the modifier in captured1 and the function in captured0. This matches the slot layout
     * read by branches such as 2 and 6, which cast captured1 to Modifier and captured0 to
     * Function0.
     */
    constructor(captured2: Any?, modifier: Modifier, captured3: Any?, captured0: Function0<*>, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured2 = captured2
        this.captured1 = modifier
        this.captured3 = captured3
        this.captured0 = captured0
    }

    /**
     * Puts the text in captured2 and the modifier in captured1. This fits branches 5 and 17, which
     * read a style from captured0, a CharSequence from captured2 and a Function1 from captured3.
     */
    constructor(captured0: Any?, text: CharSequence, modifier: Modifier, captured3: Any?, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.captured2 = text
        this.captured1 = modifier
        this.captured3 = captured3
    }

    /**
     * Keeps captured0, captured2 and captured3 positional and routes the modifier to captured1.
     * This fits branches 4 and 21, both of which cast captured1 to Modifier.
     */
    constructor(captured0: Any?, captured2: Any?, captured3: Any?, modifier: Modifier, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured1 = modifier
    }

    /**
     * Fully positional form: each argument lands in the slot of the same name, for branches whose
     * inputs need no reordering.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, captured3: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Positional like the five-argument form, but the case index comes last, after an extra
     * integer.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, captured3: Any?, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Sends the function to captured0 and the modifier to captured1. This fits branches 16 and 23,
     * which read content from captured2 and captured3 and then pass the function and the modifier
     * last.
     */
    constructor(captured2: Any?, captured3: Any?, captured0: Function0<*>, modifier: Modifier, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured0 = captured0
        this.captured1 = modifier
    }

    /**
     * Always builds branch 18. The rating state goes to captured1, onRate to captured2, onSubmit
     * to captured0 and onDismiss to captured3, which is the slot order RatingContent is called
     * with.
     */
    constructor(rating: RatingState, onRate: Function1<*, *>, onSubmit: Function0<*>, onDismiss: Function0<*>, marker: Int) {
        this.caseIndex = 18
        this.captured1 = rating
        this.captured2 = onRate
        this.captured0 = onSubmit
        this.captured3 = onDismiss
    }

    /**
     * Every path that does not throw returns Unit. For each branch except 11, p1 must be a
     * Composer. Branches with an inline body read p2 as the changed-flags Int; the forwarding
     * branches never read p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Forwarding branches call one composable and pass a fixed constant through
                // updateChangedFlags in place of the caller's p2, so skipping decisions rest on
                // that constant and on the callee's own comparisons.
                LazyLayout(
                    captured0 as Function0<LazyLayoutItemProvider>,
                    captured1 as Modifier,
                    captured2 as LazyLayoutPrefetchState,
                    captured3 as LazyLayoutMeasurePolicy,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            1 -> {
                val screen = captured0 as WebViewPaymentScreen
                val webViewState = captured1 as State<*>
                val navigator = captured2 as Navigator
                val viewModel = captured3 as WebViewPaymentViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // This is the standard Compose skip check. If the low two bits of changed equal 2,
                // nothing is reported as changed and the composer may skip to the group end. For
                // example, changed = 2 gives false for the first argument, so the previous output
                // can be reused. Changed = 1 gives true and runs the body, with bit 0 passed on as
                // the force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The navigation arguments decide the whole branch: a null request shows
                    // nothing and ends in closing the screen, and a non-null request draws the
                    // payment content.
                    val webViewRequest = screen.navArgs().paymentData.webViewRequest
                    val unit: Unit?
                    if (webViewRequest == null) {
                        // The null case still opens and closes its own replace group under a
                        // different key. Switching between the null and non-null cases then
                        // replaces the group's slots instead of misreading the other case's
                        // remembered callbacks.
                        composer.startReplaceGroup(1215070412)
                        composer.endReplaceGroup()
                        unit = null
                    } else {
                        composer.startReplaceGroup(1215070413)
                        webViewState.value as WebViewPaymentState
                        // Remember pattern: rememberedValue returns the next slot in order, and
                        // changedInstance records its argument and reports a new instance. A fresh
                        // callback is built only when screen or navigator changed, or on first
                        // composition when the slot holds Composer.Empty. These calls must keep
                        // their order across recompositions, because each one consumes the next
                        // slot.
                        val backChanged = composer.changedInstance(screen) or composer.changedInstance(navigator)
                        var onBack = composer.rememberedValue()
                        if (backChanged || onBack === Composer.Empty) {
                            onBack = WebViewPaymentAction(screen, navigator, 0)
                            composer.updateRememberedValue(onBack)
                        }
                        // The same keys as onBack, but a different action variant, so both
                        // callbacks capture the same screen and navigator and are rebuilt
                        // together.
                        val finishChanged = composer.changedInstance(screen) or composer.changedInstance(navigator)
                        var onFinish = composer.rememberedValue()
                        if (finishChanged || onFinish === Composer.Empty) {
                            onFinish = WebViewPaymentAction(screen, navigator, 1)
                            composer.updateRememberedValue(onFinish)
                        }
                        // Keyed on the navigator alone because the callback captures only the
                        // navigator.
                        val navigateChanged = composer.changedInstance(navigator)
                        var onNavigate = composer.rememberedValue()
                        if (navigateChanged || onNavigate === Composer.Empty) {
                            onNavigate = NavigatorCallback(navigator, 3)
                            composer.updateRememberedValue(onNavigate)
                        }
                        // A function reference bound to the current view model, rebuilt only when
                        // a different view model instance arrives. The name and signature strings
                        // are handed to CallReference as given.
                        val intentChanged = composer.changedInstance(viewModel)
                        var onIntent = composer.rememberedValue()
                        if (intentChanged || onIntent === Composer.Empty) {
                            onIntent = CallReference(
                                1, viewModel, WebViewPaymentViewModel::class.java, "call",
                                "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/webViewPayment/viewmodel/WebViewIntent;)V",
                                0, 1
                            )
                            composer.updateRememberedValue(onIntent)
                        }
                        // Because the callbacks come from the remembered slots, recomposing with
                        // the same screen, navigator and view model hands the content the same
                        // lambda instances.
                        WebViewPaymentContent(
                            webViewRequest, "JaltavikApp", onBack as Function0<Unit>, onFinish as Function0<Unit>,
                            onNavigate as Function1<Any?, Unit>, onIntent as Function1<Any?, Unit>, composer, 0
                        )
                        // The state is read during composition, so a change to
                        // showCloseConfirmation recomposes this scope and adds or removes the
                        // dialog.
                        if ((webViewState.value as WebViewPaymentState).showCloseConfirmation) {
                            composer.startReplaceGroup(710472778)
                            // The four labels are built from string resources on each pass through
                            // this group and are not remembered.
                            val title = Label.resource(R.string.webview_payment_screen_confirm_close_title)
                            val style = DialogStyle.FORM
                            val message = Label.resource(R.string.webview_payment_screen_confirm_close_message)
                            val cancel = Label.resource(R.string.webview_payment_screen_confirm_close_cancel)
                            val confirm = Label.resource(R.string.webview_payment_screen_confirm_close_confirm)
                            // Cancel and dismiss both route to the view model through
                            // WebViewIntentAction with different variants and are keyed on the
                            // view model. Confirm goes through WebViewPaymentAction and is keyed
                            // on screen and navigator.
                            val cancelChanged = composer.changedInstance(viewModel)
                            var onCancel = composer.rememberedValue()
                            if (cancelChanged || onCancel === Composer.Empty) {
                                onCancel = WebViewIntentAction(viewModel, 0)
                                composer.updateRememberedValue(onCancel)
                            }
                            val confirmChanged = composer.changedInstance(screen) or composer.changedInstance(navigator)
                            var onConfirm = composer.rememberedValue()
                            if (confirmChanged || onConfirm === Composer.Empty) {
                                onConfirm = WebViewPaymentAction(screen, navigator, 2)
                                composer.updateRememberedValue(onConfirm)
                            }
                            val dismissChanged = composer.changedInstance(viewModel)
                            var onDismiss = composer.rememberedValue()
                            if (dismissChanged || onDismiss === Composer.Empty) {
                                onDismiss = WebViewIntentAction(viewModel, 1)
                                composer.updateRememberedValue(onDismiss)
                            }
                            // ConfirmationDialog takes the message first and the title third. The
                            // trailing integers are passed through as they stand.
                            ConfirmationDialog(
                                message, 0, title, cancel, confirm, onCancel as Function0<Unit>,
                                onConfirm as Function0<Unit>, onDismiss as Function0<Unit>, style,
                                null, composer, 100663296, 514
                            )
                        } else {
                            // This branch opens its own group but does not close it here. The
                            // shared endReplaceGroup below closes whichever dialog group was
                            // opened, so both branches leave the same nesting.
                            composer.startReplaceGroup(706085627)
                        }
                        // The first end closes the dialog or no-dialog group, and the second
                        // closes the group opened for the non-null request. Dropping either call
                        // would leave the composer's groups unbalanced.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        // A non-null result records that the content was drawn, which keeps the
                        // close call below from running.
                        unit = Unit
                    }
                    // Without payment data there is nothing to show, so the screen closes.
                    if (unit == null) {
                        // This runs during composition, so it repeats on every pass where the
                        // request is null, not just the first.
                        screen.close(navigator, false)
                    }
                } else {
                    // The inputs are unchanged, so the previously composed content for this group
                    // is kept as is.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                SectionContent(
                    captured2 as SectionState,
                    captured1 as Modifier,
                    captured3 as Function1<Any?, Unit>,
                    captured0 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(9)
                )
            }
            3 -> {
                val viewModel = captured0 as KlarnaCategoriesViewModel
                val screen = captured1 as KlarnaCategoriesScreen
                val state = captured2 as State<*>
                val loading = captured3 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as above. Both states are read inside the executed block, so
                // changes to either value recompose this scope.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as KlarnaCategoriesState
                    val isLoading = loading.value as Boolean
                    // The intent callback is bound to the view model and rebuilt only when the
                    // view model instance changes; storing it before assigning keeps the slot and
                    // the local in step.
                    val intentChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    if (intentChanged || onIntent === Composer.Empty) {
                        val reference = CallReference(
                            1, viewModel, KlarnaCategoriesViewModel::class.java, "call",
                            "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/klarnaCategories/viewmodel/KlarnaCategoriesIntent;)V",
                            0, 5
                        )
                        composer.updateRememberedValue(reference)
                        onIntent = reference
                    }
                    // The finish callback is a reference to the screen's finish method, remembered
                    // against the screen instance.
                    val finishChanged = composer.changedInstance(screen)
                    var onFinish = composer.rememberedValue()
                    if (finishChanged || onFinish === Composer.Empty) {
                        onFinish = FinishReference(
                            0, screen, KlarnaCategoriesScreen::class.java, "finish",
                            "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 2
                        )
                        composer.updateRememberedValue(onFinish)
                    }
                    // The content gets plain values, not State objects, so it recomposes only when
                    // this scope passes it new ones.
                    KlarnaCategoriesContent(value, isLoading, onIntent as Function1<Any?, Unit>, onFinish as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // The image, options and scale come from captured0, captured2 and captured3, and
                // the modifier comes from captured1.
                ProductImage(
                    captured0 as Image,
                    captured2 as ImageOptions,
                    captured3 as ContentScale,
                    captured1 as Modifier,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            5 -> {
                RichText(
                    captured0 as RichTextStyle,
                    captured2 as CharSequence,
                    captured1 as Modifier,
                    captured3 as Function1<Any?, Unit>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            6 -> {
                // The banner data is read from captured2 and the callback from captured0. This
                // constant differs from most other forwarding branches and is passed through as
                // is.
                Banner(
                    captured2 as BannerData,
                    captured1 as Modifier,
                    captured3 as Label,
                    captured0 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(513)
                )
            }
            7 -> {
                val consents = captured1 as ConsentsState
                val onAction = captured2 as Function1<Any?, Unit>
                val title = captured3 as String
                val onBack = captured0 as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds a Column's node by hand: a top-aligned, start-aligned column policy,
                    // the composite key hash, the current locals and a modifier resolved against
                    // this composer.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, Modifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition the composer is inserting, so a new layout node is
                    // created with the factory. On later passes the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only when inserting or when it differs
                    // from the copy kept in the next slot, which avoids re-applying an unchanged
                    // hash.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // The top bar gets the close icon from the app-icons composition local and
                    // onBack as its click. The title is its second argument.
                    TopBar(
                        null, title, null, (composer.consume(LocalAppIcons) as AppIcons).closeIcon(), null, onBack, null, false, null,
                        null, composer, 262198, 0, 32468
                    )
                    // ConsentSections is emitted while the column node is still open, so it
                    // becomes the column's second child after the top bar.
                    ConsentSections(consents, onAction, composer, 8)
                    // Closing the node here makes the message host below a sibling of the column,
                    // not a child of it.
                    composer.endNode()
                    val message = consents.message
                    // The key uses equality on onAction instead of identity, and the dismiss
                    // lambda wraps onAction so it can be rebuilt whenever the handler changes.
                    val actionChanged = composer.changed(onAction)
                    var onDismiss = composer.rememberedValue()
                    if (actionChanged || onDismiss === Composer.Empty) {
                        onDismiss = ActionLambda(12, onAction)
                        composer.updateRememberedValue(onDismiss)
                    }
                    MessageHost(message, onDismiss as Function0<Unit>, null, null, null, composer, 8, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val viewModel = captured0 as AddressesListViewModel
                val addresses = captured1 as MutableState<*>
                val loading = captured2 as State<*>
                val message = captured3 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The addresses arrive in a MutableState, but this branch only reads its
                    // value.
                    val value = addresses.value as AddressesListState
                    val isLoading = loading.value as Boolean
                    val intentChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    if (intentChanged || onIntent === Composer.Empty) {
                        val reference = CallReference(
                            1, viewModel, AddressesListViewModel::class.java, "call",
                            "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/addressesList/viewmodel/AddressesListIntent;)V",
                            0, 15
                        )
                        composer.updateRememberedValue(reference)
                        onIntent = reference
                    }
                    // Back and dismiss are both keyed only on the view model and differ only by
                    // the action variant passed in.
                    val backChanged = composer.changedInstance(viewModel)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === Composer.Empty) {
                        onBack = AddressesListAction(viewModel, 3)
                        composer.updateRememberedValue(onBack)
                    }
                    AddressesListContent(value, isLoading, onIntent as Function1<Any?, Unit>, onBack as Function0<Unit>, composer, 0)
                    val messageValue = message.value as MessageState
                    val dismissChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = AddressesListAction(viewModel, 4)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The message host is emitted after the list content, so it is composed as a
                    // later sibling and can appear over it.
                    MessageHost(messageValue, onDismiss as Function0<Unit>, null, null, null, composer, 8, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                // The selected index is nullable, so a null selection is passed on unchanged.
                OptionPicker(
                    captured1 as List<*>,
                    captured2 as Int?,
                    captured3 as Function1<Any?, Unit>,
                    captured0 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(24583)
                )
            }
            10 -> {
                val viewModel = captured0 as ProductAvailabilityNotifyViewModel
                val screen = captured1 as ProductAvailabilityNotifyScreen
                val state = captured2 as State<*>
                val loading = captured3 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as ProductAvailabilityNotifyState
                    val isLoading = loading.value as Boolean
                    // This follows the same remember-and-forward pattern as branch 3, with this
                    // feature's own view model, screen and content.
                    val intentChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    if (intentChanged || onIntent === Composer.Empty) {
                        val reference = CallReference(
                            1, viewModel, ProductAvailabilityNotifyViewModel::class.java, "call",
                            "call(Lcom/valvotra/modivoapp/feature/product/productAvailabilityNotify/ProductAvailabilityNotifyIntent;)V",
                            0, 20
                        )
                        composer.updateRememberedValue(reference)
                        onIntent = reference
                    }
                    val finishChanged = composer.changedInstance(screen)
                    var onFinish = composer.rememberedValue()
                    if (finishChanged || onFinish === Composer.Empty) {
                        onFinish = FinishReference(
                            0, screen, ProductAvailabilityNotifyScreen::class.java, "finish",
                            "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 10
                        )
                        composer.updateRememberedValue(onFinish)
                    }
                    ProductAvailabilityNotifyContent(value, isLoading, onIntent as Function1<Any?, Unit>, onFinish as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val tabsState = captured0 as TabsState
                val selectedId = captured1 as MutableState<Any?>
                val tracker = captured2 as TabTracker
                val onCategorySelected = captured3 as Function1<Any?, Unit>
                // In this branch p1 is an Int tab index, not a Composer, and p2 is not read. The
                // branch behaves as a click handler instead of a composable body.
                val index = p1 as Int
                val tabs = tabsState.tabs
                val category: Category = (tabs[index] as TabItem).category
                // Acts only on a real change of selection. For example, if the selected id holds
                // tab 0's category id and index 2 is tapped, the id is stored, the tab is tracked
                // and the callback gets tab 2's category. Tapping index 2 again finds equal ids
                // and does nothing.
                if (category.id != selectedId.value) {
                    // The selection is stored before tracking and notifying, so code that reads
                    // selectedId during those calls already sees the new id.
                    selectedId.value = category.id
                    tracker.onTabSelected(tabs[index] as TabItem)
                    onCategorySelected.invoke(category)
                }
            }
            12 -> {
                OfferRow(
                    captured0 as OfferData,
                    captured1 as Label,
                    captured2 as Price,
                    captured3 as OfferStyle,
                    p1 as Composer,
                    updateChangedFlags(4609)
                )
            }
            13 -> {
                // The order state comes from captured1 and the close callback from captured0.
                OrderContent(
                    captured1 as OrderState,
                    captured2 as MessageState,
                    captured3 as Function1<Any?, Unit>,
                    captured0 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(65)
                )
            }
            14 -> {
                // All three handlers are single-argument functions, passed in slot order from
                // captured1 to captured3.
                FilterContent(
                    captured0 as FilterState,
                    captured1 as Function1<Any?, Unit>,
                    captured2 as Function1<Any?, Unit>,
                    captured3 as Function1<Any?, Unit>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            15 -> {
                // Both observable values go through as they are, so FilterContent-style unwrapping
                // happens inside StateSection, not here.
                StateSection(
                    captured1 as ObservableValue,
                    captured2 as ObservableValue,
                    captured3 as Function1<Any?, Unit>,
                    captured0 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            16 -> {
                // The voucher state and shape come from captured2 and captured3, and the callback
                // and modifier come last.
                VoucherCard(
                    captured2 as VoucherState,
                    captured3 as Shape,
                    captured0 as Function0<Unit>,
                    captured1 as Modifier,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            17 -> {
                // Same slot layout as branch 5, with a link style in captured0 in place of a
                // rich-text style.
                LinkText(
                    captured0 as LinkTextStyle,
                    captured2 as CharSequence,
                    captured1 as Modifier,
                    captured3 as Function1<Any?, Unit>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            18 -> {
                // The submit callback from captured0 comes before the dismiss callback from
                // captured3 in the call.
                RatingContent(
                    captured1 as RatingState,
                    captured2 as Function1<Any?, Unit>,
                    captured0 as Function0<Unit>,
                    captured3 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            19 -> {
                val onClose = captured0 as Function0<Unit>
                val title = captured1 as String
                val onBack = captured2 as Function0<Unit>
                val content = captured3 as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                // Builds a column holding a top bar, a weighted box with the caller's content and
                // a bottom overlay. The message host follows the column as its sibling.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.currentCompositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = materializeModifier(composer, Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // The top bar is tagged "topBar" for tests, and onBack is its navigation
                    // action.
                    ScreenTopBar(0, composer, testTagged(Modifier, "topBar", composer), title, onBack)
                    // This repeats the weight rule that a weight must be above zero. With the
                    // fixed weight 1.0 the condition is false, so nothing is thrown.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the box take the column height left over after
                    // the unweighted top bar and overlay are measured, at full width.
                    val boxModifier = LayoutWeightElement(1.0f, true).fillMaxWidth(1.0f)
                    // The box aligns its children top-start and does not pass its minimum
                    // constraints down to them.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.currentCompositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBoxModifier = materializeModifier(composer, boxModifier)
                    // The box node is built with the same factory and setters as the column and is
                    // nested inside it because the column node is still open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedBoxModifier, setModifier)
                    // The content runs with the box scope as its receiver, so it can use box
                    // alignment modifiers, and it becomes the box's children.
                    content.invoke(BoxScopeInstance, composer, 6)
                    // The first end closes the box. The overlay then joins the column below the
                    // box, and the next end closes the column.
                    composer.endNode()
                    BottomOverlay(null, null, composer, 0, 3)
                    composer.endNode()
                    // The host gets no message, only onClose as its dismiss action.
                    MessageHost(null, onClose, null, null, null, composer, 8, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                SizeGuide(
                    captured1 as Modifier,
                    captured0 as SizeGuideState,
                    captured2 as Function1<Any?, Unit>,
                    captured3 as SizeTable,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            21 -> {
                StoreCard(
                    captured0 as StoreInfo,
                    captured2 as String,
                    captured1 as Modifier,
                    captured3 as Shape,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            22 -> {
                val viewModel = captured0 as TelmeVelViewModel
                val screen = captured1 as TelmeVelScreen
                val state = captured2 as State<*>
                val loading = captured3 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as TelmeVelState
                    val isLoading = loading.value as Boolean
                    // This follows the same pattern as branches 3 and 10, but binds the intent
                    // through a MergedCallReference instead of a CallReference.
                    val intentChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    if (intentChanged || onIntent === Composer.Empty) {
                        val reference = MergedCallReference(
                            1, viewModel, TelmeVelViewModel::class.java, "call",
                            "call(Lcom/valvotra/modivoapp/feature/ads/telmeVel/TelmeVelIntent;)V", 0,
                            21
                        )
                        composer.updateRememberedValue(reference)
                        onIntent = reference
                    }
                    val finishChanged = composer.changedInstance(screen)
                    var onFinish = composer.rememberedValue()
                    if (finishChanged || onFinish === Composer.Empty) {
                        onFinish = FinishReference(
                            0, screen, TelmeVelScreen::class.java, "finish",
                            "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 24
                        )
                        composer.updateRememberedValue(onFinish)
                    }
                    SponsoredOfferContent(value, isLoading, onIntent as Function1<Any?, Unit>, onFinish as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                PromoBanner(
                    captured2 as PromoData,
                    captured3 as String,
                    captured0 as Function0<Unit>,
                    captured1 as Modifier,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            24 -> {
                val first = captured2 as String
                val second = captured3 as String
                val modifier = captured1 as Modifier
                val composer = p1 as Composer
                // The changed flags are computed before the call and come from a constant, not
                // from p2.
                val changedFlags = updateChangedFlags(1)
                DeliveryRow(captured0 as DeliveryInfo, first, second, modifier, composer, changedFlags)
            }
            25 -> {
                val viewModel = captured0 as ProductOffersViewModel
                val screen = captured1 as ProductOffersScreen
                val state = captured2 as State<*>
                val message = captured3 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as ProductOffersState
                    // The intent callback here is a BoundCallReference, remembered against the
                    // view model like the others.
                    val intentChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    if (intentChanged || onIntent === Composer.Empty) {
                        onIntent = BoundCallReference(
                            1, viewModel, ProductOffersViewModel::class.java, "call",
                            "call(Lcom/valvotra/modivoapp/feature/product/productOffers/ProductOffersScreenIntent;)V",
                            0, 12
                        )
                        composer.updateRememberedValue(onIntent)
                    }
                    val finishChanged = composer.changedInstance(screen)
                    var onFinish = composer.rememberedValue()
                    if (finishChanged || onFinish === Composer.Empty) {
                        onFinish = FinishReference(
                            0, screen, ProductOffersScreen::class.java, "finish",
                            "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 28
                        )
                        composer.updateRememberedValue(onFinish)
                    }
                    // This content takes no loading flag, unlike branches 3, 10 and 22.
                    ProductOffersContent(value, onIntent as Function1<Any?, Unit>, onFinish as Function0<Unit>, composer, 0)
                    val messageValue = message.value as MessageState
                    val dismissChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        // The dismiss action goes to the view model with variant 14 and is rebuilt
                        // only when the view model changes.
                        onDismiss = ViewModelAction(viewModel, 14)
                        composer.updateRememberedValue(onDismiss)
                    }
                    MessageHost(messageValue, onDismiss as Function0<Unit>, null, null, null, composer, 8, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                // Three single-argument handlers follow the offers state in slot order.
                ProductOffersList(
                    captured0 as ProductOffersState,
                    captured1 as Function1<Any?, Unit>,
                    captured2 as Function1<Any?, Unit>,
                    captured3 as Function1<Any?, Unit>,
                    p1 as Composer,
                    updateChangedFlags(3073)
                )
            }
            27 -> {
                val item = captured0 as StoreCartItem
                val onClick = captured1 as Function1<Any?, Unit>
                val onRemove = captured2 as Function1<Any?, Unit>
                val onQuantityChange = captured3 as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Every cart row built here carries the "storeCartProductItem" test tag.
                    val modifier = testTagged(Modifier, "storeCartProductItem", composer)
                    val product = item.product
                    val stock = item.stock
                    val quantity = item.quantity
                    val available = product.isAvailable
                    val size = product.size
                    val sizeName = size.name
                    val colors: CartItemColors
                    // The color choice checks in order. An unavailable product takes the
                    // unavailable colors, even if its size check would also fail. An available
                    // product whose size fails isAvailableFor(quantity, stock) takes the sold-out
                    // colors. Only when both checks pass are the theme's own colors used.
                    if (!available) {
                        composer.startReplaceGroup(-1044051170)
                        // The theme is consumed but its value is not used in this branch. Each
                        // branch keeps its own replace group, so the slots stay aligned when the
                        // branch changes.
                        composer.consume(LocalCartItemTheme) as CartItemTheme
                        composer.startReplaceGroup(-329027799)
                        colors = UnavailableCartItemColors(composer)
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else if (!size.isAvailableFor(quantity, stock)) {
                        composer.startReplaceGroup(-1044045829)
                        composer.consume(LocalCartItemTheme) as CartItemTheme
                        composer.startReplaceGroup(528482261)
                        colors = SoldOutCartItemColors(composer)
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1044043275)
                        colors = (composer.consume(LocalCartItemTheme) as CartItemTheme).colors(composer)
                        composer.endReplaceGroup()
                    }
                    val colorTitle = Label.resource(R.string.product_page_color_label)
                    val sizeTitle = Label.resource(R.string.product_size_title)
                    val quantityTitle = Label.resource(R.string.product_quantity_title)
                    val labels = CartItemLabels(colorTitle, sizeTitle, quantityTitle)
                    val config = CartItemConfig(true)
                    val nameLabel = textLabel(product.name)
                    val brandLabel = textLabel(product.brand)
                    val image = Image.AsyncImage(product.image.url)
                    // An empty size name gives no size label at all, not an empty one.
                    val sizeText: String? = if (sizeName.length > 0) {
                        sizeName
                    } else {
                        null
                    }
                    val sizeLabel = if (sizeText != null) textLabel(sizeText) else null
                    val quantityLabel = textLabel(quantity.toString())
                    val price = toPrice(item.price)
                    // Computed independently of the color choice. An unavailable product whose
                    // size also fails the check still gets a sold-out label, and the sold-out
                    // label uses the size name even when it is empty.
                    val soldOutSizeName: String? = if (size.isAvailableFor(quantity, stock)) null else sizeName
                    val soldOutLabel = if (soldOutSizeName != null) {
                        Label.resource(R.string.product_size_sold_out_label, soldOutSizeName)
                    } else {
                        null
                    }
                    // Each product attribute becomes a name label, a value label and a fixed ":"
                    // text label, kept in the product's order.
                    val attributes = (product.attributes as Iterable<CartProductAttribute>).map { attribute ->
                        CartItemAttribute(textLabel(attribute.name), textLabel(attribute.value), Label.text(":"))
                    }
                    val data = CartItemData(nameLabel, brandLabel, price, image, attributes, null, sizeLabel, quantityLabel, soldOutLabel)
                    // Each callback is keyed on both the outer handler and the item, so a new item
                    // or a new handler rebuilds the wrapper that binds them together.
                    val clickChanged = composer.changed(onClick) or composer.changedInstance(item)
                    var onItemClick = composer.rememberedValue()
                    if (clickChanged || onItemClick === Composer.Empty) {
                        onItemClick = CartItemAction(onClick, item, 1)
                        composer.updateRememberedValue(onItemClick)
                    }
                    val removeChanged = composer.changed(onRemove) or composer.changedInstance(item)
                    var onItemRemove = composer.rememberedValue()
                    if (removeChanged || onItemRemove === Composer.Empty) {
                        onItemRemove = CartItemAction(onRemove, item, 2)
                        composer.updateRememberedValue(onItemRemove)
                    }
                    val quantityChanged = composer.changed(onQuantityChange) or composer.changedInstance(item)
                    var onItemQuantityChange = composer.rememberedValue()
                    if (quantityChanged || onItemQuantityChange === Composer.Empty) {
                        // The quantity callback takes an argument from CartItem and forwards it
                        // together with the item to onQuantityChange.
                        onItemQuantityChange = ItemCallback(14, onQuantityChange, item)
                        composer.updateRememberedValue(onItemQuantityChange)
                    }
                    // Several optional slots of CartItem are left null. The trailing integers are
                    // passed through as they stand.
                    CartItem(
                        colors, labels, config, data, modifier, onItemClick as Function0<Unit>, null,
                        onItemRemove as Function0<Unit>, null, onItemQuantityChange as Function1<Any?, Unit>,
                        composer, 4096, 1344
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                // The cart, checkout state and delivery option come from captured1 to captured3,
                // and the callback comes from captured0.
                StoreCartSection(
                    captured1 as StoreCart,
                    captured2 as CheckoutState,
                    captured3 as DeliveryOption,
                    captured0 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(65)
                )
            }
            else -> {
                // Reached for any case index outside 0 to 28, so a mistyped index draws the
                // wishlist content or throws on the casts.
                WishlistContent(
                    captured0 as WishlistState,
                    captured1 as ThemeVariant,
                    captured2 as ListScrollState,
                    captured3 as Function1<Any?, Unit>,
                    p1 as Composer,
                    updateChangedFlags(65)
                )
            }
        }
        // The composables' results are discarded, and the function always reports Unit to its
        // caller.
        return Unit
    }
}
