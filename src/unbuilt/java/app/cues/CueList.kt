/*
 * Keeps one untyped list whose elements each method casts to the type it needs: cues with start
 * and end times, URL-encoded query strings, path trim steps, processor entries or transform
 * entries. The cue methods expect the list to be sorted by start time, which addCue keeps by
 * inserting in place. They share findIndexAfter to find the latest cue that has started at a given
 * time. Lookups return TIME_UNSET or Long.MIN_VALUE when no time applies, and getQueryParams and
 * getEntries hand out the live list itself.
 */
package app.cues

import android.graphics.Path
import app.image.BitmapDecoder
import app.reflect4.ProcessorEntry
import app.transform.TransformEntry
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables
import graphics.PathSettings
import subtitle.AdditionalPriceDataViewEntity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import content.AnimateYStep
import animation.CueReader
import animation.MultiCueReader
import animation.SingleCueReader
import util.Checks
import model.CueSource
import paths.PathTrimmer
import keyframe.RenderableCue
import query.ProductDataSource

/** Marks a start or end time that has not been set. */
private const val TIME_UNSET = -9223372036854775807L

/**
 * Every interface method works on the same cues list, so an instance should hold only one kind of
 * element; any other kind fails the cast with ClassCastException.
 */
class CueList(
    @JvmField val cues: ArrayList<Any?>
) : CueTimeline, CueSource, ProductDataSource {

    /**
     * Copies the given elements into a new ArrayList, so later changes to the argument do not
     * reach this list; null gives an empty list.
     */
    constructor(cues: List<*>?) : this(ArrayList<Any?>(cues ?: ArrayList<Any?>(0)))

    // Every variant starts out with an empty list.
    constructor(variant: Int) : this(ArrayList<Any?>())

    /**
     * Inserts the cue in start-time order and returns whether it is the cue that getCuesAt would
     * show at timeUs; the start time must be set or the check fails.
     */
    override fun addCue(cue: AdditionalPriceDataViewEntity, timeUs: Long): Boolean {
        val cueStart = cue.startTime
        Checks.check(cueStart != TIME_UNSET)

        var isActive = false
        // The cue is active only once it has started and, if it has an end, before that end.
        if (cueStart <= timeUs) {
            val cueEnd = cue.endTime
            isActive = (cueEnd == TIME_UNSET) || (timeUs < cueEnd)
        }

        // Scans from the back, so a cue whose start equals an existing start goes after it and the
        // list stays sorted.
        for (i in cues.indices.reversed()) {
            val existing = cues[i] as AdditionalPriceDataViewEntity
            if (cueStart >= existing.startTime) {
                cues.add(i + 1, cue)
                return isActive
            }
            // A later-starting cue that has already begun by timeUs hides the new one; for
            // example, with cues at 10 and 20, adding a cue at 5 while timeUs is 25 returns false.
            if (existing.startTime <= timeUs) {
                isActive = false
            }
        }

        // Reached when the list is empty or every cue starts after the new one.
        cues.add(0, cue)
        return isActive
    }


    override fun hasSingleRenderableCue(): Boolean {
        return cues.size == 1 && (cues[0] as RenderableCue).isRenderable
    }

    /**
     * The cue just before findIndexAfter's index is the latest one started at timeUs, and only
     * that cue's texts are returned.
     */
    override fun getCuesAt(timeUs: Long): ImmutableList<*> {
        val index = findIndexAfter(timeUs)
        if (index == 0) {
            return ImmutableList.of<Any>()
        }

        val cue = cues[index - 1] as AdditionalPriceDataViewEntity
        val cueEnd = cue.endTime
        // An ended cue shows nothing, even though it is still the latest to have started.
        if (cueEnd != TIME_UNSET && timeUs >= cueEnd) {
            return ImmutableList.of<Any>()
        }

        return cue.texts
    }

    override fun clear() {
        cues.clear()
    }

    /**
     * Returns the nearest cue boundary at or before timeUs; with cues 0 to 10 and 20 to 30, timeUs
     * 15 gives 10 and timeUs 5 gives 0.
     */
    override fun getPreviousCueTime(timeUs: Long): Long {
        if (cues.isEmpty() || timeUs < (cues[0] as AdditionalPriceDataViewEntity).startTime) {
            return TIME_UNSET
        }

        // Starts at 1 because a time before the first cue has already returned.
        for (i in 1 until cues.size) {
            val current = cues[i] as AdditionalPriceDataViewEntity
            val startTime = current.startTime

            if (timeUs == startTime) {
                return startTime
            }

            if (timeUs < startTime) {
                val previous = cues[i - 1] as AdditionalPriceDataViewEntity
                val previousEnd = previous.endTime

                // The previous cue's end counts only if it has already passed by timeUs; otherwise
                // its start is the nearest boundary.
                return if (previousEnd != TIME_UNSET && previousEnd <= timeUs) {
                    previousEnd
                } else {
                    previous.startTime
                }
            }
        }

        // After last cue
        val last = Iterables.getLast(cues) as AdditionalPriceDataViewEntity
        val lastEnd = last.endTime

        // After the last start, its end is used once reached, else its start.
        return if (lastEnd != TIME_UNSET && timeUs >= lastEnd) {
            lastEnd
        } else {
            last.startTime
        }
    }


    /**
     * Returns the first boundary after timeUs; with cues 0 to 10 and 20 onward, timeUs 5 gives 10
     * and timeUs 12 gives 20.
     */
    override fun getNextCueTime(timeUs: Long): Long {
        if (cues.isEmpty()) {
            return Long.MIN_VALUE
        }

        if (timeUs < (cues[0] as AdditionalPriceDataViewEntity).startTime) {
            return (cues[0] as AdditionalPriceDataViewEntity).startTime
        }

        for (i in 1 until cues.size) {
            val current = cues[i] as AdditionalPriceDataViewEntity
            val currentStart = current.startTime
            if (timeUs < currentStart) {
                val previous = cues[i - 1] as AdditionalPriceDataViewEntity
                val previousEnd = previous.endTime

                // The previous cue's end is picked only when it falls strictly between timeUs and
                // the next start.
                if (previousEnd != TIME_UNSET &&
                    previousEnd > timeUs &&
                    previousEnd < currentStart
                ) {
                    return previousEnd
                }

                return currentStart
            }
        }

        val last = Iterables.getLast(cues) as AdditionalPriceDataViewEntity
        val lastEnd = last.endTime

        // Long.MIN_VALUE means no boundary lies ahead.
        return if (lastEnd != TIME_UNSET && timeUs < lastEnd) {
            lastEnd
        } else {
            Long.MIN_VALUE
        }
    }


    /**
     * Reads the first element, so the list must not be empty; a renderable first cue gets a
     * single-cue reader.
     */
    override fun createSampleReader(): CueReader {
        return if ((cues[0] as RenderableCue).isRenderable) {
            SingleCueReader(cues, 1)
        } else {
            MultiCueReader(cues)
        }
    }

    /**
     * Encodes only the value as UTF-8 form data, so key "q" and value "a b" append "q=a+b".
     */
    @Throws(UnsupportedEncodingException::class)
    override fun addQueryParam(key: String, value: String) {
        val encodedValue = URLEncoder.encode(value, "UTF-8")
        cues.add(
            String.format(Locale.US, "%s=%s", key, encodedValue)
        )
    }

    /**
     * Returns the backing list, so changes by the caller alter this object.
     */
    override fun getQueryParams(): MutableList<*> {
        return cues
    }

    /**
     * Removes every cue whose start is at or before timeUs, including one that may still be
     * showing; subList clear removes that range in place.
     */
    override fun removeCuesBefore(timeUs: Long) {
        val cueCount = findIndexAfter(timeUs)
        if (cueCount > 0) {
            cues.subList(0, cueCount).clear()
        }
    }

    /**
     * Trims the path once per visible step, from the last entry to the first, dividing start and
     * end by 100 and offset by 360, so a start of 25 becomes 0.25.
     */
    fun addToPath(path: Path) {
        for (i in cues.indices.reversed()) {
            val entity = cues[i] as AnimateYStep?
            val pathSettings: PathSettings = PathTrimmer.pathSettings
            if (entity != null && !entity.hidden) {
                PathTrimmer.trim(
                    path,
                    entity.start.floatValue / 100.0f,
                    entity.end.floatValue / 100.0f,
                    entity.offset.floatValue / 360.0f
                )
            }
        }
    }

    /**
     * Returns the processor of the first entry whose type accepts resourceClass, so list order
     * decides between overlapping types; null when none match.
     */
    @Synchronized
    fun getFactory(resourceClass: Class<*>): BitmapDecoder? {
        val size = cues.size
        for (i in 0 until size) {
            val item = cues[i] as ProcessorEntry<*>
            if (item.type.isAssignableFrom(resourceClass)) {
                return item.processor as BitmapDecoder
            }
        }
        return null
    }

    /**
     * Linear scan for the first cue starting after timeUs; with starts 0, 10 and 20, timeUs 10
     * gives 2, and a time past all starts gives the size.
     */
    fun findIndexAfter(timeUs: Long): Int {
        for (i in cues.indices) {
            val cue = cues[i] as AdditionalPriceDataViewEntity
            if (timeUs < cue.startTime) {
                return i
            }
        }
        return cues.size
    }

    /**
     * Returns the types that deviceType can be turned into that satisfy logicType, in list order.
     */
    @Synchronized
    fun getMatchingTypes(
        deviceType: Class<*>,
        logicType: Class<*>
    ): ArrayList<Class<*>> {

        val result = ArrayList<Class<*>>()

        // A direct match short-circuits, so no transform entries are consulted.
        if (logicType.isAssignableFrom(deviceType)) {
            result.add(logicType)
            return result
        }

        for (entry in cues) {
            val transformEntry = entry as TransformEntry

            if (transformEntry.keyType.isAssignableFrom(deviceType) &&
                logicType.isAssignableFrom(transformEntry.valueType)
            ) {

                // The contains check keeps each value type once even when several entries lead to
                // it.
                if (!result.contains(transformEntry.valueType)) {
                    result.add(transformEntry.valueType)
                }
            }
        }

        return result
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getEntries(): ArrayList<Any?> {
        return cues
    }
}
