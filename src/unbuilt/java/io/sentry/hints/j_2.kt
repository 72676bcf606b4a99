/*
 * Groups unrelated helpers in one stateless singleton: okhttp protocol names and their
 * length-prefixed byte form, conversion of strings and files to okio paths, factories for
 * AccountScreen, a recursive pass that enhances types, and listener callbacks that log
 * profile-installer results. enhanceType and enhanceSimpleType call each other, passing a flat
 * index so that each type node and each of its arguments reads its own entry from the qualifiers
 * lookup. Each call reports how many index slots its subtree used, so a caller can step past it.
 * Apart from the file-level constants, no state is shared.
 */
package io.sentry.hints

import app.callback2.a0_2
import app.account2.AccountScreen
import android.util.Log
import androidx.compose.runtime.x0_2
import com.valvotra.modivoapp.feature.account.main.AccountArgs
import installer.ResultListener
import io.sentry.android.core.z0_2
import app.types2.c0_2
import app.types2.e1_2
import app.types2.g1_2
import app.types2.r_2
import kh0.signature.p_2
import kh0.signature.s_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Protocol
import okhttp3.Response
import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath
import profile.ProfileCompressedListener
import java.io.File
import java.io.IOException

/**
 * Implements three listener interfaces, so this one instance can be registered with each of them.
 */
object j_2 : ProfileCompressedListener, ResultListener, Callback {
    // ── Protocol names, without HTTP/1.0 ──────────────────────────────────

    @JvmStatic
    fun toProtocolNames(protocols: List<Protocol>): List<String> =
        protocols
            .filter { it !== Protocol.HTTP_1_0 }
            .map { it.toString() }

    // ── String to okio Path ───────────────────────────────────────────────

    @JvmStatic
    fun encodeUtf8(value: String): Path {
        // toPath is called without normalization, so segments such as ".." are not resolved.
        return value.toPath()
    }

    // ── AccountScreen with default args ───────────────────────────────────

    @JvmStatic
    fun newInstanceDefault(): AccountScreen {
        // Delegates to newInstanceWithArgs, so both factories build the screen in the same way.
        return newInstanceWithArgs(AccountArgs())
    }

    // ── AccountScreen with explicit args ──────────────────────────────────

    @JvmStatic
    fun newInstanceWithArgs(args: AccountArgs): AccountScreen {
        // args is set inside apply before the screen is returned, so callers never receive a
        // screen without args.
        return AccountScreen().apply { this.args = args }
    }

    // ── Length-prefixed protocol names ────────────────────────────────────

    @JvmStatic
    fun encodeProtocols(protocols: List<Protocol>): ByteArray {
        // Example: [HTTP_1_0, HTTP_1_1, HTTP_2] drops HTTP/1.0, leaving "http/1.1" and "h2", which
        // are written as the byte 8, then "http/1.1", then 2, then "h2".
        val buffer = toProtocolNames(protocols)
            .fold(Buffer()) { buf, name ->
                buf.writeByte(name.length)
                // writeByte keeps only the low 8 bits of the character count, which equals the
                // byte count only for ASCII names; writeUtf8 returns the same buffer, so fold
                // carries it forward.
                buf.writeUtf8(name)
            }
        // Reads out the whole buffer; an empty protocol list gives an empty array.
        return buffer.readByteArray()
    }

