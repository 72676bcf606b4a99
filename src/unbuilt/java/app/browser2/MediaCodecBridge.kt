/*
 * Groups several unrelated helpers behind one class: a Media3 codec-adapter factory, a Compose
 * content scale that only shrinks, Glide initializers that read media from a file descriptor, and
 * a chunk iterator that is always empty. The companion adds a byte-wise binary search over
 * newline-separated rules, browser-info JSON, and a launcher for the internal browser dialog.
 * createAdapter relies on createCodec and then configures and starts the codec in that order.
 * showInternalBrowser relies on browserInfoJson for the arguments it passes. The instance members
 * keep no state.
 */
package app.browser2

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.computeFillMinDimension
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.TraceUtil
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import app.browser.BaseBrowserDialog
import app.browser.InternalBrowserDialog
import app.browser.InternalBrowserDialogCompat
import app.callbacks3.IntegrationHost
import app.chunk.ChunkIterator
import app.database.AnalyticsEvent
import app.serialization.BrowserInfo
import app.serialization.BrowserType
import app.serialization.JsonProvider
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import io.sentry.hints.HintMarker
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.CoroutineContext
import pl.jaltavik.eobuwieapp.R

open class MediaCodecBridge() :
    MediaCodecAdapter.Factory,
    ContentScale,
    VideoDecoder.MediaInitializer<ParcelFileDescriptor>,
    HintMarker,
    ChunkIterator,
    CoroutineContext.Key<CoroutineContext.Element> {

    /**
     * The variant argument is not stored, so every instance behaves the same.
     */
    constructor(variant: Int) : this()

    /** Keeps the source size when it already fits, otherwise scales it down to fit. */
    override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor {
        if (srcSize.width <= dstSize.width && srcSize.height <= dstSize.height) {
            return ScaleFactor(1.0f, 1.0f)
        }
        // When the source does not fit, one uniform factor from computeFillMinDimension is used
        // for both axes. For example, a 400x200 source in a 200x200 box gives min(0.5, 1.0) = 0.5,
        // which yields 200x100.
        val scale = computeFillMinDimension(srcSize, dstSize)
        return ScaleFactor(scale, scale)
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        // The codec starts as null so the catch blocks can tell whether createCodec got far enough
        // to leave a codec that needs releasing.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            TraceUtil.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            TraceUtil.endSection()
            TraceUtil.beginSection("startCodec")
            codec.start()
            TraceUtil.endSection()
            // The adapter handed back wraps a codec that is already configured and started.
            return AnalyticsEvent(codec)
        } catch (e: IOException) {
            // A codec that fails during configure or start is released before the exception is
            // rethrown, so the caller never holds a half-built codec.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // PackageManager throws NameNotFoundException when no package has this name.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: ParcelFileDescriptor) {
        // The extractor reads straight from the descriptor's underlying file, without copying it.
        extractor.setDataSource(data.fileDescriptor)
    }

    override fun chunkStartTimeUs(): Long {
        // next() always returns false, so no chunk is ever current and both time accessors throw.
        throw NoSuchElementException()
    }

    override fun chunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun initialize(retriever: MediaMetadataRetriever, data: ParcelFileDescriptor) {
        retriever.setDataSource(data.fileDescriptor)
    }

    override fun next(): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun browserInfoJson(activity: Activity, host: IntegrationHost?): String {
            val browserType = BrowserType.INTERNAL_BROWSER
            val features = host?.settings?.features
            val environment = host?.settings?.environment
            val browserInfo = BrowserInfo.create(activity, false, browserType, features, environment)
            val json = JsonProvider.json()
            return json.encodeToString(BrowserInfo.serializer(), browserInfo)
        }

        /**
         * Binary search over the newline-separated [rules] for the entry equal to
         * [labels] joined with dots, starting at [labelIndex]; null when none matches.
         */
        @JvmStatic
        fun findRule(rules: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high are byte offsets into rules, with high exclusive. The rules must be
            // sorted byte-wise for the halving to be valid.
            var low = 0
            var high = rules.size
            while (low < high) {
                // Step back to the start of the line around the midpoint.
                var mid = (low + high) / 2
                // This walks back to the nearest newline at or before the midpoint, or to -1, so
                // start becomes the first byte of a line.
                while (mid > -1 && rules[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1
                var length = 1
                var end: Int
                // The forward scan has no bound, so every line, including the last, must end with
                // a newline.
                while (true) {
                    end = start + length
                    if (rules[end] == '\n'.code.toByte()) {
                        break
                    }
                    length++
                }
                val ruleLength = end - start

                var label = labelIndex
                var expectDot = false
                var labelByte = 0
                var ruleByte = 0
                var compare = 0
                // This loop compares the labels joined by dots with the rule, one byte at a time,
                // and stops at the first difference, at the end of the rule, or at the end of the
                // last label.
                while (true) {
                    val byte0: Int
                    if (expectDot) {
                        byte0 = '.'.code
                        expectDot = false
                    } else {
                        // Masking with 0xff compares bytes as unsigned values, which matches a
                        // byte-wise sort order.
                        byte0 = labels[label][labelByte].toInt() and 0xff
                    }
                    val byte1 = rules[start + ruleByte].toInt() and 0xff
                    compare = byte0 - byte1
                    if (compare != 0) {
                        break
                    }
                    ruleByte++
                    labelByte++
                    if (ruleByte == ruleLength) {
                        break
                    }
                    if (labels[label].size != labelByte) {
                        continue
                    }
                    if (label == labels.size - 1) {
                        break
                    }
                    // labelByte is set to -1 so the increment after the dot byte brings it to 0,
                    // the first byte of the next label.
                    label++
                    labelByte = -1
                    expectDot = true
                }

                // A positive compare means the labels sort after this line, so the search
                // continues past its newline. A negative compare falls through to high = mid.
                if (compare >= 0) {
                    if (compare > 0) {
                        low = end + 1
                        continue
                    }
                    // The labels matched the whole rule so far. The remaining lengths decide the
                    // result: equal means a match, labels left over means the rule is a prefix
                    // that sorts earlier, and fewer label bytes means the rule sorts later.
                    val ruleBytesLeft = ruleLength - ruleByte
                    var labelBytesLeft = labels[label].size - labelByte
                    label++
                    while (label < labels.size) {
                        // Later labels are counted at their full length, without their separating
                        // dots.
                        labelBytesLeft += labels[label].size
                        label++
                    }
                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            // For example, with rules "a\nb\nc\n" and labels ["b"], midpoint 3
                            // leads to the line "c", and 'b' < 'c' sets high to 3. Midpoint 1 then
                            // leads to the line "b", which matches with nothing left on either
                            // side and is returned.
                            return String(rules, start, ruleLength, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        @JvmStatic
        fun showInternalBrowser(
            activity: Activity,
            host: IntegrationHost?,
            url: String?,
            hideOnUrls: String?,
            hideAddressBar: Boolean?
        ) {
            val dialogTheme = R.style.FadingDialogTheme_KlarnaInAppSDK
            // Both fragment-manager flavours are searched under the same tag. A failed lookup, or
            // a fragment that is not a BaseBrowserDialog, counts as no existing dialog.
            val existing: BaseBrowserDialog? = try {
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.findFragmentByTag("InternalBrowserFragment") as? BaseBrowserDialog
                } else {
                    activity.fragmentManager.findFragmentByTag("InternalBrowserFragment") as? BaseBrowserDialog
                }
            } catch (e: Throwable) {
                null
            }
            // An existing dialog only receives new arguments. Its listeners and visibility are
            // left as they are.
            if (existing != null) {
                val browserInfo = browserInfoJson(activity, host)
                val sessionId = host?.settings?.session?.id
                val bundle = Bundle()
                bundle.putString("url_data", url)
                bundle.putString("hideOnUrls", hideOnUrls)
                bundle.putString("browser_info", browserInfo)
                // hideAddressBar must not be null on any path, because the !! throws otherwise.
                bundle.putBoolean("hideAddressBar", hideAddressBar!!)
                bundle.putString("session_id", sessionId)
                bundle.putInt("dialogTheme", dialogTheme)
                existing.updateArguments(bundle)
            } else {
                val browserInfo = browserInfoJson(activity, host)
                val dialog: BaseBrowserDialog
                // FragmentActivity gets the support-library dialog, and any other Activity gets
                // the compat variant. Both receive the same argument keys.
                if (activity is FragmentActivity) {
                    val sessionId = host?.settings?.session?.id
                    val fragment = InternalBrowserDialog()
                    dialog = fragment
                    val bundle = Bundle()
                    bundle.putString("url_data", url)
                    bundle.putString("hideOnUrls", hideOnUrls)
                    bundle.putString("browser_info", browserInfo)
                    bundle.putBoolean("hideAddressBar", hideAddressBar!!)
                    bundle.putString("session_id", sessionId)
                    bundle.putInt("dialogTheme", dialogTheme)
                    fragment.arguments = bundle
                } else {
                    val sessionId = host?.settings?.session?.id
                    val fragment = InternalBrowserDialogCompat()
                    dialog = fragment
                    val bundle = Bundle()
                    bundle.putString("url_data", url)
                    bundle.putString("hideOnUrls", hideOnUrls)
                    bundle.putString("browser_info", browserInfo)
                    bundle.putBoolean("hideAddressBar", hideAddressBar!!)
                    bundle.putString("session_id", sessionId)
                    bundle.putInt("dialogTheme", dialogTheme)
                    fragment.arguments = bundle
                }
                dialog.setEventListener(host?.eventListener)
                // The dismiss and show listeners are cleared, so only the host's event listener
                // receives callbacks.
                dialog.setOnDismissListener(null)
                dialog.setOnShowListener(null)
                // A dialog already shown under the tag is refreshed instead of being shown a
                // second time.
                if (dialog.isShown(activity, "InternalBrowserFragment")) {
                    dialog.refresh()
                } else {
                    dialog.show(activity, "InternalBrowserFragment")
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
            val name = configuration.codecInfo.name
            TraceUtil.beginSection("createCodec:$name")
            // An IOException from creating the codec reaches createAdapter while its codec is
            // still null, so nothing is released there.
            val codec = MediaCodec.createByCodecName(name)
            TraceUtil.endSection()
            return codec
        }
    }
}
