/*
 * Combines browser discovery on Android with several small interface implementations.
 * createBrowserIntent builds a generic http VIEW intent, and getBrowserPackages queries activities
 * for it and keeps those that isHttpBrowser accepts. Other static helpers choose a retry delay or
 * a fallback request from a load failure, build an EntryRecord with masked defaults, and look up
 * an EntryType by key. Most instance overrides return constants or delegate, and toString depends
 * on kind.
 */
package app.assets

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.image.BitmapDecoder
import app.image.Options2
import app.ui.util.toLowerEnglish
import arrangement.ArrangementHelper
import arrangement.HorizontalArrangement
import buffer.SampleBuffer
import catalog.EntryType
import common.Holder
import datasource.CleartextBlockedException
import datasource.DataSourceError
import datasource.ResetScaleStep
import decode.AnimateXStep
import dimension.DensityScope
import androidx.compose.ui.unit.LayoutDirection
import gif.AnimatedGif
import gif.FrameSource
import io.sentry.android.core.z0_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import loader.FallbackState
import loader.ImageRequest
import loader.UnexpectedLoadException
import loading.AddressApi
import logging.ActivityLogger
import parser.MalformedDataException
import pool.BitmapStore
import record.EntryRecord
import resource.ResourceHolder
import retry.AddressFormField
import source.SampleSource
import timing.TimeConverter
import util.BufferFiles

/**
 * Util providing method(s) related to browser checking.
 *
 */
