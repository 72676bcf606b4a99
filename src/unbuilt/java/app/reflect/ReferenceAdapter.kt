/*
 * Reports one single-argument callable to Kotlin reflection as a function reference, choosing by
 * kind both the target it calls and the name, owner and signature it reports. invoke, name,
 * getOwner and getSignature each switch on the same kind, so a change to one branch must be
 * matched in all four; any kind other than 0 takes the else branch.
 */
package app.reflect

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import typecheck.ClassData
import typecheck.TypePreparer
import evroza.Identifiable

/**
 * Function reference to either the [DeserializedClass] constructor (kind 0)
 * or [TypePreparer.prepareType] (any other kind).
 */
class ReferenceAdapter(
    arity: Int,
    val kind: Int,
    receiver: Any?,
) : FunctionReference(
    arity,
    receiver,
), Function1<Any?, Any?> {
    /**
     * Receiver and argument are cast unchecked, so a receiver or p0 of the wrong type, or a null
     * one, throws instead of returning.
     */
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> DeserializedClass(
                receiver as ImageRequest,
                p0 as ClassData,
            )

            else ->
                (receiver as TypePreparer)
                    .prepareType(p0 as Identifiable)
        }

    override val name: String
        get() =
            when (kind) {
                // The JVM names every constructor "<init>", which matches the constructor
                // descriptor in getSignature.
                0 -> "<init>"
                else -> "prepareType"
            }

    override fun getOwner(): KDeclarationContainer =
        when (kind) {
            0 -> Reflection.factory.b(DeserializedClass::class.java)
            else -> Reflection.factory.b(TypePreparer::class.java)
        }

    override fun getSignature(): String =
        when (kind) {
            // A JVM method descriptor with two object parameters and a V (void) return, as
            // constructors return nothing at bytecode level.
            0 ->
                "<init>(Lorg/jetbrains/kotlin/serialization/" +
                    "deserialization/descriptors/DeserializedClassDescrip" +
                    "tor;Lorg/jetbrains/kotlin/types/checker/KotlinTypeRef" +
                    "iner;)V"
            else ->
                "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeM" +
                    "arker;)Lorg/jetbrains/kotlin/types/UnwrappedType;"
        }
}
