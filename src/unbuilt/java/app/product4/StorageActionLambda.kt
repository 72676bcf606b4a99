/*
 * Runs one of several unrelated callbacks through a single Function1, chosen by the integer kind;
 * state and payload are captured when the object is built and p1 is the argument of each call.
 * Each branch casts state, payload and p1 to the types it expects, so a kind built with mismatched
 * values fails with ClassCastException only when invoked. The branches cover font resolution with
 * weight fallback and a lock-guarded typeface cache, the cache update after a font load, small UI
 * callbacks, SQLite writes that turn config and market models into JSON columns and then notify
 * query listeners, and removing a posted task from a handler.
 */
package app.product4

import androidx.compose.foundation.lazy.layout.y_2
import androidx.compose.runtime.v2_2
import androidx.room.d0_2
import androidx.compose.foundation.text.KeyboardActionScope
import app.bridge.reference.KeyboardActionsConfig
import app.cms.ui.LockHolder
import app.collections.CollectionUtils
import app.collections.CollectionUtils3
import app.database.driver.AndroidSqliteDriver
import app.database2.MediaLinkMapper
import app.database2.TransactionScope
import app.market.ActionDispatcher
import app.market.AppUpdateConfigItem
import app.market.AppUpdateMarketItem
import app.market.FiveLongValue
import app.market.IdQueryArgs
import app.market.MarketItem
import app.market.SoftUpdateConfigItem
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelState
import app.menu.BottomMenuItemState
import app.menu.FallbackSelectItemIntent
import app.progress.MarketDetails
import app.progress.MarketLink
import app.progress.MarketMediaLink
import app.progress.MarketService
import app.update2.AppUpdateConfig
import com.valvotra.modivoapp.lib.storage.model.category.DbClientCategory
import com.valvotra.modivoapp.lib.storage.model.config.DbAppVersion
import com.valvotra.modivoapp.lib.storage.model.market.DbAdoptedCurrency
import com.valvotra.modivoapp.lib.storage.model.market.DbDialogsConfig
import com.valvotra.modivoapp.lib.storage.model.market.DbMapConfig
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketLink
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketService
import com.valvotra.modivoapp.lib.storage.model.market.DbUrlRegex
import com.valvotra.modivoapp.lib.storage.model.market.DbUrlRules
import com.valvotra.modivoapp.lib.storage.model.media.DbMediaImageLink
import com.valvotra.modivoapp.lib.storage.model.money.DbMoney
import e3.DensityScope
import e3.PackedValue
import ji0.FontCacheUpdater
import m1.FocusHandler
import n1.GradientFactory
import app.splash.QueryKeysEmitter
import p.FontFallbackMap
import p.FontLruMap
import r00.ApplicationStats
import rh0.AppVersionMapper
import app.ui.product.TypefaceSynthesizer
import s0.ActivityLogger
import s0.MarketLinkMapper
import app.actions3.CurrencyMapper
import t00.ClientCategory
import ud0.MoshiTypes
import v2.FontAssetKey
import v2.FontCacheEntry
import v2.FontCacheKey
import v2.FontLoadCoroutine
import v2.FontLoadJob
import v2.FontLoadResult
import v2.FontMatcher
import v2.FontPendingResult
import v2.FontRequest
import v2.FontResourceKey
import v2.FontResult
import v2.FontSystemKey
import v2.FontTypefaceFactory
import v2.FontVariant
import v2.FontVariationKey
import v2.FontWeightKey
import androidx.compose.foundation.gestures.Orientation
import w.PackedSize
import w.ScrollbarDrawer
import w.ScrollbarParams
import wd0.JsonAdapterSet
import app.marker.TextSelection
import app.offer.StoreOption
import app.data.repository.AppUpdateConfigStore
import app.data.repository.AppUpdateMarketStore
import app.data.repository.ApplicationStatsStore
import app.data.repository.SoftUpdateConfigStore
import yi0.CoroutineBridge
import app.repo.MarketStore
import zi0.DelayedRunner

/**
 * Single [Function1] that runs one of several captured actions, chosen by [kind].
 */
