/*
 * One class serves as a surface style, a colour palette, an elevation source or an LRU cache,
 * chosen by which constructor ran and recorded in kind. The fields map, maxSize and size are
 * reused for each role. map holds a SurfaceMetrics, a type tag, a Date or an access-ordered
 * LinkedHashMap, and the two Long fields hold colours or cache limits. Cache use runs put and then
 * trimToSize, with sizeOf and entryRemoved as override hooks. get, put and trimToSize synchronise
 * on the instance.
 */
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.badge.SurfaceDefaults
import app.theme3.DefaultsHolder
import app.theme3.SurfaceMetrics
import app.cache.CacheEntry
import app.colors.ColorPalette
import app.colors.palette.PaletteType
import app.elevation.ElevationSource
import app.elevation.type.ElevationType
import app.theme.ThemeKeys
import app.utils.ComposeUtils
import app.utils.ObjectUtils
import java.util.Date
import java.util.LinkedHashMap

open class SizeLimitedCache : SurfaceDefaults, ColorPalette, ElevationSource {
    // Role of this instance; only kind 3 uses the cache methods.
    val kind: Int
    val map: Any?
    val maxSize: Long
    var size: Long = 0

    constructor(
        baseStyle: SurfaceMetrics,
        maxSize: Long,
        size: Long
    ) {
        kind = 0
        // Stores the base style so defaults() can cast it back. In this role maxSize carries the
        // secondary colour and size the primary one.
        map = baseStyle
        this.maxSize = maxSize
        this.size = size
    }

    /**
     * @param maxSize for caches that do not override [sizeOf], this is
     *     the maximum number of entries in the cache. For all other caches,
     *     this is the maximum sum of the sizes of the entries in this cache.
     */
    constructor(maxSize: Long) {
        kind = 3
        // Access order (the third argument, true) moves an entry to the end on each get. The first
        // entry in iteration is therefore the least recently used.
        map = LinkedHashMap<Any?, CacheEntry?>(100, 0.75f, true)
        this.maxSize = maxSize
    }

    @OptIn(InternalComposeApi::class)
    constructor(composer: Composer, kind: Int) {
        this.kind = kind
        // Any kind other than 4 takes the palette branch, and both branches read their colours
        // from the current theme tokens.
        when (kind) {
            4 -> {
                map = ElevationType.DEFAULT
                maxSize = composer.consume(ThemeKeys.LocalThemeTokens).currentElevations(composer).surface.base(composer)
                size = ObjectUtils.elevatedContentColor(composer.consume(ThemeKeys.LocalThemeTokens), composer, composer)
            }
            else -> {
                map = PaletteType.DEFAULT
                maxSize = ComposeUtils.paletteContentColor(composer.consume(ThemeKeys.LocalThemeTokens), composer, composer)
                size = com.appsflyer.internal.e_2.g(composer.consume(ThemeKeys.LocalThemeTokens), composer, composer)
            }
        }
    }

    constructor(
        limit: Long,
        identifier: Long,
        manager: Date
    ) {
        kind = 1
        maxSize = limit
        size = identifier
        map = manager
    }

    /**
     * Each of these three casts holds only for the constructor that stored that type in map.
     */
    override fun defaults(): DefaultsHolder = (map as SurfaceMetrics).defaults

    override fun elevationType(): ElevationType = (map as ElevationType)

    override fun paletteType(): PaletteType = (map as PaletteType)

    /**
     * kind 0 keeps the primary colour in size and the secondary in maxSize, and every other kind
     * stores them the other way round.
     */
    override fun primaryColor(): Long {
        return when (kind) {
            0 -> size
            else -> maxSize
        }
    }

    override fun secondaryColor(): Long {
        return when (kind) {
            0 -> maxSize
            else -> size
        }
    }

    @Synchronized
    open fun get(key: Any?): Any? {
        val model = (map as LinkedHashMap<Any?, CacheEntry?>)[key]
        return model?.value
    }

    open fun sizeOf(item: Any?): Int {
        return 1
    }

    open fun entryRemoved(key: Any?, value: Any?) {}

    @Synchronized
    open fun put(key: Any?, value: Any?): Any? {
        val sizeOf = sizeOf(value)
        val sizeOf2 = sizeOf.toLong()
        // An item whose size reaches the whole limit is not stored. It goes to entryRemoved and
        // null is returned. With maxSize 1 and the default sizeOf, every put is rejected.
        if (sizeOf2 >= maxSize) {
            entryRemoved(key, value)
            return null
        }

        // A null value adds nothing to size and is stored as a null entry.
        if (value != null) {
            size += sizeOf2
        }

        val previous =
            (map as LinkedHashMap<Any?, CacheEntry?>).put(key, if (value == null) null else CacheEntry(value, sizeOf))
        // The replaced entry's size is subtracted, and entryRemoved fires only when the old value
        // differs from the new one.
        previous?.let {
            size -= it.size.toLong()
            if (it.value != value) {
                entryRemoved(key, it.value)
            }
        }

        trimToSize(maxSize)
        return previous?.value
    }

    @Synchronized
    open fun trimToSize(maxSize: Long) {
        // Evicts from the head of the access-ordered map until size fits. With a limit of 2 and
        // three unit entries, the least recently used entry is removed.
        while (size > maxSize) {
            val iterator = (this.map as LinkedHashMap<Any?, CacheEntry?>).entries.iterator()
            val toEvict = iterator.next()
            val value = toEvict.value as CacheEntry
            this.size -= value.size.toLong()
            val key = toEvict.key
            iterator.remove()
            this.entryRemoved(key, value.value)
        }
    }
}
