/*
 * Turns each app analytics event into the forms that AppsFlyer, Firebase, Ixlera and a retail
 * user-event HTTP endpoint expect, and passes consent and user properties to those SDKs and to
 * Sentry. `track` runs four separate type checks on the same event. Each check builds an SDK event
 * or null, so an event reaches only the targets whose check matches. Screen names come from the
 * Firebase and Ixlera services' screen holders, read at send time. The retail request takes its
 * URL, key, ids and HTTP client from the client held by the retail service. Both consent methods
 * set AppsFlyer consent before starting it.
 */
package app.analytics2

import appsflyer.*
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.Firebase
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.client.model.UpdateAccountInformation
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import analytics.event.*
import app.analytics.events.*
import gateway.AnalyticsGateway
import gateway.UserProperty
import gateway.UserPropertyKey
import io.sentry.Sentry
import io.sentry.protocol.User
import java.net.URLEncoder
import json.JsonProvider
import okhttp3.Request
import params.AnalyticsParams
import retail.events.*
import app.analytics.ixlera.*
import app.json2.AnalyticsEvent
import tracking.AppsFlyerEvent
import tracking.FirebaseEvent
import tracking.GoogleRetailEvent
import tracking.SyneriseEvent

/**
 * Routes one app event to each SDK that has a mapping for it: AppsFlyer, Firebase, Ixlera and
 * the Google Retail endpoint, in that order. An event with no mapping for a given SDK is skipped
 * for that SDK only, so one event can be sent zero to four times.
 */
