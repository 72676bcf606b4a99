/*
 * A screen navigator that passes onboarding arguments and post-login destinations to an
 * AppNavigator, and inherits screen clearing from ScreenNavigator. The navigateTo overloads are
 * chosen at compile time by argument type. One of them is internal and can be called only within
 * the module. navigateAfterLogin turns each destination into one navigator call and copies payload
 * fields such as product id, context data, SKU and size into the matching argument objects.
 */
package app.di22

import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import login.LoginScreen
import app.forms.LoginOrRegisterChooserScreen
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator
import app.register.screen.RegisterScreen
import screenactions.ScreenAction

/**
 * activityNavigator goes only to the ScreenNavigator base, while appNavigator is kept as a
 * property for the open calls.
 */
class ModuleNavigator(
    activityNavigator: ActivityNavigator,
    val appNavigator: AppNavigator,
) : ScreenNavigator(activityNavigator) {

    /** The onboarding steps that the splash opens, each with the destination to go on to. */
    fun navigateTo(args: SplashOnboardingArgs) = appNavigator.openSplashOnboarding(args)

    /**
     * The consent step overload is internal, unlike the splash and welcome overloads beside it.
     */
    internal fun navigateTo(args: OnboardingConsentStepArgs) = appNavigator.openOnboardingConsent(args)

    fun navigateTo(args: OnboardingWelcomeArgs) = appNavigator.openOnboardingWelcome(args)

    /**
     * The when has no else, so it must be exhaustive: a new PostLoginDestination
     * subtype will not compile until it is handled here.
     */
    fun navigateAfterLogin(postLoginDestination: PostLoginDestination) {
        // Most cases call one AppNavigator method. Account calls openOnboarding, and ClubOffer and
        // Custom pass their own destination through unchanged.
        when (postLoginDestination) {
            is PostLoginDestination.Cart -> appNavigator.openCart()
            is PostLoginDestination.Account -> appNavigator.openOnboarding()
            is PostLoginDestination.FavouritesLoad -> {
                // Loading favourites needs no payload, so the shared Load argument is used.
                appNavigator.openFavourites(FavouritesArgs.Load)
            }

            is PostLoginDestination.FavouritesAddItem -> {
                // Adding a favourite forwards the destination's product id and context data as an
                // Update.
                appNavigator.openFavourites(
                    FavouritesArgs.Update(
                        productId = postLoginDestination.productId,
                        contextData = postLoginDestination.contextData,
                    ),
                )
            }

            is PostLoginDestination.Home -> appNavigator.openHome()
            is PostLoginDestination.Custom -> appNavigator.openCustomDestination(
                postLoginDestination.destination,
            )

            is PostLoginDestination.ClubOffer -> appNavigator.openClubOffer(
                postLoginDestination.destination,
            )

            is PostLoginDestination.ClubOfferUnspecified -> {
                // Instead of opening a screen, this case clears the login-or-register chooser,
                // login and register screens through the inherited clearScreensOfTypes with
                // ScreenAction(2).
                clearScreensOfTypes(
                    listOf(
                        LoginOrRegisterChooserScreen::class.java,
                        LoginScreen::class.java,
                        RegisterScreen::class.java,
                    ),
                    ScreenAction(2),
                )
            }

            is PostLoginDestination.ProductAvailabilityNotify -> appNavigator.openProductAvailabilityNotify(
                ProductAvailabilityNotifyScreenArgs(
                    productSku = postLoginDestination.productSku,
                    size = postLoginDestination.size,
                ),
            )
        }
    }
}
