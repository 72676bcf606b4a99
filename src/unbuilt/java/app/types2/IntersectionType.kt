/*
 * Type constructor for the intersection of a non-empty group of types, kept as an
 * insertion-ordered set without duplicates. Equality compares the sets, and the hash is taken once
 * at construction; both ignore order, so two intersections of the same types match whatever the
 * input order. createMemberScope builds a member-scoped type whose refinement step rebuilds the
 * intersection from refined components. render prints the components sorted by their rendered
 * text, joined with " & " inside braces.
 */
package app.types2

import app.builtins.KotlinBuiltIns
import app.checker.KotlinTypeRefiner
import app.collections.CollectionUtils
import app.collections.EmptyItems
import app.descriptors.ClassifierDescriptor
import app.ui.util.ComposeUtils
import kotlin.jvm.functions.Function1
import evroza.Marker2
import java.util.AbstractCollection
import java.util.LinkedHashSet

class IntersectionType(typesToIntersect: AbstractCollection<KotlinType2>) : TypeConstructor,
    Marker2<KotlinType2> {
    val types: LinkedHashSet<KotlinType2>
    val hash: Int
    var representativeType: KotlinType2? = null

    init {
        // Kotlin assert only checks when JVM assertions are enabled; otherwise an empty input gets
        // through and the next() call in getBuiltIns then throws.
        assert(!typesToIntersect.isEmpty())
        this.types = LinkedHashSet<KotlinType2>(typesToIntersect)
        // Cached once, so the set must not be changed after construction or hashCode and equals
        // would disagree.
        this.hash = types.hashCode()
    }

    fun createMemberScope(): KotlinType = CmsMenuListItem.simpleTypeWithMemberScope(
        GestureController.EMPTY, this, EmptyItems,
        false,
        ComposeUtils.createMemberScope("member scope for intersection type", types),
    ) { kotlinTypeRefiner: KotlinTypeRefiner ->
        val intersectedTypes = LinkedHashSet<KotlinType2>()
        var changed: Boolean = false

        for (type in types) {
            val refinedType = type.refine(kotlinTypeRefiner)
            intersectedTypes.add(refinedType)

            // Identity check: a component counts as changed only if refine returned a different
            // object.
            if (type !== refinedType) {
                changed = true
            }
        }

        if (changed) IntersectionType(intersectedTypes).createMemberScope() else null
    }

    override fun getSupertypes(): Collection<KotlinType2?> = types
    override fun getParameters(): List<KotlinType1Impl?> = EmptyItems
    override fun getClassifier(): ClassifierDescriptor? = null
    override fun isDenotable(): Boolean = false
    override fun getBuiltIns(): KotlinBuiltIns = types.iterator().next().getConstructor().getBuiltIns()

    fun render(getProperTypeRelatedToStringify: Function1<KotlinType2, Any>): String {
        val separator = " & "

        val skipConstructor = MultiComparator(getProperTypeRelatedToStringify, 0)
        val sortedTypes = CollectionUtils.sortedWith(types, skipConstructor)

        return CollectionUtils.joinToString(
            sortedTypes, separator, "{", "}",
            { type: KotlinType2 -> getProperTypeRelatedToStringify(type).toString() },
        )
    }

    override fun toString(): String = this.render(ResetScaleStep.DEFAULT)
    override fun hashCode(): Int = hash

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntersectionType) return false
        return types == other.types
    }
}
