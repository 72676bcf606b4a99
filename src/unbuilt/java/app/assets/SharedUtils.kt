/*
 * Supplies one object that meets many unrelated interfaces at once, mostly with fixed answers,
 * no-ops or direct platform calls, plus a few static helpers in its companion. The helpers build
 * password-rule view data, throw a formatted null-argument error, and delete glyph spans around a
 * collapsed cursor in an Editable. The only instance state is variant, which changes only what
 * toString prints. isOnline instead reads and updates shared counters in FileDescriptorMonitor
 * under its lock, so callers on any thread see one throttled result.
 */
package app.assets

import android.graphics.Bitmap
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import arrangement.ArrangementHelper
import arrangement.HorizontalArrangement
import bitmaps.BitmapCreator
import app.collections.MapBuilders
import com.valvotra.thesign.resources.Label
import conditions.PasswordCondition
import errors.UnmatchedBranchException
import util.filter.StringFilter
import imaging.SizeRequest
import imaging.SizedSpec
import input.EditingConnection
import java.security.MessageDigest
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import logging.LoggerFactoryHolder
import logging.SafeToString
import markup.MaskedSequence
import memory.MemoryTrimmable
import monitor.FileDescriptorMonitor
import image.loader.NetworkObserver
import app.image.OptionUpdater
import password.PasswordHintStyle
import app.passwordvalidation.PasswordValidationMessageViewEntity
import pl.jaltavik.eobuwieapp.R
import app.hls.playlist.HlsMultivariantPlaylist
import playlist.MediaPlaylist
import app.hls.playlist.PlaylistLoaderFactory
import playlist.PlaylistParser
import slots.SlotProvider
import status.StatusSource
import unit.DensityScope
import androidx.compose.ui.unit.LayoutDirection
import upstream.Parser
import app.text4.GlyphSpan
import validation.ConditionState

