/*
 * Runs one of many small jobs on a single stored receiver and picks the job by a fixed index. Both
 * fields are set once in the constructor, so each instance always runs the same branch, and every
 * call to invoke re-reads the receiver's current state. Most branches read a screen's args through
 * its property delegate and wrap them with Koin's parametersOf, some trigger navigation or other
 * side effects and return Unit, and the rest return a value taken from the receiver.
 * ShaderTextStyle builds an instance with index 0 and itself as receiver, and case 0 reads the
 * size that setSize writes.
 */
package app.text6;

import android.app.Service;
import android.graphics.Shader;
import android.webkit.WebView;

import androidx.compose.runtime.z2_2;

import app.flow2.ListMapper;

import feature.account.section.AccountMenuSectionScreen;

import app.checkout.newaddress.CheckoutNewAddressScreen;

import app.ui.dispatch.KlarnaCategoriesScreen;

import app.elverix.ElveRixViewModel;

import club.lanvotro.ClubUtils;

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs;
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs;
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs;
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs;
import com.valvotra.modivoapp.feature.account.section.AccountMenuSectionArgs;
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListScreenArgs;
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs;
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesScreenArgs;
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs;
import com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs;
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs;
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs;
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs;
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs;
import com.payu.android.front.sdk.payment_library_google_pay_module.service.GooglePayUtil;

import app.webview.WebEvent;
import app.webview.WebViewState;

import app.slider2.SliderValue;

import app.bravolor.BravoLorScreen;

import app.productavailability.ProductAvailabilityNotifyScreen;

import app.forms.ChooserIntent;
import app.forms.LoginOrRegisterChooserScreen;
import app.forms.LoginOrRegisterChooserViewModel;

import app.toggle.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.cms2.CmsMainCategoriesPagerData;
import app.cms2.CmsMarketingBarData;

import org.koin.android.scope.ServiceExtKt;
import org.koin.core.parameter.ParametersHolderKt;

import app.address.CustomDestination;

import elverix.ElveRixRoute;

import app.cmspage.CmsPageScreen;

import checkout.addresses.WelreVoListScreen;

import app.klarna2.KlarnaPaymentScreen;

import app.productlisting.multiselect.DradaVanScreen;

import app.home.promo.FlowListener;

import lanrevia.LanreViaSettingsViewModel;
import lanrevia.SignOutCoroutine;
import lanrevia.CountryChangeCallback;

import app.launch.LaunchHelper;

import app.ui.lambda.ProductReviewsExplanationScreen;

import app.ui.screens2.ProductReviewsScreen;

import feature.payment.card.PaymentCardScreen;

import payu.googlepay.CheckoutPriceRepository;
import payu.googlepay.CheckoutDiscountRepository;

import app.checkoutaddress.CheckoutNewAddressViewModel;

import checkout4.CheckoutNewAddressState;

import app.geometry.Rect2;
import app.geometry.Size;

import app.logging.LogDispatcher;

/**
 * A single Function0 that picks its body from index. The receiver must have the type that the
 * selected case casts it to; otherwise a ClassCastException is thrown.
 */
public final class DependencyLambda implements Function0 {
    /**
     * Chooses the branch in invoke; values 0 to 28 have their own case, and anything else runs the
     * default branch.
     */
    public final int index;
    /**
     * Kept as Object and cast only inside invoke, so a receiver of the wrong type is accepted here
     * and fails only when invoke runs its case.
     */
    public final Object receiver;

    /**
     * The receiver comes first and the index second, as in new DependencyLambda(this, 0) from
     * ShaderTextStyle.
     */
    public DependencyLambda(Object obj, int i) {
        this.index = i;
        this.receiver = obj;
    }