    // Enhances a simple type and, recursively, its type arguments
    @JvmStatic
    fun enhanceSimpleType(
        type: c0_2,
        qualifiers: x0_2,
        index: Int,
        position: p_2,
        isSpecialBound: Boolean,
        skipSpecialArguments: Boolean
    ): androidx.appcompat.widget.a_2 {
        // This only decides the early exit below, for types that have no arguments.
        val shouldEnhance = jc.a_2.W(position)
        // False only when both flags are true; in that case every argument yields a0_2(null, 0)
        // and takes no index slots.
        val enhanceArguments = !(skipSpecialArguments && isSpecialBound)
        if (!shouldEnhance && type.m0().isEmpty()) {
            // With no arguments and nothing to enhance, the type counts as one slot and no
            // replacement type is returned.
            return androidx.appcompat.widget.a_2(1, null, false)
        }
        val classifier = type.t0().i() ?: return androidx.appcompat.widget.a_2(1, null, false)
        // Slot index belongs to this type; its arguments read from index + 1 onward.
        val typeQualifiers = qualifiers.invoke(index) as kh0.c_2
        val enhancedClassifier = s_2.b(classifier, typeQualifiers, position)
        val enhancedNullability = s_2.d(typeQualifiers, position)
        // When the classifier changes, its constructor supplies the parameters, so arguments are
        // paired with the new parameters.
        val typeConstructor = enhancedClassifier?.q() ?: type.t0()
        var argumentIndex = index + 1
        // zip stops at the shorter of the arguments and the parameters, so any extra argument is
        // neither visited nor counted.
        val enhancedArguments = type.m0().zip(typeConstructor.parameters) { argument, parameter ->
            val result = if (!enhanceArguments) {
                a0_2(null, 0)
            } else if (!argument.c()) {
                enhanceType(argument.b().w0(), qualifiers, argumentIndex, skipSpecialArguments)
            } else if ((qualifiers.invoke(argumentIndex) as kh0.c_2).b() == kh0.f_2.FORCE_FLEXIBILITY) {
                val unwrapped = argument.b().w0()
                a0_2(ji0.c_2.b(ji0.c_2.g(unwrapped).A0_2(false), ji0.c_2.r(unwrapped).A0_2(true)), 1)
            } else {
                a0_2(null, 1)
            }
            // Steps past the slots that this argument's subtree used, so the next argument reads
            // its own qualifiers.
            argumentIndex += result.q()
            val resultType = result.r()
            if (resultType != null) {
                // A null entry means the argument is left unchanged.
                a.a_2.u(resultType, argument.a(), parameter)
            } else if (enhancedClassifier != null && !argument.c()) {
                a.a_2.u(argument.b(), argument.a(), parameter)
            } else if (enhancedClassifier != null) {
                e1_2.k(parameter)
            } else {
                null
            }
        }
        // Example: index 0 with two arguments that each take one slot moves argumentIndex from 1
        // to 3, which gives a size of 3.
        val subtreeSize = argumentIndex - index
        // Nothing changed, so only the size is reported and the caller keeps the original type.
        if (enhancedClassifier == null && enhancedNullability == null && enhancedArguments.all { it == null }) {
            return androidx.appcompat.widget.a_2(subtreeSize, null, false)
        }
        val annotations = type.annotations
        val mutabilityAnnotations = s_2.c()
        val nullabilityAnnotations = s_2.e()
        // The original annotations are always kept; the mutability annotations are added only when
        // the classifier changed, and the nullability annotations only when the nullability
        // changed.
        val attributes = io.sentry.config.a_2.O(
            s_2.a(
                listOfNotNull(
                    annotations,
                    if (enhancedClassifier == null) null else mutabilityAnnotations,
                    if (enhancedNullability != null) nullabilityAnnotations else null
                )
            )
        )
        // Arguments that were not enhanced keep their original projection
        val mergedArguments = enhancedArguments.zip(type.m0()) { enhanced, original -> enhanced ?: original }
        // Falls back to the original u0() when the qualifiers give no nullability.
        val enhancedType = ji0.c_2.k(mergedArguments, attributes, typeConstructor, enhancedNullability ?: type.u0())
        // The result is wrapped in kh0.e_2 when this type's qualifiers report a().
        val resultType = if (typeQualifiers.a()) kh0.e_2(enhancedType) else enhancedType
        // Set only when the nullability changed and the qualifiers report c().
        val forWarnings = enhancedNullability != null && typeQualifiers.c()
        return androidx.appcompat.widget.a_2(subtreeSize, resultType, forWarnings)
    }