class BrowserUtil(@JvmField val kind: Int) :
    HorizontalArrangement,
    SampleSource,
    TimeConverter,
    AnimateXStep,
    AddressFormField,
    BitmapDecoder {

    companion object {

        /**
         * Shared instance with kind 16, which toString does not special-case, so it prints the
         * default Object representation.
         */
        @JvmField
        val SHARED = BrowserUtil(16)

        /**
         * Bit 0x2 nulls firstText, 0x4 secondText, 0x8 thirdText, 0x10 fourthText, 0x20 firstFlag,
         * 0x40 fifthText, 0x80 secondFlag, 0x100 thirdFlag and 0x200 fourthFlag; bit 0x1 and type
         * are never touched. For example, a mask of 0x6 passes null for firstText and secondText
         * and keeps everything else.
         */
        @JvmStatic
        fun createRecord(
            type: EntryType,
            firstText: String?,
            secondText: String?,
            thirdText: String?,
            fourthText: String?,
            firstFlag: Boolean?,
            fifthText: String?,
            secondFlag: Boolean?,
            thirdFlag: Boolean?,
            fourthFlag: Boolean?,
            defaultsMask: Int
        ): EntryRecord {
            // Each set bit in defaultsMask replaces the matching argument with null
            val fourthFlagValue = if ((defaultsMask and 0x200) != 0) null else fourthFlag
            val thirdFlagValue = if ((defaultsMask and 0x100) != 0) null else thirdFlag
            val secondFlagValue = if ((defaultsMask and 0x80) != 0) null else secondFlag
            val fifthTextValue = if ((defaultsMask and 0x40) != 0) null else fifthText
            val firstFlagValue = if ((defaultsMask and 0x20) != 0) null else firstFlag
            val fourthTextValue = if ((defaultsMask and 0x10) != 0) null else fourthText
            val thirdTextValue = if ((defaultsMask and 8) != 0) null else thirdText
            val secondTextValue = if ((defaultsMask and 4) != 0) null else secondText
            val firstTextValue = if ((defaultsMask and 2) != 0) null else firstText
            return EntryRecord(
                type,
                firstTextValue,
                secondTextValue,
                thirdTextValue,
                fourthTextValue,
                firstFlagValue,
                fifthTextValue,
                secondFlagValue,
                thirdFlagValue,
                fourthFlagValue
            )
        }

        /**
         * Both the entry key and name are lowercased with toLowerEnglish, so the match ignores
         * case; the first match in declaration order wins, and null is returned when nothing
         * matches.
         */
        @JvmStatic
        fun findEntryType(name: String): EntryType? =
            EntryType.entries.firstOrNull { it.key.toLowerEnglish() == name.toLowerEnglish() }

        /**
         * Uri.fromParts with an empty scheme-specific part yields a bare "http:" URI, so any
         * BROWSABLE activity that views http links can resolve it; getBrowserPackages uses this
         * intent as its query.
         */
        @JvmStatic
        fun createBrowserIntent(): Intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        /**
         * Offers a fallback only when a ResetScaleStep failure has response code 403, 404, 410,
         * 416, 500 or 503 and more than one location is still unexcluded; otherwise it returns
         * null.
         */
        @JvmStatic
        fun getFallbackSelection(fallbackState: FallbackState, info: AddressApi): ImageRequest? {
            // The cast requires the exception to be null or an IOException; anything else throws
            // ClassCastException here.
            val exception = info.exception as IOException?
            if (exception is ResetScaleStep) {
                val responseCode = exception.responseCode
                // With locationCount 3 and excludedCount 1 the difference is 2, so the request is
                // returned; with 2 and 1 it is 1, and the method falls through to null.
                if ((responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 ||
                        responseCode == 500 || responseCode == 503) &&
                    fallbackState.locationCount - fallbackState.excludedCount > 1
                ) {
                    return ImageRequest(2, 60000L)
                }
            }
            return null
        }

        /**
         * Returns the same large negative constant for the four listed exception types and for any
         * cause chain that contains a DataSourceError with reason 2008; otherwise it returns a
         * delay that grows by 1000 per error, capped at 5000.
         */
        @JvmStatic
        fun getRetryDelay(info: AddressApi): Long {
            var cause: Throwable? = info.exception as IOException?
            if (cause !is MalformedDataException && cause !is FileNotFoundException &&
                cause !is CleartextBlockedException && cause !is UnexpectedLoadException
            ) {
                DataSourceError.DEFAULT_REASON
                // Walks the whole cause chain, so a matching DataSourceError nested inside a
                // wrapper exception still counts.
                while (cause != null) {
                    if (cause is DataSourceError && cause.reason == 2008) {
                        return -9223372036854775807L
                    }
                    cause = cause.cause
                }
                // errorCount 1 gives 0, 3 gives 2000, and 7 or more gives the 5000 cap.
                return minOf((info.errorCount - 1) * 1000, 5000).toLong()
            }
            return -9223372036854775807L
        }

        /**
         * Checks whether the resolved activity is a browser that handles both the HTTP and HTTPS schemes.
         */
        @JvmStatic
        fun isHttpBrowser(resolveInfo: ResolveInfo): Boolean {
            val filter: IntentFilter? = resolveInfo.filter
            // The null authorities iterator requires a filter that is not limited to particular
            // hosts.
            if (filter != null && filter.hasAction(Intent.ACTION_VIEW) &&
                filter.hasCategory(Intent.CATEGORY_BROWSABLE) && filter.schemesIterator() != null &&
                filter.authoritiesIterator() == null
            ) {
                val iterator = resolveInfo.filter.schemesIterator()
                var hasHttp = false
                var hasHttps = false
                // Stops as soon as both schemes have been seen; a filter that lists only one of
                // them ends the loop and returns false.
                while (iterator.hasNext()) {
                    val scheme = iterator.next()
                    hasHttp = hasHttp || scheme == "http"
                    hasHttps = hasHttps || scheme == "https"
                    if (hasHttp && hasHttps) {
                        return true
                    }
                }
            }
            return false
        }
    }

    override fun checkError() {}

    override fun convert(time: Long): Long = time

    /**
     * Ignores holder and flags and reports the same fixed flag value and result code on every
     * call.
     */
    override fun readSample(holder: Holder, buffer: SampleBuffer, flags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun skip(positionUs: Long): Int = 0

    /**
     * Get all browser packages on the device that handle both the HTTP and HTTPS schemes.
     *
     * @param context the context to use when getting package manager.
     * @return a list of [ResolveInfo], an empty list if resolving the browsers fails,
     * or null if the package manager can't be obtained.
     */
    fun getBrowserPackages(context: Context): List<ResolveInfo>? {
        // The two nested try blocks separate the outcomes: a failure getting the package manager
        // returns null, while a failure querying or filtering returns an empty list; both are
        // logged.
        return try {
            val packageManager = context.packageManager
            try {
                // MATCH_ALL lifts the default-only restriction on matches, and GET_RESOLVED_FILTER
                // fills ResolveInfo.filter, which isHttpBrowser reads.
                val activities = packageManager.queryIntentActivities(
                    createBrowserIntent(),
                    PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
                )
                activities.filter { isHttpBrowser(it) }
            } catch (e: Throwable) {
                ActivityLogger.logError(
                    "BrowserUtil: Failed to resolve browser packages. Error: ${e.message}",
                    null,
                    6,
                    this
                )
                emptyList()
            }
        } catch (e: Throwable) {
            ActivityLogger.logError(
                "BrowserUtil: Failed to get all browsers. Error: ${e.message}",
                null,
                6,
                this
            )
            null
        }
    }

    override fun isReady(): Boolean = true

    fun minimumRetryCount(dataType: Int): Int {
        // Data type 7 gets twice the retry minimum of every other type.
        if (dataType == 7) {
            return 6
        }
        return 3
    }

    override fun arrange(
        density: DensityScope,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // Density and layout direction are ignored; placement is delegated with the final argument
        // fixed to false.
        ArrangementHelper.placeAtEnd(totalSize, sizes, outPositions, false)
    }

    override fun encodeStrategy(options: Options2): Int = 1

    override fun encode(data: Any, file: File, options: Options2): Boolean {
        // data must be a ResourceHolder that wraps an AnimatedGif whose frame source is a
        // FrameSource; otherwise a ClassCastException escapes, because only IOException is caught.
        val gif = (data as ResourceHolder).get() as AnimatedGif
        return try {
            // asReadOnlyBuffer gives a view with its own position, so writing it out leaves the
            // position of the decoder's buffer unchanged.
            BufferFiles.writeToFile((gif.state.frameSource as FrameSource).decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // The failure is logged only when the GifEncoder tag is loggable at WARN, and the
            // caller learns of it through the false return.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                z0_2.e("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun onDecoded(bitmap: Bitmap, pool: BitmapStore) {}

    override fun toString(): String {
        return when (kind) {
            1 -> "AbsoluteArrangement#Right"
            else -> super.toString()
        }
    }

    override fun onBoundsObtained() {}
}
