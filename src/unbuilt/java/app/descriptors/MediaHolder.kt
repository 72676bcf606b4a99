package app.descriptors

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.view.menu.f_2
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.p_2
import androidx.appcompat.widget.s2_2
import androidx.compose.runtime.Composer
import bitmapcache.BitmapCache
import bitmapcache.CachedBitmap
import bitmaps.ViewRegistryUtils
import boxes.StateBox
import buttons.ButtonStyle
import coil.memory.MemoryCache
import com.appsflyer.internal.e_2
import contexts.ContextBinding
import disposables.Disposable
import app.image.Options2
import app.image.ResourceEncoder
import errors.CompositeError
import extraction.CryptoData
import androidx.media3.extractor.ExtractorInput
import pool.Factory
import app.brush.FontWeights
import initial.InitialState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Optional
import java.util.concurrent.atomic.AtomicLong
import jobs.DecodeJob
import jobs.DecodeJobFactory
import jobs.DiskCacheProvider
import jobs.EngineJob
import jobs.EngineJobFactory
import kotlin.jvm.functions.Function1
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import layoutnodes.MeasuringNode
import loading.SequenceableLoader
import logging.LogSink
import logging.Logger2
import logging.LoggerDefaults
import app.range.AdvertiserIdMapper
import matroska.MkvExtractor
import matroska.MkvTrack
import media.MediaComponent
import modelloading.DataOpener
import modelloading.LoaderFactoryRegistry
import modelloading.ModelCache
import modelloading.ModelLoader
import modelloading.ModelLoaderFactory
import modelloading.OpenerModelLoader
import app.reflect5.ApiResponse
import app.reflect5.Converter
import app.ui.scroll.ObjectUtils
import parsing.ColorCodes
import androidx.media3.common.ParserException
import playback.LoadingInfo
import app.datatypes.NavArgsDelegates
import pools.ArrayPool
import responses.ResponseBody
import common.AppUtils
import shared.Pool
import shared.TextStyle
import states.EmptyState
import app.util3.FlowSubscriber
import stuboptions.StubOptions
import stubs.StubRepository
import app.ui.tokens.ThemeTokens
import app.theme11.ThemeKeys
import app.buffer.BufferHolder

/**
 * This one class serves many roles. The delegate's type depends on the constructor used, and each
 * method casts it, so calling a method meant for another role throws ClassCastException.
 */
class MediaHolder : Converter, s2_2, ButtonStyle, FlowSubscriber, Factory, BitmapCache, SequenceableLoader, MediaComponent, ModelLoaderFactory, ResourceEncoder {
    override fun convert(body: Any?): Any {
        // A null result becomes Optional.empty().
        val responseBody = body as ResponseBody?
        return Optional.ofNullable((this.delegate as Converter).convert(responseBody))
    }

    /**
     * Each Composer-taking getter calls X with its own constant before the delegate call and
     * endReplaceGroup() after it; keep both around the call.
     */
    override fun minHeight(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(510673713)
        val height = (this.delegate as ButtonStyle).minHeight(composerImpl)
        composerImpl.endReplaceGroup()
        return height
    }

    override fun textStyle(composer: Composer): TextStyle {
        val composerImpl = composer
        composerImpl.startReplaceGroup(1428598892)
        val style = (this.delegate as ButtonStyle).textStyle(composerImpl)
        composerImpl.endReplaceGroup()
        return style
    }

    override fun horizontalPadding(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(-422085772)
        val padding = (this.delegate as ButtonStyle).horizontalPadding(composerImpl)
        composerImpl.endReplaceGroup()
        return padding
    }


    override fun contentColor(composer: Composer): Long {
        val composerImpl = composer
        composerImpl.startReplaceGroup(-2111698031)
        val color = (this.delegate as ButtonStyle).contentColor(composerImpl)
        composerImpl.endReplaceGroup()
        return color
    }


    /**
     * This getter and isCompact take no Composer and call the delegate directly.
     */
    override fun iconGravity(): Int {
        return (this.delegate as ButtonStyle).iconGravity()
    }

    override fun isCompact(): Boolean {
        return (this.delegate as ButtonStyle).isCompact()
    }


    override fun iconSize(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(1203437353)
        val size = (this.delegate as ButtonStyle).iconSize(composerImpl)
        composerImpl.endReplaceGroup()
        return size
    }

