package app.text7

import vi0.j_2

class SuspendBitScan(val source: CategoryRepositoryFactory) {

   /**
    * Yields an entry for every occupied slot of the source map.
    */
    public suspend fun collectEntries(collector: j_2) {
        // Each long holds one status byte for each of eight slots. The final long is never
        // scanned, and fewer than two longs yield nothing.
        val metadata = source.map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return

        var group = 0
        while (true) {
            var cur = metadata[group]
            // Skip groups in which every slot is empty or deleted.
            if ((cur.inv() shl 7 and cur and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                // The last group is scanned over one slot less.
                val slotCount = 8 - (group - lastIndex).inv().ushr(31)
                var slot = 0
                while (slot < slotCount) {
                    // A clear high bit marks an occupied slot.
                    if ((cur and 0xffL) < 128L) {
                        val index = (group shl 3) + slot
                        val map = source.map
                        collector.a(CartRepositoryFactory(map.keys[index], map.values[index]))
                    }
                    cur = cur shr 8
                    slot++
                }
                if (slotCount != 8) return
            }
            if (group == lastIndex) return
            group++
        }
    }
}