class StorageActionLambda(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for every kind except 1, which returns the font lookup result. Any kind outside
     * 0 to 12 falls to the last branch, so an unexpected kind is read as the handler-cancel case
     * rather than rejected.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The callback receives a StoreSelection built from the captured option's store and
        // selected flag; the Int argument only has to be present and is otherwise ignored.
        0 -> {
            @Suppress("UNCHECKED_CAST") val callback = state as Function1<Any?, Any?>
            val option = payload as StoreOption
            // The cast checks that the argument is an Int and throws ClassCastException otherwise,
            // even though the value itself is not read.
            p1 as Int
            callback.invoke(StoreSelection(option.store, option.selected))
            Unit
        }
        // Resolves a FontRequest to a typeface. State holds the matcher with its adapter, loader
        // and fallback; p1 is the completion callback handed to an asynchronous load job. A family
        // that is not a FontVariant skips matching and is resolved by the platform adapter further
        // down.
        1 -> {
            val matcher = state as FontMatcher
            val request = payload as FontRequest
            @Suppress("UNCHECKED_CAST") val onAsyncCompletion = p1 as Function1<Any?, Any?>
            val listAdapter = matcher.listAdapter
            val loader = matcher.loader
            val fallback = matcher.fallback
            val family = request.fontFamily
            // Stays null when the family is not a FontVariant; that null is what sends control to
            // the platform-resolution block after the matching code.
            var result: Any?
            if (family !is FontVariant) {
                result = null
            } else {
                val fonts = family.fonts
                val weight = request.weight
                val style = request.style
                // First pass: keep the fonts whose weight equals the requested weight. A font is
                // kept only when the request's style is 0, so any other style leaves this list
                // empty and moves on to the weight fallback.
                var matched = ArrayList<Any?>(fonts.size)
                val fontCount = fonts.size
                for (index in 0 until fontCount) {
                    val font = fonts[index]
                    if ((font as FontResourceKey).weight == weight && style == 0) {
                        matched.add(font)
                    }
                }
                // No exact weight was found. Candidates become the fonts kept under the same style
                // test, or every font in the family when that list is empty too.
                if (matched.isEmpty()) {
                    val sameStyle = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fontCount) {
                        val font = fonts[index]
                        font as FontResourceKey
                        if (style == 0) {
                            sameStyle.add(font)
                        }
                    }
                    val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
                    // The numeric weight compared in all three weight searches below. Each search
                    // walks the candidates and tracks below, the heaviest weight lighter than
                    // requested, and above, the lightest weight at or heavier than requested; an
                    // exact hit sets both and stops the loop.
                    val requested = weight.value
                    // Falls back to the nearest available weight.
                    if (weight.compareTo(FontWeightKey.Normal) < 0) {
                        val candidateCount = candidates.size
                        var below: FontWeightKey? = null
                        var above: FontWeightKey? = null
                        for (index in 0 until candidateCount) {
                            val candidate = (candidates[index] as FontResourceKey).weight
                            val value = candidate.value
                            // Example trace in this branch: requested 300 with candidate weights
                            // 100, 500 and 700 gives below 100 and above 500, because 100 is the
                            // only lighter value and 500 is the lightest heavier one.
                            if (value < requested) {
                                if (below == null || value > below.value) {
                                    below = candidate
                                }
                            } else {
                                // Reached only when the value is not lighter, so this test is true
                                // exactly on an equal weight; both bounds are set to it and the
                                // loop ends.
                                if (value <= requested) {
                                    below = candidate
                                    above = below
                                    break
                                }
                                if (above == null || value < above.value) {
                                    above = candidate
                                }
                            }
                        }
                        // For requests lighter than Normal the lighter neighbour is preferred, and
                        // the heavier one is used only when nothing lighter exists. In the 300
                        // example, 100 wins over 500.
                        if (below == null) {
                            below = above
                        }
                        // Every candidate whose weight equals the chosen one is collected, so
                        // several fonts sharing that weight all stay in matched. If the bounds
                        // stayed null, for example with no candidates, nothing matches.
                        matched = ArrayList(candidates.size)
                        for (index in 0 until candidateCount) {
                            val font = candidates[index]
                            if ((font as FontResourceKey).weight == below) {
                                matched.add(font)
                            }
                        }
                    } else {
                        val medium = FontWeightKey.Medium
                        // Requests heavier than Medium run the same scan but prefer the heavier
                        // neighbour. Example: requested 800 with candidates 300 and 600 gives
                        // below 600 and above null, so 600 is used.
                        if (weight.compareTo(medium) > 0) {
                            val candidateCount = candidates.size
                            var below: FontWeightKey? = null
                            var above: FontWeightKey? = null
                            for (index in 0 until candidateCount) {
                                val candidate = (candidates[index] as FontResourceKey).weight
                                val value = candidate.value
                                if (value < requested) {
                                    if (below == null || value > below.value) {
                                        below = candidate
                                    }
                                } else {
                                    if (value <= requested) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value < above.value) {
                                        above = candidate
                                    }
                                }
                            }
                            // Here above takes priority over below, the reverse of the
                            // light-weight branch, and below is kept only when no candidate at or
                            // above the request exists.
                            if (above != null) {
                                below = above
                            }
                            matched = ArrayList(candidates.size)
                            for (index in 0 until candidateCount) {
                                val font = candidates[index]
                                if ((font as FontResourceKey).weight == below) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            // Requests from Normal up to Medium: the first search only looks at
                            // candidates no heavier than Medium and prefers the nearest weight at
                            // or above the request, else the nearest lighter one.
                            val candidateCount = candidates.size
                            var below: FontWeightKey? = null
                            var above: FontWeightKey? = null
                            for (index in 0 until candidateCount) {
                                val candidate = (candidates[index] as FontResourceKey).weight
                                // Candidates heavier than Medium are skipped in this first search;
                                // they are only considered by the second search below when this
                                // one selects nothing.
                                if (candidate.value <= medium.value) {
                                    val value = candidate.value
                                    if (value < requested) {
                                        if (below == null || value > below.value) {
                                            below = candidate
                                        }
                                    } else {
                                        if (value <= requested) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || value < above.value) {
                                            above = candidate
                                        }
                                    }
                                }
                            }
                            if (above != null) {
                                below = above
                            }
                            matched = ArrayList(candidates.size)
                            for (index in 0 until candidateCount) {
                                val font = candidates[index]
                                if ((font as FontResourceKey).weight == below) {
                                    matched.add(font)
                                }
                            }
                            // Nothing at or under Medium matched, so the search is repeated over
                            // candidates at Medium or heavier, again preferring the nearest weight
                            // at or above the request and falling back to the nearest lighter one.
                            if (matched.isEmpty()) {
                                val lowerBound: FontWeightKey? = FontWeightKey.Medium
                                var lower: FontWeightKey? = null
                                var upper: FontWeightKey? = null
                                for (index in 0 until candidateCount) {
                                    val candidate = (candidates[index] as FontResourceKey).weight
                                    // lowerBound is set to Medium just above and is never null
                                    // here, so this test keeps only candidates whose weight is at
                                    // least Medium.
                                    if (lowerBound == null || candidate.value >= lowerBound.value) {
                                        val value = candidate.value
                                        if (value < requested) {
                                            if (lower == null || value > lower.value) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (value <= requested) {
                                                lower = candidate
                                                upper = lower
                                                break
                                            }
                                            if (upper == null || value < upper.value) {
                                                upper = candidate
                                            }
                                        }
                                    }
                                }
                                if (upper != null) {
                                    lower = upper
                                }
                                matched = ArrayList(candidates.size)
                                for (index in 0 until candidateCount) {
                                    val font = candidates[index]
                                    if ((font as FontResourceKey).weight == lower) {
                                        matched.add(font)
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the first matched font is loaded. When matching found nothing, the fallback
                // supplies the typeface directly and no cache access happens.
                val cache = listAdapter.cache
                val pair: Pair<List<*>?, Any?>
                if (matched.size > 0) {
                    val font = matched[0] as FontResourceKey
                    // Every read and write of the two cache maps is wrapped in synchronized on
                    // this holder, so a lookup and a later store for the same key can interleave
                    // with other threads but each map access is consistent.
                    val lock = cache.d as LockHolder
                    var loaded: Any? = null
                    var found = false
                    // Cached typefaces first, then the platform loader.
                    synchronized(lock) {
                        val key = FontCacheKey(font)
                        // The LRU map holds successfully loaded typefaces and the fallback map
                        // holds negative entries. A hit in either sets found, even when the cached
                        // result is null, which stops a known failure from being loaded again.
                        var entry = (cache.b as FontLruMap).get(key) as FontCacheEntry?
                        if (entry == null) {
                            entry = (cache.c as FontFallbackMap).get(key) as FontCacheEntry?
                        }
                        if (entry != null) {
                            loaded = entry.result
                            found = true
                        }
                    }
                    // The load runs outside the lock so a slow loader does not block other
                    // lookups; two threads missing at once can both load the same font and both
                    // store it.
                    if (!found) {
                        // An exception from the loader is replaced by the fallback's typeface for
                        // this request, and that replacement is then cached as if it had loaded.
                        loaded = try {
                            loader.load(font)
                        } catch (e: Exception) {
                            fallback.invoke(request)
                        }
                        val key = FontCacheKey(font)
                        synchronized(cache.d as LockHolder) {
                            // A null result is remembered in the fallback map, a non-null one in
                            // the LRU map, so both outcomes become cache hits on the next lookup.
                            if (loaded == null) {
                                (cache.c as FontFallbackMap).set(key, FontCacheEntry(null))
                            } else {
                                (cache.b as FontLruMap).put(key, FontCacheEntry(loaded))
                            }
                        }
                    }
                    // Whether it came from the cache or from the loader, a null typeface is
                    // replaced by the fallback for the whole request.
                    val typeface = if (loaded == null) fallback.invoke(request) else loaded
                    // Synthesis receives the request's synthesis setting together with the chosen
                    // font, requested weight and style, so the returned typeface can be adjusted
                    // when the matched font's weight or style differs from the request.
                    val synthesized = TypefaceSynthesizer.synthesize(request.synthesis, typeface, font, request.weight, request.style)
                    pair = Pair(null, synthesized)
                } else {
                    val typeface = fallback.invoke(request)
                    pair = Pair(null, typeface)
                }
                val pending = pair.first
                val value = pair.second
                if (pending == null) {
                    result = FontResult(value, true)
                } else {
                    val job = FontLoadJob(pending, value, request, listAdapter.cache, onAsyncCompletion, loader)
                    val scope = listAdapter.scope
                    CoroutineBridge.launch(scope, null, FontLoadCoroutine(job, null), 1)
                    result = FontPendingResult(job)
                }
            }
            // Non-variant families come here. A missing family or FontSystemKey uses the factory's
            // default typeface, FontVariationKey a named typeface, FontAssetKey its own holder;
            // any other family type leaves resolved null.
            if (result == null) {
                val typefaces = matcher.platformAdapter.typefaces as FontTypefaceFactory
                val requestFamily = request.fontFamily
                val style = request.style
                val weight = request.weight
                val resolved: FontResult? = when {
                    requestFamily == null || requestFamily is FontSystemKey ->
                        FontResult(typefaces.createDefault(style, weight), true)
                    requestFamily is FontVariationKey ->
                        FontResult(typefaces.createNamed(requestFamily, weight, style), true)
                    requestFamily is FontAssetKey ->
                        FontResult(requestFamily.typefaceHolder().toTypeface(), true)
                    else -> null
                }
                // Family types outside the three handled kinds fail loudly instead of returning a
                // null result.
                if (resolved == null) {
                    throw IllegalStateException("Could not load font")
                }
                result = resolved
            }
            result
        }
        // Records the outcome of a finished font load. Cacheable results are stored under the
        // request, and anything else removes the entry so a later lookup does not reuse a result
        // that may not be cacheable.
        2 -> {
            val updater = state as FontCacheUpdater
            val request = payload as FontRequest
            val loadResult = p1 as FontLoadResult
            // The same lock object guards every change to the results map in this branch, so the
            // put and the remove cannot race with other holders of that lock.
            synchronized(updater.lock as LockHolder) {
                if (loadResult.isCacheable()) {
                    (updater.results as FontLruMap).put(request, loadResult)
                } else {
                    (updater.results as FontLruMap).remove(request)
                }
            }
            Unit
        }
        // Takes the low 32 bits of the packed value, converts them to Dp with the captured density
        // scope, truncates to Int and hands the number to the state object's i method.
        3 -> {
            (state as v2_2).i((payload as DensityScope).toDp(((p1 as PackedValue).packed and 0xffffffffL).toInt()).toInt())
            Unit
        }
        // Looks up the tapped menu item by the Int index. An out-of-range index yields null from
        // getOrNull, so the tap is ignored rather than throwing.
        4 -> {
            val panelState = state as BottomBarPanelState
            val panel = payload as BottomBarPanel
            val itemState = CollectionUtils3.getOrNull(p1 as Int, panelState.items) as BottomMenuItemState?
            val item = if (itemState != null) itemState.item else null
            // The panel's isHandled check runs first; only when it returns false is a
            // FallbackSelectItemIntent dispatched, so an item is never handled by both paths.
            if (item != null && !(panel.isHandled.invoke(item) as Boolean)) {
                panel.intents.dispatch(FallbackSelectItemIntent(item))
            }
            Unit
        }
        // p1 carries a packed size. Horizontal scrollbars pack it with first argument 1 and all
        // other orientations with 2, always with 0.0f as the last argument, before passing it to
        // the drawer with 1.
        5 -> {
            val drawer = state as ScrollbarDrawer
            val params = payload as ScrollbarParams
            val size = (p1 as PackedSize).packed
            drawer.consume(
                1,
                if (params.orientation == Orientation.Horizontal) GradientFactory.pack(1, size, 0.0f) else GradientFactory.pack(2, size, 0.0f),
            )
            Unit
        }
        // The captured callback receives a TextSelection wrapping the captured string; the Int
        // argument is only type-checked.
        6 -> {
            @Suppress("UNCHECKED_CAST") val callback = state as Function1<Any?, Any?>
            val text = payload as String
            p1 as Int
            callback.invoke(TextSelection(text))
            Unit
        }
        // Saves the hard app update config as one row. The id is always 1L and the statement is
        // INSERT OR REPLACE, so each save overwrites the previous row instead of adding another;
        // p1 must be the TransactionScope the caller runs this in.
        7 -> {
            val store = state as AppUpdateConfigStore
            val config = payload as AppUpdateConfig
            p1 as TransactionScope
            val repository = store.repository
            val moshi = store.moshi
            // The expiration is stored as the numeric time value of hardExpirationDate, not as
            // text.
            val time = config.hardExpirationDate.time
            val latestVersion = config.latestVersion
            val latestJson: String?
            if (latestVersion != null) {
                val version = AppVersionMapper.toDbAppVersion(latestVersion)
                latestJson = moshi.adapter(DbAppVersion::class.java, JsonAdapterSet.noAnnotations, null).toJson(version)
            } else {
                latestJson = null
            }
            val minVersion = config.minVersion
            val minJson: String?
            if (minVersion != null) {
                val version = AppVersionMapper.toDbAppVersion(minVersion)
                minJson = moshi.adapter(DbAppVersion::class.java, JsonAdapterSet.noAnnotations, null).toJson(version)
            } else {
                minJson = null
            }
            val configVersion = config.configVersion
            // The item's argument order differs from the SQL column list, so the binder built from
            // it decides which value lands in each of the five placeholders.
            val item = AppUpdateConfigItem(1L, latestJson, minJson, time, configVersion)
            (repository.driver as AndroidSqliteDriver).execute(
                1016288099,
                "INSERT OR REPLACE INTO SQLAppUpdateConfigItem(\n    id,\n    hardExpirationDate,\n    androidLatestVersion,\n    androidForceUpdateToMinVersion,\n    configVersion\n)\nVALUES (?, ?, ?, ?, ?)",
                y_2(item, 26),
            )
            // Listeners are notified under the same identifier the statement used, so queries on
            // this table re-run after the write.
            repository.notifyQueries(1016288099, QueryKeysEmitter(12))
            Unit
        }
        // Replaces the stored application statistics: the table is emptied first, then a single
        // row with id 1L is written, so at most this one row remains after the transaction.
        8 -> {
            val store = state as ApplicationStatsStore
            val stats = payload as ApplicationStats
            p1 as TransactionScope
            val repository = store.repository
            (repository.driver as AndroidSqliteDriver).execute(1737903557, "DELETE FROM SQLApplicationStatsItem", null)
            // The delete gets its own notification with a different identifier from the insert
            // below, so listeners of both statements are told about the change.
            repository.notifyQueries(1737903557, QueryKeysEmitter(18))
            val appLaunchCount = stats.appLaunchCount
            val pushDenialCount = stats.pushDenialCount
            val lastPushDenialAppLaunchCount = stats.lastPushDenialAppLaunchCount
            val homePushOpenCount = stats.homePushOpenCount
            // The four counters from ApplicationStats are copied unchanged, in the same order as
            // the columns after id.
            val item = FiveLongValue(1L, appLaunchCount, pushDenialCount, lastPushDenialAppLaunchCount, homePushOpenCount)
            (repository.driver as AndroidSqliteDriver).execute(
                600401424,
                "INSERT OR REPLACE INTO SQLApplicationStatsItem(\n    id,\n    appLaunchCount,\n    pushDenialCount,\n    lastPushDenialAppLaunchCount,\n    homePushOpenCount\n)\nVALUES (?, ?, ?, ?, ?)",
                y_2(item, 28),
            )
            repository.notifyQueries(600401424, QueryKeysEmitter(17))
            Unit
        }
        // Same steps as the hard update config branch, but the row goes to the soft update table
        // and is bound with ActionDispatcher and notified with IdQueryArgs.
        9 -> {
            val store = state as SoftUpdateConfigStore
            val config = payload as AppUpdateConfig
            p1 as TransactionScope
            val repository = store.repository
            val moshi = store.moshi
            val time = config.hardExpirationDate.time
            val latestVersion = config.latestVersion
            val latestJson: String?
            if (latestVersion != null) {
                val version = AppVersionMapper.toDbAppVersion(latestVersion)
                latestJson = moshi.adapter(DbAppVersion::class.java, JsonAdapterSet.noAnnotations, null).toJson(version)
            } else {
                latestJson = null
            }
            val minVersion = config.minVersion
            val minJson: String?
            if (minVersion != null) {
                val version = AppVersionMapper.toDbAppVersion(minVersion)
                minJson = moshi.adapter(DbAppVersion::class.java, JsonAdapterSet.noAnnotations, null).toJson(version)
            } else {
                minJson = null
            }
            val configVersion = config.configVersion
            val item = SoftUpdateConfigItem(1L, latestJson, minJson, time, configVersion)
            (repository.driver as AndroidSqliteDriver).execute(
                -1434867254,
                "INSERT OR REPLACE INTO SQLSoftUpdateConfigItem(\n    id,\n    hardExpirationDate,\n    androidLatestVersion,\n    androidForceUpdateToMinVersion,\n    configVersion\n)\nVALUES (?, ?, ?, ?, ?)",
                ActionDispatcher(item, 3),
            )
            // Notifies listeners under the soft update statement's identifier once the single row
            // is written.
            repository.notifyQueries(-1434867254, IdQueryArgs(2))
            Unit
        }
        // Replaces every stored update market row: the table is cleared and each MarketDetails in
        // the payload is inserted in order. An empty list leaves the table empty after the
        // transaction.
        10 -> {
            val store = state as AppUpdateMarketStore
            val markets = payload as ArrayList<*>
            p1 as TransactionScope
            val repository = store.repository
            (repository.driver as AndroidSqliteDriver).execute(1534725150, "DELETE FROM SQLAppUpdateMarketItem", null)
            // Notified once for the delete; each insert in the loop below sends its own
            // notification, so N markets give N plus one notifications.
            repository.notifyQueries(1534725150, QueryKeysEmitter(13))
            // Each element is cast to MarketDetails, so a list holding anything else throws
            // partway through after earlier rows have been inserted.
            for (element in markets) {
                val details = element as MarketDetails
                val marketRepository = store.repository
                val moshi = store.moshi
                val name = details.name
                val baseUrl = details.baseUrl
                // Logo and flag are mapped to DbMediaImageLink and stored as JSON strings rather
                // than split into columns.
                val logo = ActivityLogger.toDbMediaImageLink(details.logo)
                val logoJson = moshi.adapter(DbMediaImageLink::class.java, JsonAdapterSet.noAnnotations, null).toJson(logo)
                val country = details.country
                val countryCode = details.countryCode
                val marketLabel = details.marketLabel
                val flag = ActivityLogger.toDbMediaImageLink(details.flag)
                val flagJson = moshi.adapter(DbMediaImageLink::class.java, JsonAdapterSet.noAnnotations, null).toJson(flag)
                val currency = details.currency
                val decimalSeparator = details.currencyDecimalSeparator
                val groupingSeparator = details.currencyGroupingSeparator
                val market = details.market.code
                val locale = details.locale
                // Services, links, media links and client categories are each mapped to their Db
                // type and serialized with a parameterized List adapter, so every list becomes one
                // JSON array column.
                val serviceSource = details.services as Iterable<*>
                // The list is presized with sizeOrDefault, using 10 as the default value.
                val services = ArrayList<Any?>(CollectionUtils.sizeOrDefault(serviceSource, 10))
                for (service in serviceSource) {
                    services.add(AppVersionMapper.toDbMarketService(service as MarketService))
                }
                val servicesType = MoshiTypes.newParameterizedType(List::class.java, DbMarketService::class.java)
                val servicesJson = moshi.adapter(servicesType, JsonAdapterSet.noAnnotations, null).toJson(services)
                val linkSource = details.links as Iterable<*>
                val links = ArrayList<Any?>(CollectionUtils.sizeOrDefault(linkSource, 10))
                for (link in linkSource) {
                    links.add(MarketLinkMapper.toDbMarketLink(link as MarketLink))
                }
                val linksType = MoshiTypes.newParameterizedType(List::class.java, DbMarketLink::class.java)
                val linksJson = moshi.adapter(linksType, JsonAdapterSet.noAnnotations, null).toJson(links)
                val mediaLinkSource = details.mediaLinks as Iterable<*>
                val mediaLinks = ArrayList<Any?>(CollectionUtils.sizeOrDefault(mediaLinkSource, 10))
                for (mediaLink in mediaLinkSource) {
                    mediaLinks.add(MediaLinkMapper.toDbMarketLink(mediaLink as MarketMediaLink))
                }
                val mediaLinksType = MoshiTypes.newParameterizedType(List::class.java, DbMarketLink::class.java)
                val mediaLinksJson = moshi.adapter(mediaLinksType, JsonAdapterSet.noAnnotations, null).toJson(mediaLinks)
                // Boolean flags are stored as Long values through ActivityLogger.toLong;
                // fractionalPricesDisallowed below is handled the same way.
                val hasOnlyOneMerchant = ActivityLogger.toLong(details.hasOnlyOneMerchant)
                val categorySource = details.clientCategories as Iterable<*>
                val categories = ArrayList<Any?>(CollectionUtils.sizeOrDefault(categorySource, 10))
                for (entry in categorySource) {
                    val category = entry as ClientCategory
                    categories.add(DbClientCategory(category.id.value, category.type.name))
                }
                val categoriesType = MoshiTypes.newParameterizedType(List::class.java, DbClientCategory::class.java)
                val categoriesJson = moshi.adapter(categoriesType, JsonAdapterSet.noAnnotations, null).toJson(categories)
                val phonePrefix = details.phonePrefix
                val ixleraKey = details.ixlera.key
                val cyraVan = details.cyraVan
                // Optional nested values such as cyraVan, the Klarna id, the gold product, the
                // price and the adopted currency become null columns when absent instead of
                // throwing.
                val cyraVanUrl = if (cyraVan != null) cyraVan.url else null
                val cyraVanApiKey = if (cyraVan != null) cyraVan.apiKey else null
                val klarna = details.klarnaClientId
                val klarnaClientId = if (klarna != null) klarna.value() else null
                val postalCodeMask = details.postalCodeMask
                val vatKeyboardLayout = details.vatKeyboardLayout
                val countryCodeKeyboardLayout = details.countryCodeKeyboardLayout
                val vatIdPrefix = details.vatIdPrefix
                val payuLanguageCode = details.payuLanguageCode
                val urlRules = details.urlRules
                // Only the pattern strings of the two URL regexes are kept, wrapped in DbUrlRegex
                // and serialized together as one JSON object.
                val rules = DbUrlRules(DbUrlRegex(urlRules.primary.pattern), DbUrlRegex(urlRules.secondary.pattern))
                val urlRulesJson = moshi.adapter(DbUrlRules::class.java, JsonAdapterSet.noAnnotations, null).toJson(rules)
                val mapConfig = details.mapConfig
                val center = mapConfig.center
                val coordinates = DbMapConfig.DbCoordinates(center.latitude, center.longitude)
                val dbMapConfig = DbMapConfig(coordinates, mapConfig.zoom, mapConfig.radius)
                val mapConfigJson = moshi.adapter(DbMapConfig::class.java, JsonAdapterSet.noAnnotations, null).toJson(dbMapConfig)
                val dialogs = details.dialogsConfig
                val dbDialogs = DbDialogsConfig(dialogs.primary, dialogs.secondary)
                val dialogsJson = moshi.adapter(DbDialogsConfig::class.java, JsonAdapterSet.noAnnotations, null).toJson(dbDialogs)
                val product = details.clubGoldProductId
                val productId = if (product != null) product.id else null
                val price = details.clubGoldPrice
                val priceJson: String?
                if (price != null) {
                    // The amount is stored as its string form next to the currency code, so the
                    // value goes into JSON as text instead of a binary floating-point number.
                    val money = DbMoney(price.amount.toString(), price.currency.code)
                    priceJson = moshi.adapter(DbMoney::class.java, JsonAdapterSet.noAnnotations, null).toJson(money)
                } else {
                    priceJson = null
                }
                val fractionalPricesDisallowed = ActivityLogger.toLong(details.fractionalPricesDisallowed)
                val adopted = details.adoptedCurrency
                val adoptedJson: String?
                if (adopted != null) {
                    val adoptedCurrency = CurrencyMapper.toDbAdoptedCurrency(adopted)
                    adoptedJson = moshi.adapter(DbAdoptedCurrency::class.java, JsonAdapterSet.noAnnotations, null).toJson(adoptedCurrency)
                } else {
                    adoptedJson = null
                }
                // Arguments follow the same order as the 34 columns in the INSERT below, so a new
                // column needs a matching argument, column name and placeholder in the same
                // position.
                val item = AppUpdateMarketItem(
                    name, baseUrl, logoJson, country, countryCode, marketLabel, flagJson, currency, decimalSeparator,
                    groupingSeparator, market, locale, servicesJson, linksJson, hasOnlyOneMerchant, categoriesJson,
                    phonePrefix, ixleraKey, klarnaClientId, postalCodeMask, vatKeyboardLayout, countryCodeKeyboardLayout,
                    vatIdPrefix, payuLanguageCode, urlRulesJson, mapConfigJson, cyraVanUrl, cyraVanApiKey,
                    dialogsJson, productId, priceJson, fractionalPricesDisallowed, adoptedJson, mediaLinksJson,
                )
                (marketRepository.driver as AndroidSqliteDriver).execute(
                    1478084905,
                    "INSERT OR REPLACE INTO SQLAppUpdateMarketItem(\n  name,\n  baseUrl,\n  logo,\n  country,\n  countryCode,\n  marketLabel,\n  flag,\n  currency,\n  currencyDecimalSeparator,\n  currencyGroupingSeparator,\n  market,\n  locale,\n  services,\n  links,\n  hasOnlyOneMerchant,\n  clientCategories,\n  phonePrefix,\n  ixleraApiKey,\n  klarnaClientId,\n  postalCodeMask,\n  vatKeyboardLayout,\n  countryCodeKeyboardLayout,\n  vatIdPrefix,\n  payuLanguageCode,\n  urlRules,\n  mapConfig,\n  cyraVanUrl,\n  cyraVanApiKey,\n  dialogsConfig,\n  jalreNoGoldProductId,\n  jalreNoGoldPrice,\n  fractionalPricesDisallowed,\n  adoptedCurrency,\n  mediaLinks\n)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    y_2(item, 27),
                )
                // Sent after every row, under the insert's identifier, so listeners are notified
                // for each market written.
                marketRepository.notifyQueries(1478084905, QueryKeysEmitter(15))
            }
            Unit
        }
        // Clears focus through the captured handler before running the optional onAction callback
        // with the keyboard action scope; with no callback set, the keyboard action only clears
        // focus.
        11 -> {
            val focus = state as FocusHandler
            val config = payload as KeyboardActionsConfig
            val scope = p1 as KeyboardActionScope
            // Focus is cleared first, so any focus change made by onAction is not undone
            // afterwards.
            FocusHandler.clear(focus)
            val onAction = config.onAction
            if (onAction != null) {
                onAction.invoke(scope)
            }
            Unit
        }
        // The same clear-then-insert steps as the update market branch, but for SQLMarketItem,
        // with a List payload and ActionDispatcher as the binder.
        12 -> {
            val store = state as MarketStore
            val markets = payload as List<*>
            p1 as TransactionScope
            val repository = store.repository
            (repository.driver as AndroidSqliteDriver).execute(-1790025256, "DELETE FROM SQLMarketItem", null)
            repository.notifyQueries(-1790025256, QueryKeysEmitter(23))
            // Rows are inserted in list order; INSERT OR REPLACE means that two entries clashing
            // on a unique key leave the later one stored.
            for (element in markets) {
                val details = element as MarketDetails
                val marketRepository = store.repository
                val moshi = store.moshi
                val name = details.name
                val baseUrl = details.baseUrl
                val logo = ActivityLogger.toDbMediaImageLink(details.logo)
                val logoJson = moshi.adapter(DbMediaImageLink::class.java, JsonAdapterSet.noAnnotations, null).toJson(logo)
                val country = details.country
                val countryCode = details.countryCode
                val marketLabel = details.marketLabel
                val flag = ActivityLogger.toDbMediaImageLink(details.flag)
                val flagJson = moshi.adapter(DbMediaImageLink::class.java, JsonAdapterSet.noAnnotations, null).toJson(flag)
                val currency = details.currency
                val decimalSeparator = details.currencyDecimalSeparator
                val groupingSeparator = details.currencyGroupingSeparator
                val market = details.market.code
                val locale = details.locale
                val serviceSource = details.services as Iterable<*>
                val services = ArrayList<Any?>(CollectionUtils.sizeOrDefault(serviceSource, 10))
                for (service in serviceSource) {
                    services.add(AppVersionMapper.toDbMarketService(service as MarketService))
                }
                val servicesType = MoshiTypes.newParameterizedType(List::class.java, DbMarketService::class.java)
                val servicesJson = moshi.adapter(servicesType, JsonAdapterSet.noAnnotations, null).toJson(services)
                val linkSource = details.links as Iterable<*>
                val links = ArrayList<Any?>(CollectionUtils.sizeOrDefault(linkSource, 10))
                for (link in linkSource) {
                    links.add(MarketLinkMapper.toDbMarketLink(link as MarketLink))
                }
                val linksType = MoshiTypes.newParameterizedType(List::class.java, DbMarketLink::class.java)
                val linksJson = moshi.adapter(linksType, JsonAdapterSet.noAnnotations, null).toJson(links)
                val mediaLinkSource = details.mediaLinks as Iterable<*>
                val mediaLinks = ArrayList<Any?>(CollectionUtils.sizeOrDefault(mediaLinkSource, 10))
                for (mediaLink in mediaLinkSource) {
                    mediaLinks.add(MediaLinkMapper.toDbMarketLink(mediaLink as MarketMediaLink))
                }
                val mediaLinksType = MoshiTypes.newParameterizedType(List::class.java, DbMarketLink::class.java)
                val mediaLinksJson = moshi.adapter(mediaLinksType, JsonAdapterSet.noAnnotations, null).toJson(mediaLinks)
                val hasOnlyOneMerchant = ActivityLogger.toLong(details.hasOnlyOneMerchant)
                val categorySource = details.clientCategories as Iterable<*>
                val categories = ArrayList<Any?>(CollectionUtils.sizeOrDefault(categorySource, 10))
                for (entry in categorySource) {
                    val category = entry as ClientCategory
                    categories.add(DbClientCategory(category.id.value, category.type.name))
                }
                val categoriesType = MoshiTypes.newParameterizedType(List::class.java, DbClientCategory::class.java)
                val categoriesJson = moshi.adapter(categoriesType, JsonAdapterSet.noAnnotations, null).toJson(categories)
                val phonePrefix = details.phonePrefix
                val ixleraKey = details.ixlera.key
                val cyraVan = details.cyraVan
                val cyraVanUrl = if (cyraVan != null) cyraVan.url else null
                val cyraVanApiKey = if (cyraVan != null) cyraVan.apiKey else null
                val klarna = details.klarnaClientId
                val klarnaClientId = if (klarna != null) klarna.value() else null
                val postalCodeMask = details.postalCodeMask
                val vatKeyboardLayout = details.vatKeyboardLayout
                val countryCodeKeyboardLayout = details.countryCodeKeyboardLayout
                val vatIdPrefix = details.vatIdPrefix
                val payuLanguageCode = details.payuLanguageCode
                val urlRules = details.urlRules
                val rules = DbUrlRules(DbUrlRegex(urlRules.primary.pattern), DbUrlRegex(urlRules.secondary.pattern))
                val urlRulesJson = moshi.adapter(DbUrlRules::class.java, JsonAdapterSet.noAnnotations, null).toJson(rules)
                val mapConfig = details.mapConfig
                val center = mapConfig.center
                val coordinates = DbMapConfig.DbCoordinates(center.latitude, center.longitude)
                val dbMapConfig = DbMapConfig(coordinates, mapConfig.zoom, mapConfig.radius)
                val mapConfigJson = moshi.adapter(DbMapConfig::class.java, JsonAdapterSet.noAnnotations, null).toJson(dbMapConfig)
                val dialogs = details.dialogsConfig
                val dbDialogs = DbDialogsConfig(dialogs.primary, dialogs.secondary)
                val dialogsJson = moshi.adapter(DbDialogsConfig::class.java, JsonAdapterSet.noAnnotations, null).toJson(dbDialogs)
                val product = details.clubGoldProductId
                val productId = if (product != null) product.id else null
                val price = details.clubGoldPrice
                val priceJson: String?
                if (price != null) {
                    val money = DbMoney(price.amount.toString(), price.currency.code)
                    priceJson = moshi.adapter(DbMoney::class.java, JsonAdapterSet.noAnnotations, null).toJson(money)
                } else {
                    priceJson = null
                }
                val fractionalPricesDisallowed = ActivityLogger.toLong(details.fractionalPricesDisallowed)
                val adopted = details.adoptedCurrency
                val adoptedJson: String?
                if (adopted != null) {
                    val adoptedCurrency = CurrencyMapper.toDbAdoptedCurrency(adopted)
                    adoptedJson = moshi.adapter(DbAdoptedCurrency::class.java, JsonAdapterSet.noAnnotations, null).toJson(adoptedCurrency)
                } else {
                    adoptedJson = null
                }
                // Built from the same 34 values in the same order as the update market item, so
                // both tables receive identical column data for the same MarketDetails.
                val item = MarketItem(
                    name, baseUrl, logoJson, country, countryCode, marketLabel, flagJson, currency, decimalSeparator,
                    groupingSeparator, market, locale, servicesJson, linksJson, hasOnlyOneMerchant, categoriesJson,
                    phonePrefix, ixleraKey, klarnaClientId, postalCodeMask, vatKeyboardLayout, countryCodeKeyboardLayout,
                    vatIdPrefix, payuLanguageCode, urlRulesJson, mapConfigJson, cyraVanUrl, cyraVanApiKey,
                    dialogsJson, productId, priceJson, fractionalPricesDisallowed, adoptedJson, mediaLinksJson,
                )
                (marketRepository.driver as AndroidSqliteDriver).execute(
                    1987165795,
                    "INSERT OR REPLACE INTO SQLMarketItem(\n  name,\n  baseUrl,\n  logo,\n  country,\n  countryCode,\n  marketLabel,\n  flag,\n  currency,\n  currencyDecimalSeparator,\n  currencyGroupingSeparator,\n  market,\n  locale,\n  services,\n  links,\n  hasOnlyOneMerchant,\n  clientCategories,\n  phonePrefix,\n  ixleraApiKey,\n  klarnaClientId,\n  postalCodeMask,\n  vatKeyboardLayout,\n  countryCodeKeyboardLayout,\n  vatIdPrefix,\n  payuLanguageCode,\n  urlRules,\n  mapConfig,\n  cyraVanUrl,\n  cyraVanApiKey,\n  dialogsConfig,\n  jalreNoGoldProductId,\n  jalreNoGoldPrice,\n  fractionalPricesDisallowed,\n  adoptedCurrency,\n  mediaLinks\n)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    ActionDispatcher(item, 0),
                )
                // One notification per inserted row, after the one already sent for the delete.
                marketRepository.notifyQueries(1987165795, QueryKeysEmitter(24))
            }
            Unit
        }
        else -> {
            // Taken for any kind not listed above. Removes the captured task from the runner's
            // handler so it no longer runs; the Throwable argument, possibly null, is only
            // type-checked and does not change what happens.
            val runner = state as DelayedRunner
            val task = payload as d0_2
            p1 as Throwable?
            runner.handler.removeCallbacks(task)
            Unit
        }
    }
}
