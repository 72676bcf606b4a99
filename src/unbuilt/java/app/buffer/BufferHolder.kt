/*
 * Stores one of several kinds of state in the untyped `data` field and reads it back by casting,
 * so each method only works with the matching kind of data. The kinds are a growable LongArray of
 * distinct values, a CharArray text buffer that can be handed to a shared pool, a map from cache
 * keys to lists of weakly referenced bitmaps, and a ThemeColorResolver used for borders. `size`
 * means something different for each kind: the count of used slots, the number of buffered chars,
 * or the number of puts since the last stale-entry sweep.
 */
package app.buffer

import android.graphics.Bitmap
import androidx.compose.runtime.v_2
import app.border.BorderProvider
import app.cache.BitmapEntry
import app.collections.CharArrayDeque
import app.shape.BorderStroke
import app.shape.BorderStrokes
import app.theme5.ThemeColorResolver
import coil.memory.MemoryCache
import datastore.prefs.PoolLimits
import datastore.prefs.PreferencesHolder
import java.lang.ref.WeakReference
import java.util.Arrays

class BufferHolder : BorderProvider {
    /**
     * Only type 4 changes toString, which then renders the buffered chars.
     */
    val type: Int
    var data: Any? = null
    override var size: Int = 0

    override val spec: ThemeColorResolver
        get() = this.data as ThemeColorResolver

    constructor(categoriesViewModel: CategoriesViewModel, i: Int) {
        this.type = 0
        this.data = categoriesViewModel
        this.size = i
    }

    /**
     * Type 3 starts with the fallback resolver and size 2. Every other type starts with an empty
     * map for bitmap entries.
     */
    constructor(i: Int) {
        this.type = i
        when (i) {
            3 -> {
                this.data = ThemeColorResolver.FALLBACK_INSTANCE
                this.size = 2
            }
            else -> {
                this.data = LinkedHashMap<Any, Any>()
            }
        }
    }

    /**
     * Leaves `data` null and `size` 0, so `data` must be assigned before any array method casts
     * it.
     */
    constructor(i: Int, defaultConstructorMarker: Boolean) {
        this.type = i
    }

    fun addLong(j: Long) {
        if (!containsLong(j)) {
            val i = this.size
            val jArr = this.data as LongArray
            // Grows to at least one extra slot, usually double. For example, 4 of 4 used grows to
            // 8, and an empty array grows to 1.
            if (i >= jArr.size) {
                this.data = Arrays.copyOf(jArr, Math.max(i + 1, jArr.size * 2))
            }
            val jArr3 = this.data as LongArray
            val n = this.size++
            jArr3[n] = j
        }
    }

