/*
 * Runs many small two-argument callbacks through one Function2 class. Each instance carries a
 * captured value and a case number, and invoke casts that value and both arguments to the types
 * the chosen case expects. Most cases are Compose content bodies that take a Composer as p1. Some
 * ignore p2 and call a composable with updateChangedFlags(1). Others read p2 as the changed
 * bitmask and skip when the composer allows it. The remaining cases update view-model state,
 * launch a coroutine, handle pointer input, flatten a saved map into a list, or find the next
 * delimiter in text.
 */
package app.fennotec

import advertiser.AdvertiserDetailsResponse
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.viewModelScope
import app.base.ImageEntry
import app.base.LabelEntry
import app.base.LongDescriptionEntry
import app.base.PointEntry
import app.base.PointLabelEntry
import app.cart.CartScreenKt
import app.cart2.PriceCart
import app.checkout.state.UiState
import app.club.AvailableFundsState
import app.club.FundsFallback
import app.club.FundsLoading
import app.club.Success
import app.compose3.PaymentMethodsScreenKt
import app.elverix.ForcedUpdateViewModel
import app.elverix.ElveRixDelayedCheck
import app.elverix.ElveRixViewModel
import app.logging.LogDispatcher
import app.membership.GoldMembershipOfferScreenKt
import app.membership.GoldMembershipOfferViewEntity
import app.payment.cardinfo.CardInfoScreenKt
import app.payment.cardinfo.PaymentCardInfoScreen
import app.product.availability.ProductInFenteRoScreenKt
import app.dalvodor.DalvoDorScreenState
import app.review.ProductReview
import app.telmevel.TelmeVelSectionsKt
import app.store.availability.ProductInFenteRoScreenState
import app.ui.screens2.ProductReviewsComposables
import app.ui.sheet.DialogComposables
import app.ui.tokens.ThemeTokens
import app.update.ElveRixScreenState
import app.update2.AppUpdateConfig
import apperror.AppErrorScreen
import apperror.AppErrorViewModel
import captcha.CaptchaState
import app.forms.LoginOrRegisterChooseScreenKt
import app.forms.LoginOrRegisterChooserScreen
import app.forms.LoginOrRegisterChooserViewModel
import com.valvotra.modivoapp.feature.apperror.AppErrorIntent
import com.valvotra.modivoapp.feature.signup.chooser.LoginOrRegisterChooseIntent
import com.valvotra.modivoapp.feature.signup.login.LoginIntent
import component.CommonComponentState
import coroutines.CoroutineBridge
import di.ScreenParameters
import effects.SideEffects
import geometry.ReferenceEvent
import heading.Headings
import kotlin.jvm.internal.Ref
import loading.LoadingPlaceholder
import login.LoginContent
import login.LoginScreen
import login.LoginViewModel
import modifier.ModifierCompanion
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import outline.WhenOutlines
import owner.ViewModelOwnerProvider
import pl.jaltavik.eobuwieapp.R
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import price.PriceFormat
import product.sizetable.ProductMeasurementsKt
import registration.RegistrationViewModel
import resources.StringResources
import saveable.SavedStateRecord
import scheduling.DispatcherKinds
import slot.ComposableSlot
import style.TextStyleHolder
import theme.ThemeKeys
import ui.productdetails.ProductDetailsScreenKt
import update.status.UpdateStatusForced
import update.status.UpdateStatusOptional
import update.status.UpdateStatusReady
import util.filter.FilterComposables
import widgets.ComposableAction
import widgets.ReferenceComposables
import widgets.ValueSink

/**
 * Two-argument lambda bodies merged into one class; [caseIndex] picks the body that runs
 * and [capturedValue] is the value that body captured.
 */
