/*
 * A single function object whose kind picks one of 30 branches: kinds 0 to 28 plus a fallback.
 * Each branch casts target and the argument to the types it expects, so a mismatched pairing
 * throws ClassCastException. Many branches take a Throwable, map it to an app error, and route it
 * to a view model's snackbar, state, error handler or reporter. Others forward values to
 * navigation, permissions, pager, swipe, scrim or semantics state. Kinds 8, 10, 11, 18, 19 and the
 * fallback return their expression's value. The rest return Unit.
 */
package androidx.lifecycle

import accountmenu.AccountMenuRequest
import feature.account.section.AccountMenuSectionViewModel
import accountsettings.AccountSettingsRequest
import accountsettings.AccountSettingsViewModel
import addressevents.AddressEvent
import addressfilter.AddressEventFilter
import checkout.address.AddressFormsViewModel
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.z2_2
import androidx.compose.ui.semantics.SemanticsConfiguration
import apperrors.GlobalAppError
import parcel.AppNavigator
import dalsabex.ProductAvailabilityNotifyViewModel
import app.menu.BottomBarPanelScrollConnection
import app.checkoutaddress.CheckoutNewAddressViewModel
import clientcategories.ClientCategory
import account.clientcategory.AccountClientCategorySettingsViewModel
import clientcategory.ClientCategoryFilter
import clientcategory.ClientCategoryRequest
import app.cmspage.CmsPageViewModel
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.google.accompanist.permissions.MutablePermissionState
import com.valvotra.thesign.resources.Label
import errormapping.ThrowableMapper
import fielderrors.FieldErrors
import app.home.promo.FlowListener
import giftcard.GiftCardViewModel
import checkout.instorepoints.InstorePointsViewModel
import checkout.klarna.KlarnaCategoriesViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import app.reflection.MultiplexLambda
import launching.CoroutineLaunch
import app.passwordvalidation.LoginIntentHandler
import mydata.MyDataViewModel
import pl.jaltavik.eobuwieapp.R
import productphoto.ProductPhotoFullScreenViewModel
import scale.ResetScaleStep
import scrim.ScrimDrawLambda
import scrimstyle.DisabledScrimStyle
import sheets.SwipeableAnchorsState
import sheets.SwipeableOffsetState
import app.signin.EmitSignInStateCoroutine
import app.signin.SignInController
import app.signin.SocialLoginManager
import snackbar.SnackbarAction
import snackbar.SnackbarEvent
import snackbarmapping.SnackbarMapper
import snackbarui.SnackbarSpec
import snackbarui.SnackbarType
import textlabels.TextLabels
import app.form.validation.FieldName
import validationmapping.ValidationErrors