    fun removeStaleEntries() {
        // `size` counts puts since the last sweep, so the sweep restarts that count.
        this.size = 0
        val iterator = (this.data as LinkedHashMap<*, *>).values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next() as ArrayList<*>
            // An empty or single-entry list is dropped when it has no live bitmap. A null first
            // entry gives a null referent.
            if (list.size <= 1) {
                val bitmapEntry = list.firstOrNull() as BitmapEntry?
                val ref = if (bitmapEntry != null) bitmapEntry.bitmap else null
                if ((if (ref != null) ref.get() else null) == null) {
                    iterator.remove()
                }
            } else {
                var removed = 0
                val size = list.size
                for (i in 0 until size) {
                    // Subtracting `removed` accounts for the left shift after each removeAt. With
                    // dead entries at 0 and 1 in a list of 3, every step checks index 0.
                    val idx = i - removed
                    if ((list.get(idx) as BitmapEntry).bitmap.get() == null) {
                        list.removeAt(idx)
                        removed++
                    }
                }
                if (list.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    public final fun containsLong(j: Long): Boolean {
        val size = this.size
        // Only the first `size` slots count; later slots may hold stale values.
        for (i in 0 until size) {
            if ((this.data as LongArray)[i] == j) {
                return true
            }
        }
        return false
    }

    public final fun ensureCapacity(i: Int, i2: Int) {
        val i3 = i2 + i
        val cArr = this.data as CharArray
        // Grows when the needed total exactly fills the array, so at least one spare slot remains.
        // Size 10 plus 5 into 15 slots becomes max(20, 15) = 20.
        if (cArr.size <= i3) {
            val copyOf = Arrays.copyOf(cArr, Math.max(i * 2, i3))
            this.data = copyOf
        }
    }

    public final fun onChanged() {
        val recycler = PreferencesHolder.pool
        val cArr = this.data as CharArray
        synchronized(recycler) {
            // The array is pooled only while the pool's char total stays below the limit;
            // otherwise it is not added.
            if (recycler.a_4 + cArr.size < PoolLimits.maxPooledChars) {
                recycler.a_4 += cArr.size
                (recycler.b as CharArrayDeque).addLast(cArr)
            }
        }
    }

    public final fun removeLong(j: Long) {
        val size = this.size
        for (i in 0 until size) {
            // Only the first match is removed, and later values shift left by one.
            if (j == (this.data as LongArray)[i]) {
                val size2 = this.size - 1
                for (i2 in i until size2) {
                    (this.data as LongArray)[i2] = (this.data as LongArray)[i2 + 1]
                }
                this.size--
                return
            }
        }
    }

    // Only the corners of the outermost items get the radius; the item order depends on whether the count is even.
    override fun computeBorder(i: Int, i2: Int, composer: v_2): BorderStroke {
        composer.X(1244462060)
        val value = this.spec.resolveColor(composer)
        // Only the end items get the radius. For count 4, index 0, 2, 3 and 1 get the first to
        // fourth values. For count 3, index 0, 2 and 1 get the first, second and fourth.
        val z = i2 % 2 == 0
        val z2 = i == 0
        val z3 = i == 1
        val z4 = i == i2 - 1
        val hSpacing = BorderStrokes.horizontalSpacing(
            if (z2) value else 0f,
            if ((z4 && !z) || (i == i2 - 2 && z)) value else 0f,
            if (z4 && z) value else 0f,
            if (z3) value else 0f
        )
        composer.q(false)
        return hSpacing
    }

    @Synchronized
    public final fun putBitmap(key: MemoryCache.Key, bitmap: Bitmap, attributesType: Map<String, Any?>, i: Int) {
        val bitmapMap = this.data as LinkedHashMap<MemoryCache.Key, ArrayList<BitmapEntry>>
        var bitmaps: ArrayList<BitmapEntry>? = bitmapMap.get(key)
        if (bitmaps == null) {
            val list = ArrayList<BitmapEntry>()
            bitmapMap.put(key, list)
            bitmaps = list
        }
        // The identity hash plus a reference check detect an existing entry for the same bitmap
        // instance.
        val system = System.identityHashCode(bitmap)
        val bitmapEntry = BitmapEntry(
            system,
            WeakReference(bitmap),
            attributesType,
            i
        )
        val size = bitmaps.size
        var inserted = false
        // Entries stay ordered by descending size. The new entry goes before the first entry whose
        // size is not larger, or replaces it when it holds the same bitmap.
        for (i2 in 0 until size) {
            val currentSystem = bitmaps.get(i2)
            if (i < currentSystem.size) {
                continue
            }
            if (currentSystem.identityHashCode == system && currentSystem.bitmap.get() === bitmap) {
                bitmaps.set(i2, bitmapEntry)
            } else {
                bitmaps.add(i2, bitmapEntry)
            }
            inserted = true
            break
        }
        if (!inserted) {
            bitmaps.add(bitmapEntry)
        }
        val i3 = this.size
        this.size = i3 + 1
        // Checking the count before the increment means the sweep runs on the eleventh put after a
        // reset.
        if (i3 >= 10) {
            this.removeStaleEntries()
        }
    }

    public final fun appendText(str: String) {
        val length = str.length
        if (length == 0) {
            return
        }
        this.ensureCapacity(this.size, length)
        val cArr = this.data as CharArray
        val i = this.size
        str.toCharArray(cArr, i, 0, str.length)
        this.size += length
    }

    override fun toString(): String {
        // Any type other than 4 falls back to the default object string.
        return if (this.type != 4) {
            super.toString()
        } else {
            String(this.data as CharArray, 0, this.size)
        }
    }
}
