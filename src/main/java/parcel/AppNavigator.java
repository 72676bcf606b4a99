/*
 * Declares the app's navigation surface: callers ask it to show screens, deeplinks, URLs, intents,
 * popups, banners and errors, to step back, or to hand back results. Every method returns void,
 * taking either nothing or the arguments for its target. Several pairs share a parameter type,
 * such as returnResult and setResult or openIntent and startExternalIntent.
 */
package parcel;

import android.content.Intent;

import com.valvotra.modivoapp.android.navigation.NavigationResult;
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs;
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs;
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs;
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs;
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs;
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs;
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs;
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs;
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs;
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs;
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs;
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination;

import checkout2.FormFailureType;
import checkout2.CheckoutResponse;

import java.util.List;

import app.address.Deeplink;
import app.address.ClubOfferDestination;
import app.address.CustomDestination;

import ads.AdvertiserRequest;

import discount2.SelleVel;

import errors.AppError;

import app.jalreno.ClubState;

import app.navigation.Screen;

import popup.PopupSource;

public interface AppNavigator {
    void close();

    /**
     * Takes the same NavigationResult type as setResult.
     */
    void returnResult(NavigationResult navigationResult);

    /**
     * Takes the same Deeplink type as openDeeplink; the names separate external from in-app
     * opening.
     */
    void openExternalDeeplink(Deeplink deeplink);

    void navigateBack();

    /**
     * First of four methods taking a CustomDestination, with openCustomDestination,
     * openDestinationReplacing and openPage.
     */
    void openDestination(CustomDestination customDestination);

    void navigateUp();

    void openAccount();

    void openCart();

    /**
     * Takes an AdvertiserRequest object rather than a bare identifier.
     */
    void openAdvertiser(AdvertiserRequest advertiserId);

    void openCheckout(CheckoutResponse checkoutResponse);

    void openBravoLorOnboarding(BravoLorScreenArgs.Onboarding onboarding);

    void openCustomDestination(CustomDestination customDestination);

    void openDeeplink(Deeplink deeplink);

    /**
     * Raw List, so its element type is unchecked by the compiler; openAddresses takes one the same
     * way.
     */
    void updateAddresses(List list);

    void openFavourites();

    /**
     * Overload of the no-argument openFavourites that passes arguments for the favourites screen.
     */
    void openFavourites(FavouritesArgs favouritesArgs);

    void openHelp();

    void openHome();

    /**
     * Takes the same Intent type as startExternalIntent.
     */
    void openIntent(Intent intent);

    void openLoginChooser(LoginOrRegisterChooserArgs loginOrRegisterChooserArgs);

    /**
     * Takes the same argument type as openLoginChooser.
     */
    void openLoginOrRegisterChooser(LoginOrRegisterChooserArgs loginOrRegisterChooserArgs);

    /**
     * Takes the same ClubState type as openGenericScreen.
     */
    void openJalreNo(ClubState jalreNoState);

    void openNotifications();

    void openOnboarding();

    /**
     * Each onboarding step here and below takes its own arguments type.
     */
    void openOnboardingAppearanceStep(OnboardingAppearanceStepArgs onboardingAppearanceStepArgs);

    void openOnboardingConsent(OnboardingConsentStepArgs onboardingConsentStepArgs);

    void openOnboardingWelcome(OnboardingWelcomeArgs onboardingWelcomeArgs);

    void openOrders();

    void openPostLogin(PostLoginDestination postLoginDestination);

    void openProductAvailabilityNotify(ProductAvailabilityNotifyScreenArgs productAvailabilityNotifyScreenArgs);

    /**
     * Takes the same arguments type as openProductAvailabilityNotify.
     */
    void openProductAvailabilityNotifyScreen(ProductAvailabilityNotifyScreenArgs productAvailabilityNotifyScreenArgs);

    void openProductPage(ProductPageArgs productPageArgs);

    void openProfile();

    /**
     * Takes the nested QueryArgs type rather than ProductListingArgs itself.
     */
    void openProductListing(ProductListingArgs.QueryArgs queryArgs);

    /**
     * Opens by a Screen key instead of a dedicated method.
     */
    void openScreen(Screen navKey);

    void openSearch();

    void openSettings();

    void openSplashOnboarding(SplashOnboardingArgs splashOnboardingArgs);

    void openStoreDetails(StoreDetailsArgs storeDetailsArgs);

    /**
     * Takes the address as a plain String; the signature implies no parsing.
     */
    void openUrl(String str);

    void setResult(NavigationResult navigationResult);

    void openDestinationReplacing(CustomDestination customDestination);

    /**
     * The discount travels with a flag for the subscription case.
     */
    void openSelleVel(SelleVel discount, boolean isForSubscription);

    void showError(AppError appError);

    /**
     * Pairs a failure type with a raw List, as updateAddresses does.
     */
    void openAddresses(FormFailureType formFailureType, List list);

    // Called by the navigators that forward to this interface (CompositeNavigator, ModuleNavigator).
    void clearBackStack();

    void openClubOffer(ClubOfferDestination destination);

    void openGenericScreen(ClubState state);

    void openLogin();

    void openPage(CustomDestination destination);

    void openPopup(PopupSource popupSource);

    void openRegister();

    void openStartup();

    void openWishlist();

    void startExternalIntent(Intent intent);

    // The home screen's info button, its club banners and the club funds.
    void openInfo();

    /**
     * Three banner methods, none taking arguments.
     */
    void showHomeBanner();

    void showLoginBanner();

    void showLoadingBanner();

    void openJalreNoFunds();

    /**
     * Unlike openHome, takes a NotificationSource argument.
     */
    void navigateToHome(notifications.NotificationSource source);
}