class AnalyticsRouter(
    private val appsFlyerEventService: AppsFlyerEventService,
    private val firebaseEventService: FirebaseEventService,
    private val ixleraEventService: IxleraEventService,
    private val sentryEventService: SentryEventService,
    private val cyraVanEventService: CyraVanEventService,
) : AnalyticsGateway {
    /**
     * Each of the four blocks below is a `when` whose first matching branch wins, so if an event
     * matches more than one listed type, only the earlier branch builds it. For example, a
     * GenericAddToCartEvent or ProductDisplayEvent goes to all four targets. A GenericLogoutEvent
     * goes only to Firebase, a GenericCartStatusEvent only to Ixlera, and a
     * GenericSearchResultsDisplayedEvent only to the retail endpoint. The blocks run one after
     * another with no try/catch, so an exception from one SDK call keeps the later blocks from
     * running.
     */
    override fun track(event: AnalyticsEvent) {
        val appsflyerService = appsFlyerEventService
        // An event that already is an AppsFlyerEvent is passed on unchanged, and a listed generic
        // event is wrapped in its AppsFlyer form. Anything else yields null, so AppsFlyer is
        // skipped for it.
        val createAppsflyerEvent: AnalyticsEvent? = when (event) {
            is AppsFlyerEvent -> event
            is GenericAddToCartEvent -> AppsflyerAddToCartEvent(event)
            is GenericAddToWishlistEvent -> AppsflyerAddToWishlistEvent(event)
            is GenericAppsflyerFirstScreenViewEvent -> FirstScreenViewEvent(event)
            is GenericBeginCheckoutEvent -> AppsflyerBeginCheckoutEvent(event)
            is GenericChooseSizeEvent -> AppsflyerChooseSizeEvent(event)
            is GenericHomeViewEvent -> HomeViewEvent(event)
            is GenericInAppClick -> InAppClickEvent(event)
            is GenericLoginEvent -> AppsflyerLoginEvent(event)
            is GenericNotificationsAllow -> AppsflyerNotificationsAllowEvent(event)
            is GenericNotificationsDecline -> AppsflyerNotificationsDeclineEvent(event)
            is GenericOnboardingChangeCountryEvent -> AppsflyerOnboardingChangeCountryEvent(event)
            is GenericOnboardingChooseCountryEvent -> AppsflyerOnboardingChooseCountryEvent(event)
            is GenericOnboardingChooseGenderEvent -> AppsflyerOnboardingChooseGenderEvent(event)
            is GenericPaymentEvent -> AppsflyerPaymentEvent(event)
            is ProductDisplayEvent -> AppsflyerProductDisplayEvent(event)
            is Purchase1PEvent -> AppsflyerPurchase1PEvent(event)
            is GenericPurchase3PEvent -> AppsflyerPurchase3PEvent(event)
            is GenericPurchaseEvent -> AppsflyerPurchaseEvent(event)
            is GenericRemoveFromCart -> AppsflyerRemoveFromCart(event)
            is GenericRemoveFromWishlistEvent -> AppsflyerRemoveFromWishlistEvent(event)
            is GenericSignUpEvent -> AppsflyerSignUpEvent(event)
            else -> null
        }

        // A null result skips the whole AppsFlyer send without raising an error.
        createAppsflyerEvent?.let { appsflyerEvent ->
            appsflyerService.appsFlyerService.let {
                // Name and params are read from the wrapped event, so the wrapper class decides
                // the AppsFlyer event name and param keys.
                val eventName = appsflyerEvent.eventName
                val params = appsflyerEvent.params
                // logEvent gets the app context held by the AppsFlyer service and the params
                // converted to a map; the SDK instance is read through `value` for each event.
                it.value.logEvent(
                    appsflyerService.appContext,
                    eventName,
                    AnalyticsParams.toLinkedMap(params),
                )
            }
        }

        // firebaseService is used below only for its screen holder, which is read when the event
        // is sent.
        val firebaseService = firebaseEventService
        // Firebase has the widest mapping. The onboarding login-skip and privacy-allow entries
        // build their Firebase events with no argument, so nothing from the incoming event is
        // carried over for those two.
        val createFirebaseEvent: AnalyticsEvent? = when (event) {
            is FirebaseEvent -> event
            is GenericAccountAppSettingsEvent -> AccountAppSettingsEvent(event)
            is GenericAccountHelpEvent -> AccountHelpEvent(event)
            is GenericAccountMyDataEvent -> AccountMyDataEvent(event)
            is GenericAccountMyDiscountEvent -> AccountMyDiscountEvent(event)
            is GenericAccountMyOrderEvent -> AccountMyOrderEvent(event)
            is GenericAccountMyReturnEvent -> AccountMyReturnEvent(event)
            is GenericAccountNotificationEvent -> AccountNotificationEvent(event)
            is GenericAccountRateAppEvent -> AccountRateAppEvent(event)
            is GenericAccountReportProblemEvent -> FirebaseAccountReportProblemEvent(event)
            is GenericAddValvotraCardEvent -> FirebaseAddValvotraCardEvent(event)
            is GenericAddToCartEvent -> FirebaseAddToCartEvent(event)
            is GenericAddToWishlistEvent -> FirebaseAddToWishlistEvent(event)
            is GenericAskAIEvent -> FirebaseAskAIEvent(event)
            is GenericBannerClickEvent -> FirebaseBannerClickEvent(event)
            is GenericBannerViewEvent -> FirebaseBannerViewEvent(event)
            is GenericBeginCheckoutEvent -> FirebaseBeginCheckoutEvent(event)
            is GenericCarouselImageClickEvent -> FirebaseCarouselImageClickEvent(event)
            is GenericCarouselImageViewEvent -> FirebaseCarouselImageViewEvent(event)
            is GenericCarouselSelectItemEvent -> FirebaseCarouselSelectItemEvent(event)
            is GenericCarouselViewEvent -> FirebaseCarouselViewEvent(event)
            is GenericCartChangeNumberEvent -> FirebaseCartChangeNumberEvent(event)
            is GenericCartChangeSizeEvent -> FirebaseCartChangeSizeEvent(event)
            is GenericCartDisplayEvent -> FirebaseCartDisplayEvent(event)
            is GenericCategorySelectEvent -> FirebaseCategorySelectEvent(event)
            is GenericCheckoutStepAddressEvent -> FirebaseCheckoutStepAddressEvent(event)
            is GenericCheckoutStepDeliveryEvent -> FirebaseCheckoutStepDeliveryEvent(event)
            is GenericCheckoutStepPaymentEvent -> CheckoutStepPaymentEvent(event)
            is GenericCheckoutStepShippingEvent -> FirebaseCheckoutStepShippingEvent(event)
            is GenericCheckoutStepSummaryEvent -> FirebaseCheckoutStepSummaryEvent(event)
            is GenericCheckoutToDeliveryEvent -> FirebaseCheckoutToDeliveryEvent(event)
            is GenericCheckoutToPaymentEvent -> FirebaseCheckoutToPaymentEvent(event)
            is GenericCheckoutToSummaryEvent -> CheckoutToSummaryEvent(event)
            is GenericChooseDeliveryEvent -> FirebaseChooseDeliveryEvent(event)
            is GenericChooseModeEvent -> ChooseModeEvent(event)
            is GenericChooseSizeEvent -> FirebaseChooseSizeEvent(event)
            is GenericEditProfileEvent -> FirebaseEditProfileEvent(event)
            is GenericFiltersClickEvent -> FirebaseFiltersClickEvent(event)
            is GenericFiltersEvent -> FirebaseFiltersEvent(event)
            is GenericInAppClick -> FirebaseInAppClickEvent(event)
            is GenericInAppViewEvent -> FirebaseInAppViewEvent(event)
            is GenericKlarnaProcessAuthorizationCancelled -> FirebaseKlarnaProcessAuthorizationCancelled(event)
            is GenericKlarnaProcessAuthorizationCompleted -> FirebaseKlarnaProcessAuthorizationCompletedEvent(event)
            is GenericKlarnaProcessAuthorizationRejected -> FirebaseKlarnaProcessAuthorizationRejectedEvent(event)
            is GenericLanguageChangeEvent -> FirebaseLanguageChangeEvent(event)
            is GenericListingSelectItemEvent -> FirebaseListingSelectItemEvent(event)
            is GenericLoginErrorEvent -> FirebaseLoginErrorEvent(event)
            is GenericLoginEvent -> FirebaseLoginEvent(event)
            is GenericLogoutEvent -> FirebaseLogoutEvent(event)
            is GenericJalreNoAddSubscriptionEvent -> FirebaseJalreNoAddSubscriptionEvent(event)
            is GenericJalreNoBannerViewEvent -> FirebaseJalreNoBannerViewEvent(event)
            is GenericJalreNoJoinEvent -> FirebaseJalreNoJoinEvent(event)
            is GenericJalreNoLeaveEvent -> FirebaseJalreNoLeaveEvent(event)
            is GenericNewsletterSignUpEvent -> FirebaseNewsletterSignUpEvent(event)
            is GenericNotificationOpenCta -> NotificationOpenCtaEvent(event)
            is GenericNotificationReceive -> NotificationReceiveEvent(event)
            is GenericNotificationSettingsEvent -> FirebaseNotificationSettingsEvent(event)
            is GenericNotificationViewEvent -> FirebaseNotificationViewEvent(event)
            is GenericNotificationsAllow -> FirebaseNotificationsAllowEvent(event)
            is GenericNotificationsDecline -> FirebaseNotificationsDeclineEvent(event)
            is GenericOnboardingChangeCountryEvent -> FirebaseOnboardingChangeCountryEvent(event)
            is GenericOnboardingChooseCountryEvent -> FirebaseOnboardingChooseCountryEvent(event)
            is GenericOnboardingChooseGenderEvent -> FirebaseOnboardingChooseGenderEvent(event)
            is GenericOnboardingLoginSignUpEvent -> FirebaseOnboardingLoginSignUpEvent(event)
            is GenericOnboardingLoginSignUpSkipEvent -> FirebaseOnboardingLoginSignUpSkipEvent()
            is GenericOpenTrackingEvent -> FirebaseOpenTrackingEvent(event)
            is GenericPayAgainEvent -> FirebasePayAgainEvent(event)
            is GenericPaymentEvent -> FirebasePaymentEvent(event)
            is GenericPaymentFailedEvent -> FirebasePaymentFailedEvent(event)
            is GenericPaymentSuccessEvent -> FirebasePaymentSuccessEvent(event)
            is GenericPrivacySettingsAllow -> FirebasePrivacySettingsAllowEvent()
            is GenericPrivacySettingsClosePreferences -> FirebasePrivacySettingsClosePreferencesEvent(event)
            is GenericPrivacySettingsConfirmPreferencesEvent -> FirebasePrivacySettingsConfirmPreferencesEvent(event)
            is GenericPrivacySettingsPrivacyPolicy -> FirebasePrivacySettingsPrivacyPolicyEvent(event)
            is GenericPrivacySettingsSeePreferences -> FirebasePrivacySettingsSeePreferencesEvent(event)
            is GenericProductChooseColorEvent -> FirebaseProductChooseColorEvent(event)
            is GenericProductChooseOfferEvent -> FirebaseProductChooseOfferEvent(event)
            is GenericProductChooseSizeEvent -> FirebaseProductChooseSizeEvent(event)
            is GenericProductDetailsEvent -> FirebaseProductDetailsEvent(event)
            is ProductDisplayEvent -> FirebaseProductDisplayEvent(event)
            is GenericProductShareEvent -> FirebaseProductShareEvent(event)
            is GenericPurchaseEvent -> FirebasePurchaseEvent(event)
            is GenericRateAppClickEvent -> RateAppClickEvent(event)
            is GenericRateAppCommentsClickEvent -> RateAppCommentsClickEvent(event)
            is GenericRemoveFromCart -> RemoveFromCartEvent(event)
            is GenericRemoveFromWishlistEvent -> RemoveFromWishlistEvent(event)
            is GenericSaveNewPasswordEvent -> SaveNewPasswordEvent(event)
            is GenericScreenViewEvent -> ScreenViewEvent(event)
            is GenericSearchAutocompleteEvent -> FirebaseSearchAutocompleteEvent(event)
            is GenericSearchResultsEvent -> FirebaseSearchResultsEvent(event)
            is GenericShippingEvent -> FirebaseShippingEvent(event)
            is GenericSignUpErrorEvent -> FirebaseSignUpErrorEvent(event)
            is GenericSignUpEvent -> FirebaseSignUpEvent(event)
            is GenericTelmeVelClickEvent -> FirebaseTelmeVelClickEvent(event)
            is GenericIxleraPushRegistrationOrigin -> FirebaseIxleraPushRegistrationOriginEvent(event)
            is GenericUSPClickEvent -> FirebaseUSPClickEvent(event)
            is GenericUpdateAppEvent -> FirebaseUpdateAppEvent(event)
            is GenericUserBlockedEvent -> FirebaseUserBlockedEvent(event)
            is GenericUserDeletedEvent -> FirebaseUserDeletedEvent(event)
            is GenericWishlistChooseSizeEvent -> FirebaseWishlistChooseSizeEvent(event)
            is GenericWishlistViewEvent -> FirebaseWishlistViewEvent(event)
            else -> null
        }

        // The event always goes to the default Firebase Analytics instance, not to anything held
        // by firebaseService.
        createFirebaseEvent?.let { firebaseEvent ->
            Firebase.analytics.let {
                val eventName = firebaseEvent.eventName
                // Params are turned into a Bundle first so that the screen-name keys below can be
                // added to it.
                val params = AnalyticsParams.toBundle(firebaseEvent.params)
                // The previous screen name is added only when it is present and not blank. For
                // example, a previous name of "  " adds no prev_screen_name key. An event param
                // with the same key is overwritten by putString.
                firebaseService.screenHolder.previous?.name?.takeIf { it.isNotBlank() }?.let { screenName ->
                    params.putString("prev_screen_name", screenName)
                }
                // The current screen follows the same rule. Both names reflect the screen holder
                // at the moment track runs, not when the event object was created.
                firebaseService.screenHolder.current?.name?.takeIf { it.isNotBlank() }?.let { screenName ->
                    params.putString("current_screen_name", screenName)
                }

                it.logEvent(
                    eventName,
                    params,
                )
            }
        }

        // ixleraService is captured for the screen label used below.
        val ixleraService = ixleraEventService
        // Only events listed here, or events that already implement `SyneriseEvent`, are sent to
        // Ixlera. All other events do not reach it.
        val createIxleraEvent: AnalyticsEvent? = when (event) {
            is SyneriseEvent -> event
            is GenericAddToCartEvent -> IxleraAddToCartEvent(event)
            is GenericAddToWishlistEvent -> IxleraAddToWishlistEvent(event)
            is GenericBeginCheckoutEvent -> IxleraBeginCheckoutEvent(event)
            is GenericCarouselSelectItemEvent -> IxleraCarouselSelectItemEvent(event)
            is GenericCartStatusEvent -> IxleraCartStatusEvent(event)
            is GenericLoginEvent -> IxleraLoginEvent(event)
            is GenericOnboardingChangeCountryEvent -> IxleraOnboardingChangeCountryEvent(event)
            is GenericOnboardingChooseCountryEvent -> IxleraOnboardingChooseCountryEvent(event)
            is GenericOnboardingChooseGenderEvent -> OnboardingChooseGenderEvent(event)
            is GenericPaymentEvent -> IxleraPaymentEvent(event)
            is GenericPaymentFailedEvent -> IxleraPaymentFailedEvent(event)
            is GenericPaymentSuccessEvent -> IxleraPaymentSuccessEvent(event)
            is ProductDisplayEvent -> IxleraProductDisplayEvent(event)
            is GenericPurchaseEvent -> IxleraPurchaseEvent(event)
            is GenericRemoveFromCart -> IxleraRemoveFromCart(event)
            is GenericRemoveFromWishlistEvent -> IxleraRemoveFromWishlistEvent(event)
            is GenericSearchResultsEvent -> IxleraSearchResultsEvent(event)
            is GenericShippingEvent -> IxleraShippingEvent(event)
            is GenericSignUpEvent -> IxleraSignUpEvent(event)
            else -> null
        }

        // Ixlera receives its events directly through `Tracker`. `ixleraService` is used only
        // for its screen holder.
        createIxleraEvent?.let { ixleraEvent ->
            val eventName = ixleraEvent.eventName
            // A null or blank current screen name falls back to the literal "screen", so
            // CustomEvent always gets a non-blank label. A null name gives "screen", and a name of
            // "Cart" gives "Cart".
            val screen = ixleraService.screenHolder.current?.name.let { name ->
                if (name.isNullOrBlank()) "screen" else name
            }
            // Params are copied entry by entry into a TrackerParams builder, in the order the
            // converted map yields them.
            val params = TrackerParams.Builder().apply {
                AnalyticsParams.toLinkedMap(ixleraEvent.params).forEach { (key, value) ->
                    add(key, value)
                }
            }.build()

            Tracker.send(CustomEvent(eventName, screen, params))
        }

        val cyraVanService = cyraVanEventService
        // GoogleRetailEvent instances pass through as they are, and only six generic types are
        // wrapped. Every other event stops here for the retail target.
        val createCyraVanEvent: AnalyticsEvent? = when (event) {
            is GoogleRetailEvent -> event
            is GenericAddToCartEvent -> RetailAddToCartEvent(event)
            is GenericCartDisplayEvent -> RetailCartDisplayEvent(event)
            is GenericHomeViewEvent -> RetailHomeViewEvent(event)
            is ProductDisplayEvent -> RetailProductDisplayEvent(event)
            is GenericPurchaseEvent -> RetailPurchaseEvent(event)
            is GenericSearchResultsDisplayedEvent -> RetailSearchResultsDisplayedEvent(event)
            else -> null
        }

        // When the retail service has no client, the event is dropped without error and nothing is
        // kept for a later send.
        createCyraVanEvent?.let { retailEvent ->
            cyraVanService.client?.let { client ->
                val eventName = retailEvent.eventName
                // Params become a map so they can form the body of the JSON user event.
                val params = AnalyticsParams.toLinkedMap(retailEvent.params)
                // Base URL, API key and HTTP client all come from the client's config, which is
                // read for every event.
                val config = client.config
                val httpClient = config.httpClient
                val requestBuilder = Request.Builder()
                // The user event is sent as URL-encoded JSON in the query string
                val url = StringBuilder()
                    .append(config.baseUrl)
                    .append("?key=")
                    .append(config.apiKey)
                    .append("&user_event=")
                // toMutableMap keeps the entry order and gives a copy that eventType, visitorId
                // and userInfo can be added to. A param already named one of those keys is
                // overwritten by the value set here.
                val userEvent = params.toMutableMap()
                userEvent["eventType"] = eventName
                // Each provider is called per event and may return null, in which case its key is
                // left out.
                client.visitorIdProvider()?.let { visitorId ->
                    userEvent["visitorId"] = visitorId
                }
                // userInfo collects the user id and user agent. For example, with only a user
                // agent available, userInfo is {userAgent=…} with no userId key.
                val userInfo = HashMap<String, String>()
                client.userIdProvider()?.let { userId ->
                    userInfo["userId"] = userId
                }
                client.userAgentProvider()?.let { userAgent ->
                    userInfo["userAgent"] = userAgent
                }
                // An empty userInfo is left out of the JSON entirely rather than sent as an empty
                // object.
                if (userInfo.isNotEmpty()) {
                    userEvent["userInfo"] = userInfo
                }
                // The whole map, including the nested userInfo, is serialised by the shared JSON
                // provider.
                val json = JsonProvider.instance.toJson(userEvent)
                // URLEncoder applies form encoding in UTF-8, so the JSON can be appended as the
                // user_event query value. Spaces become '+', and characters such as '{' become
                // percent escapes like %7B.
                val encoded = URLEncoder.encode(json, Charsets.UTF_8.toString())
                requestBuilder.url(url.append(encoded ?: "").toString())

                // enqueue hands the call to the OkHttp client and returns at once. The response or
                // failure goes only to the client's callback, so track never sees the result.
                httpClient.newCall(requestBuilder.build()).enqueue(client.callback)
            }
        }
    }

    /**
     * Limited consent allows analytics storage but denies all ad signals in Firebase. AppsFlyer
     * treats the user as GDPR-subject with data-usage consent but without ad-personalisation
     * consent. Ixlera cookie consent is turned off.
     */
    override fun setLimitedConsent() {
        Firebase.analytics.let {
            // All four Firebase consent types are set explicitly and passed as the map built by
            // ConsentBuilder.
            it.setConsent(
                ConsentBuilder().let { consentBuilder ->
                    consentBuilder.analyticsStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                    consentBuilder.adStorage = FirebaseAnalytics.ConsentStatus.DENIED
                    consentBuilder.adUserData = FirebaseAnalytics.ConsentStatus.DENIED
                    consentBuilder.adPersonalization = FirebaseAnalytics.ConsentStatus.DENIED

                    consentBuilder.asMap()
                }
            )
        }

        // The AppsFlyer service supplies both the SDK instance and the app context that start
        // needs.
        appsFlyerEventService.let {
            it.appsFlyerService.let { appsFlyerLib ->
                val af = appsFlyerLib.value
                val context = it.appContext
                // The first flag grants data-usage consent. The second flag, false here, withholds
                // ad-personalisation consent.
                val consentData = AppsFlyerConsent.forGDPRUser(true, false)

                // Consent is set before start so that AppsFlyer starts with this consent in place.
                // Both consent methods call start every time they run.
                af.setConsentData(consentData)
                af.start(context)
            }
        }

        // Cookie consent goes through the Ixlera service, while events go straight to Tracker.
        ixleraEventService.updateCookieConsent(false)
    }

    /**
     * Full consent grants every Firebase consent type, gives AppsFlyer full GDPR consent and turns
     * on Ixlera cookie consent.
     */
    override fun setFullConsent() {
        Firebase.analytics.let {
            // Same map-based call as in setLimitedConsent, but with every type granted.
            it.setConsent(
                ConsentBuilder().let { consentBuilder ->
                    consentBuilder.analyticsStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                    consentBuilder.adStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                    consentBuilder.adUserData = FirebaseAnalytics.ConsentStatus.GRANTED
                    consentBuilder.adPersonalization = FirebaseAnalytics.ConsentStatus.GRANTED

                    consentBuilder.asMap()
                }
            )
        }

        appsFlyerEventService.let {
            it.appsFlyerService.let { appsFlyerLib ->
                val af = appsFlyerLib.value
                val context = it.appContext
                // Both flags are true: data usage and ad personalisation are granted.
                val consentData = AppsFlyerConsent.forGDPRUser(true, true)

                af.setConsentData(consentData)
                af.start(context)
            }
        }

        // Turns Ixlera cookie consent on, the mirror of the limited case.
        ixleraEventService.updateCookieConsent(true)
    }

    /**
     * Each SDK handles the property separately, in this order: AppsFlyer, Firebase plus
     * Crashlytics, Ixlera, then Sentry. The Firebase, Ixlera and Sentry `when` blocks list
     * every key without an `else`, so adding a `UserPropertyKey` breaks compilation until each SDK
     * chooses how to handle it.
     */
    override fun setUserProperty(property: UserProperty) {
        // property.value may be null, and each SDK block below decides what null means for its
        // keys.
        val propertyKey = property.key
        val propertyValue = property.value
        // Only UserId reaches AppsFlyer. It is set on the singleton from AppsFlyerLib.getInstance,
        // not through appsFlyerEventService, and a null value is passed on unchanged.
        when (propertyKey) {
            UserPropertyKey.UserId -> {
                AppsFlyerLib.getInstance().setCustomerUserId(propertyValue)
            }

            else -> {}
        }

        // Keys fall into three groups here. UserId goes to Firebase Analytics and Crashlytics.
        // AppSetId, OutfitFit and CompassUsed go with the whole property to the service's
        // trackUserProperty. The other keys, apart from AttributionWaitWindow, are written as
        // Firebase user properties under their analyticsName.
        firebaseEventService.let {
            when (propertyKey) {
                UserPropertyKey.UserId -> {
                    // The Firebase user id takes the value as it is, null included.
                    Firebase.analytics.setUserId(propertyValue)

                    // Crashlytics gets an empty string in place of a null id.
                    Firebase.crashlytics.setUserId(propertyValue ?: "")
                }
                UserPropertyKey.AppSetId -> {
                    it.trackUserProperty(property)
                }
                UserPropertyKey.AttributionWaitWindow -> {} // nothing to do
                UserPropertyKey.AskAI -> {
                    val analyticsName = propertyKey.analyticsName

                    // The value may be null and is passed unchanged. The same call pattern repeats
                    // for each key written directly below.
                    Firebase.analytics.setUserProperty(analyticsName, propertyValue)
                }
                UserPropertyKey.CompassLastMatchedProduct -> {
                    val analyticsName = propertyKey.analyticsName

                    Firebase.analytics.setUserProperty(analyticsName, propertyValue)
                }
                UserPropertyKey.OutfitFit -> {
                    it.trackUserProperty(property)
                }
                UserPropertyKey.MyOffertProductEngagement -> {
                    val analyticsName = propertyKey.analyticsName

                    Firebase.analytics.setUserProperty(analyticsName, propertyValue)
                }
                UserPropertyKey.OffertProductGeneratorProductEngagement -> {
                    val analyticsName = propertyKey.analyticsName

                    Firebase.analytics.setUserProperty(analyticsName, propertyValue)
                }
                UserPropertyKey.CompassUsed -> {
                    it.trackUserProperty(property)
                }
                UserPropertyKey.RecommendationsContext -> {
                    val analyticsName = propertyKey.analyticsName

                    Firebase.analytics.setUserProperty(analyticsName, propertyValue)
                }
                UserPropertyKey.StyleQuiz -> {
                    val analyticsName = propertyKey.analyticsName

                    Firebase.analytics.setUserProperty(analyticsName, propertyValue)
                }
                UserPropertyKey.UserGender -> {
                    val analyticsName = propertyKey.analyticsName

                    Firebase.analytics.setUserProperty(analyticsName, propertyValue)
                }
            }
        }

        // Only OutfitFit and UserId lead to any Ixlera call; every other key is a deliberate
        // no-op.
        ixleraEventService.let {
            when (propertyKey) {
                UserPropertyKey.AppSetId -> {} // nothing to do...
                UserPropertyKey.AskAI -> {} // nothing to do...
                UserPropertyKey.AttributionWaitWindow -> {} // nothing to do...
                UserPropertyKey.CompassLastMatchedProduct -> {} // nothing to do...
                UserPropertyKey.CompassUsed -> {} // nothing to do...
                UserPropertyKey.MyOffertProductEngagement -> {} // nothing to do...
                UserPropertyKey.OffertProductGeneratorProductEngagement -> {} // nothing to do...
                // Ixlera has no call for generic user properties here, so `OutfitFit` is sent as
                // a custom event. Its name, its screen label and its single param key are all
                // `analyticsName`.
                UserPropertyKey.OutfitFit -> {
                    val analyticsName = propertyKey.analyticsName
                    val params = TrackerParams.Builder().apply {
                        add(analyticsName, propertyValue)
                    }.build()

                    val screen = analyticsName
                    Tracker.send(CustomEvent(analyticsName, screen, params))
                }
                UserPropertyKey.RecommendationsContext -> {} // nothing to do...
                UserPropertyKey.StyleQuiz -> {} // nothing to do...
                UserPropertyKey.UserGender -> {} // nothing to do...
                UserPropertyKey.UserId -> {
                    val userId = propertyValue

                    // Sets the Ixlera account uuid to the app user id, which may be null. Both
                    // the success and failure callbacks ignore the result, so a failed update is
                    // silently lost.
                    val updateAccountInformation = UpdateAccountInformation()
                    updateAccountInformation.setUuid(userId)
                    val request = Client.updateAccount(updateAccountInformation)
                    request.execute(
                        { Unit },
                        { Unit },
                    )
                }
            }
        }

        // Sentry acts only on CompassUsed and UserId.
        sentryEventService.let {
            when (propertyKey) {
                UserPropertyKey.AppSetId -> {} // nothing to do
                UserPropertyKey.AskAI -> {} // nothing to do
                UserPropertyKey.AttributionWaitWindow -> {} // nothing to do
                UserPropertyKey.CompassLastMatchedProduct -> {} // nothing to do
                UserPropertyKey.CompassUsed -> {
                    val analyticsName = propertyKey.analyticsName

                    // CompassUsed is the only non-id key passed to Sentry. It is keyed by
                    // analyticsName, and a null value becomes an empty string.
                    Sentry.f(analyticsName, propertyValue ?: "")
                }
                UserPropertyKey.MyOffertProductEngagement -> {} // nothing to do
                UserPropertyKey.OffertProductGeneratorProductEngagement -> {} // nothing to do
                UserPropertyKey.OutfitFit -> {} // nothing to do
                UserPropertyKey.RecommendationsContext -> {} // nothing to do
                UserPropertyKey.StyleQuiz -> {} // nothing to do
                UserPropertyKey.UserGender -> {} // nothing to do
                UserPropertyKey.UserId -> {
                    val userId = propertyValue
                    // A non-null id sets a Sentry User that carries only that id; its other User
                    // fields are left unset.
                    if (userId != null) {
                        val sentryUser = User().also {
                            it.id = userId
                        }
                        Sentry.setUser(sentryUser)
                    } else {
                        // A null id takes this path instead: its lambda sets the scope's user to
                        // null rather than building an empty User.
                        Sentry.b().q { scope ->
                            scope.user = null
                        }
                    }
                }
            }
        }
    }
}
