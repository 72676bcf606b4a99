/*
 * Provides Koin definition bodies and small Compose helpers through one `Function2`, choosing the
 * body by the `kind` fixed at construction. For most kinds the first argument is a Koin `Scope`
 * and the second a `ParametersHolder`; those bodies resolve dependencies from the scope and build
 * one instance. Kinds 1 and 3 to 8 instead take UI values and return a derived value, or call a
 * composable and return `Unit`. Every body casts its arguments unchecked, so passing the wrong
 * types throws `ClassCastException`.
 */
package app.di5

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.z2_2
import app.address.DeeplinkBuilder
import app.address.DeeplinkParser
import app.analytics2.AnalyticsRouter
import app.analytics2.AppEnvironment
import app.analytics2.ConsentUpdater
import app.analytics2.CyraVanEventService
import app.analytics2.SentryEventService
import app.analytics2.UserPropertyTracker
import app.attribution.AttributionListener
import app.attribution.OneLinkDeepLinkHandler
import app.billing.BillingSubscriptionInteractor
import app.bridge.reference.ScrollReference
import app.collections.CollectionUtils2
import app.config.ApplicationConfig
import app.context.AppContextHolder
import app.context.AppContextWrapperHolder
import app.context.Marker2
import app.context.SupportMarker
import app.data.repository.SessionTokensCache
import app.database.DatabaseConfiguration
import app.database.driver.SchemaCallback
import app.database.driver.AndroidSqliteDriver
import app.dispatch.ActionDispatcher
import app.events2.PushRegistrationListener
import androidx.compose.foundation.gestures.Orientation
import app.model.OneLinkUrlMatcher
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.destination.AppNavigator as AppNavigatorImpl
import app.navigation.destination.DestinationRouter
import app.navigation.destination.MarkerDestination
import app.navigation.destination.ProtocolNegotiator
import app.saveable.SavedStateRecord
import signout.KoinLazyHolder
import signout.SessionTokensRepository
import app.sheet.SheetState
import app.storage.AppConfig
import app.ui.actions.CheckoutPaymentFlowController
import app.unit.DensityScope
import analytics.properties.StateHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.AppNavigator
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import ui.paging.PagingRowState

// Koin definition factories and small lambdas, the one run is chosen by kind.
@Suppress("function-naming", "unchecked-cast", "UNCHECKED_CAST")
class KoinDefinitions(@JvmField val kind: Int) : Function2<Any, Any, Any> {

  // The first argument is ignored; only the kind is kept.
  constructor(unused: Int, kind: Int) : this(kind)

