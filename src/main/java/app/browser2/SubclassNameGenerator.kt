/*
 * Names each generated subclass as its superclass name plus $Subclass and a shared,
 * ever-increasing counter. Superclasses in java. packages are moved under io.mockk.renamed.,
 * because user class loaders can't define classes in java. packages.
 */
package app.browser2

import net.bytebuddy.NamingStrategy
import net.bytebuddy.description.type.TypeDescription
import java.util.concurrent.atomic.AtomicLong

class SubclassNameGenerator : NamingStrategy.AbstractBase() {
    @JvmField
    val counter = AtomicLong()

    override fun name(superClass: TypeDescription): String {
        val superName = superClass.name
            .let { if (it.startsWith("java.")) "io.mockk.renamed.$it" else it }

        return "$superName\$Subclass${counter.getAndIncrement()}"
    }
}