@Suppress("KotlinConstantConditions")
class ScreenContentLambda(val capturedValue: Any, val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that takes the case number before the captured value and discards its
     * first argument, so both constructors produce the same two fields.
     */
    constructor(ignored: Int, caseIndex: Int, capturedValue: Any) : this(capturedValue, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every case casts capturedValue, p1 and p2 without checks, so a caseIndex paired with the
        // wrong captured type throws ClassCastException only when that case runs. Composable cases
        // return whatever their callee returns. The other cases return Unit, a list, a pair or
        // null.
        return when (caseIndex) {
            // Case 0 ignores p2 and passes updateChangedFlags(1) as the changed argument instead
            // of any flags from the caller; the same pattern recurs in every case below that never
            // reads p2.
            0    -> FilterComposables.Appearance(
                    capturedValue as FennoTecState,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
            1    -> {
                // Case 1 casts p1 to AppUpdateConfig only as a type check; only the Boolean in p2
                // reaches the delayed check.
                val viewModel = capturedValue as ForcedUpdateViewModel
                p1 as AppUpdateConfig
                val isUpdateRequired = p2 as Boolean
                // The check is launched in viewModelScope on the io dispatcher, so it is cancelled
                // with the view model, and this case returns Unit without waiting for it.
                CoroutineBridge.launch(viewModel.viewModelScope, DispatcherKinds.io, ElveRixDelayedCheck(isUpdateRequired, viewModel, null), 2)
                Unit
            }
            2    -> {
                val viewModel = capturedValue as ElveRixViewModel
                val st = viewModel.screenState
                val cfg = p1 as AppUpdateConfig
                // When p2 is true the displayed status becomes UpdateStatusForced whatever it was
                // before; when p2 is false the current updateType is kept, so an optional status
                // stays optional.
                val statusToDisplay = if (p2 as Boolean) UpdateStatusForced else st.value.updateType
                // A new state object is written instead of mutating the old one, and
                // errorViewEntity is copied so that only the status changes; loading is switched
                // off right after.
                st.value = ElveRixScreenState(st.value.errorViewEntity, statusToDisplay)
                viewModel.loadingState.value = false
                // Branches on the update type from args, not on statusToDisplay, so the screen
                // still navigates when args say UpdateStatusReady even if p2 forced the displayed
                // status.
                when (viewModel.args.updateType) {
                    // Ready goes straight to the destination held in args. Forced and optional
                    // only log the minimum version from the config. Any other type throws
                    // NoWhenBranchMatchedException.
                    UpdateStatusReady -> viewModel.moduleNavigator.appNavigator.navigateTo(viewModel.args.destination)
                    UpdateStatusForced, UpdateStatusOptional -> {
                        LogDispatcher.logInfo("ElveRix - forcing update to ${cfg.androidForceUpdateToMinVersion}")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3    -> {
                // Case 3 renders the captured review, again discarding p2.
                ProductReviewsComposables.InternalReviewSection(capturedValue as ProductReview, p1 as Composer, updateChangedFlags(1))
            }
            4    -> {
                val save = capturedValue as Function2<SavedStateRecord, Any?, Map<*, *>>
                val scope = p1 as SavedStateRecord
                // Flattens the saved map into alternating keys and values
                val list = ArrayList<Any?>()
                // For a saved map {a=1, b=2} the result is [a, 1, b, 2]. An empty map yields an
                // empty list, and pair order follows the map's own iteration order.
                for (entry in save.invoke(scope, p2).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                list
            }
            5    -> {
                // Case 5 reads p2 as the changed bitmask because the parent passes real flags
                // here, unlike the cases that call updateChangedFlags(1).
                val fundsState = capturedValue as AvailableFundsState
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when the parent marked it as needing recomposition or when
                // skipping is not allowed; with changed & 3 == 2 and nothing changed, it skips to
                // composer.skipToGroupEnd() and keeps the previous output.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    when {
                        // FundsLoading and FundsFallback are matched by equality, while Success is
                        // matched by type because it carries the amount to show.
                        fundsState == FundsLoading -> {
                            // Each branch opens its own replaceable group with a distinct key and
                            // closes it with endReplaceGroup(), so switching between loading, success and
                            // fallback discards the previous branch's slots.
                            composer.startReplaceGroup(564003025)
                            composer.consume(ThemeKeys.localTheme) as ThemeTokens
                            LoadingPlaceholder.Placeholder(
                                androidx.compose.foundation.layout.e_2.b(
                                    androidx.compose.foundation.layout.e_2.c(ModifierCompanion, ThemeTokens.dimensions(composer).loaderHeight()),
                                    1.0f
                                ),
                                composer,
                                0,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        fundsState is Success -> {
                            composer.startReplaceGroup(564011106)
                            // The available funds are formatted with PriceFormat.defaultFormat and
                            // passed as the single format argument of the string resource.
                            Headings.Title(
                                StringResources.getStringWithArgs(
                                    R.string.valvotra_club_available_funds_status_user_in_valvotra_club_gold_available_funds,
                                    arrayOf<Any>(fundsState.availableFunds.format(PriceFormat.defaultFormat, true)),
                                    composer
                                ),
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        fundsState == FundsFallback -> {
                            composer.startReplaceGroup(564021577)
                            // The fallback title is a fixed string with no amount, used when funds
                            // could not be shown as Success.
                            Headings.Title(
                                StringResources.getString(composer, R.string.valvotra_club_available_funds_status_user_in_valvotra_club_gold_available_funds_fallback),
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        else -> throw WhenOutlines.noBranchMatched(composer, 564001720, false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6    -> {
                (p1 as PointerChange).consume()
                (capturedValue as Ref.FloatRef).element = p2 as Float
                Unit
            }
            7    -> {
                val argsStore = LoginOrRegisterChooserScreen.argsStore
                val viewModel = capturedValue as LoginOrRegisterChooserViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed = 0, changed and 3 is 0, so the first argument is true and the body
                // runs; changed = 2 gives 2, which lets the composer skip when nothing else
                // changed.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // State and loading holders are passed straight from the view model on each
                    // run, so the screen always gets the current holders.
                    val state = viewModel.state
                    val isLoading = viewModel.isLoading
                    // Intent callback is remembered and recreated only when the view model changes
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    if (viewModelChanged || onIntent === Composer.Empty) {
                        onIntent = viewModel::call
                        composer.updateRememberedValue(onIntent)
                    }
                    // The chooser screen is composed before side effects are observed, both within
                    // the same group.
                    LoginOrRegisterChooseScreenKt.chooseScreenFlows(state, isLoading, onIntent as (LoginOrRegisterChooseIntent) -> Unit, composer, 0)
                    SideEffects.observeSideEffects(viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8    -> {
                val slot = capturedValue as ComposableSlot
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Case 8 invokes the captured slot with the bare ModifierCompanion, so the
                    // slot gets no extra modifier from here.
                    slot.invoke(ModifierCompanion, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9    -> {
                val captchaState = capturedValue as CaptchaState
                val composer = p1 as Composer
                // Case 9 forwards the captured captcha state with updateChangedFlags(1); p2 is not
                // read.
                com.bumptech.glide.d_2.h(captchaState, composer, updateChangedFlags(1))
            }
            10   -> {
                val viewModel = capturedValue as RegistrationViewModel
                val composer = p1 as Composer
                // Case 10 composes only the side-effect observer for the registration view model
                // and emits no visible content of its own.
                SideEffects.observeSideEffects(viewModel, composer, updateChangedFlags(1))
            }
            11   -> {
                val componentState = capturedValue as CommonComponentState
                val composer = p1 as Composer
                ReferenceComposables.Content(componentState, composer, updateChangedFlags(1))
            }
            12   -> {
                p1 as PointerChange
                (capturedValue as ValueSink).accept((p2 as ReferenceEvent).packedValue)
                Unit
            }
            13   -> {
                (capturedValue as ComposableAction).invoke(p1 as Composer, updateChangedFlags(1))
            }
            14   -> {
                val offer = capturedValue as GoldMembershipOfferViewEntity
                val composer = p1 as Composer
                GoldMembershipOfferScreenKt.OfferCard(offer, composer, updateChangedFlags(1))
            }
            15   -> {
                val loginScreen = capturedValue as LoginScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                val argsDelegate = LoginScreen.argsDelegate
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val screenChanged = composer.changedInstance(loginScreen)
                    var parameters = composer.rememberedValue()
                    // The parameters definition is remembered and keyed on the LoginScreen
                    // instance, so a new screen instance rebuilds it before the view model lookup.
                    if (screenChanged || parameters === Composer.Empty) {
                        parameters = ScreenParameters(loginScreen, 8)
                        composer.updateRememberedValue(parameters)
                    }
                    val parametersDefinition = parameters as ParametersDefinition
                    composer.startReplaceableGroup(-1614864554)
                    // With no ViewModelStoreOwner in the composition there is no store to hold the
                    // view model, so this case throws instead of creating one.
                    val owner = ViewModelOwnerProvider.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = defaultExtras(owner)
                    val scope = currentKoinScope(composer, 0)
                    composer.startReplaceableGroup(-924953623)
                    // The view model is looked up in the owner's store using the remembered
                    // parameters and the current Koin scope. Repeated recompositions therefore
                    // reach the same store while the owner lives.
                    val viewModel = resolveViewModel(LoginViewModel::class, owner.viewModelStore, null, extras, null, scope, parametersDefinition)
                    // The two endReplaceGroup() calls close the groups opened by the two startReplaceableGroup calls above, in
                    // reverse order; removing either unbalances the composer groups.
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    val state = viewModel.state
                    val isLoading = viewModel.isLoading
                    // The intent callback is keyed on the resolved view model, following the same
                    // remember pattern as case 7.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    if (viewModelChanged || onIntent === Composer.Empty) {
                        onIntent = viewModel::call
                        composer.updateRememberedValue(onIntent)
                    }
                    // Login content is composed before its side effects are observed, matching the
                    // order used by the chooser in case 7.
                    LoginContent.Screen(state, isLoading, onIntent as (LoginIntent) -> Unit, composer, 0)
                    SideEffects.observeSideEffects(viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16   -> {
                // Cases 16 to 20 each map one product-details entry class to its own item
                // composable, and each passes updateChangedFlags(1).
                val entry = capturedValue as PointEntry
                val composer = p1 as Composer
                ProductDetailsScreenKt.HeaderItem(entry, composer, updateChangedFlags(1))
            }
            17   -> {
                val entry = capturedValue as PointLabelEntry
                val composer = p1 as Composer
                ProductDetailsScreenKt.ExpandableItem(entry, composer, updateChangedFlags(1))
            }
            18   -> {
                val entry = capturedValue as ImageEntry
                val composer = p1 as Composer
                ProductDetailsScreenKt.ImageItem(entry, composer, updateChangedFlags(1))
            }
            19   -> {
                val entry = capturedValue as LabelEntry
                val composer = p1 as Composer
                ProductDetailsScreenKt.ParameterItem(entry, composer, updateChangedFlags(1))
            }
            20   -> {
                val entry = capturedValue as LongDescriptionEntry
                val composer = p1 as Composer
                ProductDetailsScreenKt.TextItem(entry, composer, updateChangedFlags(1))
            }
            21   -> {
                // Case 21 renders the measurements content from the captured screen state.
                ProductMeasurementsKt.renderScreenContent(capturedValue as DalvoDorScreenState, p1 as Composer, updateChangedFlags(1))
            }
            22   -> {
                DialogComposables.DragHandleContent(capturedValue as TextStyleHolder, p1 as Composer, updateChangedFlags(1))
            }
            23   -> {
                // Case 23 searches p1 for any of the captured characters, starting at index p2,
                // case-sensitively. For "a,b;c" with [',', ';'] and start 2, the match is at 3.
                val index = (p1 as CharSequence).indexOfAny(capturedValue as CharArray, p2 as Int, false)
                // Returns Pair(3, 1) in that example: the match index and a length that is always
                // 1, since each match is a single character. It returns null when nothing matches
                // from the start index.
                if (index >= 0) Pair(index, 1) else null
            }
            24   -> {
                val screen = capturedValue as PaymentCardInfoScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val screenChanged = composer.changedInstance(screen)
                    var onFinish = composer.rememberedValue()
                    if (screenChanged || onFinish === Composer.Empty) {
                        // Binding screen::finish once per screen instance keeps the same callback
                        // object across recompositions, so CardInfoScreen receives an unchanged
                        // argument.
                        val finish: () -> Unit = screen::finish
                        onFinish = finish
                        composer.updateRememberedValue(onFinish)
                    }
                    CardInfoScreenKt.CardInfoScreen(onFinish as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25   -> {
                val uiState = capturedValue as UiState
                val composer = p1 as Composer
                // Case 25 shows the required-payment-method message for the captured checkout
                // state.
                PaymentMethodsScreenKt.PaymentMethodRequiredMessage(uiState, composer, updateChangedFlags(1))
            }
            26   -> {
                val advertiser = capturedValue as AdvertiserDetailsResponse
                val composer = p1 as Composer
                // Case 26 renders the offer source section for the captured advertiser details.
                TelmeVelSectionsKt.OfferSourceSection(advertiser, composer, updateChangedFlags(1))
            }
            27   -> {
                val availabilityState = capturedValue as ProductInFenteRoScreenState
                val composer = p1 as Composer
                // Case 27 renders the store list for the captured availability state.
                ProductInFenteRoScreenKt.StoreList(availabilityState, composer, updateChangedFlags(1))
            }
            28   -> {
                val viewModel = capturedValue as AppErrorViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                val argsStore = AppErrorScreen.argsStore
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val uiState = viewModel.uiState
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onIntent = composer.rememberedValue()
                    // The app-error intent handler is remembered and keyed on the view model
                    // instance, so a new view model replaces it.
                    if (viewModelChanged || onIntent === Composer.Empty) {
                        onIntent = viewModel::call
                        composer.updateRememberedValue(onIntent)
                    }
                    // SplashContent receives the app-error view model's uiState together with its
                    // call function as the intent handler.
                    SplashContent.Content(uiState, onIntent as (AppErrorIntent) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any caseIndex not listed above, including negative values and values above 28,
                // falls through to this cart summary case.
                val cart = capturedValue as PriceCart
                val composer = p1 as Composer
                CartScreenKt.CartSummaryRow(cart, composer, updateChangedFlags(1))
            }
        }
    }
}