  /**
   * The branch runs each time the function is invoked; any kind not listed falls to the final
   * branch rather than failing.
   */
  @Suppress("LongMethod", "TooGenericExceptionCaught", "CyclomaticComplexMethod")
  override fun invoke(p1: Any, p2: Any): Any = when (kind) {
    // Kind 0 opens the encrypted storage database and wraps it in a SQL driver and then
    // `AppConfig`.
    0 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      val context = scope.get<Context>()
      // Encrypted storage database opened through SQLCipher
      System.loadLibrary("sqlcipher")
      val factory = SupportOpenHelperFactory("DATABASE_PASSPHRASE".toByteArray(Charsets.UTF_8))
      val callback = SchemaCallback(emptyArray())
      val helper = factory.d(DatabaseConfiguration(context, "mod_storage_v2.db", callback, false, false))
      AppConfig(AndroidSqliteDriver(helper, null, 20))
    }
    // Kind 1 does not read its first argument and returns the row's id.
    1 -> run { val row = p2 as PagingRowState; row.getId() }
    2 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // The scope and parameters are unused; the config takes no dependencies.
      ApplicationConfig()
    }
    3 -> run {
      val density = p1 as SavedStateRecord
      val scrollRef = p2 as ScrollReference
      // Kind 3 returns a two-element list of the scroll offset and whether the orientation state
      // is currently `Vertical`. The identity check is sound because enum constants are single
      // instances.
      CollectionUtils2.listOf(
        scrollRef.offset(),
        (scrollRef.orientationState as z2_2<Orientation>).value === Orientation.Vertical
      )
    }
    // Kinds 4 to 6 each emit one subscription section into the composer and ignore the second
    // argument.
    4 -> run { val composer = p1 as Composer; BillingSubscriptionInteractor.SubscriptionHeader(composer, c0_2.F(1)); Unit }
    5 -> run { val composer = p1 as Composer; BillingSubscriptionInteractor.SubscriptionBody(composer, c0_2.F(1)); Unit }
    6 -> run { val composer = p1 as Composer; BillingSubscriptionInteractor.SubscriptionFooter(composer, c0_2.F(1)); Unit }
    // The second argument is only type-checked as `Float`; the result is always `toDp(56)` from
    // the density scope.
    7 -> run { val recorder = p1 as DensityScope; p2 as Float; recorder.toDp(56) }
    // The first argument is only type-checked; the result is the sheet's current value.
    8 -> run { p1 as SavedStateRecord; (p2 as SheetState).currentValue }
    9 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // All five services must be resolvable from the scope, or Koin's `get` throws.
      AnalyticsRouter(
        scope.get<AppEnvironment>(),
        scope.get<UserPropertyTracker>(),
        scope.get<ConsentUpdater>(),
        scope.get<SentryEventService>(),
        scope.get<CyraVanEventService>()
      )
    }
    10 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // The client is cleared right after construction.
      CyraVanEventService().apply { this.client = null }
    }
    11 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      CheckoutPaymentFlowController(scope.get<ActionDispatcher>())
    }
    12 -> run { val scope = p1 as Scope; val params = p2 as ParametersHolder; KoinLazyHolder() }
    13 -> run { val scope = p1 as Scope; val params = p2 as ParametersHolder; StateHolder() }
    14 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      OneLinkDeepLinkHandler(scope.get<app.model.ReferenceHolder>())
    }
    15 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      SessionTokensRepository(scope.get<SessionTokensCache>())
    }
    16 -> run { val scope = p1 as Scope; val params = p2 as ParametersHolder; ProtocolNegotiator() }
    17 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      PushRegistrationListener(
        scope.get<CheckoutPaymentFlowController>(),
        scope.get<app.context.NotificationsChecker>()
      )
    }
    18 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // The resolved holder is discarded, so this call only requires that a definition exists.
      scope.get<app.context.AppContextHolder>()
      DeeplinkParser()
    }
    19 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      scope.get<app.context.AppContextHolder>()
      DeeplinkBuilder()
    }
    20 -> run { val scope = p1 as Scope; val params = p2 as ParametersHolder; Marker2() }
    21 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      scope.get<app.context.AppContextHolder>()
      OneLinkUrlMatcher()
    }
    22 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // Kinds 22 and 24 resolve the same navigator binding and differ only in the type it is cast
      // to. The cast fails if that binding does not implement the requested interface.
      scope.get<AppNavigatorImpl>() as AppNavigator
    }
    23 -> run { val scope = p1 as Scope; val params = p2 as ParametersHolder; AttributionListener() }
    24 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      scope.get<AppNavigatorImpl>() as ActivityNavigator
    }
    25 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // `androidContext()` requires the Android context to have been registered when Koin started.
      AppContextHolder(scope.androidContext())
    }
    26 -> run { val scope = p1 as Scope; val params = p2 as ParametersHolder; SupportMarker() }
    27 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // Depends on the `Marker2` instance that kind 20 constructs.
      MarkerDestination(scope.get<Marker2>())
    }
    28 -> run {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // The router needs four resolved collaborators, in this constructor order.
      DestinationRouter(
        scope.get<AppContextWrapperHolder>(),
        scope.get<MarkerDestination>(),
        scope.get<ScreenNavigator>(),
        scope.get<app.data.repository.FirstRunChecker>()
      )
    }
    else -> run {
      // Reached for kind 29 and for any other unlisted value, including negative ones.
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      app.navigation.destination.AppNavigatorHolder(scope.get<AppNavigator>())
    }
  }
}