class i1_2(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * The kind comes first in this constructor, and extra is discarded.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Any kind outside 0 to 28, including negative values, reaches the final branch.
     */
    override fun invoke(p1: Any?): Any? = when {
        kind == 0 -> {
            (target as h0_2<Any?>).setValue(p1)
            Unit
        }
        kind == 1 -> {
            val viewModel = target as AddressFormsViewModel
            val appError = ThrowableMapper.toAppError(p1 as Throwable)
            viewModel.snackbar.value = SnackbarMapper.toSnackbar(appError, null)
            Unit
        }
        kind == 2 -> {
            val reporter = (target as InstorePointsViewModel).errorReporter
            val appError = ThrowableMapper.toAppError(p1 as Throwable)
            reporter.errors.report(appError)
            Unit
        }
        kind == 3 -> {
            (target as AppNavigator).openIntent(p1 as Intent)
            Unit
        }
        kind == 4 -> {
            val builder = p1 as u7.h0_2
            // The list from Q is passed to B one entry at a time. Then, only if J returns an
            // entry, that entry's b.f is applied to the builder.
            val entries = lg0.b_2.Q(target as u7.d0_2)
            for (entry in entries as List<u7.m_2>) {
                lg0.b_2.B(entry)
            }
            val found = pf0.f0_2.J(entries) as u7.m_2?
            if (found != null) {
                u7.h0_2.a(builder, found.b.f)
            }
            Unit
        }
        kind == 5 -> {
            (target as AccountMenuSectionViewModel).accountMenuNavigationRequest(AccountMenuRequest)
            Unit
        }

        kind == 6 -> {
            (target as ProductPhotoFullScreenViewModel).handleError(p1 as Throwable)
            Unit
        }
        kind == 7 -> {
            val viewModel = target as GiftCardViewModel
            val throwable = p1 as Throwable
            // Loading is switched off before any error display is chosen, so it resets whether or
            // not validation errors are found.
            viewModel.handleError(throwable)
            val state = viewModel.state
            state.update { it.copy(isLoading = false) }
            val validationError = ValidationErrors.fromThrowable(false, throwable)
            // With no validation error, a generic snackbar is shown. Otherwise a closable error
            // snackbar carries the message, if there is one, and field labels are set for the
            // number and PIN fields that have errors.
            if (validationError == null) {
                val snackbar = SnackbarMapper.toSnackbar(ThrowableMapper.toAppError(throwable), null)
                state.update { it.copy(snackbar = snackbar) }
            } else {
                val message = validationError.message
                if (message != null) {
                    val label = TextLabels.of(message)
                    val closeLabel = Label.fromResource(R.string.snackbar_error_action_close)
                    val spec = SnackbarSpec(SnackbarType.ERROR, label, null, closeLabel, false, 448)
                    val snackbar = SnackbarEvent(spec, SnackbarAction.CLOSE, null)
                    state.update { it.copy(snackbar = snackbar) }
                }
                val numberError = FieldErrors.labelFor(validationError, FieldName.GIFT_CARD_NUMBER)
                if (numberError != null) {
                    viewModel.setNumberError(numberError)
                }
                val pinError = FieldErrors.labelFor(validationError, FieldName.GIFT_CARD_PIN)
                if (pinError != null) {
                    viewModel.setPinError(pinError)
                }
            }
            Unit
        }
        kind == 8 -> MutableMultiplePermissionsStateKt.a(target as MutablePermissionState, p1 as Boolean)
        kind == 9 -> {
            (target as AccountSettingsViewModel).onNavigate(AccountSettingsRequest)
            Unit
        }
        kind == 10 -> (target as ResetScaleStep).dispatch(p1 as Int)
        // This compares identity with ===, so an equal but distinct event object does not match.
        // Kind 18, by contrast, compares keys with ==.
        kind == 11 -> (p1 as AddressEvent) === (target as AddressEventFilter).event
        kind == 12 -> {
            val viewModel = target as CheckoutNewAddressViewModel
            val appError = ThrowableMapper.toAppError(p1 as Throwable)
            // A global error goes to the shared error handler, and any other error is shown
            // locally. Kind 13 follows the same split but writes a message into state instead.
            if (appError is GlobalAppError) {
                viewModel.errorHandler.handleGlobalError(appError)
            } else {
                viewModel.snackbar.value = SnackbarMapper.toSnackbar(appError, null)
            }
            Unit
        }
        kind == 13 -> {
            val viewModel = target as KlarnaCategoriesViewModel
            val appError = ThrowableMapper.toAppError(p1 as Throwable)
            if (appError is GlobalAppError) {
                viewModel.errorHandler.handleGlobalError(appError)
            } else {
                val state = viewModel.state
                state.value = state.value.copy(message = SnackbarMapper.toErrorMessage(appError))
            }
            Unit
        }
        kind == 14 -> {
            (p1 as o1.i0_2).y((target as BottomBarPanelScrollConnection).offset())
            Unit
        }
        kind == 15 -> {
            (target as CmsPageViewModel).handleError(ThrowableMapper.toAppError(p1 as Throwable))
            Unit
        }
        kind == 16 -> {
            val pagerState = (target as e0.h0_2).b
            val floatValue = p1 as Float
            // converts the scrolled distance into whole pages
            val delta = (if (pagerState.n() != 0) floatValue / pagerState.n() else 0.0f).roundToInt()
            val page = pagerState.i(pagerState.j() + delta)
            pagerState.s.i(page)
            Unit
        }
        kind == 17 -> {
            (target as AccountClientCategorySettingsViewModel).onNavigate(ClientCategoryRequest)
            Unit
        }
        kind == 18 -> (p1 as ClientCategory).key == (target as ClientCategoryFilter).key
        kind == 19 -> {
            val state = target as SwipeableOffsetState
            // The y half is always zero. For example, an offset of 12.6 rounds to 13 and packs to
            // 13 shl 32.
            val offsetX = ((state.offset as z2_2<*>).value as Number).toFloat().roundToInt()
            // packs x into the high and y into the low 32 bits
            e3.j_2((offsetX.toLong() shl 32) or (0L and 0xffffffffL))
        }
        kind == 20 -> {
            (target as SwipeableAnchorsState).density = p1 as e3.c_2
            Unit
        }
        kind == 21 -> {
            (target as FlowListener).invoke()
            Unit
        }
        kind == 22 -> {
            (target as SignInController).handleActivityResult(p1 as ActivityResult)
            Unit
        }

        kind == 23 -> {
            val manager = target as SocialLoginManager
            // The coroutine that emits sign-in state is launched with the manager as its receiver.
            CoroutineLaunch.launch(manager, dj0.p_2.a, EmitSignInStateCoroutine(manager, null), MultiplexLambda(9), null, 18)
            Unit
        }
        kind == 24 -> {
            (target as hj0.d_2).f(null)
            Unit
        }
        kind == 25 -> {
            val viewModel = target as MyDataViewModel
            val appError = ThrowableMapper.toAppError(p1 as Throwable)
            viewModel.snackbar.value = SnackbarMapper.toSnackbar(appError, null)
            Unit
        }
        kind == 26 -> {
            val viewModel = target as ProductAvailabilityNotifyViewModel
            val throwable = p1 as Throwable
            val state = viewModel.state
            // Loading is cleared before the error is reported, so the screen leaves its loading
            // state even though no snackbar is set here.
            state.value = state.value.copy(isLoading = false)
            val reporter = viewModel.errorReporter
            val appError = ThrowableMapper.toAppError(throwable)
            reporter.errors.report(appError)
            Unit
        }
        kind == 27 -> {
            (target as LoginIntentHandler).onLoginResult()
            Unit
        }

        kind == 28 -> {
            val manager = target as t0.m_2
            val configuration = p1 as SemanticsConfiguration
            val key = t0.k0_2.c
            val handle = i0.p0_2.Cursor
            val position = manager.a()
            val anchor = t0.i0_2.Middle
            // The semantics entry for key is built from a Cursor handle at the manager's current
            // position with a Middle anchor.
            configuration.i(key, t0.j0_2(handle, position, anchor, true))
            Unit
        }
        else -> {
            // The fallback draws the disabled scrim through a drawing lambda bound to this style.
            val style = target as DisabledScrimStyle
            (p1 as l1.c_2).a(ScrimDrawLambda(style, 0))
        }
    }
}