    /**
     * The upper 32 bits and the lower 32 bits of the packed value each hold the bits of one float.
     * The cast to int after the shift takes the upper half, and the plain cast to int keeps the
     * lower half. Both halves must be strictly above zero, so 0 and 5 gives false, and a NaN half
     * also gives false because NaN compares false.
     */
    private static boolean hasPositiveArea(long packedSize) {
        return Float.intBitsToFloat((int) (packedSize >> 32)) > 0f
                && Float.intBitsToFloat((int) packedSize) > 0f;
    }

    /**
     * The return type depends on the case: a Shader or null, a Koin parameters holder, Unit after
     * a side effect, or a value read from the receiver.
     */
    @Override
    public final Object invoke() {
        // Stays null unless case 0 finds a usable size, so the caller receives no shader until one
        // is set.
        Shader shader = null;
        Object obj = this.receiver;
        // No index check comes before the switch, so an out-of-range index ends in the default
        // branch and does not throw here.
        switch (this.index) {
            case 0:
                // With the initial size that ShaderTextStyle stores, the first test fails and the
                // branch returns null without calling createShader.
                ShaderTextStyle shaderTextStyle = (ShaderTextStyle) obj;
                // The shader is built only when the stored size differs from its initial value, is
                // not unspecified and is not empty.
                if (((Size) ((z2_2) shaderTextStyle.sizeState).getValue()).packedValue != 9205357640488583168L && !Size.isUnspecified(((Size) ((z2_2) shaderTextStyle.sizeState).getValue()).packedValue) && hasPositiveArea(((Size) ((z2_2) shaderTextStyle.sizeState).getValue()).packedValue)) {
                    // The size state is read separately for each check and again here, and
                    // createShader gets the same packed value that the checks passed.
                    shader = shaderTextStyle.textStyle.createShader(((Size) ((z2_2) shaderTextStyle.sizeState).getValue()).packedValue);
                }
                // ShaderTextStyle.updateDrawState passes this result straight to setShader, so a
                // null here removes the paint's shader.
                return shader;
            // parametersOf takes the args value itself, so the parameters carry whatever the
            // delegate returns at the moment of this call.
            case 1:
                AccountMenuSectionScreen accountMenuSectionScreen = (AccountMenuSectionScreen) obj;
                ClubUtils clubUtils = AccountMenuSectionScreen.companion;
                // Cases like this one read the screen's args through its property delegate and
                // wrap them with parametersOf for injection.
                return ParametersHolderKt.parametersOf((AccountMenuSectionArgs) accountMenuSectionScreen.args.getValue(accountMenuSectionScreen, AccountMenuSectionScreen.delegatedProperties[0]));
            case 2:
                // The screen cases differ only in the delegate field name and the metadata array
                // they pass to getValue; index 0 of that array is always used.
                CheckoutNewAddressScreen checkoutNewAddressScreen = (CheckoutNewAddressScreen) obj;
                return ParametersHolderKt.parametersOf((CheckoutNewAddressScreenArgs) checkoutNewAddressScreen.argsDelegate.getValue(checkoutNewAddressScreen, CheckoutNewAddressScreen.delegatedProperties[0]));
            case 3:
                KlarnaCategoriesScreen klarnaCategoriesScreen = (KlarnaCategoriesScreen) obj;
                return ParametersHolderKt.parametersOf((KlarnaCategoriesScreenArgs) klarnaCategoriesScreen.args.getValue(klarnaCategoriesScreen, KlarnaCategoriesScreen.delegatedProperties[0]));
            case 4:
                // Both the navigator and the destination are read from the view model when invoke
                // runs, not when the instance is built.
                ElveRixViewModel elveRixViewModel = (ElveRixViewModel) obj;
                // Case 4 navigates to onboarding and passes the original custom destination along.
                LogDispatcher.logInfo("ElveRix - market not found, fallback to onboarding.");
                ElveRixRoute elveRixRoute = elveRixViewModel.moduleNavigator;
                CustomDestination customDestination = elveRixViewModel.args.destination;
                // This only dereferences elveRixRoute, so a null route throws here, before
                // navigate is reached.
                elveRixRoute.getClass();
                // The destination is wrapped in new onboarding args on every call, so calling
                // invoke twice navigates twice.
                elveRixRoute.appNavigator.navigate(new SplashOnboardingArgs(customDestination));
                return Unit.INSTANCE;
            case 5:
                // The receiver must be an android Service, and the call's result is returned
                // unchanged.
                return ServiceExtKt.a((Service) obj);
            case 6:
                ProductReviewsScreen productReviewsScreen = (ProductReviewsScreen) obj;
                return ParametersHolderKt.parametersOf((ProductReviewsScreenArgs) productReviewsScreen.argsHolder.getValue(productReviewsScreen, ProductReviewsScreen.argsProperties[0]));
            case 7:
                // Here the receiver itself is the injected value, with no args delegate involved;
                // case 8 does the same with its own data type.
                return ParametersHolderKt.parametersOf((CmsMainCategoriesPagerData) obj);
            case 8:
                return ParametersHolderKt.parametersOf((CmsMarketingBarData) obj);
            case 9:
                // Cases 9 and 10 share one payments-client factory, and each passes its own
                // repository's context.
                return GooglePayUtil.INSTANCE.createPaymentsClient$component_google_pay_release(((CheckoutPriceRepository) obj).context);
            case 10:
                return GooglePayUtil.INSTANCE.createPaymentsClient$component_google_pay_release(((CheckoutDiscountRepository) obj).context);
            case 11:
                // The view model's args are read as a plain field, and only addressType is copied
                // into the new state before it is passed to ListMapper.of.
                return ListMapper.of(new CheckoutNewAddressState(((CheckoutNewAddressViewModel) obj).args.addressType));
            case 12:
                CmsPageScreen cmsPageScreen = (CmsPageScreen) obj;
                return ParametersHolderKt.parametersOf((CmsPageScreenArgs) cmsPageScreen.args.getValue(cmsPageScreen, CmsPageScreen.delegatedProperties[0]));
            case 13:
                WebView webView = (WebView) obj;
                // A null WebView is tolerated: the back step is skipped and Unit is still
                // returned.
                if (webView != null) {
                    // goBack is called without checking whether the WebView has any history.
                    webView.goBack();
                }
                // Unit is returned whether or not the back step ran.
                return Unit.INSTANCE;
            case 14:
                // Returns the current value held in the view state's event state.
                return (WebEvent) ((z2_2) ((WebViewState) obj).eventState).getValue();
            case 15:
                WelreVoListScreen welreVoListScreen = (WelreVoListScreen) obj;
                return ParametersHolderKt.parametersOf((WelreVoListScreenArgs) welreVoListScreen.args.getValue(welreVoListScreen, WelreVoListScreen.delegatedProperties[0]));
            case 16:
                KlarnaPaymentScreen klarnaPaymentScreen = (KlarnaPaymentScreen) obj;
                return ParametersHolderKt.parametersOf((KlarnaPaymentScreenArgs) klarnaPaymentScreen.argsDelegate.getValue(klarnaPaymentScreen, KlarnaPaymentScreen.delegatedProperties[0]));
            // Case 17 asks the Klarna payment view to authorize and returns Unit.
            case 17:
                ((KlarnaPaymentView) obj).authorize(Boolean.TRUE, null);
                return Unit.INSTANCE;
            case 18:
                DradaVanScreen dradaVanScreen = (DradaVanScreen) obj;
                return ParametersHolderKt.parametersOf((DradaVanScreenArgs) dradaVanScreen.argsDelegate.getValue(dradaVanScreen, DradaVanScreen.delegatedProperties[0]));
            case 19:
                // Case 19 returns the receiver unchanged, cast to Rect2.
                return (Rect2) obj;
            case 20:
                // The value is read afresh on each invoke, so callers always see the slider's
                // current value.
                return ((SliderValue) obj).currentValue();
            case 21:
                BravoLorScreen bravoLorScreen = (BravoLorScreen) obj;
                // Unlike several other screens, this one exposes its args through a field named
                // argsDelegate.
                return ParametersHolderKt.parametersOf((BravoLorScreenArgs) bravoLorScreen.argsDelegate.getValue(bravoLorScreen, BravoLorScreen.delegatedProperties[0]));
            case 22:
                ProductAvailabilityNotifyScreen productAvailabilityNotifyScreen = (ProductAvailabilityNotifyScreen) obj;
                // This delegate field is named args, and its metadata array is
                // delegatedProperties, as for cases 1, 3, 12 and 15.
                return ParametersHolderKt.parametersOf((ProductAvailabilityNotifyScreenArgs) productAvailabilityNotifyScreen.args.getValue(productAvailabilityNotifyScreen, ProductAvailabilityNotifyScreen.delegatedProperties[0]));
            case 23:
                LoginOrRegisterChooserScreen loginOrRegisterChooserScreen = (LoginOrRegisterChooserScreen) obj;
                // Case 23 reads the chooser screen's args, and case 24 drives the chooser's view
                // model.
                return ParametersHolderKt.parametersOf((LoginOrRegisterChooserArgs) loginOrRegisterChooserScreen.argsDelegate.getValue(loginOrRegisterChooserScreen, LoginOrRegisterChooserScreen.delegatedProperties[0]));
            case 24:
                LoginOrRegisterChooserViewModel loginOrRegisterChooserViewModel = (LoginOrRegisterChooserViewModel) obj;
                ClubUtils chooserCompanion = LoginOrRegisterChooserScreen.companion;
                // Every call sends the same fixed ChooserIntent.value.
                loginOrRegisterChooserViewModel.handleIntent(ChooserIntent.value);
                return Unit.INSTANCE;
            case 25:
                ToggleState toggleState = (ToggleState) obj;
                // The state is not flipped here. onToggle receives the negated checked value and
                // decides what to do with it.
                toggleState.onToggle.invoke(Boolean.valueOf(!toggleState.checked));
                return Unit.INSTANCE;
            case 26:
                ((FlowListener) obj).start();
                return Unit.INSTANCE;
            case 27:
                LanreViaSettingsViewModel lanreViaSettingsViewModel = (LanreViaSettingsViewModel) obj;
                // The sign-out coroutine and the country-change callback are launched together in
                // a single call.
                LaunchHelper.launchWithDefaults(lanreViaSettingsViewModel, null, new SignOutCoroutine(lanreViaSettingsViewModel, null), new CountryChangeCallback(lanreViaSettingsViewModel, 1), null, 19);
                // The launch call's result is dropped, and Unit is returned as soon as launching
                // returns.
                return Unit.INSTANCE;
            case 28:
                ProductReviewsExplanationScreen productReviewsExplanationScreen = (ProductReviewsExplanationScreen) obj;
                // This screen keeps its metadata in an array named propertyDelegates, so its index
                // 0 entry is passed to getValue.
                return ParametersHolderKt.parametersOf((ProductReviewsExplanationScreenArgs) productReviewsExplanationScreen.argsProvider.getValue(productReviewsExplanationScreen, ProductReviewsExplanationScreen.propertyDelegates[0]));
            // Every index not listed above, including negative ones and anything above 28, is
            // treated as a PaymentCardScreen.
            default:
                // For an unknown index with a receiver that is not a PaymentCardScreen, this cast
                // throws ClassCastException.
                PaymentCardScreen paymentCardScreen = (PaymentCardScreen) obj;
                // PaymentCardScreen keeps its metadata in an array named properties, and its first
                // entry is passed with the screen to getValue.
                return ParametersHolderKt.parametersOf((PaymentCardScreenArgs) paymentCardScreen.argsDelegate.getValue(paymentCardScreen, PaymentCardScreen.properties[0]));
        }
    }
}