open class SharedUtils : HorizontalArrangement, OptionUpdater, BitmapCreator, NetworkObserver, StringFilter,
    MemoryTrimmable, Lifecycle, SlotProvider, PlaylistLoaderFactory {

    /**
     * Set once by the constructor. A value of 1 gives the arrangement name in toString; any other
     * value, including the 0 set by the SafeToString constructor, falls back to the default text.
     */
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Fixes variant at 0 and hands the logger factory for SharedUtils to safeToString.wrap without
     * keeping what it returns.
     */
    constructor(safeToString: SafeToString) {
        variant = 0
        safeToString.wrap(LoggerFactoryHolder.factory(SharedUtils::class))
        ArrayList<Any?>()
    }

    companion object {

        /**
         * Always throws IllegalArgumentException and never returns. index picks the parameter name
         * and the method name independently. For example, 5 gives 'subtype' and 'assertSubtype', 3
         * gives 'a' and 'assertEqualTypeConstructors', and any unlisted index such as 0 falls back
         * to 'a' and 'assertEqualTypes'.
         */
        @JvmStatic
        fun throwArgumentError(index: Int) {
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            args[2] = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            // The spread passes the three slots, in order, as the three %s arguments of the
            // format.
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        /**
         * Builds one view entity per password rule. Each carries its label resource, a fixed key,
         * and an icon name chosen from the ConditionState ordinal of that rule: 0 is green, 1 grey
         * and 2 red. For example, a lettersSizeState with ordinal 2 yields 'smallAndBigRedIcon'.
         */
        @JvmStatic
        fun buildConditionMap(
            minLengthState: ConditionState,
            lettersSizeState: ConditionState,
            specialDigitState: ConditionState
        ): Map<PasswordCondition, PasswordValidationMessageViewEntity> {
            val minLengthLabel = Label.fromResource(R.string.register_screen_condition_min_length)
            // Any ordinal above 2 throws UnmatchedBranchException, so adding a state to
            // ConditionState needs a branch in each of these three whens.
            val minLengthIcon = when (minLengthState.ordinal) {
                0 -> "minCharGreenIcon"
                1 -> "minCharGreyIcon"
                2 -> "minCharRedIcon"
                else -> throw UnmatchedBranchException(0)
            }
            val minLength = Pair(
                PasswordCondition.MIN_LENGTH,
                PasswordValidationMessageViewEntity(minLengthLabel, "minChar", minLengthIcon, minLengthState)
            )
            val lettersSizeLabel = Label.fromResource(R.string.register_screen_condition_letters_size)
            val lettersSizeIcon = when (lettersSizeState.ordinal) {
                0 -> "smallAndBigGreenIcon"
                1 -> "smallAndBigGreyIcon"
                2 -> "smallAndBigRedIcon"
                else -> throw UnmatchedBranchException(0)
            }
            val lettersSize = Pair(
                PasswordCondition.LETTERS_SIZE,
                PasswordValidationMessageViewEntity(lettersSizeLabel, "smallAndBig", lettersSizeIcon, lettersSizeState)
            )
            val specialDigitLabel =
                Label.fromResource(R.string.register_screen_condition_digit_or_special_character)
            val specialDigitIcon = when (specialDigitState.ordinal) {
                0 -> "specialDigitGreenIcon"
                1 -> "specialDigitGreyIcon"
                2 -> "specialDigitRedIcon"
                else -> throw UnmatchedBranchException(0)
            }
            val specialDigit = Pair(
                PasswordCondition.DIGITS_OR_SPECIAL_CHARACTERS,
                PasswordValidationMessageViewEntity(specialDigitLabel, "specialDigit", specialDigitIcon, specialDigitState)
            )
            // The keys are the three distinct PasswordCondition values, so each rule appears
            // exactly once.
            return MapBuilders.mapOf(minLength, lettersSize, specialDigit)
        }

        /**
         * Always returns the default style; nothing here varies it.
         */
        @JvmStatic
        fun defaultFormat(): PasswordHintStyle {
            return PasswordHintStyle.DEFAULT
        }

        /**
         * Deletes text around a collapsed cursor only when a GlyphSpan overlaps the target range,
         * widening the range to cover each such span whole, and returns whether it deleted
         * anything. It returns false with no change for a null editable, a negative length, a
         * missing or non-empty selection, an unpaired surrogate in code-point mode, or no
         * GlyphSpan in range. connection must be non-null whenever a span is found, since the !!
         * throws NullPointerException there.
         */
        @JvmStatic
        fun deleteSpansAround(
            connection: EditingConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // A selection position of -1 means the editable has no selection, and a range
                // selection with start different from end is rejected too.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    if (inCodePoints) {
                        // Steps back over whole code points; -1 marks an unpaired surrogate.
                        var remainingBefore = Math.max(beforeLength, 0)
                        val textLength = editable.length
                        // Counts a surrogate pair as one code point: a low surrogate sets
                        // awaitingHigh, and only the matching high surrogate lowers the count. For
                        // example, with 'a' followed by one pair, cursor 3 and beforeLength 1, the
                        // walk steps to 2 (low), then to 1 (high), and returns 1, so both halves
                        // are covered. Running past index 0 with count left clamps to 0 unless
                        // half a pair is pending.
                        start = run {
                            // A cursor beyond the text length skips the loop, and the block yields
                            // -1.
                            if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                                var awaitingHigh = false
                                while (true) {
                                    if (remainingBefore == 0) {
                                        return@run selectionStart
                                    }
                                    selectionStart--
                                    if (selectionStart < 0) {
                                        return@run if (awaitingHigh) -1 else 0
                                    }
                                    val charAt = editable[selectionStart]
                                    if (awaitingHigh) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            return@run -1
                                        }
                                        remainingBefore--
                                        awaitingHigh = false
                                    } else if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--
                                    } else if (Character.isHighSurrogate(charAt)) {
                                        return@run -1
                                    } else {
                                        awaitingHigh = true
                                    }
                                }
                            }
                            -1
                        }
                        // Steps forward over whole code points; -1 marks an unpaired surrogate.
                        var remainingAfter = Math.max(afterLength, 0)
                        val length = editable.length
                        // Mirrors the backward walk: a high surrogate advances one char and sets
                        // awaitingLow, and the count drops only once its low surrogate is passed.
                        // Running off the end with count left clamps to the text length; for
                        // example, cursor 4 in a 5-char text with afterLength 3 returns 5.
                        end = run {
                            if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                                var awaitingLow = false
                                while (true) {
                                    if (remainingAfter == 0) {
                                        return@run selectionEnd
                                    }
                                    if (selectionEnd >= length) {
                                        return@run if (awaitingLow) -1 else length
                                    }
                                    val charAt = editable[selectionEnd]
                                    if (awaitingLow) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            return@run -1
                                        }
                                        remainingAfter--
                                        selectionEnd++
                                        awaitingLow = false
                                    } else if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--
                                        selectionEnd++
                                    } else if (Character.isLowSurrogate(charAt)) {
                                        return@run -1
                                    } else {
                                        selectionEnd++
                                        awaitingLow = true
                                    }
                                }
                            }
                            -1
                        }
                        // Half a pair found by either walk aborts the whole deletion.
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Char mode counts UTF-16 units and only clamps; for example, cursor 2
                        // with beforeLength 5 gives start 0.
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // With no intersecting GlyphSpan, the method falls through to false and leaves
                    // the text as it is.
                    val spans = editable.getSpans(start, end, GlyphSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Widens the range so each found span is deleted whole, never partly;
                            // for example, a span over 3..6 with a range of 5..5 gives 3..6.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        // Clamps again in case a span's bounds lie outside the current text.
                        val deleteStart = Math.max(start, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        // The delete is bracketed by begin and end batch-edit calls on connection,
                        // in that order.
                        connection!!.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * True only for a MaskedSequence instance; the characters themselves are not inspected.
     */
    open fun isMaskedSequence(sequence: CharSequence): Boolean {
        return sequence is MaskedSequence
    }

    /**
     * No-op: digest is left unchanged.
     */
    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun createEmptyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onTrimLevel(level: Int) {}

    override fun onCleanup() {}

    /**
     * Recycles the bitmap, so the caller must not draw or read it afterwards.
     */
    override fun releaseBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * Always throws IllegalStateException, as createStatusSource does.
     */
    override fun isOverThreshold(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun createStatusSource(): StatusSource {
        throw IllegalStateException("not implemented")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Loads the named native library and returns true. A load failure surfaces as the exception
     * System.loadLibrary throws, never as false.
     */
    override fun accepts(libraryName: String): Boolean {
        System.loadLibrary(libraryName)
        return true
    }

    override fun isLowMemory(value: Float): Boolean {
        return false
    }

    /**
     * Lays the sizes out one after another into outPositions through ArrangementHelper, ignoring
     * density, totalSize and layoutDirection.
     */
    override fun transformPixels(
        density: DensityScope,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        ArrangementHelper.placeSequentially(sizes, outPositions, false)
    }

    override fun getRefreshTokenKey(): String {
        return "ig_refresh_token"
    }

    /**
     * Answers from a cached flag: true while the monitored directory held fewer than 800 entries
     * at the last recount, with a missing listing counted as zero entries. The counter update, the
     * recount and the read all happen under FileDescriptorMonitor.lock, so two callers never
     * recount at once.
     */
    override fun isOnline(): Boolean {
        val result: Boolean
        synchronized(FileDescriptorMonitor.lock) {
            // Recounts the directory entries at most every 30 calls or 30 seconds.
            if (FileDescriptorMonitor.checkCount++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorMonitor.lastCheckTime + 30000
            ) {
                // checkCount is post-incremented, so after a reset the 31st call sees 30 and
                // recounts. Resetting both the count and the time here restarts both windows.
                FileDescriptorMonitor.checkCount = 0
                FileDescriptorMonitor.lastCheckTime = SystemClock.uptimeMillis()
                val entries = FileDescriptorMonitor.directory.list()
                FileDescriptorMonitor.belowLimit = (entries ?: arrayOfNulls<String>(0)).size < 800
            }
            result = FileDescriptorMonitor.belowLimit
        }
        return result
    }

    override fun getBlurRadius(): Float {
        return 0.0f
    }

    /**
     * Uses the empty multivariant playlist and no media playlist.
     */
    override fun getPlaylistLoader(): Parser {
        return PlaylistParser(HlsMultivariantPlaylist.EMPTY, null)
    }

    override fun getPlaylistLoader(playlist: HlsMultivariantPlaylist, mediaPlaylist: MediaPlaylist?): Parser {
        return PlaylistParser(playlist, mediaPlaylist)
    }

    /**
     * True only when both sides exceed 100, where a side that is not a SizedSpec counts as
     * Int.MAX_VALUE. For example, sizes 200 and 100 give false, while a non-sized first side and a
     * size of 101 on the second give true.
     */
    override fun isOnlineFor(request: SizeRequest): Boolean {
        val first = request.first
        if ((if (first is SizedSpec) first.size else Int.MAX_VALUE) > 100) {
            val second = request.second
            if ((if (second is SizedSpec) second.size else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    override fun getAccessTokenKey(): String {
        return "refresh_access_token"
    }

    /**
     * Starts the listener at once and keeps no reference to it; removeListener likewise does
     * nothing.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun toString(): String {
        return when (variant) {
            1 -> "AbsoluteArrangement#Left"
            else -> super.toString()
        }
    }

    override fun createBitmapWithConfig(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override val maxScale: Float
        get() = 1.0f
}
