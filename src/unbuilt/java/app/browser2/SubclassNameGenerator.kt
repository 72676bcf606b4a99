package app.browser2

import bytecode.ClassInfo
import naming.SubclassNamingStrategy
import java.util.concurrent.atomic.AtomicLong

class SubclassNameGenerator : SubclassNamingStrategy() {
    @JvmField
    val counter = AtomicLong()

    override fun generateName(superClass: ClassInfo): String {
        // Classes may not be defined in java. packages, so those names are moved under another
        // prefix.
        val superName = superClass.name
            .let { if (it.startsWith("java.")) "io.mockk.renamed.$it" else it }

        // The counter suffix keeps each generated name unique across calls.
        return "$superName\$Subclass${counter.getAndIncrement()}"
    }
}
