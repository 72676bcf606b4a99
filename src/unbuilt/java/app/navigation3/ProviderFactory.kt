/*
 * Packs many no-argument callbacks into one class: labels picks a body and data is cast to the
 * type that body expects. The pairing of labels and data is set at construction, so a mismatched
 * pair fails with ClassCastException only when invoked. Some bodies act and return Unit
 * (navigation, intent handling, sending a pending intent). Others wrap screen args in Koin
 * parameters, look up an API class in a container, or build and map a value. Any labels value not
 * matched, negatives included, falls to the RemoteAction branch.
 */
package app.navigation3

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import app.bridge.reference.PackInput
import app.bridge.reference.PackUtils
import app.checkout.flow.CheckoutViewModel
import app.compose3.PaymentMethodsScreen
import app.filter.range.RangeFilterViewModel
import app.membership.GoldMembershipOfferScreen
import app.network.api.CategoriesApi
import app.network.api.CheckoutApi
import app.network.api.CmsApi
import app.network.api.DeeplinkApi
import app.network.api.PromotionsApi
import app.network.api.UserApi
import app.orders.SmsCodeScreen
import app.register.screen.RegisterScreen
import app.screens.DeeplinkLoaderScreen
import app.session.ui.SessionSource
import app.telmevel.TelmeVelScreen
import app.ui.setnewpassword.SetNewPasswordScreen
import app.product.availability.ProductInFenteRoScreen
import app.productlisting.filters.RangeFilterIntent
import app.productlisting.filters.RangeFilterScreen
import sellevel.SelleVelScreen
import mapping.ListMapper
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepScope
import packing.PackedResult
import packing.PackedSource
import packing.PackedValue
import io.sentry.android.core.z0_2
import apiproviders.CheckoutListener
import apiproviders.CmsObserver
import apiproviders.EventListener
import apiproviders.PreferenceStore
import apiproviders.SessionObserver
import apiproviders.UserDao
import resource.Resource
import scope.ScopeHolder
import login.LoginScreen
import scopeutils.ScopeUtils
import org.koin.core.parameter.parametersOf
import product.sizetable.SizeTableScreen
import text.AnnotatedText
import screens2.CheckoutScreen
import checkoutstate.CheckoutState as CheckoutStateCopy
import productdetails2.ProductDetailsScreen

