package mg0

import fi0.v_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import messages.a0_2

/**
 * Callable reference object for v_2.loadFunction, letting it be passed as a two-argument function
 * whose receiver is the first argument.
 */
object a_2 :
    FunctionReference(2), Function2<v_2, a0_2, Any> {
    override val name: String = "loadFunction"

    override fun invoke(p0: v_2, p1: a0_2): Any = p0.e(p1)
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(v_2::class.java)
    /**
     * JVM descriptor string used by reflection; it must match the referenced method's real
     * signature.
     */
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
