/*
 * Holds a list of t0_2 entries looked up by index, built from a z0_2 table, an h0_2 list or a
 * ready list.
 */
package app.analytics2

import veltedor.g_2
import messages.t0_2
import messages.z0_2
import app.collections.h0_2

class TranslatorList(val translators: List<t0_2>) {

    @Suppress("UNCHECKED_CAST")
    constructor(typeTable: z0_2) :
        this(typeTable.run {
            // Types from the first nullable index onwards are marked nullable.
            if ((b and 1) == 1) {
                (c as List<t0_2>).mapIndexed { index, t ->
                    if (index < d) t
                    else {
                        // With the low bit of b set, d = 2 and three entries, entries 0 and 1 pass
                        // through and entry 2 is rebuilt with bit 2 set and f true.
                        val builder = t0_2.o(t)
                        builder.d = builder.d or 2
                        builder.f = true
                        val nullableType = builder.e()
                        if (!nullableType.isInitialized) throw g_2(6)
                        nullableType
                    }
                }
            } else {
                c as List<t0_2>
            }
        })

    @Suppress("UNCHECKED_CAST")
    constructor(translators: h0_2) : this(translators as List<t0_2>)

    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    fun getTranslator(index: Int): t0_2 = translators[index]
}
