/*
 * Gathers unrelated adapter implementations behind one class. It creates typefaces with family
 * suffixes chosen by weight, and feeds a ByteBuffer to media extractors and metadata retrievers.
 * It picks an asynchronous or bridged codec track adapter, and recovers from native link errors by
 * re-unpacking library sources. It also copies a bundled asset into app-private storage and
 * decides whether the bundled copy is newer by parsing a version from each and comparing their
 * dates. Several overrides return fixed values or throw, and the typeface methods build their
 * results through the companion's createTypeface.
 */
package app.assets

import android.content.Context
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import androidx.customview.widget.d_2
import annotations.TypeAnnotation
import asynccodec.TextStyleHolder
import app.image.Key
import codec.AnalyticsEvent
import codec.AnimateOffsetStep
import codec.CategoryRepositoryFactory
import codec.CmsHeaderComponent
import com.facebook.soloader.c0_2
import com.facebook.soloader.c_2
import com.facebook.soloader.e0_2
import com.facebook.soloader.v_2
import com.facebook.soloader.w_2
import com.facebook.soloader.x_2
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import diskcache.FileResolver
import extractor.AnimateScaleStep
import extractor.CmsVisibilityRules
import extractor.OutputConfig
import fileio.FileContents
import io.sentry.android.core.z0_2
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClass
import loader.TypefaceLoader
import locking.FileLocks
import logging.ActivityLogger
import app.browser2.MediaCodecBridge
import mediasource.ByteBufferDataSource
import mediasource.MediaSourceSetter
import mime.OnDragBlock
import app.callbacks3.BuilderDelegate
import pool.Factory
import resource.ResourceSource
import steps.AnimateStartStep
import typeface.TypefaceStyles
import util.ApiClientProvider
import util.Logger
import v2.FontVariationKey
import v2.ProductDataSource
import v2.TypefaceProvider
import version.AssetVersion
import version.ParseResult

