/*
 * A single Function0 that runs one of many unrelated tasks, picked by kind. Each task reads its
 * inputs from payload and extra with casts that belong to that kind. The two secondary
 * constructors fix kind to 6 or 12 and store their arguments in the slots those branches read. A
 * payload or extra of the wrong type is not caught at construction; it fails with
 * ClassCastException only when invoke reaches that branch.
 */
package app.animation.content

import an0.b1_2

import ch0.w_2

import fi0.f0_2

import app.listing.SendSearchEvent

import java.io.IOException
import java.util.Collections

import ji0.v0_2

import jl0.r_2
import jl0.v_2

import kg0.a0_2

import kh0.HashCombiner

import kotlin.reflect.KTypeProjection
import kotlin.text.u_2

import app.productlisting.SearchEventData

import ng0.b2_2
import ng0.l0_2
import ng0.q1_2
import ng0.r1_2
import ng0.s1_2
import ng0.v1_2

import messages.t0_2

import app.lazy2.LazyValue
import app.lazy2.o_2

import app.collections.h0_2

import sg0.q_2

import tg0.k_2
import tg0.z_2

import zg0.x_2

class DeferredTaskRunner(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : Function0<Any?> {

    /**
     * The name goes to payload and the descriptor to extra. Kind 12 has no branch of its own and
     * falls to else, which reads extra as the descriptor.
     */
    constructor(classDescriptor: wg0.h, name: sh0.f_2) : this(12, name, classDescriptor)

    /**
     * The reader goes to payload and the connection to extra, the reverse of the parameter order,
     * as kind 6 expects.
     */
    constructor(connection: r_2, reader: v_2) : this(6, reader, connection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 calls the payload function with the item and returns Unit, not the function's
            // result.
            0 -> {
                val item = extra as ListItem
                (payload as Function1<Any?, Any?>).invoke(item)
                Unit
            }

            // Kind 1 combines the value held by context.d with the declaration's annotations and
            // returns what that call produces.
            1 -> {
                val context = payload as RequestBuilder
                val declaration = extra as tg0.h
                val annotations = declaration.getAnnotations()
                val classType = (context.a as fh0.a_2).q.b((context.d as LazyValue).getValue() as w_2, annotations)
                classType
            }

            2 -> {
                val provider = payload as fh0.d_2
                val javaPackage = extra as x_2
                gh0.r_2(provider.a, javaPackage)
            }

            // Kind 3 passes the input and the second component to a call on the first component.
            3 -> {
                val deserializer = payload as f0_2
                val input = extra as t0_2
                val components = deserializer.a_4
                components.a.e.h(input, components.b)
            }

            4 -> {
                val context = payload as RequestBuilder
                val packageFragment = extra as gh0.w_2
                // Nothing is looked up; only the class finder and the package name are checked for null.
                val classFinder = (context.a as fh0.a_2).b!!
                val packageName = packageFragment.o.e!!
                // The result is null in every case; the two non-null assertions above throw
                // NullPointerException when either value is missing.
                null
            }

            // Kind 5 wraps the event data in SendSearchEvent before handing it to the function.
            5 -> {
                val fn = payload as Function1<Any?, Any?>
                fn.invoke(SendSearchEvent(extra as SearchEventData))
                Unit
            }

            6 -> {
                val input = payload as v_2
                val connection = extra as r_2
                // These defaults stay in place if something other than an IOException escapes, so
                // the finally block still reports INTERNAL_ERROR for both codes.
                var errorCode = jl0.b_2.INTERNAL_ERROR
                var streamErrorCode = jl0.b_2.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first read is called with true, and a false result means the preface is
                    // missing. The runner itself is passed to every read.
                    if (!input.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Reads frames until the reader reports no more.
                    while (input.a(false, this)) {
                    }
                    // A clean end of input reports NO_ERROR for the connection and CANCEL for the
                    // streams.
                    errorCode = jl0.b_2.NO_ERROR
                    streamErrorCode = jl0.b_2.CANCEL
                } catch (e: IOException) {
                    // Any IOException, including the missing-preface one, is kept and reported
                    // with PROTOCOL_ERROR for both codes.
                    errorException = e
                    errorCode = jl0.b_2.PROTOCOL_ERROR
                    streamErrorCode = jl0.b_2.PROTOCOL_ERROR
                } finally {
                    // The connection always gets the final codes, and only then is the reader
                    // handed to dl0.b_2.d.
                    connection.a(errorCode, streamErrorCode, errorException)
                    dl0.b_2.d(input)
                }
                Unit
            }

            // Kind 7 finds the single member of the container whose JVM signature equals the
            // requested one.
            7 -> {
                val function = payload as l0_2
                val name = extra as String
                val container = function.g
                val signature = function.h_2
                val candidates: Collection<*>
                val matching = ArrayList<Any?>()
                // The name "<init>" selects the constructors instead of a member lookup by name.
                if (name == "<init>") {
                    candidates = pf0.f0_2.r0(container.k() as Iterable<*>) as Collection<*>
                    for (element in candidates) {
                        val constructor = element as k_2
                        val constructorSignature: String
                        if (constructor.Q()) {
                            val containingDeclaration = constructor.h()
                            if (vh0.h.d(containingDeclaration)) {
                                val jvmSignature = b2_2.c(constructor).v()
                                // The raw signature must pass both checks against
                                // "constructor-impl" and ")V"; otherwise IllegalArgumentException
                                // names the constructor and its signature.
                                if (!u_2.q(jvmSignature, "constructor-impl", false) || !u_2.j(jvmSignature, ")V", false)) {
                                    throw IllegalArgumentException("Invalid signature of $constructor: $jvmSignature")
                                }
                                // The compared signature is built from the part returned for "V",
                                // followed by a descriptor taken from the containing class id.
                                val prefix = kotlin.text.v_2.I(jvmSignature, "V")
                                val classId = zh0.e_2.f(constructor.h())!!
                                constructorSignature = prefix + rh0.b_2.b(classId.b())
                            } else {
                                constructorSignature = b2_2.c(constructor).v()
                            }
                        } else {
                            constructorSignature = b2_2.c(constructor).v()
                        }
                        // Plain string equality is used, and every match is collected.
                        if (constructorSignature == signature) {
                            matching.add(element)
                        }
                    }
                } else {
                    // For any other name, only members returned for that identifier are compared.
                    val identifier = sh0.f_2.e(name)
                    candidates = container.l(identifier) as Collection<*>
                    for (element in candidates) {
                        if (b2_2.c(element as tg0.v_2).v() == signature) {
                            matching.add(element)
                        }
                    }
                }

                // Both zero matches and several matches fail. For example, two candidates with the
                // same signature give size 2 and throw. The message lists the candidates one per
                // line, or " no members found" when the joined text is empty.
                if (matching.size != 1) {
                    val allCandidates = pf0.f0_2.O(candidates as Iterable<*>, "\n", null, null, ng0.f_2.e, 30)
                    val message = HashCombiner.w("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container).append(':')
                        .append(if (allCandidates.length == 0) " no members found" else "\n" + allCandidates).toString()
                    throw v1_2(message)
                }
                pf0.f0_2.d0(matching) as tg0.v_2
            }

            // Kind 8 turns each type argument into a KTypeProjection, keeping the argument order.
            8 -> {
                val type = payload as s1_2
                val supplier = extra as Function0<*>?
                val arguments = type.a.m0() as List<*>
                if (arguments.isEmpty()) {
                    // With no arguments, h0_2.a is returned instead of a new list.
                    h0_2.a
                } else {
                    // Created once and shared by every argument's java type.
                    val computeJavaType = of0.m_2.b(of0.n_2.PUBLICATION, q1_2(type, 1))
                    val projections = ArrayList<Any?>(pf0.w_2.m(arguments as Iterable<*>, 10))
                    var index = 0
                    for (element in arguments) {
                        val nextIndex = index + 1
                        // The index counts up from 0, so this is reached only after Int overflow.
                        if (index < 0) {
                            pf0.v_2.l()
                        }
                        val argument = element as v0_2
                        val projection: KTypeProjection
                        if (argument.c()) {
                            // When argument.c() is true, the argument becomes a star projection
                            // with no type.
                            projection = KTypeProjection.STAR
                        } else {
                            val argumentType = argument.b()
                            // The java type is attached only when a supplier was given.
                            val javaType = if (supplier == null) null else r1_2(type, index, computeJavaType)
                            val realType = s1_2(argumentType, javaType)
                            // Ordinals 0, 1 and 2 map to INVARIANT, IN and OUT; any other ordinal
                            // throws o_2.
                            projection = when (argument.a().ordinal) {
                                0 -> KTypeProjection(a0_2.INVARIANT, realType)
                                1 -> KTypeProjection(a0_2.IN, realType)
                                2 -> KTypeProjection(a0_2.OUT, realType)
                                else -> throw o_2(0)
                            }
                        }
                        projections.add(projection)
                        index = nextIndex
                    }
                    projections
                }
            }

            // Kind 9 builds an abstract interface class from the module's gi0.c_2 fragments, using
            // the module's supertypes.
            9 -> {
                val factory = payload as sg0.h
                val storageManager = extra as ii0.k_2
                val module = factory.a
                val fragments = za.n_2.D((module.L(sg0.h.e) as wg0.y_2).e, wg0.y_2.h[0]) as List<*>
                val builtInFragments = ArrayList<Any?>()
                for (fragment in fragments) {
                    if (fragment is gi0.c_2) {
                        builtInFragments.add(fragment)
                    }
                }
                val metadata = pf0.f0_2.H(builtInFragments) as gi0.c_2
                val className = sg0.h.f
                val modifiers = z_2.ABSTRACT
                val classKind = tg0.g_2.INTERFACE
                val supertypes = pf0.u_2.b(module.g().e()) as Collection<*>
                val res = wg0.k_2(metadata, className, modifiers, classKind, supertypes, storageManager)
                // res is passed into the argument built here, so it must exist before this call.
                res.q0(sg0.a_2(storageManager, res), pf0.j0_2.a, null)
                res
            }

            // Kind 10 builds q_2 from the module, the storage manager and a computation that
            // captures builtIns.
            10 -> {
                val builtIns = payload as sg0.k_2
                val storageManager = extra as ii0.k_2
                val module = builtIns.k()
                val settingsComputation = androidx.compose.runtime.q1_2(builtIns, 17)
                q_2(module, storageManager, settingsComputation)
            }

            // Kind 11 reads the module twice from settings and returns the result of j() on the
            // built value.
            11 -> {
                val settings = payload as q_2
                val storageManager = extra as ii0.k_2
                val module = settings.g().a
                val classId = sg0.h.g
                val ownerModule = settings.g().a
                s0.j_2.s(module, classId, b1_2(storageManager, ownerModule)).j()
            }

            else -> {
                // Covers kind 12 from the first secondary constructor and any other kind not
                // matched above; extra must be a wg0.h. The function passed on captures this
                // runner.
                val attributes = ji0.l0_2.c
                val constructor = (extra as wg0.h).q()
                val emptyList = Collections.EMPTY_LIST
                val fn = ci0.h(this, 14)
                val storage = ii0.k_2.e
                ji0.c_2.l(ci0.m_2(storage, fn), emptyList, attributes, constructor, false)
            }
        }
    }

}
