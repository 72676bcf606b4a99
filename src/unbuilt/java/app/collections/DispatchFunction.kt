/*
 * Runs one of many small actions chosen by an integer selector on a single untyped target, as a
 * no-argument function object. Each selector casts the target to the type it expects and then does
 * one of several things: wraps screen arguments for Koin injection, resets or reads UI state
 * holders, decodes an image into a drawable, or loads configuration, statistics, user and market
 * rows from database queries and maps them into app models. The instance holds no state of its
 * own; any state it touches belongs to the target. A target of the wrong type for its selector
 * fails with a ClassCastException at the cast.
 */
package app.collections

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.compose.runtime.z2_2

import coil.compose.AsyncImagePainter

import app.progress.DialogsConfig
import app.progress.CyraVanData
import app.progress.KlarnaClientId
import app.progress.MarketCode
import app.progress.MarketDetails
import app.progress.IxleraApiKey
import app.progress.UrlRegex
import app.progress.UrlRules

import app.pricing.ProductId

import app.update2.AppUpdateConfig

import app.navigation.destination.AppNavigator

import app.di17.EnableNotificationScreen

import app.category.CategoryId
import app.category.ClientCategory
import app.category.type.CategoryType

import app.onboarding3.AppearanceStepFragment

import app.config.toMapConfig

import app.flow.OnboardingGenderSelectScreen

import app.product4.ProductPageScreen

import app.menu.BottomBarPanelLoadCoroutine
import app.menu.BottomBarPanelViewModel

import app.state.ComposeState

import app.marker.OnboardingConsentStepScreen

import app.offer.ProductPageScreenState

import bitmap.cache.DrawableEntry
import bitmap.cache.ExifInputStream
import bitmap.cache.ImageDecodeTask
import bitmap.cache.ImageMimeTypes
import bitmap.cache.ImageScaleMode
import bitmap.cache.PaintHolder
import bitmap.cache.SizeInfo
import bitmap.cache.TaskState

import app.productdetails2.ProductPageViewModel

import app.data.repository.ClientSession
import app.data.repository.RecentSearchWriter
import app.data.repository.RecentSearchesCache
import app.data.repository.SettingsCache
import app.data.repository.UserCache

import app.repo.DataRepository

import app.onboarding.login.OnboardingLoginStepScreen

import app.onboarding2.OnboardingSplashScreen

import app.dimension.ImageScale
import app.dimension.ImageSize

import image.result.ImageResult

import com.valvotra.modivoapp.feature.productlisting.common.FiltersScreenArgs
import com.valvotra.modivoapp.lib.storage.model.category.DbClientCategory
import com.valvotra.modivoapp.lib.storage.model.config.DbAppVersion
import com.valvotra.modivoapp.lib.storage.model.market.DbAdoptedCurrency
import com.valvotra.modivoapp.lib.storage.model.market.DbDialogsConfig
import com.valvotra.modivoapp.lib.storage.model.market.DbMapConfig
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketLink
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketMediaLink
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketService
import com.valvotra.modivoapp.lib.storage.model.market.DbUrlRules
import com.valvotra.modivoapp.lib.storage.model.media.DbMediaImageLink
import com.valvotra.modivoapp.lib.storage.model.money.DbMoney

import org.koin.core.parameter.parametersOf

import app.di18.CoroutineTimer
import app.di18.TimeSource
import app.timing.valueFromContext

import app.ui.ModuleConfig
import app.ui.ModuleConfigImpl
import app.ui.ModuleHolder
import app.ui.ModuleKey
import app.ui.ScreenState

import image.decode.ExceptionHolder
import app.favorites.FavoriteStateHolder
import app.nodes.currentValueOf
import app.nodes.invalidateDraw
import app.nodes.invalidateLayer
import app.nodes.invalidateMeasurement
import image.util.ImageDimensionCalc
import app.io.SourceInputStream
import app.io.buffer
import app.money.Currency
import app.money.Price
import app.mappers.toAppVersion
import app.mappers.toMarketService
import app.media.toMarketMediaLink
import app.currency.toAdoptedCurrency
import app.stats.ApplicationStats
import app.shared.ViewHolderState
import app.shared.fromSQLType
import app.shared.toMarketLink
import app.shared.toMediaImage
import app.storage.json.deserialize
import app.storage.json.deserializeList
import app.user.mapping.toUser
import app.exif.ExifParser
import kotlinx.coroutines.CoroutineScope
import app.coroutines.runBlocking
import cart.CartComponentViewModelArgs
import app.lists.immutableCopy
import java.math.BigDecimal
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

