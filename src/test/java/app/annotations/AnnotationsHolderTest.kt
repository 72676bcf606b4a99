package app.annotations

import kotlin.reflect.jvm.internal.impl.name.FqName
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shared empty annotation collection: one instance, nothing found under any name, nothing to iterate. */
class AnnotationsHolderTest {
    @Test
    fun theSharedEmptyCollectionFindsNothing() {
        val empty: Annotations = AnnotationsHolder.EMPTY
        assertSame(empty, AnnotationsHolder.EMPTY)
        assertTrue(empty.isEmpty)
        assertFalse(empty.iterator().hasNext())
        for (name in listOf("kotlin.Deprecated", "org.jetbrains.annotations.NotNull", "")) {
            assertNull(empty.findAnnotation(FqName(name)))
            assertFalse(empty.hasAnnotation(FqName(name)))
        }
    }
}
