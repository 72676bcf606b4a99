/*
 * Packs many small factories into one Function2 that selects its body by the kind fixed at
 * construction. For kinds 0 to 24, p1 must be a Koin Scope, and each get() resolves a constructor
 * dependency by type, so each instance gets a new object. The later kinds instead take a
 * SavedStateRecord or ignore p1, and turn the value in p2 into something saveable: a list of
 * parts, a single field, or nested saved TextUnits. The pair of arguments must match the kind, or
 * a cast throws ClassCastException.
 */
package app.market

import app.brush.FloatPair
import app.brush.FontWeights
import app.brush.LongPair
import app.collections.CollectionUtils2
import app.collections.EmptyItems
import app.data.repository.AppearanceModePreference
import app.data.repository.CartQuantityPreference
import app.data.repository.CookieConsentRepository
import app.data.repository.FavouriteProductRepository
import app.data.repository.FirstRunChecker
import app.data.repository.InstanceIdPreference
import app.data.repository.PreferencesRepository
import app.data.repository.RecentSearchReader
import app.data.repository.RecentSearchesCache
import app.data.repository.RecentlySearchedRepository
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.data.repository.ShownAnimationsRepository
import app.data.repository.UserCache
import app.repo.DataRepository
import app.repo.MarketsHolder
import e1.SavedStateRecord
import e3.TextUnit
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import r2.AnnotatedText
import r2.TextSavers
import sh.ApiConfigSource
import appearance.AppAppearanceModeProvider
import providers.AppInstanceIdProvider
import providers.AppMarketProvider
import providers.ClientIdStore
import providers.DeviceInfoProvider
import providers.SessionIdProvider
import sh.StoreLocatorDataSource
import v2.FontVariationKey
import java.util.UUID

// Kinds 0..24 build Koin singletons from a Scope; the remaining kinds save text style values.
class SingleDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Any kind outside 0 to 28, including a negative one, falls through to the FontVariationKey
   * branch.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    // After the cast in the first argument, p1 is smart cast to Scope, so the second get() needs
    // no cast.
    0 -> RecentSearchesCache((p1 as Scope).get(), p1.get())
    1 -> SettingsCache((p1 as Scope).get())
    2 -> RecentSearchReader((p1 as Scope).get(), p1.get())
    3 -> DataRepository((p1 as Scope).get(), p1.get())
    // Each call builds a new holder whose markets start as EmptyItems.items.
    4 -> MarketsHolder().apply {
      markets = EmptyItems.items
    }
    5 -> InstanceIdPreference((p1 as Scope).get())
    6 -> SessionTokensCache((p1 as Scope).get())
    // Kinds 7, 22 and 23 never read p1 or p2.
    7 -> MoshiHolder()
    8 -> PreferencesRepository((p1 as Scope).get())
    9 -> UserCache((p1 as Scope).get(), p1.get())
    10 -> RecentlySearchedRepository((p1 as Scope).get(), p1.get())
    11 -> FirstRunChecker((p1 as Scope).get())
    12 -> CookieConsentRepository((p1 as Scope).get())
    13 -> FavouriteProductRepository((p1 as Scope).get())
    14 -> CartQuantityPreference((p1 as Scope).get())
    15 -> ShownAnimationsRepository((p1 as Scope).get())
    16 -> AppearanceModePreference((p1 as Scope).get())
    17 -> StoreLocatorDataSource((p1 as Scope).get())
    18 -> AppMarketProvider((p1 as Scope).get())
    19 -> AppInstanceIdProvider((p1 as Scope).get())
    20 -> ApiConfigSource((p1 as Scope).get(), p1.get())
    21 -> AppAppearanceModeProvider((p1 as Scope).get())
    // Each invoke draws a new UUID, so the id is shared only as widely as the instance this call
    // returns.
    22 -> SessionIdProvider().apply {
      sessionId = UUID.randomUUID().toString()
    }
    23 -> DeviceInfoProvider()
    24 -> ClientIdStore((p1 as Scope).get())
    // The result is a two-item list: the plain text first, then the span styles saved with
    // spanStylesSaver under the same SavedStateRecord.
    25 -> {
      val scope = p1 as SavedStateRecord
      val annotated = p2 as AnnotatedText
      CollectionUtils2.listOf(
        annotated.text,
        TextSavers.save(annotated.spanStyles, TextSavers.spanStylesSaver, scope)
      )
    }
    // Only the weight is kept, and p1 is unused.
    26 -> (p2 as FontWeights).weight
    27 -> {
      // The two floats are saved as a two-item list, first value first.
      val pair = p2 as FloatPair
      CollectionUtils2.listOf(pair.first, pair.second)
    }
    // Each Long is wrapped in a TextUnit and saved separately with textUnitSaver, so the first and
    // second values come back in list order.
    28 -> {
      val scope = p1 as SavedStateRecord
      val indent = p2 as LongPair
      val saver = TextSavers.textUnitSaver
      CollectionUtils2.listOf(
        TextSavers.save(TextUnit(indent.first), saver, scope),
        TextSavers.save(TextUnit(indent.second), saver, scope)
      )
    }
    else -> (p2 as FontVariationKey).value
  }
}
