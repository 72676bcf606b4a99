/*
 * Maps an integer id to the construction of one object, so a single Function2 class can act as the
 * body of many Koin definitions. Each branch pulls its constructor arguments with scope.get and
 * returns the new instance as Any, leaving the registering code to decide the bound type and
 * whether the result is cached. Objects built in one branch are often inputs to others.
 * AuthRepository (id 25) feeds the use cases at ids 21, 22, 24, 26 to 28 and the else branch, and
 * ClubRepository (id 14) feeds ids 15 to 19.
 */
package app.di4

import api.ApiFactory
import authapi.AuthApi
import authdata.AuthRepository
import authdata.RegisterUserUseCase
import authdata.SocialAuthRepository
import authusecase.GetUserUseCase
import authusecase.LoginUseCase
import app.auth2.PasswordResetUseCase
import authusecase.RefreshSessionUseCase
import authusecase.RegistrationFormValidator
import app.auth2.RequestPasswordResetUseCase
import authusecase.SessionSaver
import api.continuation.SsoLoginUseCase
import app.auth2.ValidateResetPasswordTokenUseCase
import cart.CartRepository
import app.forms.LoginOrRegisterChooserViewModel
import club.ClubRepository
import app.activatecard.ActivateCardViewModel
import clubjoin.ClubJoinViewModel
import clublanding.ClubLandingViewModel
import app.phone2.PhoneNumberViewModel
import clubtracking.ClubAnalytics
import club.lanvotro.AddGoldMembershipToCartUseCase
import clubusecase.ClubEligibilityUseCase
import clubusecase.ClubStateStore
import clubusecase.GetClubLandingUseCase
import clubusecase.GetClubStatusUseCase
import clubusecase.JoinClubUseCase
import clubusecase.RefreshClubStatusUseCase
import clubusecase.ResendSmsCodeUseCase
import clubusecase.SendSmsCodeUseCase
import clubusecase.VerifySmsCodeUseCase
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.SetNewPasswordArgs
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs
import com.valvotra.modivoapp.feature.signup.login.LoginArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterArgs
import config.AppConfig
import consent.CookieConsentStore
import consent.GetCookieConsentUseCase
import cookiedata.CookieSettingsRepository
import bravolor.BravoLorViewModel
import core.DispatcherProvider
import core.EventTracker
import core.SessionStore
import core.UserStore
import favourites.FavouritesRepository
import features.FeatureFlags
import app.membership.GoldMembershipOfferViewModel
import language.LanguageManager
import locale.AppLocaleProvider
import login.LoginViewModel
import parcel.AppNavigator
import network.ApiClient
import network.TokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.UserProfileRepository
import app.register.screen.RegisterViewModel
import resources.ResourceProvider
import session.SessionManager
import account.signout.SignOutUseCase
import app.ui.setnewpassword.SetNewPasswordViewModel
import settings.SettingsStorage
import signup.SignUpRepository
import signupflow.SignUpResultHandler
import smscode.ClubSmsCodeViewModel
import storage.PreferencesStorage
import user.UserApi