    /**
     * Unlike the other getters, the radius comes from ThemeTokens, not from the delegate.
     */
    override fun cornerRadius(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(-416401343)
        composerImpl.consume(ThemeKeys.localTokens) as ThemeTokens
        val radius = ThemeTokens.resolve(composerImpl).radius()
        composerImpl.endReplaceGroup()
        return radius
    }

    override fun maxLines(composer: Composer): Int {
        val composerImpl = composer
        composerImpl.startReplaceGroup(-1122909890)
        val lines = (this.delegate as ButtonStyle).maxLines(composerImpl)
        composerImpl.endReplaceGroup()
        return lines
    }


    /**
     * Set once by the constructor. create builds a DecodeJob only for 14.
     */
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null


    /**
     * Registers a log sink, created for MediaHolder, on the given logger.
     */
    constructor(stubRepository: StubRepository, safeToString: Logger2) {
        kind = 0
        delegate = stubRepository
        safeToString.register(
            (LoggerDefaults.factory as Function1<Any?, Any?>).invoke(MediaHolder::class) as LogSink
        )
    }

    constructor(composer: Composer) {
        kind = 2
        val color = ObjectUtils.resolveColor(composer, composer, composer)
        TextStyle.copyStyle(e_2.l(composer, composer).d as TextStyle, color, 0L, null, 0L, null, 0L, null, null, 16777214)
        TextStyle.copyStyle(e_2.l(composer, composer).e as TextStyle, color, 0L, null, 0L, null, 0L, null, null, 16777214)
        TextStyle.copyStyle(e_2.l(composer, composer).f as TextStyle, color, 0L, null, 0L, null, 0L, null, null, 16777214)
        TextStyle.copyStyle(e_2.l(composer, composer).g as TextStyle, color, 0L, null, 0L, null, 0L, null, null, 16777214)
        val baseStyle = e_2.l(composer, composer).f as TextStyle
        val bold = FontWeights.bold
        TextStyle.copyStyle(baseStyle, color, 0L, null, 0L, bold, 0L, null, null, 16773118)
        delegate = TextStyle.copyStyle(e_2.l(composer, composer).i as TextStyle, color, 0L, null, 0L, null, 0L, null, null, 16777214)
        TextStyle.copyStyle(e_2.l(composer, composer).j as TextStyle, color, 0L, null, 0L, null, 0L, null, null, 16777214)
        TextStyle.copyStyle(e_2.l(composer, composer).i as TextStyle, color, 0L, null, 0L, bold, 0L, null, null, 16773118)
    }

    constructor(context: Context) {
        kind = 22
        val binding = ContextBinding(context, 0, false)
        delegate = binding
    }

