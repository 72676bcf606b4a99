/*
 * Gathers unrelated static helpers: TLS session and HTTP header handling, Kotlin reflection access
 * flags, a small least-squares solver, packed-float geometry, channel construction, event
 * persistence under a class-wide lock, and a set of Compose UI functions. Each Compose function
 * follows one flow. It compares its parameters into dirty masks of 3-bit slots, and shouldExecute
 * may skip the body when every slot reads unchanged. Otherwise it remembers derived objects in the
 * Composer slots, emits layout nodes, and finally registers a restart lambda through updateScope.
 * The functions call one another: BadgePromoWide calls Badge, Badge calls BadgeLabel and
 * BadgeDetails, Tabs calls Tab, CarouselIndicators calls getItemSpacing, every node here goes
 * through materialize, and the String AutoSizeText hands off to the r2.h overload. Group starts
 * and ends must stay paired and in the same order on every composition, so branches that compute
 * nothing still open and close a group of their own.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics4

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.d1_2
import app.callbacks.n1_2
import app.callbacks.o0_2
import app.callbacks.y_2
import a2.p0_2
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.lazy.layout.i1_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k3_2
import c0.e0_2
import com.valvotra.api.model.APICmsImageCarousel
import com.valvotra.api.model.APIProductId
import com.valvotra.thesign.resources.Label
import app.pricing.ProductId
import io.sentry.android.core.z0_2
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.InvocationTargetException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.sqrt
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import app.cms2.CmsHeaderComponentData
import app.cms2.CmsImageCarouselData
import app.cms2.CmsImageCarouselItemData
import ng0.d2_2
import ng0.p1_2
import ng0.x1_2
import messages.b0_2
import messages.h1_2
import r.b1_2
import r2.x0_2
import app.ui.scroll.r1_2
import w.k1_2
import w.q0_2
import yb.l0_2

/**
 * UNCHECKED_CAST covers the casts of remembered slot values and callbacks to Function types below,
 * and UNUSED_EXPRESSION covers the casts and consume calls whose results are dropped.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")
abstract class ComposeScopeHelpers {
    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun handshake(session: SSLSession): cl0.x_2 {
            val cipherSuiteName = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // Suites that negotiate no encryption are refused. The test compares these exact
            // strings, so any other name goes on to cl0.o_2.b.c unchecked.
            if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteName")
            }
            val cipherSuite = cl0.o_2.b.c(cipherSuiteName)
            // A null protocol throws IllegalStateException here, while the literal NONE gets the
            // IOException just below. Only other names reach mk.l_2.t.
            val protocolName = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocolName) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = mk.l_2.t(protocolName)
            // Peer certificates are read once, here, and the lambda passed below returns this same
            // list on every call. An unverified peer makes peerCertificates throw
            // SSLPeerUnverifiedException. That case, like a null array, yields an empty list
            // instead of failing the whole conversion.
            val peerCertificatesCopy: List<Any?> = try {
                val peerCertificates = session.peerCertificates
                if (peerCertificates != null) dl0.b_2.k(*peerCertificates) else emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            // A null array means this side sent no certificate, and it maps to an empty list, so
            // the result never holds null for either list.
            val localCertificates = session.localCertificates
            return cl0.x_2(
                tlsVersion, cipherSuite,
                if (localCertificates != null) dl0.b_2.k(*localCertificates) else emptyList(),
                { peerCertificatesCopy }
            )
        }

        /**
         * Returns a Float read through the f70.a_2.b local, chosen by the ordinal of type: ordinal
         * 0 takes .j() of zb0.a_2.i(impl) and ordinal 1 takes .k(). Each branch opens two replace
         * groups with keys of its own and closes both before returning, so the slot table stays
         * balanced whichever branch runs. Other ordinals throw whatever kh0.n_2.y returns. The
         * leading cast throws ClassCastException when style.b is not a u80.a_2. CarouselIndicators
         * calls this for the start and end padding of its row.
         */
        @JvmStatic
        fun getItemSpacing(type: r80.a_2, style: n2.k_2, composer: Composer): Float {
            style.b as u80.a_2
            return when (type.ordinal) {
                0 -> {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-1725045299)
                    impl.startReplaceGroup(174689616)
                    impl.consume(f70.a_2.b) as zb0.a_2
                    val spacing = zb0.a_2.i(impl).j()
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                    spacing
                }
                1 -> {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-1725042963)
                    impl.startReplaceGroup(129199577)
                    impl.consume(f70.a_2.b) as zb0.a_2
                    val spacing = zb0.a_2.i(impl).k()
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                    spacing
                }
                else -> throw kh0.n_2.y(composer as Composer, -1725047487, false)
            }
        }

        /**
         * Maps four ordinals of type onto two builders: 0 and 1 call q90.a_2 with 1 and 0, and 2
         * and 3 call q90.b_2 with 1 and 0. Inside each branch, style must be a q90.c_2, or the
         * cast throws after the outer group has been started. Any other ordinal throws the result
         * of kh0.n_2.y.
         */
        @JvmStatic
        fun createIndicator(style: p90.c_2, type: l90.l_2, composer: Composer): l90.k_2 {
            return when (type.ordinal) {
                0 -> {
                    val impl = composer as Composer
                    impl.startReplaceGroup(828789663)
                    style as q90.c_2
                    impl.startReplaceGroup(-1134208298)
                    val indicator = q90.a_2(impl, 1)
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                    indicator
                }
                1 -> {
                    val impl = composer as Composer
                    impl.startReplaceGroup(828792349)
                    style as q90.c_2
                    impl.startReplaceGroup(1889887690)
                    val indicator = q90.a_2(impl, 0)
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                    indicator
                }
                2 -> {
                    val impl = composer as Composer
                    impl.startReplaceGroup(828791008)
                    style as q90.c_2
                    impl.startReplaceGroup(221324290)
                    val indicator = q90.b_2(impl, 1)
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                    indicator
                }
                3 -> {
                    val impl = composer as Composer
                    impl.startReplaceGroup(828793566)
                    style as q90.c_2
                    impl.startReplaceGroup(-2034682078)
                    val indicator = q90.b_2(impl, 0)
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                    indicator
                }
                else -> throw kh0.n_2.y(composer as Composer, 828788484, false)
            }
        }

        /**
         * Picks one of the two fields of colors by te0.f_2.N(composer): true returns colors.b and
         * false returns colors.a.
         */
        @JvmStatic
        fun currentColor(colors: q30.e_2, composer: Composer): q30.a_2 {
            if (te0.f_2.N(composer)) {
                return colors.b
            }
            return colors.a
        }

        /**
         * Returns the base-2 logarithm of a single-bit value from 1 to 256, so 1 gives 0, 32 gives
         * 5 and 256 gives 8. Zero, negative values, values with several bits such as 3, and
         * anything above 256 throw IllegalArgumentException.
         */
        @JvmStatic
        fun bitIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        /**
         * Reports whether every Java element behind a property already has its accessible flag
         * set: the backing field, the getter and, for mutable properties, the setter. A missing
         * element yields null through the safe call, and null is not equal to false. So a property
         * without a backing field is judged by its accessors alone. makeAccessible below sets the
         * same flags this method reads.
         */
        @JvmStatic
        fun isAccessible(property: p1_2): Boolean {
            // The mutable branch must be tested first. Only KMutableProperty exposes a setter, and
            // that setter is one more element whose flag must be true.
            if (property is KMutableProperty<*>) {
                if (property.javaField?.isAccessible == false) {
                    return false
                }
                if (property.getter.javaMethod?.isAccessible == false) {
                    return false
                }
                if (property.setter.javaMethod?.isAccessible == false) {
                    return false
                }
            } else {
                if (property.javaField?.isAccessible == false) {
                    return false
                }
                if (property.getter.javaMethod?.isAccessible == false) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns false for the eight listed hop-by-hop header names, compared without regard to
         * case, and true for every other name. A null name matches none of them, because equals
         * with ignoreCase returns false for null, so null counts as end-to-end. combine relies on
         * this result to decide which headers a network response may replace.
         */
        @JvmStatic
        fun isEndToEndHeader(name: String?): Boolean {
            return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
        }

        /**
         * Passes both arguments unchanged to the x1_2 constructor. initialValue may be null, while
         * initializer is always required.
         */
        @JvmStatic
        fun <T> lazySoft(initialValue: T?, initializer: () -> T): x1_2<T> {
            return x1_2(initialValue, initializer)
        }

        /**
         * Returns modifier itself, without opening any group, when modifier.d(h1.m_2.c) is true.
         * Otherwise it opens a group and builds a factory with h1.n_2. It then passes h1.o_2.a and
         * that factory to modifier.c and returns what comes back, cast to h1.r_2. Because the
         * early return opens no group, the group count differs between the two paths. materialize
         * wraps this call so callers see one group either way.
         */
        @JvmStatic
        fun materializeModifier(composer: Composer, modifier: h1.r_2): h1.r_2 {
            if (modifier.d(h1.m_2.c)) {
                return modifier
            }
            val impl = composer as Composer
            impl.startReplaceableGroup(1219399079)
            val factory = h1.n_2(impl, 0)
            val materialized = modifier.c(h1.o_2.a, factory) as h1.r_2
            impl.endReplaceGroup()
            return materialized
        }

        /**
         * Wraps materializeModifier in a replace group with a fixed key, so the caller sees
         * exactly one group whether or not the inner call opened its own. Every node emitted in
         * this class passes its modifier through here just before startReusableNode, and the
         * result goes to ComposeUiNode.SetModifier.
         */
        @JvmStatic
        fun materialize(composer: Composer, modifier: h1.r_2): h1.r_2 {
            val impl = composer as Composer
            impl.startReplaceGroup(439770924)
            val materialized = materializeModifier(impl, modifier)
            impl.endReplaceGroup()
            return materialized
        }

        /**
         * Translates b0_2 member kinds into tg0.c_2 kinds by name. Null and any kind not listed
         * map to DECLARATION.
         */
        @JvmStatic
        fun toMemberKind(kind: b0_2?): tg0.c_2 {
            return when (kind) {
                b0_2.FAKE_OVERRIDE -> tg0.c_2.FAKE_OVERRIDE
                b0_2.DELEGATION -> tg0.c_2.DELEGATION
                b0_2.SYNTHESIZED -> tg0.c_2.SYNTHESIZED
                else -> tg0.c_2.DECLARATION
            }
        }

        /**
         * Merges every entry of eventsToPersist into the collection returned by g_2.T() and passes
         * the result to g_2.V. The read, add and write all happen while holding the lock on the
         * ComposeScopeHelpers class object, which addAppEvents also takes. The two methods
         * therefore never interleave, and neither can write back over entries the other has just
         * added. When dc.a_2.b reports true for this class, the call returns at once and does
         * nothing.
         */
        @JvmStatic
        fun persistEvents(eventsToPersist: n2.k_2) {
            synchronized(ComposeScopeHelpers::class.java) {
                if (dc.a_2.b(ComposeScopeHelpers::class.java)) {
                    return
                }
                // Any Throwable is passed to dc.a_2.a, including the IllegalStateException from
                // checkNotNull when a key maps to no state. Entries added before the failure are
                // then not written, because g_2.V is never reached.
                try {
                    val persistedEvents = g_2.T()
                    // For each key from eventsToPersist.y(), the b() of that key's state is added
                    // under the same key. The unchecked cast requires the keys to be b_2
                    // instances.
                    for (accessTokenAppIdPair in eventsToPersist.y() as Set<b_2>) {
                        val sessionEventsState = checkNotNull(eventsToPersist.s(accessTokenAppIdPair))
                        persistedEvents.a(accessTokenAppIdPair, sessionEventsState.b())
                    }
                    g_2.V(persistedEvents)
                } catch (e: Throwable) {
                    dc.a_2.a(ComposeScopeHelpers::class.java, e)
                }
            }
        }

        /**
         * Single-key form of persistEvents, with the same lock, the same early return and the same
         * failure handling. It adds only appEvents.b() under accessTokenAppIdPair before writing
         * the collection back.
         */
        @JvmStatic
        fun addAppEvents(accessTokenAppIdPair: b_2, appEvents: s_2) {
            synchronized(ComposeScopeHelpers::class.java) {
                if (dc.a_2.b(ComposeScopeHelpers::class.java)) {
                    return
                }
                try {
                    val persistedEvents = g_2.T()
                    persistedEvents.a(accessTokenAppIdPair, appEvents.b())
                    g_2.V(persistedEvents)
                } catch (e: Throwable) {
                    dc.a_2.a(ComposeScopeHelpers::class.java, e)
                }
            }
        }

        // Least-squares fit of a polynomial of degree up to 2 using Gram-Schmidt orthogonalization.
        @JvmStatic
        fun solvePolynomialFit(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // Writes the fit y ≈ c0 + c1·x + c2·x² into coefficients, where coefficients[k]
            // multiplies x to the power k. coefficients needs room for degree + 1 entries, and x
            // and y need at least sampleCount entries each. Zero samples are reported through
            // d2.a_2.a.
            if (sampleCount == 0) {
                d2.a_2.a("At least one point must be provided")
            }
            // Degree is capped by the sample count: one sample fits a constant, two fit a line,
            // and three or more fit a parabola. For sampleCount = 2 the test 2 >= 2 holds, so
            // degree = 1 and termCount = 2.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val termCount = degree + 1
            // basis[k][i] holds x[i] to the power k, made by multiplying the previous power by
            // x[i]. With x = [2, 3] and termCount 2, the rows are [1, 1] and [2, 3].
            val basis = Array(termCount) { FloatArray(sampleCount) }
            for (sample in 0 until sampleCount) {
                basis[0][sample] = 1.0f
                for (term in 1 until termCount) {
                    basis[term][sample] = basis[term - 1][sample] * x[sample]
                }
            }
            // ortho receives the orthonormalised basis rows and upper the triangular factor, so
            // that basis = upper applied to ortho. Here upper[k][j] is the dot product of ortho
            // row k with basis row j for j >= k, and 0 below the diagonal.
            val ortho = Array(termCount) { FloatArray(sampleCount) }
            val upper = Array(termCount) { FloatArray(termCount) }
            for (term in 0 until termCount) {
                val row = ortho[term]
                basis[term].copyInto(row, 0, 0, sampleCount)
                // Each earlier orthonormal row is removed from the current row. The dot uses the
                // row as already reduced by the rows before it, which is the modified form of
                // Gram-Schmidt. In the example, [2, 3] minus 3.5355 times [0.7071, 0.7071] leaves
                // [-0.5, 0.5].
                for (previous in 0 until term) {
                    val previousRow = ortho[previous]
                    val dot = dotProduct(row, previousRow)
                    for (sample in 0 until sampleCount) {
                        row[sample] -= previousRow[sample] * dot
                    }
                }
                // The norm is floored at 1e-6, so a row that vanishes is scaled by at most 1e6
                // instead of divided by zero. This happens, for example, when all x are equal and
                // the x row is a multiple of the constant row.
                var norm = sqrt(dotProduct(row, row))
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (sample in 0 until sampleCount) {
                    row[sample] *= inverseNorm
                }
                val upperRow = upper[term]
                for (column in 0 until termCount) {
                    upperRow[column] = if (column < term) 0.0f else dotProduct(row, basis[column])
                }
            }
            // Back substitution solves upper · coefficients = ortho · y from the highest term
            // down, since row k of upper involves only coefficients k and above. Continuing the
            // example with y = [5, 7]: term 1 gives 1.4142 / 0.7071 = 2. Term 0 gives (8.4853 −
            // 3.5355·2) / 1.4142 = 1. The fit is y = 1 + 2x, which passes through both points.
            for (term in degree downTo 0) {
                var value = dotProduct(ortho[term], y)
                val upperRow = upper[term]
                for (column in degree downTo term + 1) {
                    value -= upperRow[column] * coefficients[column]
                }
                coefficients[term] = value / upperRow[term]
            }
        }

        /**
         * Throws IllegalArgumentException for null and returns normally otherwise. It returns
         * nothing, so callers keep using their own reference afterwards.
         */
        @JvmStatic
        fun requireNonNull(value: Any?) {
            if (value == null) {
                throw IllegalArgumentException("Required value can not be null!")
            }
        }

        /**
         * Treats the Long as two Float bit patterns, with x in the high 32 bits and y in the low
         * 32. It rounds each with Math.round, where halves go up, so 2.5 becomes 3 and -2.5
         * becomes -2. The two Ints are then packed back into the same halves. For x = 1.6 and y =
         * -2.4 the result holds 2 high and -2 low. Masking the low Int with 0xffffffff keeps its
         * sign bits out of the high half.
         */
        @JvmStatic
        fun roundPackedVector(packed: Long): Long {
            val x = Math.round(Float.fromBits((packed shr 32).toInt()))
            return (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (x.toLong() shl 32)
        }

        /**
         * Sets the accessible flag on every Java element behind a callable, as the counterpart of
         * isAccessible. Branch order matters. A KMutableProperty is also a KProperty, and property
         * getters and setters are also KFunctions. The specific checks must therefore come first,
         * or the backing field would be skipped. Callables of any other kind throw
         * UnsupportedOperationException naming the callable and its class.
         */
        @JvmStatic
        fun makeAccessible(callable: KCallable<*>) {
            when (callable) {
                is KMutableProperty<*> -> {
                    callable.javaField?.isAccessible = true
                    callable.getter.javaMethod?.isAccessible = true
                    callable.setter.javaMethod?.isAccessible = true
                }
                is KProperty<*> -> {
                    callable.javaField?.isAccessible = true
                    callable.getter.javaMethod?.isAccessible = true
                }
                is KProperty.Getter<*> -> {
                    callable.property.javaField?.isAccessible = true
                    callable.javaMethod?.isAccessible = true
                }
                is KMutableProperty.Setter<*> -> {
                    callable.property.javaField?.isAccessible = true
                    callable.javaMethod?.isAccessible = true
                }
                is KFunction<*> -> {
                    // For a plain function, both the Java method and the constructor are tried,
                    // since a KFunction maps to one or the other. The middle line also flags
                    // whatever d2_2.a(callable)?.r()?.b() yields, when that is an
                    // AccessibleObject.
                    callable.javaMethod?.isAccessible = true
                    (d2_2.a(callable)?.r()?.b() as? AccessibleObject)?.isAccessible = true
                    callable.javaConstructor?.isAccessible = true
                }
                else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
        }

        /**
         * Copies the value across without validation. toApiProductId below performs the opposite
         * conversion.
         */
        @JvmStatic
        fun toProductId(id: APIProductId): ProductId {
            return ProductId(id.value)
        }

        /**
         * Maps each API item to CmsImageCarouselItemData in the same order, converting image with
         * bb.d_2.M and deeplink with s8.a_2.z. A null header, null analytics tag and null visible
         * rules each stay null instead of going through g_2, so the result has exactly the
         * optional parts the API object had.
         */
        @JvmStatic
        fun toCarouselModel(carousel: APICmsImageCarousel): CmsImageCarouselData {
            val headerComponent = carousel.headerComponent
            val header: CmsHeaderComponentData? = if (headerComponent != null) g_2.b0(headerComponent) else null
            val items = carousel.items.map { item ->
                CmsImageCarouselItemData(item.title, bb.d_2.M(item.image), s8.a_2.z(item.deeplink))
            }
            val analyticsTag = carousel.analyticsTag?.value
            val visibleRules = carousel.visibleRules
            return CmsImageCarouselData(header, items, analyticsTag, if (visibleRules != null) g_2.c0(visibleRules) else null)
        }

        @JvmStatic
        fun toApiProductId(productId: ProductId): APIProductId {
            return APIProductId(productId.value)
        }

        /**
         * Always throws IllegalArgumentException and never returns. index selects the parameter
         * and method named in the message. 1 gives companionObject in
         * isClassCompanionObjectWithBackingFieldsInOuter. 2 gives companionObject in
         * isMappedIntrinsicCompanionObject. 3 gives memberDescriptor in hasJvmFieldAnnotation. Any
         * other value, such as 0, gives propertyDescriptor in
         * isPropertyWithBackingFieldInOuterClass. args[1] is fixed, so every message names the
         * same class path.
         */
        @JvmStatic
        fun reportNullArgument(index: Int) {
            val args = arrayOfNulls<Any>(3)
            if (index != 1 && index != 2) {
                if (index != 3) {
                    args[0] = "propertyDescriptor"
                } else {
                    args[0] = "memberDescriptor"
                }
            } else {
                args[0] = "companionObject"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil"
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        args[2] = "isPropertyWithBackingFieldInOuterClass"
                    } else {
                        args[2] = "hasJvmFieldAnnotation"
                    }
                } else {
                    args[2] = "isMappedIntrinsicCompanionObject"
                }
            } else {
                args[2] = "isClassCompanionObjectWithBackingFieldsInOuter"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        /**
         * Plain-text overload: it settles change bits and defaults, wraps text with r2.h and hands
         * everything to the r2.h overload below, which does the work. changed and changed1 hold
         * one 3-bit slot per parameter from bit 1 upward (slot 0 at bits 1-3, slot 1 at bits 4-6,
         * up to ten slots per Int). A 2 shifted into a slot means the value compared equal to last
         * time, and a 4 means it differed. Bit 0 goes to shouldExecute as its flags and, with
         * defaultsInvalid, decides whether defaults are recomputed.
         */
        @JvmStatic
        fun AutoSizeText(
            text: String, fontSizeRange: kb0.c_2, modifier: h1.r_2, color: Long, letterSpacing: Long,
            textAlign: c3.k_2, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, style: x0_2,
            fontSizeState: f1_2?, composer: Composer, changed: Int, changed1: Int
        ) {
            var letterSpacingValue = letterSpacing
            var lineHeightValue = lineHeight
            var softWrapValue = softWrap
            val impl = composer as Composer
            impl.startRestartGroup(-1684398998)
            // text, fontSizeRange and modifier are always compared here, even if the caller filled
            // their slots. 0x6db6000 then fills several later slots with fixed bits instead of
            // asking the composer. color takes slot 3 (bits 10-12) and textAlign slot 9 (bits
            // 28-30).
            val dirtyStart = changed or (if (impl.changed(text)) 4 else 2) or (if (impl.changed(fontSizeRange)) 32 else 16) or
                (if (impl.changed(modifier)) 256 else 128)
            val colorChanged = impl.changed(color)
            val dirty = dirtyStart or (if (colorChanged) 2048 else 1024) or 0x6db6000 or
                (if (impl.changed(textAlign)) 536870912 else 268435456)
            // dirty1 holds the second group of parameters. 6 and 0x180 put fixed bits into its
            // slots 0 and 2. overflow, maxLines, style and fontSizeState are compared only when
            // the caller left their slot empty.
            val dirty1Start = changed1 or 6
            var dirty1 = (if ((changed1 and 0x30) == 0) dirty1Start or (if (impl.changed(overflow)) 32 else 16) else dirty1Start) or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.changed(maxLines)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (impl.changed(style)) 16384 else 8192)
            }
            if ((0x30000 and changed1) == 0) {
                dirty1 = dirty1 or (if (impl.changed(fontSizeState)) 131072 else 65536)
            }
            // 0x12492493 picks bit 0 and the unchanged bit of each of the ten slots, and 306783378
            // is the same pattern without bit 0. The two are equal only when every slot has its
            // unchanged bit set and bit 0 is clear. 0x12493 against 74898 applies the same test to
            // the first six slots of dirty1. For example, with all parameters equal to last time,
            // both masks match, shouldExecute receives false and may jump to the end of the group.
            if (impl.shouldExecute((0x12492493 and dirty) != 306783378 || (0x12493 and dirty1) != 74898, dirty and 1)) {
                impl.startDefaults()
                // When bit 0 of changed is set and the stored defaults are still valid, the
                // defaults block is skipped and the passed values stand. Otherwise letter spacing
                // and line height both become e3.o_2.c and softWrap becomes true, replacing what
                // the caller passed.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                } else {
                    letterSpacingValue = e3.o_2.c
                    softWrapValue = true
                    lineHeightValue = letterSpacingValue
                }
                impl.endDefaults()
                // Masking with 0x7ffffff0 clears bits 0 to 3 and so empties the text slot, because
                // r2.h(text) builds a new object on every call. With that slot empty, the callee's
                // (changed and 6) == 0 test makes it compare the wrapped text itself. The mask
                // 0x7fffe keeps bits 1 to 18 of dirty1 and drops bit 0.
                AutoSizeText(
                    r2.h(text), fontSizeRange, modifier, color, letterSpacingValue, textAlign, lineHeightValue,
                    overflow, softWrapValue, maxLines, style, fontSizeState, impl, dirty and 0x7ffffff0,
                    dirty1 and 0x7fffe
                )
            } else {
                impl.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read during this call can trigger a
            // restart. Otherwise the scope receives a kb0.a_2 lambda holding the arguments,
            // including the defaulted ones, together with the original changed and changed1. A
            // later recomposition can then rerun this function alone.
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(kb0.a_2(
                    text, fontSizeRange, modifier, color, letterSpacingValue, textAlign, lineHeightValue, overflow,
                    softWrapValue, maxLines, style, fontSizeState, changed, changed1
                ))
            }
        }

        /**
         * Keeps a font size state, either the caller's or one created and remembered here, and a
         * remembered readiness flag that starts at false. It then draws the text through kb0.g_2.a
         * with a font size built from the state's current value. The layout callback d5.d_2
         * captures the flag, the size state and fontSizeRange, and the draw callback i0.k_2
         * captures the flag. Each slot is compared only when the caller left it empty. Slots 4, 5,
         * 6 and 8 compare null instead of a parameter.
         */
        @JvmStatic
        fun AutoSizeText(
            text: r2.h, fontSizeRange: kb0.c_2, modifier: h1.r_2, color: Long, letterSpacing: Long,
            textAlign: c3.k_2, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, style: x0_2,
            fontSizeState: f1_2?, composer: Composer, changed: Int, changed1: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1107683832)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(fontSizeRange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(color)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(null)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changed(null)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(null)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changed(letterSpacing)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changed(null)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changed(textAlign)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changed(lineHeight)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changed(overflow)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.changed(softWrap)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (!impl.changed(maxLines)) 1024 else 2048)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (impl.changed(style)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (impl.changed(fontSizeState)) 131072 else 65536)
            }
            if (impl.shouldExecute((dirty and 0x12492493) != 306783378 || (0x12493 and dirty1) != 74898, dirty and 1)) {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                val empty = Composer.Empty
                val fontSize: f1_2
                // A supplied state is used as it is. Otherwise one is created with c0_2.y from
                // fontSizeRange.b and remembered, so it keeps its value across recompositions. The
                // two branches open groups with different keys, so switching between a supplied
                // state and the internal one drops the internal group instead of mixing slots.
                if (fontSizeState == null) {
                    impl.startReplaceGroup(-774592058)
                    var remembered = impl.rememberedValue()
                    if (remembered === empty) {
                        remembered = c0_2.y(e3.o_2.c(fontSizeRange.b))
                        impl.updateRememberedValue(remembered)
                    }
                    fontSize = remembered as f1_2
                } else {
                    fontSize = fontSizeState
                    impl.startReplaceGroup(667748611)
                }
                // This single endReplaceGroup closes whichever of the two groups above was opened.
                // The else branch opens its group after assigning fontSize, which does not change
                // the slot layout.
                impl.endReplaceGroup()
                // The readiness flag is created only when its slot is empty, starting at false. It
                // is shared by the draw callback and the layout callback below and is not rebuilt
                // when other inputs change.
                var readyToDraw = impl.rememberedValue()
                if (readyToDraw === empty) {
                    readyToDraw = c0_2.y(false)
                    impl.updateRememberedValue(readyToDraw)
                }
                val readyToDrawState = readyToDraw as f1_2
                // The size handed to the text is rebuilt on every composition from fontSize.value,
                // so a value written into the state by the layout callback reaches the text at the
                // next composition.
                val fontSizeValue = bb.d_2.B(4294967296L, (fontSize.value as Number).toFloat())
                var drawCallback = impl.rememberedValue()
                if (drawCallback === empty) {
                    drawCallback = i0.k_2(readyToDrawState, 2)
                    impl.updateRememberedValue(drawCallback)
                }
                val textModifier = androidx.compose.ui.draw.a_2.c(modifier, drawCallback as Function1<Any?, Unit>)
                // The layout callback is rebuilt when fontSize is a different state object, or
                // when the fontSizeRange slot reads 32, which means that range was flagged as
                // changed. Otherwise the remembered callback keeps its captured range.
                val layoutChanged = impl.changed(fontSize) or ((dirty and 0x70) == 32)
                var onTextLayout = impl.rememberedValue()
                if (layoutChanged || onTextLayout === empty) {
                    onTextLayout = d5.d_2(readyToDrawState, fontSize, fontSizeRange)
                    impl.updateRememberedValue(onTextLayout)
                }
                // The flag arithmetic moves slots into the callee's parameter order. Text keeps
                // bits 1-3. color moves from bits 10-12 to 7-9 through the shift of 3. Slots from
                // bit 13 up keep their places, and style moves from bits 13-15 of dirty1 to 19-21
                // through the shift of 6. The modifier slot is not forwarded, because textModifier
                // is a new chain each time.
                kb0.g_2.a(
                    text, textModifier, color, fontSizeValue, letterSpacing, null, textAlign, lineHeight, overflow,
                    softWrap, maxLines, null, onTextLayout as Function1<Any?, Unit>, style, null, impl,
                    (dirty and 0xe) or ((dirty shr 3) and 0x380) or (dirty and 0xe000) or (dirty and 0x70000) or
                        (dirty and 0x380000) or (dirty and 0x1c00000) or (dirty and 0xe000000) or (dirty and 0x70000000),
                    (dirty1 and 0x1ffe) or ((dirty1 shl 6) and 0x380000), 147456
                )
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(kb0.b_2(
                    text, fontSizeRange, modifier, color, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                    maxLines, style, fontSizeState, changed, changed1
                ))
            }
        }

        /**
         * Renders a Badge from the fields a to f of badgePromoWideData, in Badge's parameter
         * order, with null details. Bit 2 of defaults marks the modifier as omitted: its slot then
         * gets the fixed bits 0x30 instead of a comparison, and h1.o_2.a is used. (dirty shl 3)
         * and 0x380 moves the modifier slot from bits 4-6 to Badge's modifier slot at bits 7-9.
         * The body may be skipped only when slots 0 and 1 both read unchanged and bit 0 is clear,
         * which is when dirty and 0x13 equals 18.
         */
        @JvmStatic
        fun BadgePromoWide(badgePromoWideData: a40.a_2, modifier: h1.r_2?, composer: Composer, changed: Int, defaults: Int) {
            var modifierValue = modifier
            val impl = composer as Composer
            impl.startRestartGroup(-3360360)
            val dirtyStart = (if (impl.changedInstance(badgePromoWideData)) 4 else 2) or changed
            val modifierDefault = defaults and 2
            val dirty = if (modifierDefault != 0) {
                dirtyStart or 0x30
            } else {
                dirtyStart or (if (impl.changed(modifierValue)) 32 else 16)
            }
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                if (modifierDefault != 0) {
                    modifierValue = h1.o_2.a
                }
                Badge(
                    badgePromoWideData.a, badgePromoWideData.b, modifierValue, null, badgePromoWideData.c,
                    badgePromoWideData.d, badgePromoWideData.e, badgePromoWideData.f, impl,
                    (dirty shl 3) and 0x380, 0
                )
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(a40.d_2(badgePromoWideData, modifierValue, changed, defaults))
            }
        }

        /**
         * Draws a box filled with containerColor and clipped to a corner shape. The box holds a
         * row with the label, weighted to take the remaining width, and, for b40.b_2 styles with
         * details, a BadgeDetails after it. Bits of defaults mark omitted parameters: 4 modifier,
         * 8 details, 0x10 the slot compared against false, 0x20 onClick and 0x100 fillMaxWidth.
         * These become h1.o_2.a, null, a remembered n1_2(2) and true. A null textColor or
         * backgroundColor falls back to a value read through the f70.a_2.b local.
         */
        @JvmStatic
        fun Badge(
            style: a40.f_2, label: Label, modifier: h1.r_2?, details: b40.g_2?, onClick: Function0<Unit>?,
            textColor: o1.r_2?, backgroundColor: o1.r_2?, fillMaxWidth: Boolean, composer: Composer, changed: Int,
            defaults: Int
        ) {
            var fillMaxWidthValue = fillMaxWidth
            val impl = composer as Composer
            impl.startRestartGroup(-2104546053)
            // For style and label, the top bit of their slot (8 and 0x40) makes the check use
            // changedInstance instead of changed. The later test on 0x2492493 against 38347922
            // covers all nine slots the same way as in AutoSizeText.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(label) else impl.changedInstance(label)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var modifierValue = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            val detailsDefault = defaults and 8
            var detailsValue = details
            if (detailsDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(details)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(false)) 16384 else 8192)
            }
            val onClickDefault = defaults and 0x20
            var onClickValue = onClick
            if (onClickDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(textColor)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changed(backgroundColor)) 8388608 else 4194304)
            }
            val fillMaxWidthDefault = defaults and 0x100
            if (fillMaxWidthDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changed(fillMaxWidthValue)) 67108864 else 33554432)
            }
            if (impl.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
                val modifierCompanion = h1.o_2.a
                if (modifierDefault != 0) {
                    modifierValue = modifierCompanion
                }
                if (detailsDefault != 0) {
                    detailsValue = null
                }
                val empty = Composer.Empty
                // The default click handler is created once and kept in the slot table, so every
                // recomposition gets the same instance rather than a new lambda.
                if (onClickDefault != 0) {
                    var remembered = impl.rememberedValue()
                    if (remembered === empty) {
                        remembered = n1_2(2)
                        impl.updateRememberedValue(remembered)
                    }
                    onClickValue = remembered as Function0<Unit>
                }
                if (fillMaxWidthDefault != 0) {
                    fillMaxWidthValue = true
                }
                val contentColor: Long
                // Each color branch opens a group with its own key, and a branch that takes the
                // passed color opens and closes an empty group at once. Switching between a passed
                // color and a fallback therefore never reuses the other branch's slots.
                if (textColor == null) {
                    impl.startReplaceGroup(460852521)
                    style.a() as b40.d_2
                    impl.startReplaceGroup(-256792714)
                    impl.consume(f70.a_2.b) as zb0.a_2
                    contentColor = zb0.a_2.b(impl).getContent().b(impl)
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(460851436)
                    impl.endReplaceGroup()
                    contentColor = textColor.a
                }
                val containerColor: Long
                if (backgroundColor == null) {
                    impl.startReplaceGroup(460854987)
                    style.a() as b40.d_2
                    impl.startReplaceGroup(-283067138)
                    impl.consume(f70.a_2.b) as zb0.a_2
                    containerColor = zb0.a_2.b(impl).j().d(impl)
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(460853840)
                    impl.endReplaceGroup()
                    containerColor = backgroundColor.a
                }
                impl.startReplaceGroup(460863330)
                // The caller's modifier is first widened with e_2.b(…, 1.0f) when
                // fillMaxWidthValue is true. It then gets the container color through a_2.b with
                // o1.n_2.a and is passed to bb.d_2.k with the shape built from vb0.a_2.b.
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    if (fillMaxWidthValue) androidx.compose.foundation.layout.e_2.b(modifierValue, 1.0f) else modifierValue,
                    containerColor, o1.n_2.a
                )
                style.a() as b40.d_2
                impl.startReplaceGroup(-743934818)
                val theme = f70.a_2.b
                u.a0_2.v(impl.consume(theme) as zb0.a_2, impl, impl)
                val cornerRadius = vb0.a_2.b
                impl.endReplaceGroup()
                val clippedModifier = bb.d_2.k(backgroundModifier, h0.f_2.a(cornerRadius))
                impl.endReplaceGroup()
                val boxPolicy = a0.q_2.d(h1.d_2.e, false)
                val boxKeyHash = impl.compositeKeyHashCode.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxModifier = materialize(impl, clippedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Node emission follows a fixed sequence. startReusableNode comes first.
                // createNode with ComposeUiNode.Constructor runs on first insertion, and useNode
                // reuses the existing node otherwise. The measure policy, composition locals,
                // composite key hash and modifier are then written, and endNode closes the node.
                // Updater.set writes only when the node is new or the value differs. The key hash
                // is applied only on insertion or when the remembered hash differs, so an
                // unchanged node is not rewritten.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    impl.updateRememberedValue(boxKeyHash)
                    impl.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(impl).set(boxModifier, setModifier)
                // Vertical padding comes from style.f() and horizontal padding from the theme
                // local. Both go onto a fresh chain starting from h1.o_2.a, not onto the caller's
                // modifier, which the outer box already used.
                val verticalPadding = style.f()
                impl.startReplaceGroup(1307386461)
                style.a() as b40.d_2
                impl.startReplaceGroup(131397779)
                impl.consume(theme) as zb0.a_2
                val horizontalPadding = zb0.a_2.i(impl).b()
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                val paddedModifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, horizontalPadding, verticalPadding)
                var semantics = impl.rememberedValue()
                if (semantics === empty) {
                    semantics = a0.o_2(6)
                    impl.updateRememberedValue(semantics)
                }
                // o2.k_2.a receives true and an a0.o_2(6) callback. The callback is created once
                // and reused, so the row's modifier does not change identity between compositions.
                val rowModifier = o2.k_2.a(paddedModifier, true, semantics as Function1<Any?, Unit>)
                style.a() as b40.d_2
                impl.startReplaceGroup(390611728)
                impl.endReplaceGroup()
                val rowPolicy = a0.a1_2.a(a0.h(2, true, a0.b_2(1)), h1.d_2.k, impl, 48)
                val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterialized = materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    impl.updateRememberedValue(rowKeyHash)
                    impl.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(rowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    b0.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set to false lets the label take the row space left
                // after its unweighted siblings are measured, without being forced to fill it.
                val weight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false)
                // Shifting dirty left by 3 moves style (bits 1-3) and label (bits 4-6) to bits 4-6
                // and 7-9, which are BadgeLabel's style and label slots. The 6 fills BadgeLabel's
                // slot 0, which it never compares. BadgeDetails reuses the style bits and receives
                // details moved from bits 10-12 down to 7-9.
                val shifted = dirty shl 3
                val labelFlags = 6 or (shifted and 0x70)
                BadgeLabel(style, label, contentColor, weight, impl, (shifted and 0x380) or labelFlags, 0)
                // Details appear only when both conditions hold. Each branch opens a group with
                // its own key, and the single endReplaceGroup after them closes whichever was
                // opened.
                if (style is b40.b_2 && detailsValue != null) {
                    impl.startReplaceGroup(-1551292678)
                    BadgeDetails(style, detailsValue, contentColor, impl, labelFlags or ((dirty shr 3) and 0x380))
                } else {
                    impl.startReplaceGroup(-1555635747)
                }
                impl.endReplaceGroup()
                // The first endNode closes the row and the second the outer box. They must stay in
                // this order to match the two startReusableNode calls above.
                impl.endNode()
                impl.startReplaceGroup(1870587489)
                impl.endReplaceGroup()
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda m70.c_2 captures the resolved values together with the
                // original changed and defaults bits.
                restartScope.updateScope(m70.c_2(
                    style, label, modifierValue, detailsValue, onClickValue, textColor, backgroundColor,
                    fillMaxWidthValue, changed, defaults
                ))
            }
        }

        /**
         * Builds a channel from a capacity and an overflow policy. Bit 1 of defaultsMask resets
         * the capacity to 0, and bit 2 resets the policy to SUSPEND. Capacity -1, which the error
         * message calls CONFLATED, accepts only SUSPEND and then becomes aj0.s_2(1, DROP_OLDEST).
         * For -2, 0 and ordinary capacities, SUSPEND selects an aj0.g_2 and any other policy an
         * aj0.s_2. Int.MAX_VALUE ignores the policy. For example, capacity 5 with DROP_OLDEST
         * gives aj0.s_2(5, DROP_OLDEST), and the same call with defaultsMask 2 gives aj0.g_2(5).
         */
        @JvmStatic
        fun Channel(capacity: Int, defaultsMask: Int, onBufferOverflow: aj0.a_2?): aj0.g_2 {
            var capacityValue = capacity
            var overflow = onBufferOverflow
            if ((defaultsMask and 1) != 0) {
                capacityValue = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = aj0.a_2.SUSPEND
            }
            // A null policy with bit 2 clear fails every SUSPEND comparison. Capacity -1 then
            // throws IllegalArgumentException, Int.MAX_VALUE never looks at the policy, and all
            // other capacities reach overflow!!, which throws NullPointerException.
            return when (capacityValue) {
                -2 -> if (overflow == aj0.a_2.SUSPEND) aj0.g_2(aj0.j_2.b) else aj0.s_2(1, overflow!!)
                -1 -> {
                    if (overflow != aj0.a_2.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    aj0.s_2(1, aj0.a_2.DROP_OLDEST)
                }
                0 -> if (overflow == aj0.a_2.SUSPEND) aj0.g_2(0) else aj0.s_2(1, overflow!!)
                Int.MAX_VALUE -> aj0.g_2(Int.MAX_VALUE)
                else -> if (overflow == aj0.a_2.SUSPEND) aj0.g_2(capacityValue) else aj0.s_2(capacityValue, overflow!!)
            }
        }

        /**
         * Runs unless both data and callback compare equal and bit 0 is clear. When it runs, it
         * passes n_2.n a lambda built from data and callback through d1.c_2.e under its own key.
         * Both arguments are compared with changedInstance, which uses identity, so a new but
         * equal data object still counts as changed.
         */
        @JvmStatic
        fun HeaderComponent(data: CmsHeaderComponentData, callback: Function1<Any?, Unit>, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(245018169)
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(data)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(callback)) 32 else 16)
            }
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                n_2.n(d1.c_2.e(-903624320, impl, a3.a_2(6, data, callback)), impl, 6)
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(a40.d_2(data, callback, changed, 25))
            }
        }

        /**
         * Draws the text that label.c(impl) resolves, in color, with the text style from
         * style.e(). Slot 0 is never filled, so the skip test 0x2491 against 9360 covers only
         * slots 1 to 4 and bit 0. Bit 8 of defaults marks an omitted modifier, which then becomes
         * h1.o_2.a. The flags passed to kb0.g_2.b move the modifier from bits 13-15 to 4-6 and
         * color from bits 10-12 to 7-9.
         */
        @JvmStatic
        fun BadgeLabel(
            style: a40.f_2, label: Label, color: Long, modifier: h1.r_2?, composer: Composer, changed: Int, defaults: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(1255955717)
            var dirty = if ((changed and 0x30) == 0) {
                (if (if ((changed and 0x40) == 0) impl.changed(style) else impl.changedInstance(style)) 32 else 16) or changed
            } else {
                changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(label) else impl.changedInstance(label)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(color)) 2048 else 1024)
            }
            val modifierDefault = defaults and 8
            var modifierValue = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
            }
            if (impl.shouldExecute((dirty and 0x2491) != 9360, dirty and 1)) {
                if (modifierDefault != 0) {
                    modifierValue = h1.o_2.a
                }
                val text = label.c(impl)
                val textStyle = style.e()
                kb0.g_2.b(
                    text, modifierValue, color, 0L, 0L, null, c3.k_2(3), 0L, 0, false, 0, null, textStyle, impl,
                    ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0x380), 0, 32248
                )
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(a40.c_2(style, label, color, modifierValue, changed, defaults))
            }
        }

        /**
         * Resolves defaults for a list and forwards everything to n_2.e with true as its fourth
         * argument. Bits of defaults mark omitted parameters: 1 modifier, 2 state, 4
         * contentPadding and 0x10 verticalArrangement. On the path that computes defaults, omitted
         * ones become h1.o_2.a, e0_2.a(impl), zero padding on all four sides and a0.j_2.c. On that
         * same path, alignment becomes h1.d_2.m whatever was passed, fling becomes a remembered
         * w.m_2, overscroll becomes r1_2.a(impl) and userScrollEnabled becomes true.
         */
        @JvmStatic
        fun LazyColumn(
            modifier: h1.r_2?, state: c0.c0_2?, contentPadding: a0.x0_2?, verticalArrangement: a0.i_2?,
            horizontalAlignment: h1.g_2?, flingBehavior: q0_2?, userScrollEnabled: Boolean,
            overscrollEffect: u.r_2?, content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int
        ) {
            var userScrollEnabledValue = userScrollEnabled
            val impl = composer as Composer
            impl.startRestartGroup(53695811)
            val modifierDefault = defaults and 1
            var modifierValue = modifier
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var stateValue = state
            if ((changed and 0x30) == 0) {
                // A defaulted state is never compared, because the value used is created inside
                // the defaults block. Its slot just reads unchanged (16) here, and it is cleared
                // again further down.
                dirty = dirty or (if ((defaults and 2) == 0 && impl.changed(state)) 32 else 16)
            }
            val contentPaddingDefault = defaults and 4
            var contentPaddingValue = contentPadding
            if (contentPaddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            var dirtyWithArrangement = dirty or 0xc00
            var arrangementValue = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirtyWithArrangement = dirtyWithArrangement or
                    (if ((defaults and 0x10) == 0 && impl.changed(verticalArrangement)) 16384 else 8192)
            }
            // The fling and overscroll slots are not compared. When the caller left one empty, its
            // unchanged bit (0x80000 or 0x2000000) is set directly alongside the fixed bits.
            var dirtyWithFling = 0x30000 or dirtyWithArrangement
            if ((0x180000 and changed) == 0) {
                dirtyWithFling = 0xb0000 or dirtyWithArrangement
            }
            var flags = 0xc00000 or dirtyWithFling
            if ((0x6000000 and changed) == 0) {
                flags = 0x2c00000 or dirtyWithFling
            }
            if ((0x30000000 and changed) == 0) {
                flags = flags or (if (impl.changedInstance(content)) 536870912 else 268435456)
            }
            val flingValue: q0_2?
            val overscrollValue: u.r_2?
            val alignmentValue: h1.g_2?
            if (impl.shouldExecute((0x12492493 and flags) != 306783378, flags and 1)) {
                impl.startDefaults()
                val finalFlags: Int
                // Skipping the defaults keeps every passed value. It still clears the state and
                // arrangement slots when those were defaulted. The 0xf1c7ffff mask also clears the
                // slots at bits 19-21 and 25-27, the fling and overscroll slots tested above, so
                // n_2.e compares those values itself.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        flags = flags and 0x70.inv()
                    }
                    finalFlags = (if ((defaults and 0x10) != 0) flags and 0xe000.inv() else flags) and 0xf1c7ffff.toInt()
                    alignmentValue = horizontalAlignment
                    flingValue = flingBehavior
                    overscrollValue = overscrollEffect
                } else {
                    modifierValue = if (modifierDefault != 0) h1.o_2.a else modifierValue
                    if ((defaults and 2) != 0) {
                        stateValue = e0_2.a(impl)
                        flags = flags and 0x70.inv()
                    }
                    if (contentPaddingDefault != 0) {
                        contentPaddingValue = a0.x0_2(0f, 0f, 0f, 0f)
                    }
                    if ((defaults and 0x10) != 0) {
                        flags = flags and 0xe000.inv()
                        arrangementValue = a0.j_2.c
                    }
                    alignmentValue = h1.d_2.m
                    // The fling object is rebuilt whenever b1_2.a(impl) returns a value that
                    // compares as changed, and is otherwise reused from the slot.
                    val decayAnimation = b1_2.a(impl)
                    val decayChanged = impl.changed(decayAnimation)
                    var remembered = impl.rememberedValue()
                    if (decayChanged || remembered === Composer.Empty) {
                        remembered = w.m_2(decayAnimation)
                        impl.updateRememberedValue(remembered)
                    }
                    overscrollValue = r1_2.a(impl)
                    finalFlags = flags and 0xf1c7ffff.toInt()
                    flingValue = remembered as w.m_2
                    userScrollEnabledValue = true
                }
                impl.endDefaults()
                // The shifts move each slot to the position of the matching parameter of n_2.e.
                // For example, arrangement moves from bits 13-15 to bits 1-3 of the second flag
                // word, and content from bits 28-30 to bits 10-12 of it. The 0x6000 fixes the slot
                // at bits 13-15 of the first word.
                n_2.e(
                    modifierValue, stateValue, contentPaddingValue, true, flingValue, userScrollEnabledValue,
                    overscrollValue, alignmentValue, arrangementValue, null, null, content, impl,
                    (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or
                        (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000) or ((finalFlags shl 12) and 0x70000000),
                    ((finalFlags shr 12) and 0xe) or ((finalFlags shr 18) and 0x1c00), 6400
                )
            } else {
                // On a skip, the restart lambda still needs values, so the three locals assigned
                // only in the defaults block take the passed parameters.
                impl.skipToGroupEnd()
                alignmentValue = horizontalAlignment
                overscrollValue = overscrollEffect
                flingValue = flingBehavior
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(c0.b_2(
                    modifierValue, stateValue, contentPaddingValue, arrangementValue, alignmentValue, flingValue,
                    userScrollEnabledValue, overscrollValue, content, changed, defaults, 0
                ))
            }
        }

        /**
         * Resolves defaults the same way as LazyColumn, with arrangement and alignment swapped.
         * Bit 0x10 defaults horizontalArrangement to a0.j_2.a. Bit 0x20 marks verticalAlignment as
         * omitted, which then becomes h1.d_2.j. Unlike in the column, a passed alignment is kept.
         * It passes false as n_2.e's fourth argument and null in the positions the column uses for
         * its alignment and arrangement. Its restart lambda gets 1 as the last argument where
         * LazyColumn passes 0.
         */
        @JvmStatic
        fun LazyRow(
            modifier: h1.r_2?, state: c0.c0_2?, contentPadding: a0.x0_2?, horizontalArrangement: a0.g_2?,
            verticalAlignment: h1.h?, flingBehavior: q0_2?, userScrollEnabled: Boolean, overscrollEffect: u.r_2?,
            content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int
        ) {
            var userScrollEnabledValue = userScrollEnabled
            val impl = composer as Composer
            impl.startRestartGroup(-1884325601)
            val modifierDefault = defaults and 1
            var modifierValue = modifier
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var stateValue = state
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && impl.changed(state)) 32 else 16)
            }
            val contentPaddingDefault = defaults and 4
            var contentPaddingValue = contentPadding
            if (contentPaddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            var dirtyWithArrangement = dirty or 0xc00
            var arrangementValue = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                dirtyWithArrangement = dirtyWithArrangement or
                    (if ((defaults and 0x10) == 0 && impl.changed(horizontalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var alignmentValue = verticalAlignment
            if (alignmentDefault != 0) {
                dirtyWithArrangement = dirtyWithArrangement or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirtyWithArrangement = dirtyWithArrangement or (if (impl.changed(verticalAlignment)) 131072 else 65536)
            }
            // userScrollEnabled is not compared. An empty slot just receives its unchanged bit.
            if ((0x180000 and changed) == 0) {
                dirtyWithArrangement = dirtyWithArrangement or 0x80000
            }
            var flags = 0xc00000 or dirtyWithArrangement
            if ((0x6000000 and changed) == 0) {
                flags = 0x2c00000 or dirtyWithArrangement
            }
            if ((0x30000000 and changed) == 0) {
                flags = flags or (if (impl.changedInstance(content)) 536870912 else 268435456)
            }
            val flingValue: q0_2?
            val overscrollValue: u.r_2?
            if (impl.shouldExecute((0x12492493 and flags) != 306783378, flags and 1)) {
                impl.startDefaults()
                val finalFlags: Int
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        flags = flags and 0x70.inv()
                    }
                    finalFlags = (if ((defaults and 0x10) != 0) flags and 0xe000.inv() else flags) and 0xf1c7ffff.toInt()
                    flingValue = flingBehavior
                    overscrollValue = overscrollEffect
                } else {
                    modifierValue = if (modifierDefault != 0) h1.o_2.a else modifierValue
                    if ((defaults and 2) != 0) {
                        stateValue = e0_2.a(impl)
                        flags = flags and 0x70.inv()
                    }
                    if (contentPaddingDefault != 0) {
                        contentPaddingValue = a0.x0_2(0f, 0f, 0f, 0f)
                    }
                    if ((defaults and 0x10) != 0) {
                        flags = flags and 0xe000.inv()
                        arrangementValue = a0.j_2.a
                    }
                    if (alignmentDefault != 0) {
                        alignmentValue = h1.d_2.j
                    }
                    val decayAnimation = b1_2.a(impl)
                    val decayChanged = impl.changed(decayAnimation)
                    var remembered = impl.rememberedValue()
                    if (decayChanged || remembered === Composer.Empty) {
                        remembered = w.m_2(decayAnimation)
                        impl.updateRememberedValue(remembered)
                    }
                    overscrollValue = r1_2.a(impl)
                    finalFlags = flags and 0xf1c7ffff.toInt()
                    userScrollEnabledValue = true
                    flingValue = remembered as w.m_2
                }
                impl.endDefaults()
                n_2.e(
                    modifierValue, stateValue, contentPaddingValue, false, flingValue, userScrollEnabledValue,
                    overscrollValue, null, null, alignmentValue, arrangementValue, content, impl,
                    (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or
                        (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000),
                    ((finalFlags shr 12) and 0x70) or ((finalFlags shr 6) and 0x380) or ((finalFlags shr 18) and 0x1c00),
                    1792
                )
            } else {
                impl.skipToGroupEnd()
                overscrollValue = overscrollEffect
                flingValue = flingBehavior
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(c0.b_2(
                    modifierValue, stateValue, contentPaddingValue, arrangementValue, alignmentValue, flingValue,
                    userScrollEnabledValue, overscrollValue, content, changed, defaults, 1
                ))
            }
        }

        /**
         * Builds a horizontal pager over state. Page count functions, an item provider, a measure
         * policy, semantics, fling and bring-into-view helpers are each remembered and rebuilt
         * only when the inputs they capture change. A modifier chain and the measure policy then
         * go to ib.f_2.f. Slot positions follow the order of the comparisons, not the parameter
         * list. Three slots compare the constants false, 1 and null instead of parameters.
         */
        @JvmStatic
        fun Pager(
            pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, contentPadding: a0.x0_2,
            composer: Composer, pageContent: d1.b_2, pageSize: e0.h, state: e0.d0_2, verticalAlignment: h1.h,
            modifier: h1.r_2, overscrollEffect: u.r_2, flingBehavior: x.g_2, snapPosition: x.l_2,
            pageNestedScrollConnection: z1.a_2, userScrollEnabled: Boolean
        ) {
            val orientation = k1_2.Horizontal
            val horizontalAlignment = h1.d_2.n
            val impl = composer as Composer
            impl.startRestartGroup(-572816025)
            var dirty = if ((changed and 6) == 0) changed or (if (impl.changed(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(1)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changed(overscrollEffect)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changed(beyondViewportPageCount)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changed(pageSpacing)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changed(pageSize)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(pageNestedScrollConnection)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(null)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.changed(horizontalAlignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (impl.changed(verticalAlignment)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (impl.changed(snapPosition)) 131072 else 65536)
            }
            val finalDirty1 = if ((changed1 and 0x180000) == 0) {
                dirty1 or (if (impl.changedInstance(pageContent)) 1048576 else 524288)
            } else {
                dirty1
            }
            if (impl.shouldExecute((dirty and 0x12492493) != 306783378 || (0x92493 and finalDirty1) != 599186, dirty and 1)) {
                // A negative count is reported through z.b_2.a before anything is remembered.
                if (beyondViewportPageCount < 0) {
                    z.b_2.a("beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount")
                }
                // The state slot reads 32 when state was flagged or found changed. The page count
                // lambdas below are then rebuilt even when their slot already holds one.
                val stateBits = dirty and 0x70
                val empty = Composer.Empty
                var pageCountRemembered = impl.rememberedValue()
                if (stateBits == 32 || pageCountRemembered === empty) {
                    pageCountRemembered = e0.b_2(state, 0)
                    impl.updateRememberedValue(pageCountRemembered)
                }
                val pageCount = pageCountRemembered as Function0<Any?>
                val shifted = dirty shr 3
                val stateFlag = shifted and 0xe
                val contentShift = finalDirty1 shr 15
                val providerFlags = stateFlag or (contentShift and 0x70) or (finalDirty1 and 0x380)
                val latestContent = c0_2.B(pageContent, impl)
                val latestKey = c0_2.B(null, impl)
                // Each input test has the form ((slot xor both-bits) > same-bit && changed(x)) ||
                // slot == changed-bit. For a slot at bits 1-3: 0 (unknown) xor 6 = 6 > 4, so the
                // composer compares. 2 (unchanged) gives 4 and 6 gives 0, so nothing is compared.
                // 4 (changed) fails the first part but makes the second true, which forces a
                // rebuild.
                val providerChanged = ((((providerFlags and 0xe) xor 6) > 4 && impl.changed(state)) || (providerFlags and 6) == 4) or
                    impl.changed(latestContent) or impl.changed(latestKey) or impl.changed(pageCount)
                var providerRemembered = impl.rememberedValue()
                if (providerChanged || providerRemembered === empty) {
                    val stateClass = k3_2::class.java
                    val policy = a1_2.d
                    // Two values are derived under policy a1_2.d, the first from latestContent,
                    // latestKey and pageCount, the second from that value and state. The
                    // remembered object, used as a KProperty0, is built from the second with the
                    // name value and k3_2's getter signature.
                    val intervalContent = c0_2.p(policy, c0.l_2(latestContent, 1, latestKey, pageCount))
                    val itemProviderState = c0_2.p(policy, i1_2(4, intervalContent, state))
                    providerRemembered = c0.m_2(0, 2, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                    impl.updateRememberedValue(providerRemembered)
                }
                val itemProvider = providerRemembered as KProperty0<*>
                // The coroutine scope is created once from EmptyCoroutineContext and reused on
                // every composition. The measure policy captures it.
                var coroutineScopeRemembered = impl.rememberedValue()
                if (coroutineScopeRemembered === empty) {
                    coroutineScopeRemembered = c0_2.n(EmptyCoroutineContext, impl)
                    impl.updateRememberedValue(coroutineScopeRemembered)
                }
                val coroutineScope = coroutineScopeRemembered as yi0.d0_2
                var measurePageCountRemembered = impl.rememberedValue()
                if (stateBits == 32 || measurePageCountRemembered === empty) {
                    measurePageCountRemembered = e0.b_2(state, 1)
                    impl.updateRememberedValue(measurePageCountRemembered)
                }
                val measurePageCount = measurePageCountRemembered as Function0<Any?>
                val shifted9 = dirty shr 9
                val shifted15 = finalDirty1 shl 15
                // measureFlags regroups slots from both words so each input sits where the rebuild
                // test expects it. For instance, beyondViewportPageCount moves from bits 25-27 to
                // 16-18 through the shift of 9, and pageSize moves from bits 1-3 of finalDirty1 to
                // 22-24 through the shift of 21.
                val measureFlags = (dirty and 0xfff0) or (shifted9 and 0x70000) or (shifted9 and 0x380000) or
                    ((finalDirty1 shl 21) and 0x1c00000) or (shifted15 and 0xe000000) or (shifted15 and 0x70000000)
                // The rule from the provider step is applied to each input, scaled to that slot's
                // position. With the 0x30 mask the threshold is 32: a state slot of 0x20 (changed)
                // forces a rebuild, and 0x10 (unchanged) skips the comparison.
                val stateChanged = (((measureFlags and 0x70) xor 0x30) > 32 && impl.changed(state)) || (measureFlags and 0x30) == 32
                val measureChanged =
                    ((((measureFlags and 0x380) xor 0x180) > 256 && impl.changed(contentPadding)) || (measureFlags and 0x180) == 256) or
                        stateChanged or
                        ((((measureFlags and 0x1c00) xor 0xc00) > 2048 && impl.changed(false)) || (measureFlags and 0xc00) == 2048) or
                        ((((0xe000 and measureFlags) xor 0x6000) > 16384 && impl.changed(1)) || (measureFlags and 0x6000) == 16384) or
                        ((((measureFlags and 0xe000000) xor 0x6000000) > 67108864 && impl.changed(horizontalAlignment)) ||
                            (measureFlags and 0x6000000) == 67108864) or
                        ((((measureFlags and 0x70000000) xor 0x30000000) > 536870912 && impl.changed(verticalAlignment)) ||
                            (measureFlags and 0x30000000) == 536870912) or
                        ((((measureFlags and 0x380000) xor 0x180000) > 1048576 && impl.changed(pageSpacing)) ||
                            (measureFlags and 0x180000) == 1048576) or
                        ((((measureFlags and 0x1c00000) xor 0xc00000) > 8388608 && impl.changed(pageSize)) ||
                            (measureFlags and 0xc00000) == 8388608) or
                        ((((contentShift and 0xe) xor 6) > 4 && impl.changed(snapPosition)) || (contentShift and 6) == 4) or
                        impl.changed(measurePageCount) or
                        ((((measureFlags and 0x70000) xor 0x30000) > 131072 && impl.changed(beyondViewportPageCount)) ||
                            (measureFlags and 0x30000) == 131072) or
                        impl.changed(coroutineScope)
                // The measure policy is rebuilt when any input it captures changes. It captures
                // state, padding, spacing, page size, the item provider, the page count, vertical
                // alignment, the beyond-viewport count, snap position and the coroutine scope.
                var measurePolicyRemembered = impl.rememberedValue()
                if (measureChanged || measurePolicyRemembered === empty) {
                    val policy = e0.s_2(
                        state, contentPadding, pageSpacing, pageSize, itemProvider, measurePageCount, verticalAlignment,
                        beyondViewportPageCount, snapPosition, coroutineScope
                    )
                    impl.updateRememberedValue(policy)
                    measurePolicyRemembered = policy
                }
                val measurePolicy = measurePolicyRemembered as androidx.compose.foundation.lazy.layout.j0_2
                val semanticsChanged = ((((stateFlag xor 6) > 4) && impl.changed(state)) || (shifted and 6) == 4) or impl.changed(false)
                var semanticsRemembered = impl.rememberedValue()
                if (semanticsChanged || semanticsRemembered === empty) {
                    semanticsRemembered = c0.d_2(state, false, 1)
                    impl.updateRememberedValue(semanticsRemembered)
                }
                val semanticState = semanticsRemembered as androidx.compose.foundation.lazy.layout.c1_2
                // Fling is rebuilt when state or flingBehavior is flagged changed. The
                // flingBehavior slot at bits 16-18 is read directly here, without asking the
                // composer.
                val flingChanged = (stateBits == 32) or ((dirty and 0x70000) == 131072)
                var flingRemembered = impl.rememberedValue()
                if (flingChanged || flingRemembered === empty) {
                    flingRemembered = e0.h0_2(flingBehavior, state)
                    impl.updateRememberedValue(flingRemembered)
                }
                val pagerFlingBehavior = flingRemembered as e0.h0_2
                // The value is read from the w.e_2.a local on every composition. A different
                // value, or a changed state, rebuilds the e0.j_2.
                val bringIntoViewSpec = impl.consume(w.e_2.a) as w.c_2
                val bringChanged = (stateBits == 32) or impl.changed(bringIntoViewSpec)
                var bringRemembered = impl.rememberedValue()
                if (bringChanged || bringRemembered === empty) {
                    bringRemembered = e0.j_2(state, bringIntoViewSpec)
                    impl.updateRememberedValue(bringRemembered)
                }
                val pagerBringIntoViewSpec = bringRemembered as e0.j_2
                val modifierCompanion = h1.o_2.a
                val beyondBoundsModifier: h1.r_2
                // The beyond-bounds part exists only while user scrolling is enabled. With
                // scrolling disabled, an empty group with another key keeps the branches apart,
                // and h1.o_2.a is used instead of the beyond-bounds part.
                if (userScrollEnabled) {
                    impl.startReplaceGroup(-853761213)
                    // beyondFlags packs the state slot and the beyondViewportPageCount slot, moved
                    // from bits 25-27 to 4-6, so the same rebuild test can run on both.
                    val beyondFlags = stateFlag or ((dirty shr 21) and 0x70)
                    val beyondChanged =
                        ((((beyondFlags and 0xe) xor 6) > 4 && impl.changed(state)) || (beyondFlags and 6) == 4) or
                            ((((beyondFlags and 0x70) xor 0x30) > 32 && impl.changed(beyondViewportPageCount)) ||
                                (beyondFlags and 0x30) == 32)
                    var beyondRemembered = impl.rememberedValue()
                    if (beyondChanged || beyondRemembered === empty) {
                        beyondRemembered = e0.i_2(state, beyondViewportPageCount)
                        impl.updateRememberedValue(beyondRemembered)
                    }
                    beyondBoundsModifier = androidx.compose.foundation.lazy.layout.m_2.j(
                        beyondRemembered as e0.i_2, state.w_3, orientation
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-853331429)
                    impl.endReplaceGroup()
                    beyondBoundsModifier = modifierCompanion
                }
                // The chain order is fixed. It starts with the caller's modifier with state.z_3
                // and state.x, then semantics, then the optional o2.k_2.a part, then
                // beyond-bounds. After that come the a_2.j setup with the fling and
                // bring-into-view objects, then p0_2.b, and finally the nested scroll connection.
                val semanticsModifier = androidx.compose.foundation.lazy.layout.m_2.k(
                    modifier.e(state.z_3).e(state.x), itemProvider, semanticState, orientation, userScrollEnabled
                )
                val scrollSource = if (userScrollEnabled) {
                    semanticsModifier.e(o2.k_2.a(modifierCompanion, false, e0.l_2(false, state, coroutineScope)))
                } else {
                    semanticsModifier.e(modifierCompanion)
                }
                ib.f_2.f(
                    itemProvider,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.a_2.j(
                            scrollSource.e(beyondBoundsModifier), state, orientation, userScrollEnabled,
                            pagerFlingBehavior, state.r, false, overscrollEffect, pagerBringIntoViewSpec
                        ).e(p0_2.b(modifierCompanion, state, e0.f_2(state, 0))),
                        pageNestedScrollConnection, null
                    ),
                    state.v, measurePolicy, impl, 0
                )
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(e0.c_2(
                    modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                    beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, verticalAlignment,
                    snapPosition, pageContent, changed, changed1
                ))
            }
        }

        /**
         * Draws a sized, rounded, filled box holding a row with one indicator per entry of items.
         * Each indicator is the selected or unselected kind, chosen by comparing its index with
         * selectedIndex. The row's start padding comes from getItemSpacing for the first item's
         * type and its end padding for the last. items must therefore be non-empty, or first()
         * throws NoSuchElementException. An index outside the list leaves every indicator
         * unselected.
         */
        @JvmStatic
        fun CarouselIndicators(
            style: n2.k_2, items: ArrayList<r80.a_2>, selectedIndex: Int, modifier: h1.r_2, composer: Composer, changed: Int
        ) {
            style.b as u80.a_2
            val impl = composer as Composer
            impl.startRestartGroup(-194647760)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(selectedIndex)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                impl.startReplaceGroup(-1776728626)
                val theme = f70.a_2.b
                impl.consume(theme) as zb0.a_2
                val height = zb0.a_2.h(impl).j()
                impl.endReplaceGroup()
                val sizedModifier = androidx.compose.foundation.layout.e_2.c(modifier, height)
                impl.startReplaceGroup(-1776728626)
                impl.consume(theme) as zb0.a_2
                val cornerBase = zb0.a_2.h(impl).j()
                impl.endReplaceGroup()
                impl.startReplaceGroup(-2076647555)
                impl.consume(theme) as zb0.a_2
                zb0.a_2.g(impl).a().c(impl)
                impl.endReplaceGroup()
                // The corner value is half of the value the height came from, since both are read
                // through the same call. A height of 8 gives a corner of 4.
                val clippedModifier = bb.d_2.k(sizedModifier, h0.f_2.a(cornerBase * 0.5f))
                impl.startReplaceGroup(-1107017767)
                impl.consume(theme) as zb0.a_2
                val backgroundColor = zb0.a_2.b(impl).j().k(impl)
                impl.endReplaceGroup()
                val backgroundModifier = androidx.compose.foundation.a_2.b(clippedModifier, backgroundColor, o1.n_2.a)
                val boxPolicy = a0.q_2.d(h1.d_2.a, false)
                val boxKeyHash = impl.compositeKeyHashCode.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxModifier = materialize(impl, backgroundModifier)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    impl.updateRememberedValue(boxKeyHash)
                    impl.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(impl).set(boxModifier, setModifier)
                val modifierCompanion = h1.o_2.a
                val rowModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, h1.d_2.e),
                    getItemSpacing(items.first(), style, impl), 0.0f, getItemSpacing(items.last(), style, impl), 0.0f, 10
                )
                impl.startReplaceGroup(-1488590949)
                impl.consume(theme) as zb0.a_2
                val spacing = zb0.a_2.i(impl).j()
                impl.endReplaceGroup()
                val rowPolicy = a0.a1_2.a(a0.j_2.g(spacing), h1.d_2.j, impl, 0)
                val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterialized = materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    impl.updateRememberedValue(rowKeyHash)
                    impl.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(rowMaterialized, setModifier)
                impl.startReplaceGroup(-1113461217)
                items.forEachIndexed { index, type ->
                    val element = VerticalAlignElement(h1.d_2.k)
                    val indicator: s80.b_2
                    when (type.ordinal) {
                        // Ordinal 0 uses t80.c_2 with 0 when selected and 1 otherwise. Ordinal 1
                        // uses t80.d_2 when selected and t80.e_2 otherwise. Any other ordinal
                        // throws NoWhenBranchMatchedException. Each of the four branches has its
                        // own group keys, so a change of selection replaces that item's groups
                        // instead of reusing them.
                        0 -> if (index == selectedIndex) {
                            impl.startReplaceGroup(-1190639373)
                            impl.consume(s80.d_2.a) as s80.c_2 as t80.b_2
                            impl.startReplaceGroup(-949402233)
                            indicator = t80.c_2(impl, 0)
                            impl.endReplaceGroup()
                            impl.endReplaceGroup()
                        } else {
                            impl.startReplaceGroup(-1190551023)
                            impl.consume(s80.d_2.a) as s80.c_2 as t80.b_2
                            impl.startReplaceGroup(370678805)
                            indicator = t80.c_2(impl, 1)
                            impl.endReplaceGroup()
                            impl.endReplaceGroup()
                        }
                        1 -> if (index == selectedIndex) {
                            impl.startReplaceGroup(-1190395341)
                            impl.consume(s80.d_2.a) as s80.c_2 as t80.b_2
                            impl.startReplaceGroup(-1907518041)
                            indicator = t80.d_2(impl)
                            impl.endReplaceGroup()
                            impl.endReplaceGroup()
                        } else {
                            impl.startReplaceGroup(-1190306991)
                            impl.consume(s80.d_2.a) as s80.c_2 as t80.b_2
                            impl.startReplaceGroup(873946165)
                            indicator = t80.e_2(impl)
                            impl.endReplaceGroup()
                            impl.endReplaceGroup()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ri.c_2.d(indicator, element, impl, 0)
                }
                u.a0_2.t(impl, false, true, true)
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(androidx.compose.foundation.lazy.layout.q0_2(style, items, selectedIndex, modifier, changed))
            }
        }

        /**
         * Unpacks offset as x in the high 32 bits and y in the low 32, and size as width high and
         * height low, all as Float bit patterns. It returns left, top, right = left + width and
         * bottom = top + height. For offset (10, 20) and size (30, 40) the result is 10, 20, 40,
         * 60.
         */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): n1.c_2 {
            val xBits = (offset shr 32).toInt()
            val left = Float.fromBits(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = Float.fromBits(yBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
            return n1.c_2(left, top, right, bottom)
        }

        /**
         * Has no parameters, so changed != 0 is its only reason to run, and with changed 0 it may
         * skip. It emits one box whose modifier is built with e_2.c(…, 64f) and e_2.b(…, 1.0f).
         * The box holds an rl0.x_2.f element sized with 16, 28 and 1.0. After the box closes, it
         * calls l0_2.g with a value read from the o70.c_2.a local.
         */
        @JvmStatic
        fun PlaceholderItem(composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-498114694)
            if (impl.shouldExecute(changed != 0, changed and 1)) {
                val modifierCompanion = h1.o_2.a
                val boxModifier = androidx.compose.foundation.layout.e_2.b(
                    androidx.compose.foundation.layout.e_2.c(modifierCompanion, 64f), 1.0f
                )
                val boxPolicy = a0.q_2.d(h1.d_2.e, false)
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = materialize(impl, boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    impl.updateRememberedValue(keyHash)
                    impl.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                rl0.x_2.f(
                    androidx.compose.foundation.layout.e_2.b(
                        androidx.compose.foundation.layout.e_2.c(
                            androidx.compose.foundation.layout.a_2.h(modifierCompanion, 16f, 0.0f, 2), 28f
                        ), 1.0f
                    ), impl, 6, 0
                )
                impl.endNode()
                l0_2.g((impl.consume(o70.c_2.a) as p70.c_2).b(impl), null, impl, 0, 2)
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(a0.b_2(changed, 9))
            }
        }

        /**
         * Emits a column with a modifier built by rl0.x_2.y from the scroll state of rl0.x_2.r.
         * The column holds fifteen PlaceholderItems followed by rh0.f_2.d. It runs when bit 0 of
         * changed is set and otherwise may skip. Each item receives changed 0, so each may skip on
         * its own.
         */
        @JvmStatic
        fun PlaceholderList(composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1985695535)
            val skipBit = changed and 1
            if (impl.shouldExecute(skipBit != 0, skipBit)) {
                rl0.x_2.e(impl, 0)
                val scrollState = rl0.x_2.r(impl)
                val columnModifier = rl0.x_2.y(h1.o_2.a, scrollState, 14)
                val columnPolicy = y_2.a(a0.j_2.c, h1.d_2.m, impl, 0)
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = materialize(impl, columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    impl.updateRememberedValue(keyHash)
                    impl.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                impl.startReplaceGroup(-117422180)
                // The fixed count of 15 sits inside one replace group, so the items keep the same
                // positions between compositions.
                for (index in 0 until 15) {
                    PlaceholderItem(impl, 0)
                }
                impl.endReplaceGroup()
                rh0.f_2.d(null, null, impl, 0, 3)
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(a0.b_2(changed, 8))
            }
        }

        /**
         * Draws one tab: a box tagged "tab" with a height read through the theme local, an
         * indicator bar aligned with h1.d_2.h, and a text label. Colors and text style are chosen
         * by selected. Only unselected tabs receive the clickable modifier with ripple and
         * onClick, so the selected tab does not react to taps here. Slot 0 compares the constant
         * d1_2.a, and the skip test 0x2493 against 9362 covers slots 0 to 4.
         */
        @JvmStatic
        fun Tab(style: ne0.i_2, item: ib0.a_2, selected: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(1137893113)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(d1_2.a)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(style) else impl.changedInstance(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(item) else impl.changedInstance(item)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(selected)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 16384 else 8192)
            }
            if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                impl.startReplaceGroup(-1701367283)
                val modifierCompanion = h1.o_2.a
                val taggedModifier = te0.f_2.i0(modifierCompanion, "tab", impl)
                impl.startReplaceGroup(-1481071694)
                val theme = f70.a_2.b
                impl.consume(theme) as zb0.a_2
                val tabHeight = zb0.a_2.h(impl).g()
                impl.endReplaceGroup()
                var tabModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.e_2.c(taggedModifier, tabHeight), o0_2.Max
                )
                // For an unselected tab, a_2.d wraps tabModifier with an interaction source, a
                // ripple built by n_2.N from rippleColor, and onClick.
                if (!selected) {
                    val remembered = impl.rememberedValue()
                    val interactionSource = (if (remembered === Composer.Empty) u.a0_2.r(impl) else remembered) as y.j_2
                    impl.startReplaceGroup(315434213)
                    impl.consume(theme) as zb0.a_2
                    val rippleColor = zb0.a_2.b(impl).k().f(impl)
                    impl.endReplaceGroup()
                    tabModifier = androidx.compose.foundation.a_2.d(
                        tabModifier, interactionSource, n_2.N(3, rippleColor), false, o2.h(0), onClick, 12
                    )
                }
                impl.endReplaceGroup()
                val boxPolicy = a0.q_2.d(h1.d_2.e, false)
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = materialize(impl, tabModifier)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    impl.updateRememberedValue(keyHash)
                    impl.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                val indicatorModifier = androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.e_2.b(modifierCompanion, 1.0f), h1.d_2.h
                )
                impl.startReplaceGroup(-575414403)
                impl.consume(theme) as zb0.a_2
                val indicatorHeight = zb0.a_2.h(impl).l()
                impl.endReplaceGroup()
                val sizedIndicator = androidx.compose.foundation.layout.e_2.c(indicatorModifier, indicatorHeight)
                val indicatorColor: Long
                // Each selected and unselected pair opens an outer group with a branch-specific
                // key and an inner group. The inner group closes inside the branch, and the shared
                // endReplaceGroup after the branch closes the outer one.
                if (selected) {
                    impl.startReplaceGroup(761423435)
                    impl.startReplaceGroup(1764431939)
                    impl.consume(theme) as zb0.a_2
                    indicatorColor = zb0.a_2.b(impl).j().f(impl)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(761424813)
                    impl.startReplaceGroup(-919130532)
                    impl.consume(theme) as zb0.a_2
                    indicatorColor = zb0.a_2.b(impl).getSurface().x(impl)
                    impl.endReplaceGroup()
                }
                impl.endReplaceGroup()
                a0.p1_2.b(impl, androidx.compose.foundation.a_2.b(sizedIndicator, indicatorColor, o1.n_2.a))
                val labelTag = te0.f_2.i0(modifierCompanion, "tabLabel", impl)
                impl.startReplaceGroup(-1733944468)
                val labelModifier = androidx.compose.foundation.layout.a_2.h(
                    labelTag, u.a0_2.b(impl.consume(theme) as zb0.a_2, impl, false), 0.0f, 2
                )
                impl.endReplaceGroup()
                val text = item.b.c(impl)
                val textColor: Long
                if (selected) {
                    impl.startReplaceGroup(761434247)
                    impl.startReplaceGroup(1603085995)
                    impl.consume(theme) as zb0.a_2
                    textColor = zb0.a_2.b(impl).getContent().a(impl)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(761435497)
                    impl.startReplaceGroup(-1353760060)
                    impl.consume(theme) as zb0.a_2
                    textColor = zb0.a_2.b(impl).getContent().c(impl)
                    impl.endReplaceGroup()
                }
                impl.endReplaceGroup()
                val textStyle: x0_2
                if (selected) {
                    impl.startReplaceGroup(761437835)
                    impl.startReplaceGroup(851319051)
                    textStyle = unnamed.c_2.d(impl.consume(theme) as zb0.a_2, impl).j as x0_2
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(761439213)
                    impl.startReplaceGroup(-1756165084)
                    textStyle = unnamed.c_2.d(impl.consume(theme) as zb0.a_2, impl).i as x0_2
                    impl.endReplaceGroup()
                }
                impl.endReplaceGroup()
                kb0.g_2.b(
                    text, labelModifier, textColor, 0L, 0L, null, c3.k_2(3), 0L, 2, false, 1, null, textStyle, impl,
                    0, 3120, 22008
                )
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(f50.e_2(changed, 1, style, item, onClick, selected))
            }
        }

        /**
         * Draws a full-width box tagged "tabs" holding a divider aligned with h1.d_2.h and a row
         * of Tab entries, one per item. The row's modifier comes from rl0.x_2.s applied to
         * modifier. An item is selected when item.a equals selectedKey. A null selectedKey
         * therefore selects only items whose key is null, and items sharing a key are all
         * selected. Each Tab gets a remembered ib0.b_2 handler built from onValueChanged, the
         * index and the item.
         */
        @JvmStatic
        fun Tabs(
            style: ne0.i_2, items: List<ib0.a_2>, selectedKey: String?, onValueChanged: Function2<Any?, Any?, Unit>,
            modifier: h1.r_2, composer: Composer, changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(813428326)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(selectedKey)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onValueChanged)) 2048 else 1024)
            }
            val finalDirty = if ((changed and 0x6000) == 0) dirty or (if (impl.changed(modifier)) 16384 else 8192) else dirty
            if (impl.shouldExecute((finalDirty and 0x2493) != 9362, finalDirty and 1)) {
                val modifierCompanion = h1.o_2.a
                val boxModifier = androidx.compose.foundation.layout.e_2.b(te0.f_2.i0(modifierCompanion, "tabs", impl), 1.0f)
                val boxPolicy = a0.q_2.d(h1.d_2.a, false)
                val boxKeyHash = impl.compositeKeyHashCode.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxMaterialized = materialize(impl, boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    impl.updateRememberedValue(boxKeyHash)
                    impl.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(impl).set(boxMaterialized, setModifier)
                impl.startReplaceGroup(-1486731926)
                val divider = (impl.consume(o70.c_2.a) as p70.c_2).b(impl)
                impl.endReplaceGroup()
                val dividerModifier = androidx.compose.foundation.layout.e_2.b(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, h1.d_2.h), 1.0f
                )
                impl.startReplaceGroup(-575414403)
                val theme = f70.a_2.b
                impl.consume(theme) as zb0.a_2
                val dividerHeight = zb0.a_2.h(impl).l()
                impl.endReplaceGroup()
                val sizedDivider = androidx.compose.foundation.layout.e_2.c(dividerModifier, dividerHeight)
                impl.startReplaceGroup(-919130532)
                impl.consume(theme) as zb0.a_2
                val surfaceColor = zb0.a_2.b(impl).getSurface().x(impl)
                impl.endReplaceGroup()
                l0_2.g(divider, androidx.compose.foundation.a_2.b(sizedDivider, surfaceColor, o1.n_2.a), impl, 0, 0)
                impl.startReplaceGroup(2036740450)
                val scrollModifier = rl0.x_2.s(modifier, rl0.x_2.r(impl), true, false)
                impl.endReplaceGroup()
                impl.startReplaceGroup(1116872681)
                impl.consume(theme) as zb0.a_2
                val spacing = zb0.a_2.i(impl).a()
                impl.endReplaceGroup()
                val rowPolicy = a0.a1_2.a(a0.j_2.g(spacing), h1.d_2.j, impl, 0)
                val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterialized = materialize(impl, scrollModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    impl.updateRememberedValue(rowKeyHash)
                    impl.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(rowMaterialized, setModifier)
                impl.startReplaceGroup(2027642009)
                items.forEachIndexed { index, item ->
                    val selected = item.a == selectedKey
                    // The handler is rebuilt when the onValueChanged slot reads 2048 (flagged
                    // changed), when the index compares changed, or when another item instance
                    // sits at this position. Otherwise the stored handler is reused.
                    val clickChanged = ((finalDirty and 0x1c00) == 2048) or impl.changed(index) or impl.changedInstance(item)
                    var onClick = impl.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = ib0.b_2(onValueChanged, index, item, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    // The 6 fills Tab's slot 0, which compares a constant. The shift by 3 moves
                    // Tabs' style slot from bits 1-3 to Tab's style slot at bits 4-6. The other
                    // slots stay empty, so Tab compares them itself.
                    Tab(style, item, selected, onClick as Function0<Unit>, impl, 6 or ((finalDirty shl 3) and 0x70))
                }
                u.a0_2.t(impl, false, true, true)
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(bz.m_2(style, items, selectedKey, onValueChanged, modifier, changed, 3))
            }
        }

        /**
         * Draws two BadgeLabels in color, the first with the label g70.k_2.c returns and the
         * second with details.c(). It follows them with sj0.w_2.d, called with style.b(),
         * details.b(), details.a() and the color wrapped in o1.r_2. Passing 8 as defaults makes
         * each BadgeLabel use h1.o_2.a for its modifier.
         */
        @JvmStatic
        fun BadgeDetails(style: b40.b_2, details: b40.g_2, color: Long, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-675642848)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(d1_2.a)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(style) else impl.changedInstance(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(details)) 256 else 128)
            }
            val finalDirty = if ((changed and 0xc00) == 0) dirty or (if (impl.changed(color)) 2048 else 1024) else dirty
            if (impl.shouldExecute((finalDirty and 0x493) != 1170, finalDirty and 1)) {
                val separator = g70.k_2.c("")
                // 0x1c7e keeps bits 1-6 and 10-12: the fixed slot 0, the style slot and the color
                // slot, which line up with BadgeLabel's slots 0, 1 and 3. It drops bits 7-9, the
                // details slot here, because BadgeLabel keeps its label there and the labels
                // passed are different values.
                val labelFlags = finalDirty and 0x1c7e
                BadgeLabel(style, separator, color, null, impl, labelFlags, 8)
                BadgeLabel(style, details.c(), color, null, impl, labelFlags, 8)
                // The shift by 6 moves the color slot from bits 10-12 to bits 16-18 for sj0.w_2.d.
                sj0.w_2.d(
                    style.b(), details.b(), details.a(), null, o1.r_2(color), null, null, impl,
                    (finalDirty shl 6) and 0x70000
                )
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(a40.b_2(style, details, color, changed))
            }
        }

        /**
         * Feeds one pointer event into tracker. When a2.x_2.a(event) is true, tracker.c() runs
         * first. When a2.x_2.c(event) is false, each historical sample and then the event itself
         * are added with their uptime and a position combined with offset by n1.b_2.h. When
         * a2.x_2.c(event) is true and the gap since the stored uptime exceeds 40, tracker.c() runs
         * as well.
         */
        @JvmStatic
        fun addPointerInputChange(tracker: b2.d_2, event: a2.y_2, offset: Long) {
            val changedToDown = a2.x_2.a(event)
            val uptime = event.b
            if (changedToDown) {
                tracker.c()
            }
            if (!a2.x_2.c(event)) {
                // A null history is treated as no samples, so only the event's own position is
                // added.
                val historical: List<Any?> = event.k ?: emptyList()
                val size = historical.size
                for (index in 0 until size) {
                    val sample = historical[index] as a2.c_2
                    tracker.a(sample.a, n1.b_2.h(sample.c, offset))
                }
                tracker.a(uptime, n1.b_2.h(event.l, offset))
            }
            // The gap is measured against the uptime stored by the previous call. With 1000 stored
            // and this event at 1050, the gap of 50 exceeds 40 and tracker.c() runs.
            if (a2.x_2.c(event) && uptime - tracker.c > 40L) {
                tracker.c()
            }
            // Storing the uptime on every call, whichever branches ran, makes the next call
            // measure its gap from this event.
            tracker.c = uptime
        }

        /**
         * Merges cached headers with those of a network response, cached ones first. Cached
         * Warning entries whose value starts with "1" are dropped. So is a cached end-to-end
         * header the network also sends, unless it is one of the three content headers. Cached
         * hop-by-hop headers are kept. Network headers are then added unless they are content
         * headers or hop-by-hop. For example, cached Cache-Control: max-age=60 and network
         * Cache-Control: no-cache yield only the network value, while a cached Content-Type is
         * kept and the network's ignored.
         */
        @JvmStatic
        fun combine(cachedHeaders: cl0.y_2, networkHeaders: cl0.y_2): cl0.y_2 {
            val result = cl0.k_2(1, false)
            val cachedSize = cachedHeaders.size
            for (index in 0 until cachedSize) {
                val fieldName = cachedHeaders.e(index)
                val value = cachedHeaders.m(index)
                // Each cached entry is tested on its own, so a name with several values can keep
                // some values and lose others, depending on their Warning prefix.
                if ((!"Warning".equals(fieldName, ignoreCase = true) || !value.startsWith("1")) &&
                    ("Content-Length".equals(fieldName, ignoreCase = true) ||
                        "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                        "Content-Type".equals(fieldName, ignoreCase = true) || !isEndToEndHeader(fieldName) ||
                        networkHeaders.b(fieldName) == null)
                ) {
                    result.g(fieldName, value)
                }
            }
            val networkSize = networkHeaders.size
            for (index in 0 until networkSize) {
                val fieldName = networkHeaders.e(index)
                // Network content headers never override the cached ones, because the first loop
                // always keeps those.
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) && isEndToEndHeader(fieldName)
                ) {
                    result.g(fieldName, networkHeaders.m(index))
                }
            }
            return result.h()
        }

        /**
         * Returns modifier.e applied to a new h1.l_2 built from factory.
         */
        @JvmStatic
        fun withElement(modifier: h1.r_2, factory: dg0.n_2): h1.r_2 {
            return modifier.e(h1.l_2(factory))
        }

        // Creates a Handler whose messages are not subject to vsync ordering.
        @JvmStatic
        fun createAsync(looper: Looper): Handler {
            // From SDK 28 on, the handler comes from f4.e_2.a(looper) and the reflective path
            // below is not tried.
            if (Build.VERSION.SDK_INT >= 28) {
                return f4.e_2.a(looper)
            }
            // Below SDK 28, the constructor Handler(Looper, Callback, boolean) is looked up
            // reflectively and called with a null callback and true. If it cannot be found,
            // accessed or instantiated, the failure is logged under the tag HandlerCompat and a
            // plain Handler(looper) is returned. Callers on those devices then get an ordinary
            // handler.
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                z0_2.e("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                z0_2.e("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                z0_2.e("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped. RuntimeException and
                // Error causes are rethrown as they are, and any other cause, including null, is
                // wrapped in a new RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        /**
         * Resolves resId through ii.c_2.a and passes the result, with the format args spread as a
         * vararg, to e_2.a. args may be empty.
         */
        @JvmStatic
        fun labelOf(resId: Int, vararg args: Any?): Label {
            return com.valvotra.thesign.resources.e_2.a(ii.c_2.a(resId), *args)
        }

        /**
         * Maps each listed h1_2 value to one tg0.q_2 field. Null and any value not listed fall
         * back to tg0.q_2.a, the same result as PRIVATE.
         */
        @JvmStatic
        fun toDescriptorVisibility(visibility: h1_2?): tg0.o_2 {
            return when (visibility) {
                h1_2.INTERNAL -> tg0.q_2.d
                h1_2.PRIVATE -> tg0.q_2.a
                h1_2.PRIVATE_TO_THIS -> tg0.q_2.b
                h1_2.PROTECTED -> tg0.q_2.c
                h1_2.PUBLIC -> tg0.q_2.e
                h1_2.LOCAL -> tg0.q_2.f
                else -> tg0.q_2.a
            }
        }

        /**
         * Sums the products over first.size entries. second must be at least as long as first, or
         * an ArrayIndexOutOfBoundsException is thrown, and extra entries in second are ignored.
         * Empty arrays give 0.0. In solvePolynomialFit every row has sampleCount entries, so y is
         * read only up to that length.
         */
        @JvmStatic
        fun dotProduct(first: FloatArray, second: FloatArray): Float {
            val length = first.size
            var sum = 0.0f
            for (index in 0 until length) {
                sum += first[index] * second[index]
            }
            return sum
        }

        /**
         * rh0.e_2 joins b and c with no separator, and rh0.d_2 joins them with "#". For b = "size"
         * and c = "()I" the first gives "size()I". For b = "count" and c = "I" the second gives
         * "count#I". Any other subtype throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun toMemberSignature(signature: rh0.f_2): lh0.s_2 {
            return when (signature) {
                is rh0.e_2 -> lh0.s_2(signature.b + signature.c)
                is rh0.d_2 -> lh0.s_2(signature.b + "#" + signature.c)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