    // Enhances a flexible type through both of its bounds, or a simple type directly
    @JvmStatic
    fun enhanceType(type: g1_2, qualifiers: x0_2, index: Int, skipSpecialArguments: Boolean): a0_2 {
        // Such a type is left as it is but still takes one slot.
        if (ji0.c_2.e(type)) {
            return a0_2(null, 1)
        }
        return when (type) {
            is r_2 -> {
                val isSpecial = type is hh0.h
                val upper = type.c
                val lower = type.b
                // Both bounds read the same index, and only the lower bound's slot count is
                // returned.
                val lowerResult = enhanceSimpleType(type.b, qualifiers, index, p_2.FLEXIBLE_LOWER, isSpecial, skipSpecialArguments)
                val upperResult = enhanceSimpleType(type.c, qualifiers, index, p_2.FLEXIBLE_UPPER, isSpecial, skipSpecialArguments)
                var enhanced: g1_2? = null
                // A new type is built only if at least one bound changed; a bound that did not
                // change is taken from the original.
                if (lowerResult.d() != null || upperResult.d() != null) {
                    enhanced = if (!lowerResult.b() && !upperResult.b()) {
                        if (isSpecial) {
                            hh0.h(lowerResult.d() ?: lower, upperResult.d() ?: upper)
                        } else {
                            ji0.c_2.b(lowerResult.d() ?: lower, upperResult.d() ?: upper)
                        }
                    } else {
                        // When the upper result is null, the outer check guarantees that the lower
                        // result is non-null, so the !! holds.
                        ji0.c_2.t(
                            type,
                            upperResult.d()?.let { ji0.c_2.b(lowerResult.d() ?: it, it) } ?: lowerResult.d()!!
                        )
                    }
                }
                a0_2(enhanced, lowerResult.c())
            }
            is c0_2 -> {
                // isSpecialBound is false here, so the arguments of a simple type are enhanced
                // whatever skipSpecialArguments is.
                val result = enhanceSimpleType(type, qualifiers, index, p_2.INFLEXIBLE, false, skipSpecialArguments)
                // When b() is set, the enhanced type is combined with the original through
                // ji0.c_2.t.
                a0_2(if (result.b()) ji0.c_2.t(type, result.d()) else result.d(), result.c())
            }
        }
    }

    // ── File to okio Path ─────────────────────────────────────────────────

    @JvmStatic
    fun encodeFilePath(file: File): Path =
        encodeUtf8(file.toString())

    @JvmStatic
    fun isDalvikVm(): Boolean {
        // If the property is absent, the comparison with null returns false.
        return VM_NAME == System.getProperty("java.vm.name")
    }

    override fun onProfileCompressed() {
        // Writes a debug log entry only.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(resultCode: Int, payload: Any?) {
        // Unlisted codes, such as 9, map to an empty message.
        val message = when (resultCode) {
            RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            RESULT_NOT_WRITABLE ->  "RESULT_NOT_WRITABLE"
            RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            RESULT_IO_EXCEPTION ->  "RESULT_IO_EXCEPTION"
            RESULT_PARSE_EXCEPTION ->  "RESULT_PARSE_EXCEPTION"
            RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 pass the message and the payload, cast to Throwable?, to z0_2.c; all
        // other codes are logged at debug level.
        if (resultCode in setOf(RESULT_BASELINE_PROFILE_NOT_FOUND, RESULT_IO_EXCEPTION, RESULT_PARSE_EXCEPTION)) {
            z0_2.c("ProfileInstaller", message, payload as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    // ── Okhttp3 Callback stub implementation ──────────────────────────

    override fun onFailure(call: Call, e: IOException) {}
    override fun onResponse(call: Call, response: Response) {}
}

/**
 * Compared with the java.vm.name system property in isDalvikVm.
 */
private const val VM_NAME = "Dalvik"
/**
 * Result codes matched in onResultReceived; no constant is defined for 9.
 */
private const val RESULT_INSTALL_SUCCESS = 1
private const val RESULT_ALREADY_INSTALLED = 2
private const val RESULT_UNSUPPORTED_ART_VERSION = 3
private const val RESULT_NOT_WRITABLE = 4
private const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5
private const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6
private const val RESULT_IO_EXCEPTION = 7
private const val RESULT_PARSE_EXCEPTION = 8
private const val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10
private const val RESULT_DELETE_SKIP_FILE_SUCCESS = 11