    constructor(baseStyle: ButtonStyle) {
        kind = 11
        this.delegate = baseStyle
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The kinds 21, 24, 26, 27 and 28 pick a specific delegate; any other kind gets a new
     * AtomicLong.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> this.delegate = EmptyState.DEFAULT
            24 -> {
                val companion = InitialState.Companion
                this.delegate = InitialState.DEFAULT
            }
            26 -> this.delegate = StateBox(0)
            27 -> this.delegate = DataOpener(7)
            28 -> this.delegate = ModelCache(500L)
            else -> this.delegate = AtomicLong()
        }
    }

    override fun trimMemory(level: Int) {
    }

    override fun clearMemory() {
    }

    /**
     * The entry is stored along with the bitmap's byte size.
     */
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>) {
        (this.delegate as BufferHolder).store(key, bitmap, extras, ViewRegistryUtils.byteSize(bitmap))
    }

    override fun get(key: MemoryCache.Key): CachedBitmap? {
        return null
    }

    /**
     * Kind 14 expects a DecodeJobFactory delegate. Every other kind expects an EngineJobFactory.
     */
    override fun create(): Any {
        val job: Any
        when (this.kind) {
            14 -> {
                val factory = this.delegate as DecodeJobFactory
                job = DecodeJob(factory.diskCacheProvider as DiskCacheProvider, factory.pool as Pool)
            }

            else -> {
                val factory = this.delegate as EngineJobFactory
                job = EngineJob(
                    factory.diskCacheExecutor,
                    factory.sourceExecutor,
                    factory.sourceUnlimitedExecutor,
                    factory.animationExecutor,
                    factory.jobListener,
                    factory.resourceListener,
                    factory.pool
                )
            }
        }
        return job
    }


    override fun build(factories: LoaderFactoryRegistry): ModelLoader {
        // Every call wraps the same DataOpener.
        return OpenerModelLoader(this.delegate as DataOpener, 1)
    }


    override fun onComplete() {
        (this.delegate as FlowSubscriber).onComplete()
    }

    override fun onSubscribe(d: Disposable) {
        (this.delegate as FlowSubscriber).onSubscribe(d)
    }

    /**
     * Cancels all pending callbacks, then schedules f_2 200 ms later with the menu as token, so y
     * can cancel just that one.
     */
    override fun h(menu: n_2, item: p_2) {
        val popup = this.delegate as h
        val handler = popup.f
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.h
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as g_2).b) {
                break
            }
            index++
        }
        // A menu that is not in the showing list schedules nothing.
        if (index == -1) {
            return
        }
        index++
        val nextInfo: g_2? = if (index < showingMenus.size) showingMenus[index] as g_2 else null
        handler.postAtTime(
            f_2(this, nextInfo, item, menu),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    /**
     * Removes only the callbacks posted with this menu as the token.
     */
    override fun y(menu: n_2, menuItem: MenuItem) {
        (this.delegate as h).f.removeCallbacksAndMessages(menu)
    }

    /**
     * Copies the stream to the file through a 64 KiB pooled buffer. It returns true only when end
     * of stream is reached, and an IOException returns false. The input stream is not closed here.
     */
    override fun encode(data: Any?, file: File, options: Options2): Boolean {
        val inputStream = data as InputStream?
        val arrayPool = this.delegate as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            try {
                outputStream = FileOutputStream(file)
                while (true) {
                    // Null data throws NullPointerException, which is not caught here.
                    val read = inputStream!!.read(buffer)
                    if (read != -1) {
                        outputStream.write(buffer, 0, read)
                    } else {
                        outputStream.close()
                        success = true
                        break
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d(
                        "StreamEncoder",
                        "Failed to encode data onto the OutputStream",
                        e
                    )
                }
            }
            return success
        } finally {
            // The stream is closed again even on success. Close errors are dropped so they cannot
            // replace the result.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (closeError: IOException) {
                }
            }
            // The buffer goes back to the pool on every path.
            arrayPool.put(buffer)
        }
    }

    /**
     * Advances the child loaders until a full pass makes no progress, and returns true if any pass
     * did.
     */
    override fun continueLoading(loadingInfo: LoadingInfo): Boolean {
        var madeProgressThisIteration: Boolean
        var madeProgress = false
        do {
            val nextLoadPosition = nextLoadPositionUs()
            // MIN_VALUE means every loader has finished or the array is empty.
            if (nextLoadPosition == Long.MIN_VALUE) {
                break
            }
            madeProgressThisIteration = false
            for (loader in this.delegate as Array<SequenceableLoader>) {
                val loaderNextLoadPosition = loader.nextLoadPositionUs()
                val isBehind = loaderNextLoadPosition != Long.MIN_VALUE && loaderNextLoadPosition <= loadingInfo.playbackPositionUs
                // Only loaders at the earliest next position, or at or behind playback, are
                // advanced. With loaders at 5,000,000 and 8,000,000 µs and playback at 6,000,000,
                // only the first one runs.
                if (loaderNextLoadPosition == nextLoadPosition || isBehind) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(loadingInfo)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    /**
     * Takes the minimum over the loaders, skipping finished ones (MIN_VALUE). If all have
     * finished, or there are none, it returns MIN_VALUE.
     */
    override fun nextLoadPositionUs(): Long {
        var position = Long.MAX_VALUE
        for (loader in this.delegate as Array<SequenceableLoader>) {
            val loaderPosition = loader.nextLoadPositionUs()
            if (loaderPosition != Long.MIN_VALUE) {
                position = min(position, loaderPosition)
            }
        }
        return if (position == Long.MAX_VALUE) Long.MIN_VALUE else position
    }

    override fun bufferedPositionUs(): Long {
        var position = Long.MAX_VALUE
        for (loader in this.delegate as Array<SequenceableLoader>) {
            val loaderPosition = loader.bufferedPositionUs()
            if (loaderPosition != Long.MIN_VALUE) {
                position = min(position, loaderPosition)
            }
        }
        return if (position == Long.MAX_VALUE) Long.MIN_VALUE else position
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in this.delegate as Array<SequenceableLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    override fun isLoading(): Boolean {
        for (loader in this.delegate as Array<SequenceableLoader>) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * A non-null error is passed downstream as onNext(AppUtils(0)) followed by onComplete, not as
     * an error. Only a failure while doing that reaches observer.onError.
     */
    override fun onError(error: Throwable?) {
        val observer = this.delegate as FlowSubscriber
        try {
            // A null error becomes a NullPointerException that is sent to observer.onError.
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(AppUtils(0))
        } catch (deliveryError: Throwable) {
            try {
                observer.onError(deliveryError)
            } catch (fatalError: Throwable) {
                // If observer.onError itself throws, fatal errors propagate. Others are reported
                // together with the first failure.
                AdvertiserIdMapper.rethrowIfFatal(fatalError)
                NavArgsDelegates.reportError(CompositeError(deliveryError, fatalError))
            }
            // onComplete is skipped after a delivery failure.
            return
        }
        observer.onComplete()
    }

    override fun onNext(response: Any?) {
        val apiResponse = response as ApiResponse?
        val observer = this.delegate as FlowSubscriber
        // A null response throws to the caller and is not forwarded to the observer.
        if (apiResponse == null) {
            throw NullPointerException("response == null")
        }
        // The response content is not passed on; every response becomes AppUtils(0).
        observer.onNext(AppUtils(0))
    }

    /**
     * Applies one integer element to the extractor's state. Track fields call assertInTrackEntry
     * first, unknown ids are ignored, and unsupported encoding or version values throw
     * ParserException.
     */
    @Throws(ParserException::class)
    fun integerElement(id: Int, value: Long) {
        val extractor = this.delegate as MkvExtractor
        when (id) {
            20529 ->
                if (value != 0L) {
                    throw ParserException.malformed(null, "ContentEncodingOrder $value not supported")
                }

            20530 ->
                if (value != 1L) {
                    throw ParserException.malformed(null, "ContentEncodingScope $value not supported")
                }

            131 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }

            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }

            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }

            179 -> {
                extractor.assertInCues(id)
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }

            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }

            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }

            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            238 -> extractor.blockAdditionalId = value.toInt()
            // Later cluster positions for the same cue point are ignored while the flag is set.
            241 ->
                if (!extractor.seenClusterPositionForCurrentCuePoint) {
                    extractor.assertInCues(id)
                    extractor.cueClusterPositions.add(value)
                    extractor.seenClusterPositionForCurrentCuePoint = true
                }

            // Only the element's presence matters; its value is not read.
            251 -> extractor.blockHasReferenceBlock = true
            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }

            16980 ->
                if (value != 3L) {
                    throw ParserException.malformed(null, "ContentCompAlgo $value not supported")
                }

            // Read versions 1 and 2 are both accepted.
            17029 ->
                if (value < 1L || value > 2L) {
                    throw ParserException.malformed(null, "DocTypeReadVersion $value not supported")
                }

            17143 ->
                if (value != 1L) {
                    throw ParserException.malformed(null, "EBMLReadVersion $value not supported")
                }

            18401 ->
                if (value != 5L) {
                    throw ParserException.malformed(null, "ContentEncAlgo $value not supported")
                }

            18408 ->
                if (value != 1L) {
                    throw ParserException.malformed(null, "AESSettingsCipherMode $value not supported")
                }

            // Seek positions are relative to the segment content. A value of 100 in a segment
            // whose content starts at 4000 gives 4100.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            21432 -> {
                val stereoMode = value.toInt()
                extractor.assertInTrackEntry(id)
                // Stored values are remapped (1 to 2, 3 to 1, 15 to 3). Any other mode leaves the
                // track unchanged.
                when (stereoMode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                // Bits per channel marks the track as having color info, as the color space
                // element does. The transfer and range elements do not.
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }

            21945 -> {
                extractor.assertInTrackEntry(id)
                // The values 1 and 2 are swapped when stored, and any other value is ignored.
                when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                extractor.assertInTrackEntry(id)
                val colorTransfer = ColorCodes.colorTransferOf(value.toInt())
                // A result of -1 is not stored, so the previous value stays.
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                val colorSpace = ColorCodes.colorSpaceOf(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }

            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> extractor.discardPaddingNs = value

            30321 -> {
                extractor.assertInTrackEntry(id)
                // Only 0-3 are stored; any other projection type leaves the field unchanged.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> extractor.timecodeScale = value

            else -> {}
        }
    }

    @Throws(ParserException::class)
    fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        val extractor = this.delegate as MkvExtractor
        val varintReader = extractor.varintReader
        val tracks = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        if (id == 161 || id == 163) {
            // blockState is kept on the extractor: 0 before the track number is read, 1 after that
            // but before the header, 2 once the sizes and time are set. Each stage runs only when
            // blockState is at that stage.
            if (extractor.blockState == 0) {
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                // Long.MIN_VALUE + 1 clears any duration left over from an earlier block.
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                scratch.reset(0)
            }
            val track = tracks.get(extractor.blockTrackNumber) as MkvTrack?
            if (track == null) {
                // The track number varint is already consumed, so only the rest of the element is
                // skipped. blockState returns to 0 for the next block.
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            // A known track without an output throws NullPointerException here, before any sample
            // bytes are read.
            track.output!!
            if (extractor.blockState == 1) {
                // readScratch is given a running total, not a count. After this call
                // scratch.data[0..2] hold the block header, and later calls with 4, 5 and so on
                // extend it without moving those bytes.
                extractor.readScratch(input, 3)
                // Bits 1-2 of the flags byte select the lacing: 0 none, 1 Xiph, 2 fixed size, 3
                // EBML.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    var sizes: IntArray? = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(max(sizes.size * 2, 1))
                    }
                    extractor.blockSampleSizes = sizes
                    // With a single sample, it takes everything after the track number and the 3
                    // header bytes.
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // The lace byte holds the count minus one, so 0 means one sample and 255 means
                    // 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes: IntArray? = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        // The array grows to at least double, and it may stay longer than
                        // blockSampleCount.
                        sizes = IntArray(max(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                // Xiph example: the bytes 255, 255, 10 give 520, because any byte
                                // below 255 ends a size. The last sample's size is never coded and
                                // is derived after the loop.
                                extractor.blockSampleSizes[sampleIndex] = 0
                                while (true) {
                                    val nextHeaderSize = headerSize + 1
                                    extractor.readScratch(input, nextHeaderSize)
                                    val byteValue = scratch.data[headerSize].toInt() and 0xff
                                    extractor.blockSampleSizes[sampleIndex] += byteValue
                                    val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                    headerSize = nextHeaderSize
                                    if (byteValue != 255) {
                                        totalSize += sampleSize
                                        sampleIndex++
                                        break
                                    }
                                }
                            }
                            // The last sample gets what is left: the content minus the track
                            // number, the whole lacing header and all earlier samples. For
                            // example, 1000 - 1 - 7 - 600 = 392.
                            extractor.blockSampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ParserException.malformed(
                                    null,
                                    "Unexpected lacing value: $lacing"
                                )
                            }
                            // EBML lacing: first size is a varint, the rest are signed differences
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0
                                var readPosition = headerSize + 1
                                extractor.readScratch(input, readPosition)
                                // An all-zero first byte has no marker bit, so no length can be
                                // read from it.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.malformed(
                                        null,
                                        "No valid varint length mask found"
                                    )
                                }
                                var maskIndex = 0
                                var nextHeaderSize = readPosition
                                var readValue = 0L
                                while (maskIndex < 8) {
                                    // The number of leading zero bits in the first byte, plus one,
                                    // is the varint length, and mask is the marker bit that is
                                    // cleared from the value. A first byte of 0x40 means two
                                    // bytes.
                                    val mask = 1 shl (7 - maskIndex)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    nextHeaderSize = readPosition + maskIndex
                                    extractor.readScratch(input, nextHeaderSize)
                                    readValue = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readPosition < nextHeaderSize) {
                                        readValue = (readValue shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (sampleIndex > 0) {
                                        // For every size after the first, the varint is biased. An
                                        // n-byte value has 2^(7n-1) - 1 subtracted, so one byte
                                        // holding 0..127 gives -63..64. Here maskIndex is 0, so 64
                                        // - 1 = 63.
                                        readValue -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // Each value must fit in an Int before it is added to the previous
                                // size.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.malformed(
                                        null,
                                        "EBML lacing sample size out of range."
                                    )
                                }
                                var sampleSize = readValue.toInt()
                                val blockSampleSizes = extractor.blockSampleSizes
                                if (sampleIndex != 0) {
                                    // After the first size, each value is a difference from the
                                    // previous sample's size. For example, 300 followed by -20
                                    // gives 280.
                                    sampleSize += blockSampleSizes[sampleIndex - 1]
                                }
                                blockSampleSizes[sampleIndex] = sampleSize
                                totalSize += sampleSize
                                sampleIndex++
                                headerSize = nextHeaderSize
                            }
                            extractor.blockSampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: all samples share the remaining size
                        val remaining = contentSize - extractor.blockTrackNumberLength - 4
                        val count = extractor.blockSampleCount
                        // This is integer division. For example, 1000 remaining bytes over 4
                        // samples gives 250 each.
                        Arrays.fill(sizes, 0, count, remaining / count)
                    }
                }
                val data: ByteArray = scratch.data
                // data[0] is sign-extended, so the relative timecode is a signed 16-bit value. The
                // bytes 0xFF 0xFE give -2, which places the block before the cluster time.
                val highByte = data[0].toInt() shl 8
                val relativeTimecode = data[1].toInt() and 0xff or highByte
                val clusterTimecode = extractor.clusterTimecodeUs
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecode
                // Every block of a type-2 track gets flag 1. Other tracks get it only for id 163
                // with the top bit of the flags byte set, so a 161 block on those tracks always
                // gets 0.
                extractor.blockFlags = if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            if (id == 163) {
                while (true) {
                    val sampleIndex = extractor.blockSampleIndex
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break
                    }
                    val sampleSize = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false)
                    val blockTime = extractor.blockTimeUs
                    // Each laced sample is offset by its index times the track's default duration,
                    // converted from ns to µs. Index 2 with 20,000,000 ns adds 40,000 µs.
                    extractor.commitSampleToOutput(
                        track,
                        extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime,
                        extractor.blockFlags,
                        sampleSize,
                        0
                    )
                    extractor.blockSampleIndex++
                }
                extractor.blockState = 0
                return
            }
            // For id 161, sample data is written but not committed, and blockState stays 2. That
            // lets a following id 165 read additional data for this block. Each stored size is
            // replaced by what writeSampleData returns.
            while (true) {
                val sampleIndex = extractor.blockSampleIndex
                if (sampleIndex >= extractor.blockSampleCount) {
                    return
                }
                val sizes = extractor.blockSampleSizes
                sizes[sampleIndex] = extractor.writeSampleData(input, track, sizes[sampleIndex], true)
                extractor.blockSampleIndex++
            }
        }
        when (id) {
            165 -> {
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber) as MkvTrack
                    val additionalId = extractor.blockAdditionalId
                    val additionalData = extractor.blockAdditionalData
                    // Only additional id 4 on a V_VP9 track is kept. Any other additional data is
                    // skipped so the input stays aligned.
                    if (additionalId == 4 && "V_VP9" == track.codecId) {
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                    return
                }
                return
            }

            16877 -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                val blockAddIdType = track.blockAddIdType
                // Only the two accepted add-id types keep their extra data; all others are
                // skipped.
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val extraData = ByteArray(contentSize)
                track.blockAddIdExtraData = extraData
                input.readFully(extraData, 0, contentSize)
                return
            }

            21419 -> {
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                // The id is right-aligned into 4 zeroed bytes, so 2 bytes 0x12 0x34 read as
                // 0x00001234. contentSize must be at most 4.
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
                return
            }

            25506 -> {
                extractor.assertInTrackEntry(id)
                val codecPrivate = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = codecPrivate
                input.readFully(codecPrivate, 0, contentSize)
                return
            }

            30322 -> {
                extractor.assertInTrackEntry(id)
                val projectionData = ByteArray(contentSize)
                extractor.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, contentSize)
                return
            }

            16981 -> {
                extractor.assertInTrackEntry(id)
                val strippedBytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(strippedBytes, 0, contentSize)
                return
            }

            18402 -> {
                val keyId = ByteArray(contentSize)
                input.readFully(keyId, 0, contentSize)
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = CryptoData(1, keyId, 0, 0)
                return
            }

            else -> throw ParserException.malformed(null, "Unexpected id: $id")
        }
    }

    fun dispatchOptions(options: StubOptions) {
        Thread.currentThread().id
        // Every stub must be an OptionsStub or the cast throws. Options are applied in list order.
        for (stub in (this.delegate as StubRepository).stubs() as ArrayList<Stub>) {
            (stub as OptionsStub).applyOptions(options)
        }
    }

    fun throwable(): Throwable? {
        return this.delegate as Throwable?
    }

    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        return (this.delegate as MeasuringNode).measure(scope, measurable, constraints)
    }
}