/**
 * Pairs a receiver with a case number so that one class can stand in for many lambdas; both fields
 * are fixed at construction and every call to invoke repeats the same action on the same target.
 */
class DispatchFunction(
    val target: Any?,
    val selector: Int,
) : () -> Any? {
    /**
     * Dispatches on selector; numbers 0 to 27 have their own case, and every other value, negative
     * ones included, falls to the market-list query at the end. The return type is Any?, so
     * callers must cast the result to what their case produces.
     */
    override fun invoke(): Any? {
        when (selector) {
            // Returns a fresh iterator on each call, so repeated calls restart the iteration from
            // the beginning of the iterable.
            0 -> return (target as Iterable<*>).iterator()
            1 -> return run {
                val screen = target as OnboardingSplashScreen
                // Wraps the screen's splash arguments in a Koin parameter holder, which is how
                // these arguments reach the constructor of an injected dependency.
                parametersOf(screen.splashOnboardingArgs)
            }
            2 -> {
                val appNavigator = target as AppNavigator
                appNavigator.openHome()
                // Returns Unit so that a side-effect-only case still gives invoke a non-null
                // value.
                return Unit
            }
            3 -> return run {
                val screen = target as EnableNotificationScreen
                parametersOf(screen.enableNotificationsArgs)
            }
            // Passes only the scope's coroutine context on, not the scope itself; the result is
            // whatever valueFromContext returns for that context.
            4 -> return valueFromContext((target as CoroutineScope).coroutineContext)
            5 -> {
                val receiver = target as CoroutineTimer
                // Falls back to 0 when there is no time source. The state value is read as a
                // Number and widened to Long, so any numeric state type works; a non-numeric value
                // throws a ClassCastException.
                receiver.duration = receiver.timeSource?.let { (it.durationState.value as Number).toLong() } ?: 0L
                return Unit
            }
            6 -> return (target as TimeSource).read()
            7 -> {
                // Clears the callback before the three invalidations, so the redraw, relayout and
                // remeasure that follow happen with no callback attached. The case returns true.
                val state = target as ViewHolderState
                state.callback = null
                invalidateDraw(state)
                invalidateLayer(state)
                invalidateMeasurement(state)
                return true
            }
            8 -> return run {
                val fragment = target as AppearanceStepFragment
                parametersOf(fragment.onboardingAppearanceStepArgs)
            }
            9 -> {
                (target as ScreenState).onClose.invoke()
                return true
            }
            10 -> {
                val moduleHolder = target as ModuleHolder
                // Reads the holder's current ModuleConfig for ModuleKey.local; the cast allows
                // null, so an absent value is accepted rather than failing.
                val r = currentValueOf(moduleHolder, ModuleKey.local) as ModuleConfig?
                moduleHolder.config = r
                // Keeps config and configImpl consistent: both are null together, or configImpl is
                // built from exactly the four fields of the config just read.
                moduleHolder.configImpl = if (r != null) {
                    ModuleConfigImpl(r.context, r.density, r.color, r.padding)
                } else {
                    null
                }
                return Unit
            }
            11 -> return run {
                val screen = target as OnboardingGenderSelectScreen
                parametersOf(screen.onboardingCategoryStepArgs)
            }
            12 -> return run {
                val screen = target as ProductPageScreen
                parametersOf(screen.args)
            }
            // Takes the index of the first snapshot entry, or -1 when the snapshot is empty, so
            // callers can test for -1 instead of handling null.
            13 -> return (target as FavoriteStateHolder).snapshot().entries.firstOrNull()?.index ?: -1
            14 -> {
                val viewModel = target as BottomBarPanelViewModel
                val coroutine = BottomBarPanelLoadCoroutine(viewModel, null)
                // Builds a new load coroutine for this view model on each call, passes it to
                // runBlocking with an empty context, and returns runBlocking's result.
                return runBlocking(EmptyCoroutineContext, coroutine)
            }
            15 -> return run {
                val args = target as FiltersScreenArgs
                val appliedFilters = args.appliedFilters
                val userAppliedFilters = args.userAppliedFilters
                val currentSortOrderType = args.currentSortOrderType
                // Combines the three argument hashes with the usual multiply-by-31 scheme, so
                // equal arguments always hash alike while their order changes the result. With
                // hashes 1, 2 and 3 the steps give 1, then 33, then 1026. Int arithmetic wraps
                // silently on overflow.
                var r = appliedFilters.hashCode()
                r = r * 31 + userAppliedFilters.hashCode()
                r = (r * 31) + currentSortOrderType.hashCode()
                r
            }
            16 -> return (target as ComposeState).current
            17 -> {
                val asyncImagePainter = target as AsyncImagePainter
                // The painter's field is cast to z2_2, and its value is then cast to ImageResult;
                // if either type does not match, the cast throws rather than returning null.
                val state = asyncImagePainter.n as z2_2<*>
                return state.value as ImageResult
            }
            18 -> return run {
                val screen = target as OnboardingConsentStepScreen
                parametersOf(screen.args)
            }
            19 -> {
                val receiver = target as ImageDecodeTask
                // The decode runs in two passes over one shared Options object: a bounds-only pass
                // fills outWidth, outHeight, outMimeType and outConfig, and the second, full pass
                // then uses the input fields derived from those values.
                val options = BitmapFactory.Options()
                val requestOptions = receiver.options
                val imageSource = receiver.source
                // Every read from the image source goes through the exception holder; after each
                // decode pass the recorded exception is rethrown, so an I/O failure surfaces as an
                // exception instead of as a null or partial bitmap.
                val exceptionHolder = ExceptionHolder(imageSource.source())
                val bufferedSource = buffer(exceptionHolder)

                // Read only the bounds and MIME type first.
                options.inJustDecodeBounds = true
                // Reads the bounds through a peeked stream, and the full decode at the end reads
                // from bufferedSource itself.
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                val throwable = exceptionHolder.exception
                if (throwable != null) throw throwable

                // Must be reset before the full decode; left true, the second decodeStream would
                // again return only bounds and no bitmap.
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // Chooses whether to read EXIF orientation: DEFAULT never reads it, PRECISE reads
                // it only when the MIME type found in the bounds pass is in the supported set, and
                // ALWAYS reads it for every format.
                val readOrientation = when (receiver.orientationPolicy) {
                    ImageScaleMode.DEFAULT -> false
                    ImageScaleMode.PRECISE -> mimeType != null && mimeType in ImageMimeTypes.supported
                    ImageScaleMode.ALWAYS -> true
                }
                val exifData = if (readOrientation) {
                    val exif = ExifParser(ExifInputStream(SourceInputStream(bufferedSource.peek(), 1)))
                    val orientation = exif.orientation()
                    // Orientation values 2, 4, 5 and 7 count as mirrored. The rotation comes from
                    // the second mapping: 3 and 4 give 180 degrees, 5 and 8 give 270, 6 and 7 give
                    // 90, and anything else gives 0. For example, 7 means mirrored plus 90
                    // degrees, and 4 means mirrored plus 180.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exif.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    TaskState(flipped, degrees)
                } else {
                    TaskState.DEFAULT
                }
                // In what follows, version holds the rotation in degrees and ready holds the
                // mirror flag.
                val version = exifData.rotationDegrees
                val ready = exifData.isFlipped
                val throwable2 = exceptionHolder.exception
                if (throwable2 != null) throw throwable2

                options.inMutable = false

                val colorSpace = requestOptions.colorSpace
                val context = requestOptions.context
                val size = requestOptions.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }

                options.inPremultiplied = requestOptions.premultiplied

                var config = requestOptions.config
                // A mirrored or rotated image is later redrawn through a Canvas into a new bitmap,
                // so in that case a missing or HARDWARE config becomes ARGB_8888.
                if (ready || version > 0) {
                    if (config == null || config == Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.ARGB_8888
                    }
                }
                if (requestOptions.allowRgb565) {
                    // RGB_565 is used only for JPEG, which has no alpha channel, and only when the
                    // config is ARGB_8888 at this point; an explicitly requested other config is
                    // left unchanged.
                    if (config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                        config = Bitmap.Config.RGB_565
                    }
                }
                // When the bounds pass reports an RGBA_F16 source, F16 is kept unless HARDWARE was
                // asked for, so that wide-range pixel data is not narrowed to the requested
                // config.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = imageSource.metadata()
                // For original size with density metadata, the decoder scales by the ratio of the
                // source density to the display density instead of by a computed sample size.
                if (metadata is SizeInfo && size == ImageSize.ORIGINAL) {
                    // Keep the original size and scale by the source density.
                    options.apply {
                        inSampleSize = 1
                        inScaled = true
                        inDensity = metadata.density()
                        inTargetDensity = context.resources.displayMetrics.densityDpi
                    }
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // Swap the width and height of the source if the image is rotated.
                    val swappedOutWidth = if (version == 90 || version == 270) options.outHeight else options.outWidth
                    val swappedOutHeight = if (version == 90 || version == 270) options.outWidth else options.outHeight

                    val scale = requestOptions.scale
                    // Converts a requested size to pixels with the scale; an ORIGINAL size uses
                    // the orientation-swapped source size, which gives a sample size of 1 and a
                    // ratio of exactly 1.0.
                    val outWidth = if (size == ImageSize.ORIGINAL) swappedOutWidth else ImageDimensionCalc.toPx(size.width, scale)
                    val outHeight = if (size == ImageSize.ORIGINAL) swappedOutHeight else ImageDimensionCalc.toPx(size.height, scale)

                    // Calculate the pow2 sample size.
                    val widthSampleSize = Integer.highestOneBit(swappedOutWidth / outWidth)
                    val heightSampleSize = Integer.highestOneBit(swappedOutHeight / outHeight)
                    val sampleSize = when (scale) {
                        // FILL takes the smaller factor so that both sides stay at least as large
                        // as the target. FIT takes the larger factor so that both sides fit within
                        // it. Example: 4000x3000 into 1000x1000 gives factors 4 and 2, so FILL
                        // samples by 2 and FIT samples by 4.
                        ImageScale.FILL -> minOf(widthSampleSize, heightSampleSize)
                        ImageScale.FIT -> maxOf(widthSampleSize, heightSampleSize)
                    }.coerceAtLeast(1)
                    options.inSampleSize = sampleSize

                    // Calculate the remaining scale after sampling.
                    val widthPercent = outWidth / (swappedOutWidth / sampleSize.toDouble())
                    val heightPercent = outHeight / (swappedOutHeight / sampleSize.toDouble())
                    var percentScale = when (scale) {
                        ImageScale.FILL -> maxOf(widthPercent, heightPercent)
                        ImageScale.FIT -> minOf(widthPercent, heightPercent)
                    }
                    // When an inexact size is allowed, upscaling is capped at 1.0, so the decoder
                    // only ever shrinks the image and never enlarges it.
                    if (requestOptions.allowInexactSize && percentScale > 1.0) {
                        percentScale = 1.0
                    }

                    // Set the densities to scale the bitmap.
                    val isExact = percentScale == 1.0
                    options.inScaled = !isExact
                    if (!isExact) {
                        // BitmapFactory scales by inTargetDensity / inDensity. Keeping one side at
                        // Int.MAX_VALUE keeps the ratio as precise as an Int pair allows: a scale
                        // of 0.667 yields a target density near two thirds of MAX_VALUE, and a
                        // scale of 2.0 yields an inDensity of half of MAX_VALUE.
                        if (percentScale > 1.0) {
                            options.inDensity = (Integer.MAX_VALUE / percentScale).roundToInt()
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = (Integer.MAX_VALUE * percentScale).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // The use block closes the buffered source after this decode, even when decoding
                // throws, so no later step reads from it.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                val throwable3 = exceptionHolder.exception
                if (throwable3 != null) throw throwable3
                var bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Sets the bitmap's density to the display's, so it is drawn at the pixel size it
                // was decoded to rather than rescaled again when shown.
                bitmap.density = context.resources.displayMetrics.densityDpi

                if (ready || version > 0) {
                    // Builds the transform about the bitmap's centre: it mirrors horizontally
                    // first and then rotates, which matches the order in the orientation table
                    // above.
                    val matrix = Matrix()
                    val cx = bitmap.width / 2F
                    val cy = bitmap.height / 2F
                    if (ready) matrix.postScale(-1F, 1F, cx, cy)
                    if (version > 0) matrix.postRotate(version.toFloat(), cx, cy)
                    val result = RectF(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Rotating about the centre can push the bounds off the origin, so the mapped
                    // rectangle gives the shift needed. For a 100x50 bitmap turned 90 degrees, the
                    // bounds become left 25 and top -25, and the image is translated by (-25, 25).
                    matrix.mapRect(result)
                    if (result.left != 0F || result.top != 0F) {
                        matrix.postTranslate(-result.left, -result.top)
                    }
                    // Quarter turns swap the output's width and height; 180 degrees and
                    // mirror-only keep them. A null config falls back to ARGB_8888.
                    val transformed = if (version == 90 || version == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, PaintHolder.paint)
                    // The source bitmap is recycled once it has been drawn, so only the
                    // transformed bitmap is kept and wrapped below.
                    bitmap.recycle()
                    bitmap = transformed
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the bitmap was sampled down or density-scaled, meaning it
                // is not at the source's full resolution.
                return DrawableEntry(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            // Reads the current screen state and returns an immutable copy of its size variants; a
            // state of another type fails the cast.
            20 -> return immutableCopy(((target as ProductPageViewModel).state.value as ProductPageScreenState).sizeVariants)
            21 -> return run {
                val repository = target as RecentSearchWriter
                val selectById = repository.queries.selectById()
                // Yields null when the query finds no row. With a row, hardExpirationDate is read
                // as epoch milliseconds, and each version column that is present is decoded from
                // JSON; configUpdateRequired is always false here.
                selectById.executeAsOneOrNull()?.let {
                    val t = Date(it.hardExpirationDate)
                    val deserialize = it.androidLatestVersion?.deserialize<DbAppVersion>(repository.moshi)?.toAppVersion()
                    val deserialize2 = it.androidForceUpdateToMinVersion?.deserialize<DbAppVersion>(repository.moshi)?.toAppVersion()
                    AppUpdateConfig(
                        lastUpdateDate = t,
                        configUpdateRequired = false,
                        latestVersion = deserialize,
                        forceUpdateToVersion = deserialize2,
                        version = it.configVersion,
                    )
                }
            }
            22 -> return run {
                val queries = (target as SettingsCache).queries
                val selectById = queries.selectById()
                selectById.executeAsOneOrNull()?.let {
                    // The Long counters are narrowed with toInt, so a value outside the Int range
                    // wraps instead of failing; no row gives null.
                    ApplicationStats(
                        appLaunchCount = it.appLaunchCount.toInt(),
                        pushDenialCount = it.pushDenialCount.toInt(),
                        lastPushDenialAppLaunchCount = it.lastPushDenialAppLaunchCount.toInt(),
                        homePushOpenCount = it.homePushOpenCount.toInt(),
                    )
                }
            }
            23 -> return run {
                val session = target as ClientSession
                val selectById = session.queries.selectById()
                // Maps a row into AppUpdateConfig the same way as case 21, but through the
                // session's queries and Moshi instance.
                selectById.executeAsOneOrNull()?.let {
                    val t = Date(it.hardExpirationDate)
                    val deserialize = it.androidLatestVersion?.deserialize<DbAppVersion>(session.moshi)?.toAppVersion()
                    val deserialize2 = it.androidForceUpdateToMinVersion?.deserialize<DbAppVersion>(session.moshi)?.toAppVersion()
                    AppUpdateConfig(
                        lastUpdateDate = t,
                        configUpdateRequired = false,
                        latestVersion = deserialize,
                        forceUpdateToVersion = deserialize2,
                        version = it.configVersion,
                    )
                }
            }
            24 -> return run {
                val cache = target as RecentSearchesCache
                val queries = cache.queries
                // Maps every market row: JSON columns are decoded with the cache's Moshi, optional
                // list columns become empty lists when null, and a category type string that
                // matches no CategoryType constant throws from valueOf.
                val markets =
                    queries
                        .selectAll()
                        .executeAsList()
                        .map {
                            MarketDetails(
                                name = it.name,
                                baseUrl = it.baseUrl,
                                logo = it.logo.deserialize<DbMediaImageLink>(cache.moshi).toMediaImage(),
                                country = it.country,
                                countryCode = it.countryCode,
                                marketLabel = it.marketLabel,
                                flag = it.flag.deserialize<DbMediaImageLink>(cache.moshi).toMediaImage(),
                                currency = it.currency,
                                currencyDecimalSeparator = it.currencyDecimalSeparator,
                                currencyGroupingSeparator = it.currencyGroupingSeparator,
                                market = MarketCode(it.market),
                                locale = it.locale,
                                services = it.services
                                    .deserializeList<DbMarketService>(cache.moshi)
                                    .map(DbMarketService::toMarketService),
                                links = it.links?.deserializeList<DbMarketLink>(cache.moshi)?.map(
                                    DbMarketLink::toMarketLink,
                                ) ?: emptyList(),
                                mediaLinks = it.mediaLinks?.deserializeList<DbMarketMediaLink>(cache.moshi)?.map(
                                    DbMarketMediaLink::toMarketMediaLink,
                                ) ?: emptyList(),
                                hasOnlyOneMerchant = it.hasOnlyOneMerchant.fromSQLType,
                                clientCategories = it.clientCategories?.deserializeList<DbClientCategory>(cache.moshi)?.map { category ->
                                    ClientCategory(CategoryId(category.id), CategoryType.valueOf(category.type))
                                } ?: emptyList(),
                                phonePrefix = it.phonePrefix,
                                ixleraApiKey = IxleraApiKey(it.ixleraApiKey),
                                cyraVanData = if (it.cyraVanUrl == null || it.cyraVanApiKey == null) null else {
                                    CyraVanData(
                                        url = it.cyraVanUrl,
                                        apiKey = it.cyraVanApiKey,
                                    )
                                },
                                klarnaClientId = it.klarnaClientId?.let { KlarnaClientId(it) },
                                postalCodeMask = it.postalCodeMask,
                                vatNumberKeyboardLayout = it.vatKeyboardLayout,
                                countryCodeKeyboardLayout = it.countryCodeKeyboardLayout,
                                vatIdPrefix = it.vatIdPrefix,
                                payuLanguageCode = it.payuLanguageCode,
                                urlRules = it.urlRules.deserialize<DbUrlRules>(cache.moshi).let { rules ->
                                    UrlRules(
                                        UrlRegex(rules.allowUrlRegex.value),
                                        UrlRegex(rules.requiresAuthRegex.value),
                                    )
                                },
                                mapConfig = it.mapConfig.deserialize<DbMapConfig>(cache.moshi).toMapConfig(),
                                dialogsConfig = it.dialogsConfig
                                    ?.deserialize<DbDialogsConfig>(cache.moshi)
                                    ?.let { config ->
                                        DialogsConfig(
                                            shouldEnableRateAppThankYouPage = config.rateAppThankYouPage,
                                            shouldEnableEnableNotificationsThankYouPage = config.enableNotificationsThankYouPage,
                                        )
                                    }
                                    ?: DialogsConfig(
                                        shouldEnableRateAppThankYouPage = true,
                                        shouldEnableEnableNotificationsThankYouPage = true,
                                    ),
                                jalreNoGoldProductId = it.jalreNoGoldProductId?.let(::ProductId),
                                jalreNoGoldPrice = it.jalreNoGoldPrice?.deserialize<DbMoney>(cache.moshi)?.let { money ->
                                    Price(BigDecimal(money.value), Currency(money.currency))
                                },
                                fractionalPricesDisallowed = it.fractionalPricesDisallowed.fromSQLType,
                                adoptedCurrency = it.adoptedCurrency?.deserialize<DbAdoptedCurrency>(cache.moshi)?.toAdoptedCurrency(),
                            )
                        }
                // The mapped list is stored in the cache even when it is empty, while the return
                // value is null for an empty list, so callers can treat null as meaning no
                // markets.
                cache.items = markets
                markets.takeIf { it.isNotEmpty() }
            }
            25 -> return run {
                val cache = target as UserCache
                val queries = cache.userQueries
                val selectById = queries.selectById()
                val executeAsOneOrNull = selectById.executeAsOneOrNull()
                // Caches whatever was loaded, including null when no row exists, so a missing user
                // also replaces any earlier cached user.
                val user = executeAsOneOrNull?.toUser(cache.moshi)
                cache.user = user
                user
            }
            // Passes the cart arguments object itself as the single Koin parameter, without taking
            // any field from it.
            26 -> return parametersOf((target as CartComponentViewModelArgs))
            27 -> return run {
                val screen = target as OnboardingLoginStepScreen
                parametersOf(screen.args)
            }
            else -> return run {
                val repository = target as DataRepository
                // Maps the market rows with the same rules as case 24 but through the repository's
                // DAO and Moshi instance; it returns null for an empty result and stores nothing
                // in a cache.
                repository.dao.selectAll().executeAsList()
                    .map {
                        MarketDetails(
                            name = it.name,
                            baseUrl = it.baseUrl,
                            logo = it.logo.deserialize<DbMediaImageLink>(repository.moshi).toMediaImage(),
                            country = it.country,
                            countryCode = it.countryCode,
                            marketLabel = it.marketLabel,
                            flag = it.flag.deserialize<DbMediaImageLink>(repository.moshi).toMediaImage(),
                            currency = it.currency,
                            currencyDecimalSeparator = it.currencyDecimalSeparator,
                            currencyGroupingSeparator = it.currencyGroupingSeparator,
                            market = MarketCode(it.market),
                            locale = it.locale,
                            services = it.services
                                .deserializeList<DbMarketService>(repository.moshi)
                                .map(DbMarketService::toMarketService),
                            links = it.links?.deserializeList<DbMarketLink>(repository.moshi)?.map(
                                DbMarketLink::toMarketLink,
                            ) ?: emptyList(),
                            mediaLinks = it.mediaLinks?.deserializeList<DbMarketMediaLink>(repository.moshi)?.map(
                                DbMarketMediaLink::toMarketMediaLink,
                            ) ?: emptyList(),
                            hasOnlyOneMerchant = it.hasOnlyOneMerchant.fromSQLType,
                            clientCategories = it.clientCategories?.deserializeList<DbClientCategory>(repository.moshi)?.map { category ->
                                ClientCategory(CategoryId(category.id), CategoryType.valueOf(category.type))
                            } ?: emptyList(),
                            phonePrefix = it.phonePrefix,
                            ixleraApiKey = IxleraApiKey(it.ixleraApiKey),
                            cyraVanData = if (it.cyraVanUrl == null || it.cyraVanApiKey == null) null else {
                                CyraVanData(
                                    url = it.cyraVanUrl,
                                    apiKey = it.cyraVanApiKey,
                                )
                            },
                            klarnaClientId = it.klarnaClientId?.let { KlarnaClientId(it) },
                            postalCodeMask = it.postalCodeMask,
                            vatNumberKeyboardLayout = it.vatKeyboardLayout,
                            countryCodeKeyboardLayout = it.countryCodeKeyboardLayout,
                            vatIdPrefix = it.vatIdPrefix,
                            payuLanguageCode = it.payuLanguageCode,
                            urlRules = it.urlRules.deserialize<DbUrlRules>(repository.moshi).let { rules ->
                                UrlRules(
                                    UrlRegex(rules.allowUrlRegex.value),
                                    UrlRegex(rules.requiresAuthRegex.value),
                                )
                            },
                            mapConfig = it.mapConfig.deserialize<DbMapConfig>(repository.moshi).toMapConfig(),
                            dialogsConfig = it.dialogsConfig?.deserialize<DbDialogsConfig>(repository.moshi)?.let { config ->
                                DialogsConfig(
                                    shouldEnableRateAppThankYouPage = config.rateAppThankYouPage,
                                    shouldEnableEnableNotificationsThankYouPage = config.enableNotificationsThankYouPage,
                                )
                            }
                                ?: DialogsConfig(
                                    shouldEnableRateAppThankYouPage = true,
                                    shouldEnableEnableNotificationsThankYouPage = true,
                            ),
                            jalreNoGoldProductId = it.jalreNoGoldProductId?.let(::ProductId),
                            jalreNoGoldPrice = it.jalreNoGoldPrice?.deserialize<DbMoney>(repository.moshi)?.let { money ->
                                Price(BigDecimal(money.value), Currency(money.currency))
                            },
                            fractionalPricesDisallowed = it.fractionalPricesDisallowed.fromSQLType,
                            adoptedCurrency = it.adoptedCurrency?.deserialize<DbAdoptedCurrency>(repository.moshi)
                                ?.toAdoptedCurrency(),
                        )
                    }
                    .takeIf { it.isNotEmpty() }
            }
        }
    }
}