/** Several provider lambdas in one class; [labels] selects which body runs. */
class ProviderFactory(val data: Any, val labels: Int) : (() -> Any) {
    /**
     * The when is an expression, so each branch's last value is the result; side-effect branches
     * end in Unit because the return type Any needs a value.
     */
    override fun invoke(): Any {
        return when(labels) {
            0 -> {
                // Label 0 moves on from the BravoLor step: onboarding args choose between the
                // appearance step and the final destination, while account args just go back.
                val model = data as BravoLorModel
                val navigator = model.moduleNavigator
                val screenArgs = model.args
                if(screenArgs is BravoLorScreenArgs.Onboarding) {
                    val onboardingArgs = screenArgs
                    val destination = onboardingArgs.destination
                    val argScope = onboardingArgs.scope
                    // Example: FullOnboarding always goes to the appearance step;
                    // MissingCookieConsent goes there only while isAppearanceSelected is false,
                    // and with it true falls to the else and jumps straight to destination.
                    if (argScope is OnboardingConsentStepScope.FullOnboarding) {
                        // The !! throws NullPointerException if the model holds no consent, so
                        // this path needs consent present before invoke.
                        navigator.appNavigator.navigateTo(
                            OnboardingAppearanceStepArgs(
                                cookieConsent = model.getCookieConsent()!!,
                                destination = onboardingArgs.destination,
                            )
                        )
                    } else if (argScope is OnboardingConsentStepScope.MissingCookieConsent && !argScope.isAppearanceSelected) {
                        navigator.appNavigator.navigateTo(
                            OnboardingAppearanceStepArgs(
                                cookieConsent = model.getCookieConsent()!!,
                                destination = onboardingArgs.destination,
                            )
                        )
                    } else {
                        navigator.appNavigator.navigateTo(destination)
                    }
                } else if (screenArgs is BravoLorScreenArgs.Account) {
                    navigator.navigateBack()
                } else {
                    // Reached only when args are neither Onboarding nor Account.
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Returns data itself; the cast only checks its type.
            1 -> data as AnnotatedText
            2 -> {
                val pack = data as PackInput
                // The three components of the input are packed together and the result is wrapped
                // in PackedValue.
                PackUtils.pack(pack.first, pack.second, pack.third).let { data ->
                    PackedValue(
                        data
                    )
                }
            }
            3 -> (data as PackedSource).value().let { x ->
                PackedResult(
                    x
                )
            }
            // Labels 4 to 8, 15 to 17 and 20 to 25 each wrap one screen's args in a Koin
            // ParametersHolder via parametersOf.
            4 -> parametersOf((data as CheckoutScreen).args)
            5 -> parametersOf((data as DeeplinkLoaderScreen).args)
            6 -> parametersOf((data as GoldMembershipOfferScreen).args)
            7 -> parametersOf((data as ProductDetailsScreen).args)
            8 -> parametersOf((data as LoginScreen).args)
            // Labels 9 to 14 call get() on the holder's container and then look up the API by its
            // Java class.
            9 -> (data as EventListener).container.get().get(CategoriesApi::class.java)
            10 -> (data as CheckoutListener).container.get().get(CheckoutApi::class.java)
            11 -> (data as SessionObserver).container.get().get(DeeplinkApi::class.java)
            12 -> (data as PreferenceStore).container.get().get(PromotionsApi::class.java)
            13 -> (data as UserDao).container.get().get(UserApi::class.java)
            14 -> (data as CmsObserver).container.get().get(CmsApi::class.java)
            15 -> parametersOf((data as SizeTableScreen).args)
            16 -> parametersOf((data as RegisterScreen).args)
            17 -> parametersOf((data as SelleVelScreen).args)
            // Builds the starting checkout state: not loading, the response taken from screen
            // args, and no address, shipment method, provider or delivery date chosen; the result
            // of ListMapper.map is returned, not the state itself.
            18 -> CheckoutStateCopy(
                isLoading = false,
                checkoutResponse = (data as CheckoutViewModel).screenArgs.checkoutResponse,
                selectedAddress = null,
                selectedShipmentMethod = null,
                selectedProvider = null,
                selectedDeliveryDate = null
            ).let { state -> ListMapper.map(state) }
            // The holder is passed along with its own scope.
            19 -> (data as ScopeHolder).let { holder -> ScopeUtils.resolve(holder, holder.scope) }
            20 -> parametersOf((data as PaymentMethodsScreen).args)
            21 -> parametersOf((data as SmsCodeScreen).args)
            22 -> parametersOf((data as SetNewPasswordScreen).args)
            23 -> parametersOf((data as TelmeVelScreen).args)
            24 -> parametersOf((data as ProductInFenteRoScreen).args)
            25 -> parametersOf((data as RangeFilterScreen).args)
            26 -> {
                (data as RangeFilterViewModel).handleIntent(RangeFilterIntent)
                Unit
            }
            27 -> (data as SessionSource).dispatcher
            // Returns whatever close() returns.
            28 -> (data as Resource).close()
            else -> {
                // Every labels value outside 0 to 28 lands here, so data must then be a
                // RemoteAction.
                val data = data as RemoteAction
                val pendingIntent = data.actionIntent
                // On API 34 and above the intent is sent with an options bundle built from
                // ActivityOptions.makeBasic, and a cancelled intent is caught so invoke still
                // returns Unit.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            com.google.android.gms.measurement.internal.a_2.f(ActivityOptions.makeBasic())
                                .toBundle()
                        )
                    } catch (ex: PendingIntent.CanceledException) {
                        // The message carries both the pending intent and the exception text.
                        z0_2.b(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $ex"
                        )
                    }
                } else {
                    // Below API 34 there is no catch, so a PendingIntent.CanceledException from
                    // send reaches the caller.
                    pendingIntent.send()
                }
                Unit
            }
        }
    }
}
