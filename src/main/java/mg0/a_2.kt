package mg0

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Callable reference object for MemberDeserializer.loadFunction, letting it be passed as a two-argument function
 * whose receiver is the first argument.
 */
object a_2 :
    FunctionReference(2), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {
    override val name: String = "loadFunction"

    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): Any = p0.loadFunction(p1)
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    /**
     * JVM descriptor string used by reflection; it must match the referenced method's real
     * signature.
     */
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