class AssetSourceHandler() : CmsHeaderComponent, d_2, FileResolver, MediaSourceSetter, TypefaceLoader, AnimateScaleStep, ResourceSource,
    AnimateStartStep, TypefaceProvider, Factory {

    // The argument is ignored.
    constructor(i: Int) : this()

    override fun resolveFile(f: Key): File? {
        return null
    }

    /**
     * Hands back the key string unchanged; the builder is not consulted.
     */
    override fun loadKey(s: String, builder: BuilderDelegate): Any {
        return s
    }

    /**
     * Tries a weight-suffixed family first and keeps it only if it differs from both default
     * typefaces for the style; otherwise it creates the plain family. Example: weight 300 gives
     * class 3, so "sans" is tried as "sans-light"; weight 450 gives 4, so "sans" is used
     * unchanged.
     */
    override fun createFromFamily(w: ProductDataSource, u: FontVariationKey, i: Int): Typeface {
        var f = w.family
        // Pick a family suffix from the weight class (weight / 100).
        val i2 = u.weight / 100
        // Classes 0–1 add "-thin", 2–3 "-light", 5 "-medium" and 8–10 "-black"; 4, 6–7 and
        // anything outside 0..10, negatives included, keep the bare family.
        f = if (i2 !in 0..1) {
            if (i2 !in 2..3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 !in 6..7) {
                            if (i2 !in 8..10) f else f + "-black"
                        } else f
                    } else f + "-medium"
                } else f
            } else f + "-light"
        } else f + "-thin"
        var f2: Typeface?
        if (f.isNotEmpty()) {
            f2 = createTypeface(f, u, i)
            // A result equal to a default typeface means the suffixed family was not found.
            if (f2 == Typeface.create(Typeface.DEFAULT, TypefaceStyles.resolveStyle(i, u)) || f2 == createTypeface(
                    null,
                    u,
                    i
                )
            ) f2 = null
        } else {
            f2 = null
        }
        // When the probe was discarded, the unsuffixed family goes through createTypeface, which
        // may still yield Typeface.DEFAULT.
        return f2 ?: createTypeface(w.family, u, i)
    }

    override fun create(): Any {
        return ArrayList<Any>()
    }

    override fun onPrepare(f: Key, event: AnalyticsEvent) {
    }

    /**
     * Returns false unless the error is a w_2 and not a v_2; otherwise calls d(2) on each source
     * that is an e0_2 but not a c_2, and returns true once all of them succeed.
     */
    override fun handleLinkError(e: UnsatisfiedLinkError, xs: Array<x_2>): Boolean {
        if (e !is w_2 || e is v_2) {
            return false
        } else {
            // A null name only drops the retry clause from the log message.
            val libraryName: String? = e.a
            z0_2.b(
                "SoLoader",
                "Reunpacking NonApk UnpackingSoSources due to " + e + (if (libraryName == null) "" else ", retrying for specific library $libraryName")
            )
            for (source in xs) {
                if (source is e0_2 && source !is c_2) {
                    try {
                        z0_2.b("SoLoader", "Runpacking " + source.b())
                        source.d(2)
                    } catch (e1: Exception) {
                        z0_2.c(
                            "SoLoader",
                            "Encountered an exception while reunpacking " + source.b() + " for library " + libraryName + ": ",
                            e1
                        )
                        // The first failure ends the loop, so later sources are not re-unpacked.
                        return false
                    }
                }
            }
        }
        return true
    }

    @Throws(IOException::class)
    override fun createTrackAdapter(j: CategoryRepositoryFactory): AnimateOffsetStep {
        // The asynchronous adapter is used only when sdkInt is 31 or higher; levels 23 to 30 also
        // take the MediaCodecBridge path.
        return if (ApiClientProvider.sdkInt >= 23 && ApiClientProvider.sdkInt >= 31) {
            val trackType = OnDragBlock.trackType(j.track.mimeType)
            Logger.debug(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + ApiClientProvider.trackTypeName(
                    trackType
                )
            )
            TextStyleHolder(trackType).createTrackAdapter(j)
        } else {
            MediaCodecBridge(0).createTrackAdapter(j)
        }
    }

    override fun configure(y: OutputConfig) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any) {
        // Any argument that is not a ByteBuffer fails here with ClassCastException before the
        // extractor is touched.
        val buffer = o as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun toResult(h: AssetVersion): ParseResult {
        val s = h as String
        throw java.lang.NullPointerException()
    }

    override fun createFallbackTypeface(i: Int, u: FontVariationKey): Typeface {
        // A null name means the result is Typeface.DEFAULT when i is 0 and u is DEFAULT, otherwise
        // the default family in the resolved style.
        return createTypeface(null as String?, u, i)
    }

    /**
     * A null asset does nothing. The existing file named by asset.b is deleted before the asset at
     * asset.a is opened. Any Throwable is logged and swallowed, so a failed copy can leave no file
     * or only part of one.
     */
    fun copyAssetToFile(context: Context, asset: c0_2?) {
        if (asset != null) {
            try {
                val fileName = asset.b
                context.deleteFile(fileName)
                context.assets.open(asset.a, 0).use { `is` ->
                    context.openFileOutput(fileName, 0).use { os ->
                        CmsPageMapper.copy(`is`, os)
                    }
                }
                // Streams are closed whether or not copying succeeds.
            } catch (e: Throwable) {
                ActivityLogger.logError(this, "Failed to copy from assets, error: ${e.message}")
            }
        }

    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        // Uses the same cast rule as setExtractorSource.
        val buffer = o as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun release() {
        throw UnsupportedOperationException()
    }

    /**
     * Returns true when the bundled asset's date is strictly later than the stored file's, or when
     * the stored file exists but does not parse. A null asset, a missing file, an unparseable
     * asset, a missing date or any thrown error give false.
     */
    fun isAssetNewer(context: Context, asset: c0_2?): Boolean {
        if (asset == null) {
            return false
        } else {
            try {
                val file = File(context.filesDir, asset.b)
                if (!file.exists()) {
                    return false
                }

                val parser = AssetVersionParser(0)
                // The read happens under FileLocks.lock, so it cannot interleave with other code
                // holding that lock.
                val fileContent = synchronized(FileLocks.lock) { FileContents.read(file) }

                // An unparseable stored file is reported as older than the asset.
                val fileVersion = parser.parse(fileContent) ?: return true
                val assetName = asset.a
                // The asset is read through the static application context instead of the context
                // argument, and it is null when no application is set.
                val assetContent = KlarnaMobileSDKCommon.application?.applicationContext?.let { appContext ->
                    appContext.assets.open(assetName, 0).use { InputStreamReader(it, Charsets.UTF_8).readText() }
                }

                val assetVersion = parser.parse(assetContent) ?: return false
                val assetDate = assetVersion.date()
                val fileDate = fileVersion.date()
                return if (assetDate != null && fileDate != null) {
                    // Equal dates compare as 0, so they give false.
                    assetDate.compareTo(fileDate) > 0
                } else {
                    false
                }
            } catch (e: Throwable) {
                ActivityLogger.logError(this, "Failed to compare asset (${asset.a}) with file (${asset.b}), error: ${e.message}")
                return false
            }
        }
    }

    override fun createSubtitleAdapter(i: Int, i1: Int): CmsVisibilityRules {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        var current: AssetSourceHandler? = null
        @JvmField
        val primary: AssetSourceHandler = AssetSourceHandler(0)
        @JvmField
        val secondary: AssetSourceHandler = AssetSourceHandler(0)

        @JvmStatic
        fun annotationClasses(t: KAnnotatedElement): Array<KClass<*>> {
            // Collects the type of each TypeAnnotation on the element, in order; an element
            // without any gives an empty array.
            return t.annotations.filterIsInstance<TypeAnnotation>().map { it.type }.toTypedArray()
        }

        @JvmStatic
        fun createTypeface(s: String?, u: FontVariationKey, i: Int): Typeface {
            if (i == 0 && u == FontVariationKey.DEFAULT && (s == null || s.length == 0)) {
                return Typeface.DEFAULT
            } else {
                val i2: Int = TypefaceStyles.resolveStyle(i, u)
                return if (s != null && s.length != 0) {
                    Typeface.create(s, i2)
                } else {
                    Typeface.defaultFromStyle(i2)
                }
            }
        }
    }
}