// Koin definition bodies (single, factory and viewModel) selected by [id].
class DefinitionFactory(val id: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Every call constructs a new object, with arguments resolved left to right before the
     * constructor runs. Koin's scope.get throws when no definition for a requested type is
     * reachable from this scope, so an id is only usable where all of its branch's types are
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (id) {
            // Both collaborators come from outside this factory; no other branch here supplies
            // SettingsStorage or DispatcherProvider.
            0 -> LanguageManager(scope.get<SettingsStorage>(), scope.get<DispatcherProvider>())

            // Built over the shared ApiClient and consumed by SignOutUseCase at id 2;
            // AuthRepository at id 25 takes the same ApiClient type.
            1 -> AuthApi(scope.get<ApiClient>())

            // Resolving SessionManager here can trigger the eight lookups of the id 3 branch,
            // unless an instance is already held by its definition.
            2 -> SignOutUseCase(
                scope.get<AuthApi>(),
                scope.get<SessionManager>(),
                scope.get<SessionStore>()
            )

            // Collects user, favourites, cart, locale and club state holders, so if any one of
            // them is missing from the scope, SessionManager cannot be resolved, and neither can
            // SignOutUseCase.
            3 -> SessionManager(
                scope.get<UserApi>(),
                scope.get<FavouritesRepository>(),
                scope.get<SessionStore>(),
                scope.get<PreferencesStorage>(),
                scope.get<UserStore>(),
                scope.get<AppLocaleProvider>(),
                scope.get<CartRepository>(),
                scope.get<ClubStateStore>()
            )

            // Uses the same ApiFactory and AppConfig pair as SignUpRepository (id 9) and
            // ClubRepository (id 14). The result is injected into BravoLorViewModel at id 7.
            4 -> CookieSettingsRepository(scope.get<ApiFactory>(), scope.get<AppConfig>())

            5 -> CookieConsentStore(scope.get<EventTracker>())

            // Reads from the CookieConsentStore that id 5 builds, which itself needs only
            // EventTracker.
            6 -> GetCookieConsentUseCase(scope.get<CookieConsentStore>())

            // Screen arguments arrive through scope.get like any service, so a BravoLorScreenArgs
            // definition must be visible from the scope that creates this view model. The same
            // holds for the Args types at ids 10 to 13, 18 and 19.
            7 -> BravoLorViewModel(
                scope.get<BravoLorScreenArgs>(),
                scope.get<CookieSettingsRepository>(),
                scope.get<EventTracker>()
            )

            // Shared by the chooser, login and register view models (ids 10, 11 and 12). It pairs
            // SignUpRepository with the club eligibility and refresh use cases.
            8 -> SignUpResultHandler(
                scope.get<SignUpRepository>(),
                scope.get<ClubEligibilityUseCase>(),
                scope.get<RefreshClubStatusUseCase>()
            )

            9 -> SignUpRepository(scope.get<ApiFactory>(), scope.get<AppConfig>())

            // Ten dependencies, the most of any branch: navigation, SSO and social login,
            // sign-out, analytics and flags, plus its own args and the shared result handler.
            10 -> LoginOrRegisterChooserViewModel(
                scope.get<ResourceProvider>(),
                scope.get<AppNavigator>(),
                scope.get<SsoLoginUseCase>(),
                scope.get<SocialAuthRepository>(),
                scope.get<SignOutUseCase>(),
                scope.get<EventTracker>(),
                scope.get<SignUpRepository>(),
                scope.get<FeatureFlags>(),
                scope.get<LoginOrRegisterChooserArgs>(),
                scope.get<SignUpResultHandler>()
            )

            // Receives SignUpRepository directly as well as indirectly through
            // SignUpResultHandler, as RegisterViewModel below also does.
            11 -> LoginViewModel(
                scope.get<AppNavigator>(),
                scope.get<LoginUseCase>(),
                scope.get<RequestPasswordResetUseCase>(),
                scope.get<EventTracker>(),
                scope.get<SignUpRepository>(),
                scope.get<LoginArgs>(),
                scope.get<SignUpResultHandler>()
            )

            12 -> RegisterViewModel(
                scope.get<AppNavigator>(),
                scope.get<RegistrationFormValidator>(),
                scope.get<RegisterUserUseCase>(),
                scope.get<SignUpRepository>(),
                scope.get<RegisterArgs>(),
                scope.get<SignUpResultHandler>()
            )

            // Gets the token-validation use case from id 28 and the reset use case from the else
            // branch.
            13 -> SetNewPasswordViewModel(
                scope.get<SignUpRepository>(),
                scope.get<ValidateResetPasswordTokenUseCase>(),
                scope.get<PasswordResetUseCase>(),
                scope.get<SetNewPasswordArgs>()
            )

            14 -> ClubRepository(scope.get<ApiFactory>(), scope.get<AppConfig>())

            15 -> ClubLandingViewModel(
                scope.get<AppConfig>(),
                scope.get<ClubRepository>(),
                scope.get<GetClubLandingUseCase>()
            )

            // ClubJoinViewModel and ActivateCardViewModel below take exactly the same seven
            // dependencies in the same order.
            16 -> ClubJoinViewModel(
                scope.get<ClubRepository>(),
                scope.get<AppConfig>(),
                scope.get<JoinClubUseCase>(),
                scope.get<GetClubStatusUseCase>(),
                scope.get<SessionStore>(),
                scope.get<RefreshClubStatusUseCase>(),
                scope.get<ClubAnalytics>()
            )

            17 -> ActivateCardViewModel(
                scope.get<ClubRepository>(),
                scope.get<AppConfig>(),
                scope.get<JoinClubUseCase>(),
                scope.get<GetClubStatusUseCase>(),
                scope.get<SessionStore>(),
                scope.get<RefreshClubStatusUseCase>(),
                scope.get<ClubAnalytics>()
            )

            18 -> GoldMembershipOfferViewModel(
                scope.get<GoldMembershipOfferArgs>(),
                scope.get<ClubRepository>(),
                scope.get<AddGoldMembershipToCartUseCase>(),
                scope.get<GetClubStatusUseCase>(),
                scope.get<RefreshClubStatusUseCase>()
            )

            // The only club branch that also receives ClubStateStore, the same store type
            // SessionManager gets at id 3.
            19 -> ClubSmsCodeViewModel(
                scope.get<JalreNoSmsCodeArgs>(),
                scope.get<ClubRepository>(),
                scope.get<SendSmsCodeUseCase>(),
                scope.get<VerifySmsCodeUseCase>(),
                scope.get<ResendSmsCodeUseCase>(),
                scope.get<ClubAnalytics>(),
                scope.get<ClubStateStore>()
            )

            // Combines profile access with the club status refresh used by several club branches.
            20 -> PhoneNumberViewModel(
                scope.get<UserProfileRepository>(),
                scope.get<RefreshClubStatusUseCase>(),
                scope.get<AppConfig>()
            )

            // RegisterUserUseCase and LoginUseCase (id 26) are the only auth use cases given a
            // SessionSaver. The other use cases that take AuthRepository get it alone, except id
            // 22, which also takes UserStore and SessionStore.
            21 -> RegisterUserUseCase(scope.get<AuthRepository>(), scope.get<SessionSaver>())

            22 -> RefreshSessionUseCase(
                scope.get<AuthRepository>(),
                scope.get<UserStore>(),
                scope.get<SessionStore>()
            )

            // Needs no repository, only the user store and locale provider.
            23 -> GetUserUseCase(scope.get<UserStore>(), scope.get<AppLocaleProvider>())

            24 -> SsoLoginUseCase(scope.get<AuthRepository>())

            // Pairs the network client with TokenStore; every auth use case in this factory except
            // GetUserUseCase depends on it.
            25 -> AuthRepository(scope.get<ApiClient>(), scope.get<TokenStore>())

            26 -> LoginUseCase(scope.get<AuthRepository>(), scope.get<SessionSaver>())

            // Below this, the else branch catches every id outside 0 to 28, so id 29 or -1 both
            // return a PasswordResetUseCase rather than throwing.
            27 -> RequestPasswordResetUseCase(scope.get<AuthRepository>())

            28 -> ValidateResetPasswordTokenUseCase(scope.get<AuthRepository>())

            else -> PasswordResetUseCase(scope.get<AuthRepository>())
        }
}
