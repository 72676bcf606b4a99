/*
 * Collects unrelated static helpers in the companion of an abstract class whose two overrides do
 * nothing. They cover rectangle conversion and point clamping, a saturating atomic add, parsing of
 * path-data strings into a4.e_2 nodes and a Path, sticky-item placement for a lazy layout, a
 * depth-first view-hierarchy walk, Compose chip, error and title composables, a Facebook web
 * dialog and app-indexing request, plus checkout, analytics and product-photo mapping. Call chains
 * are short: parsePath uses parsePathNodes, which uses copyOfFloats; StyledTextCard draws its icon
 * through ActionButton; withSelectedPhoto builds on toProductState; traverseViewHierarchy and
 * findContainerSource recurse. The only shared state is the static h2.d_2.e instance and the
 * ll0.c_2.e flag, which two functions read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package io.sentry.config

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.o0_2
import a2.b0_2
import app.user.Email
import analytics.event.GenericChooseSizeEvent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.text.SegmentFinder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.layout.n0_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.node.Owner
import apperrorview.AppErrorViewKt
import bk0.u_2
import checkout2.CheckoutResponse
import checkout2.DeliveryMethod
import checkout2.Logo
import checkout2.ParcelShopPoint
import checkout2.StoreCartWithDeliveryInfo
import chip.ChipStyle
import com.facebook.AccessToken
import com.valvotra.api.model.APIEmail
import com.valvotra.api.model.APILogo
import com.valvotra.modivoapp.android.map.model.Coordinates
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult
import com.valvotra.modivoapp.feature.product.productPhotoFullScreen.ProductPhotoFullScreenArgs
import designtext.AppTextKt
import scopes.e0_2
import h1.r_2
import io.sentry.android.replay.z_2
import io.sentry.n6_2
import io.sentry.q5_2
import j4.b1_2
import j4.x0_2
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.LogRecord
import ji0.i_2
import ji0.j_2
import ji0.l0_2
import ji0.y_2
import kg0.t_2
import app.di22.ModuleNavigator
import p.m_2
import app.collections.f0_2
import app.collections.h0_2
import photofullscreen.ProductPhotoFullScreenMapper
import photogallery.ProductPhotosState
import photos.ProductPhotosMapper
import app.product.model.ProductResponse
import r0.n_2
import s2.l_2
import sizes.SizeNumbers
import tg0.m0_2
import theme.AppTheme
import themeprovider.ThemeLocals
import typography.TextStyleSet
import u.a0_2
import ug0.h
import wg0.t0_2
import ya.x_2

/**
 * Holds no fields; both overrides below have empty bodies, so calling them does nothing unless a
 * subclass overrides them again.
 */
abstract class a_2 : u_2, x0_2 {

    override fun a() {
    }

    override fun onAnimationCancel() {
    }

    companion object {

        @JvmStatic
        fun createFunctionReference(kClass: Class<*>, name: String, signature: String): t_2 {
            val reference = kotlin.jvm.internal.b0_2(kClass, name, signature, 0)
            return kotlin.jvm.internal.k0_2.a.f(reference)
        }

        /**
         * Int edges are widened to Float in left, top, right, bottom order; toIntRect and toRectF
         * below read fields a, b, c, d back in that same order.
         */
        @JvmStatic
        fun fromRect(rect: Rect): n1.c_2 = n1.c_2(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())

        @JvmStatic
        fun fromRectF(value: RectF): n1.c_2 = n1.c_2(value.left, value.top, value.right, value.bottom)

        /**
         * Draws the trailing icon of a chip in a centered box padded by style.iconPaddingStart and
         * iconPaddingEnd; the box is clickable only when onClick is non-null. Flag slots in
         * changed and dirty: style uses 4 for changed and 2 for unchanged, onClick uses 32 and 16,
         * and the 1 bit forces the body to run. StyledTextCard calls this with its own bits moved
         * into these slots.
         */
        @JvmStatic
        fun ActionButton(style: ChipStyle, onClick: Function0<Unit>?, composer: o_2, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.v_2
            composerImpl.Z(-1859092238)
            var dirty: Int
            // Only when the caller left both style bits (mask 6) clear does this function compare
            // style itself; bit 8 selects whether g or i does the comparison.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composerImpl.g(style) else composerImpl.i(style)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Same scheme for onClick in the 0x30 slot: 32 when the comparison reports a
            // difference, 16 otherwise.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
            }
            // With both parameters unchanged and the 1 bit clear, dirty and 0x13 equals 2 + 16 =
            // 18, the second argument is false and the else branch runs instead. Example: dirty
            // 0x12 takes the else branch, while dirty 0x22 masks to 0x02 and runs the body.
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val rememberedSource = composerImpl.L()
                val empty = androidx.compose.runtime.n_2.a
                // The value from L() is reused unless it equals the n_2.a sentinel, in which case
                // a0_2.r supplies one; this single interactionSource feeds both the click modifier
                // and the icon's indication below.
                val interactionSource = (if (rememberedSource == empty) a0_2.r(composerImpl) else rememberedSource) as y.j_2
                composerImpl.X(118760750)
                val companion: r_2 = h1.o_2.a
                val clickModifier: r_2
                // Without onClick the modifier stays the bare h1.o_2.a companion, so no click
                // handling and no role are attached.
                if (onClick != null) {
                    val role = o2.h(0)
                    // (dirty and 0x70) == 32 holds only when onClick was reported changed; then
                    // the wrapper lambda is rebuilt and handed to i0, otherwise the earlier
                    // wrapper is reused so the click modifier receives an equal value.
                    val onClickChanged = (dirty and 0x70) == 32
                    var rememberedClick = composerImpl.L()
                    if (onClickChanged || rememberedClick == empty) {
                        rememberedClick = { onClick.invoke() }
                        composerImpl.i0(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    clickModifier = androidx.compose.foundation.a_2.d(companion, interactionSource, null, false, role, rememberedClick as Function0<Unit>, 12)
                } else {
                    clickModifier = companion
                }
                composerImpl.q(false)
                val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                    clickModifier.e(androidx.compose.foundation.layout.e_2.b), style.iconPaddingStart,
                    0.0f, style.iconPaddingEnd, 0.0f, 10
                )
                val center = h1.d_2.e
                val boxPolicy = a0.q_2.d(center, false)
                val boxHash = java.lang.Long.hashCode(composerImpl.T)
                val boxLocals = composerImpl.m()
                val boxModifier = za.j_2.J(composerImpl, paddedModifier)
                val constructor = ComposeUiNode.Constructor
                // This b0 is balanced by the q(true) after the icon; between them the node is
                // created with l(constructor) when S is true or l0 otherwise, and the Updater
                // calls fill in policy, locals, hash and modifier. Reordering these steps breaks
                // that pairing.
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.l0()
                }
                Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is written on the S path or when the value from L() differs from
                // boxHash, so an unchanged hash causes no extra update.
                if (composerImpl.S || composerImpl.L() != boxHash) {
                    Updater<ComposeUiNode>(composerImpl).set(boxHash, setHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(boxModifier, ComposeUiNode.SetModifier)
                composerImpl.X(-360835310)
                val theme = composerImpl.k(ThemeLocals.LocalAppTheme) as AppTheme
                val rippleColor = theme.colors(composerImpl).interactive().pressed(composerImpl)
                composerImpl.q(false)
                // The icon carries the ripple indication built from za.n_2.N(3, rippleColor) on
                // the shared interaction source and is sized to style.iconSize, independent of the
                // box padding.
                val iconModifier = androidx.compose.foundation.layout.e_2.g(
                    androidx.compose.foundation.d_2.a(companion, interactionSource, za.n_2.N(3, rippleColor)),
                    style.iconSize
                )
                // The painter comes from style.iconRes, and the tint from style.iconTint is
                // wrapped by o1.l_2 before drawing inside the centered icon modifier.
                val painter = lg0.b_2.J0(style.iconRes, composerImpl, 0)
                val tint = style.iconTint
                rl0.b_2.c(painter, null, iconModifier, center, null, 0.0f, o1.l_2(tint, 5), composerImpl, 3120, 48)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
            // When a scope exists, its d lambda calls this function again with the same style and
            // onClick and changed or 1, so the re-run has the 1 bit set and runs the body instead
            // of the else branch.
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: o_2, _: Int ->
                    ActionButton(style, onClick, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Shows AppErrorView with refreshAction inside the column scope a0.b0_2.a, then calls
         * rh0.f_2.d with default arguments. Unlike ActionButton, both parameters are always
         * compared here: the entity sets 32 or 16 and refreshAction sets 256 or 128.
         */
        @JvmStatic
        fun AppErrorContent(appErrorViewEntity: AppErrorViewEntity, refreshAction: Function0<Unit>, composer: o_2, changed: Int) {
            val columnScope = a0.b0_2.a
            val composerImpl = composer as androidx.compose.runtime.v_2
            composerImpl.Z(843826325)
            val dirty = (if (composerImpl.g(appErrorViewEntity)) 32 else 16) or changed or (if (composerImpl.i(refreshAction)) 256 else 128)
            // The body is skipped only when dirty and 0x93 equals 146, that is 0x80 + 0x10 + 0x2:
            // both parameters unchanged and the 1 bit clear.
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val modifier = columnScope.a(androidx.compose.foundation.layout.e_2.b(h1.o_2.a, 1.0f))
                // Flags are re-based for AppErrorView: (dirty shr 3) and 0xe moves the entity's
                // 32/16 to 4/2, and (dirty shl 3) and 0x1c00 moves refreshAction's 256/128 to
                // 2048/1024, matching refreshAction's fourth position.
                AppErrorViewKt.AppErrorView(
                    appErrorViewEntity,
                    modifier,
                    0.0f,
                    refreshAction,
                    null,
                    null,
                    composerImpl,
                    ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x1c00),
                    52
                )
                rh0.f_2.d(null, null, composerImpl, 0, 3)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: o_2, _: Int ->
                    AppErrorContent(appErrorViewEntity, refreshAction, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Registers only when the view is non-null and its observer is alive; an
         * IllegalStateException from addOnDrawListener is dropped, so the listener can end up
         * unregistered without the caller being told.
         */
        @JvmStatic
        fun addDrawListener(
            view: View?,
            onDrawListener: ViewTreeObserver.OnDrawListener
        ) {
            if (view?.viewTreeObserver != null && view.viewTreeObserver.isAlive) {
                try {
                    view.viewTreeObserver.addOnDrawListener(onDrawListener)
                } catch (ignored: IllegalStateException) {
                    // ignore
                }
            }
        }

        /**
         * Lock-free add: reread, compute and retry compareAndSet until no other thread changed the
         * value between get and set. Once the value is Long.MAX_VALUE it stays there. Example:
         * current MAX_VALUE − 5 plus delta 10 wraps negative, so MAX_VALUE is stored instead.
         */
        @JvmStatic
        fun addSaturated(al: AtomicLong, delta: Long) {
            var current: Long
            var next: Long
            do {
                current = al.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                next = current + delta
                if (next < 0L) {
                    // saturate at Long.MAX_VALUE on overflow
                    next = Long.MAX_VALUE
                }
            } while (!al.compareAndSet(current, next))
        }

        /**
         * The Long packs x's float bits in the high 32 bits and y's in the low 32; x is clamped to
         * [rect.a, rect.c] and y to [rect.b, rect.d], then repacked the same way. Example: point
         * (15, −3) in a rect with a=0, b=0, c=10, d=20 becomes (10, 0). A NaN coordinate fails
         * both comparisons and passes through unchanged.
         */
        @JvmStatic
        fun coercePointInRect(point: Long, rect: n1.c_2): Long {
            val xBits = (point shr 32).toInt()
            val x = Float.fromBits(xBits)
            val clampedX = if (x < rect.a) rect.a else if (x > rect.c) rect.c else x
            val yBits = (point and 0xffffffffL).toInt()
            val y = Float.fromBits(yBits)
            val clampedY = if (y < rect.b) rect.b else if (y > rect.d) rect.d else y
            // Masking with 0xffffffffL keeps a negative y bit pattern from sign-extending over x's
            // half of the result.
            return (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Truncates or zero-pads: newLength 2 on [1, 2, 3] gives [1, 2], and newLength 5 gives [1,
         * 2, 3, 0, 0]. A negative newLength throws IllegalArgumentException before anything is
         * allocated.
         */
        @JvmStatic
        fun copyOfFloats(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = original.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val min = Math.min(newLength, length)
            val copy = FloatArray(newLength)
            System.arraycopy(original, 0, copy, 0, min)
            return copy
        }

        /**
         * Returns a new array of the same length whose elements are built in order by the a4.e_2
         * constructor from each source node.
         */
        @JvmStatic
        fun copyPathNodes(nodes: Array<a4.e_2>): Array<a4.e_2> = Array(nodes.size) { i -> a4.e_2(nodes[i]) }

        /**
         * Parses into nodes first, then a4.e_2.b applies them to a fresh Path. Only exceptions
         * from that second step are wrapped with the input text; errors thrown by parsePathNodes
         * reach the caller as they are.
         */
        @JvmStatic
        fun parsePath(str: String): Path {
            val path = Path()
            val nodes = parsePathNodes(str)
            try {
                a4.e_2.b(nodes, path)
                return path
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $str", e)
            }
        }

        /**
         * Splits path-data text into one node per command letter with its numeric arguments, as in
         * SVG path syntax. The first character is taken as the first command because start begins
         * at 0 and the scan at 1. Example: "M10-20L5,5z" becomes M [10, −20], L [5, 5] and z with
         * no numbers.
         */
        @JvmStatic
        fun parsePathNodes(str: String): Array<a4.e_2> {
            val list = ArrayList<a4.e_2>()
            var start = 0
            var end = 1
            while (end < str.length) {
                // advance to the next command letter ('e'/'E' belong to exponents)
                while (end < str.length) {
                    val charAt = str[end]
                    // (c − 90)(c − 65) ≤ 0 holds only for codes 65..90 and (c − 122)(c − 97) ≤ 0
                    // only for 97..122, the letters A–Z and a–z; e and E are excluded so an
                    // exponent such as 1e-5 stays inside the current segment.
                    if (((charAt.code - 90) * (charAt.code - 65) <= 0 || (charAt.code - 122) * (charAt.code - 97) <= 0) &&
                        charAt != 'e' && charAt != 'E'
                    ) {
                        break
                    }
                    end++
                }
                val substring = str.substring(start, end).trim()
                // Segments that are blank after trim are skipped, so whitespace between commands
                // produces no node.
                if (substring.isNotEmpty()) {
                    val fs: FloatArray
                    // z and Z take no arguments, so any characters after them in the segment are
                    // never parsed.
                    if (substring[0] != 'z' && substring[0] != 'Z') {
                        try {
                            // Sized to the segment length, more than the number of values it can
                            // hold, and trimmed to count by copyOfFloats afterwards.
                            val results = FloatArray(substring.length)
                            val length = substring.length
                            var count = 0
                            var startPosition = 1
                            // Each pass reads one number from startPosition up to a space, a
                            // comma, or a character that must begin the next number.
                            while (startPosition < length) {
                                var isPrevExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var endWithNegOrDot = false
                                var current = startPosition
                                while (current < substring.length) {
                                    // isPrevExponent remembers that the previous character was e
                                    // or E, so a following minus stays part of the exponent, as in
                                    // 1e-5.
                                    when (substring[current]) {
                                        ' ' -> {
                                            isPrevExponent = false
                                            endOfNumber = true
                                        }
                                        'E', 'e' -> isPrevExponent = true
                                        ',' -> {
                                            isPrevExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // a minus that is not part of an exponent starts a new number
                                            if (current != startPosition && !isPrevExponent) {
                                                endOfNumber = true
                                                endWithNegOrDot = true
                                            }
                                            isPrevExponent = false
                                        }
                                        '.' -> {
                                            // a second dot starts a new number
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                endOfNumber = true
                                                endWithNegOrDot = true
                                            }
                                            isPrevExponent = false
                                        }
                                        else -> isPrevExponent = false
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    current++
                                }
                                // Empty stretches, such as the one between the comma and the space
                                // in "1, 2", are skipped instead of parsed.
                                if (startPosition < current) {
                                    results[count] = substring.substring(startPosition, current).toFloat()
                                    count++
                                }
                                // When the terminator is a minus or a second dot it belongs to the
                                // next number, so scanning resumes on it; spaces and commas are
                                // stepped over. Example: "0.5.5" yields 0.5 and .5, and "10-20"
                                // yields 10 and −20.
                                startPosition = if (endWithNegOrDot) current else current + 1
                            }
                            fs = copyOfFloats(results, count)
                        } catch (e: NumberFormatException) {
                            // Only the failing segment, not the whole input, goes into the
                            // message.
                            throw RuntimeException("error in parsing \"$substring\"", e)
                        }
                    } else {
                        fs = FloatArray(0)
                    }
                    list.add(a4.e_2(fs, substring[0]))
                }
                // The command letter that stopped the scan becomes the start of the next segment.
                start = end
                end++
            }
            // Covers a one-letter command at the very end, such as the z in "M1 1z": the outer
            // loop exits before that letter forms its own segment, so it is added here with no
            // numbers.
            if (end - start == 1 && start < str.length) {
                list.add(a4.e_2(FloatArray(0), str[start]))
            }

            return list.toTypedArray()
        }

        /**
         * Builds replacement t0_2 parameters for newOwner from pairs, whose first is the new type
         * and whose second is the old parameter. Everything except the type (f, annotations, name,
         * J0(), h, i, source) is copied from the old parameter, and null is passed in the second
         * position. A vararg element type is recomputed from the new type only when the old
         * parameter's j was non-null; otherwise it stays null.
         */
        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: ArrayList<y_2>,
            oldValueParameters: Collection<t0_2>,
            newOwner: tg0.v_2
        ): ArrayList<t0_2> {
            val pairs = f0_2.y0(newValueParameterTypes, oldValueParameters)
            val result = ArrayList<t0_2>(pf0.w_2.m(pairs, 10))
            for (pair in pairs) {
                val type = pair.first as y_2
                val oldParameter = pair.second as t0_2
                val index = oldParameter.f
                val annotations = oldParameter.annotations
                val name = oldParameter.name
                val declaresDefaultValue = oldParameter.J0()
                val isCrossinline = oldParameter.h
                val isNoinline = oldParameter.i
                val varargElementType = if (oldParameter.j != null) {
                    zh0.e_2.j(newOwner).g().f(type)
                } else {
                    null
                }
                val source = oldParameter.source
                result.add(
                    t0_2(
                        newOwner, null, index, annotations, name, type,
                        declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source
                    )
                )
            }
            return result
        }

        /**
         * Returns null when check.b accepts the descriptor and the check's description otherwise,
         * so a non-null result means b returned false.
         */
        @JvmStatic
        fun descriptionIfAllowed(check: qi0.e_2, functionDescriptor: eh0.f_2): String? {
            return if (check.b(functionDescriptor)) null else check.description
        }

        /**
         * Empty annotations map to the shared l0_2.c value; otherwise a single i_2 wrapping them
         * is turned into attributes through b0_2.x.
         */
        @JvmStatic
        fun wrapAnnotations(annotations: h): l0_2 {
            return if (annotations.isEmpty()) {
                l0_2.c
            } else {
                b0_2.x(pf0.u_2.b(i_2(annotations)))
            }
        }

        /**
         * Returns the input unchanged when j_2.a already yields newAnnotations. Otherwise any
         * existing i_2 attribute is removed; the list is rebuilt only if something was actually
         * dropped, judged by comparing remaining.size with attributes.a.b(). A new i_2 is then
         * added only when newAnnotations has content and the slot for i_2's key is free; with
         * empty newAnnotations the result is the input minus the old attribute.
         */
        @JvmStatic
        fun withAnnotations(attributes: l0_2, newAnnotations: h): l0_2 {
            if (j_2.a(attributes) == newAnnotations) {
                return attributes
            }

            var result = attributes
            val oldAttribute = j_2.b.d(attributes, j_2.a[0]) as i_2?
            if (oldAttribute != null) {
                val withoutOld: l0_2? =
                    if (!attributes.isEmpty()) {
                        val remaining = ArrayList<Any?>()
                        for (attribute in attributes.a) {
                            if (attribute != oldAttribute) {
                                remaining.add(attribute)
                            }
                        }
                        if (remaining.size != attributes.a.b()) b0_2.x(remaining) else attributes
                    } else {
                        attributes
                    }

                if (withoutOld != null) {
                    result = withoutOld
                }
            }

            if (newAnnotations.iterator().hasNext() || !newAnnotations.isEmpty()) {
                val newAttribute = i_2(newAnnotations)
                val companion = l0_2.b
                val kClass = i_2.b()
                val key = kClass.q()!!
                val index = companion.T(key)
                // When result has no attributes left, a fresh l0_2 holds only the new attribute;
                // otherwise the new attribute is appended after the existing ones.
                if (result.a.get(index) == null) {
                    if (result.isEmpty()) {
                        return l0_2(pf0.u_2.b(newAttribute))
                    }
                    return b0_2.x(f0_2.a0(f0_2.r0(result) as Collection<*>, newAttribute))
                }
            }
            return result
        }

        @JvmStatic
        fun isWithoutGetter(property: m0_2): Boolean {
            return property.getter == null
        }

        /**
         * Reads the same static flag, ll0.c_2.e, that createInstanceIfEnabled checks.
         */
        @JvmStatic
        fun isFeatureEnabled(): Boolean {
            return ll0.c_2.e
        }

        /**
         * Returns false when no store cart has result.storeId. Otherwise it returns true whenever
         * the cart's current point id differs from result.pointId, which includes a cart with no
         * delivery point while result.pointId is non-null.
         */
        @JvmStatic
        fun isDeliveryMethodChanged(
            checkoutResponse: CheckoutResponse,
            result: ChooseParcelshopPointNavResult
        ): Boolean {
            val storeCart = checkoutResponse.cart.storeCarts.firstOrNull { it.store.id == result.storeId } ?: return false
            return storeCart.deliveryPoint?.pointId() != result.pointId
        }

        /**
         * Chooses the segment finder by granularity: 1 uses t2.a_2 over a de0.g_2 built from the
         * layout's text, and any other value uses the finder from n_2.h. Both are passed to
         * android.text.Layout.getRangeForRect with the strategy wrapped by s2.a_2, which returns
         * null when no text falls in the rect. SegmentFinder and getRangeForRect exist only from
         * API 34 onward.
         */
        @JvmStatic
        fun rangeForRect(
            layout: l_2,
            rect: RectF,
            granularity: Int,
            textInclusionStrategy: r2.a_2
        ): IntArray? {
            val finder: SegmentFinder
            if (granularity == 1) {
                finder = t2.a_2(
                    de0.g_2(
                        layout.f.text,
                        27,
                        layout.j(),
                        false
                    )
                )
            } else {
                n_2.t()
                val text = layout.f.text
                finder = n_2.h(n_2.g(layout.a, text))
            }
            return layout.f.getRangeForRect(rect, finder, s2.a_2(textInclusionStrategy))
        }

        @JvmStatic
        fun toApiEmail(email: Email): APIEmail {
            return APIEmail(email.address)
        }

        /**
         * toInt truncates toward zero, so 10.7 becomes 10 and −0.5 becomes 0; the int rect can be
         * slightly smaller than the float one.
         */
        @JvmStatic
        fun toIntRect(rect: n1.c_2): Rect {
            return Rect(
                rect.a.toInt(),
                rect.b.toInt(),
                rect.c.toInt(),
                rect.d.toInt()
            )
        }

        /**
         * Fields a, b, c, d are copied in that order into Rect's left, top, right and bottom
         * parameters.
         */
        @JvmStatic
        fun toRect(rect: e3.k_2): Rect {
            return Rect(rect.a, rect.b, rect.c, rect.d)
        }

        @JvmStatic
        fun toRectF(rect: n1.c_2): RectF {
            return RectF(rect.a, rect.b, rect.c, rect.d)
        }

        /**
         * An alpha of exactly 1 returns the same modifier instance, so no element is appended; any
         * other value goes through a_2.b.
         */
        @JvmStatic
        fun applyAlpha(modifier: r_2, alpha: Float): r_2 {
            if (alpha == 1.0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.a_2.b(modifier, alpha, 0.0f, null, 520187)
        }

        // Positions the sticky items that should stay pinned at the start of the viewport.
        @JvmStatic
        fun placeStickyItems(
            stickyItemsPlacement: n0_2?,
            firstVisibleIndex: Int,
            lastVisibleIndex: Int,
            positionedItems: ArrayList<androidx.compose.foundation.lazy.layout.l0_2>,
            stickyIndices: p.a0_2,
            beforeContentPadding: Int,
            layoutWidth: Int,
            layoutHeight: Int,
            getItem: Function1<Int, androidx.compose.foundation.lazy.layout.l0_2>
        ): List<Any?> {
            // Returns the empty-list value h0_2.a when there is no placement object, nothing was
            // positioned, or there are no sticky indices. Otherwise the header candidate is chosen
            // below, placed, and returned in a new list.
            if (stickyItemsPlacement != null && !positionedItems.isEmpty()) {
                val stickyCount = stickyIndices.b
                if (stickyCount != 0) {
                    val headerIndices: p.a0_2
                    if (lastVisibleIndex - firstVisibleIndex >= 0 && stickyCount != 0) {
                        val range = kotlin.ranges.f_2.h(0, stickyCount)
                        var position = range.a
                        val last = range.b
                        var currentHeader = -1
                        if (position <= last) {
                            // Walks positions from 0 while stickyIndices.b(position) is at most
                            // firstVisibleIndex, keeping the last such value; e.g. values [0, 5,
                            // 12] with firstVisibleIndex 7 give 5. The break at last stops the
                            // walk at the end of the range.
                            while (stickyIndices.b(position) <= firstVisibleIndex) {
                                currentHeader = stickyIndices.b(position)
                                if (position == last) {
                                    break
                                }
                                position++
                            }
                        }
                        // −1 means no sticky value precedes the first visible item, so
                        // headerIndices becomes m_2.a instead of a one-entry list.
                        if (currentHeader == -1) {
                            headerIndices = m_2.a
                        } else {
                            headerIndices = p.a0_2(1)
                            headerIndices.a(currentHeader)
                        }
                    } else {
                        headerIndices = m_2.a
                    }
                    val placedItems = ArrayList<androidx.compose.foundation.lazy.layout.l0_2>()
                    val visibleStickyItems = ArrayList<androidx.compose.foundation.lazy.layout.l0_2>(positionedItems.size)
                    val positionedCount = positionedItems.size
                    // Collects the positioned items whose index appears among the sticky indices,
                    // keeping their order; these are the neighbours that can push a header.
                    for (i in 0 until positionedCount) {
                        val item = positionedItems[i]
                        val index = item.index
                        val stickyContent = stickyIndices.a
                        val stickySize = stickyIndices.b
                        for (j in 0 until stickySize) {
                            if (stickyContent[j] == index) {
                                visibleStickyItems.add(item)
                                break
                            }
                        }
                    }
                    val headerContent = headerIndices.a
                    val headerCount = headerIndices.b
                    for (i in 0 until headerCount) {
                        val headerIndex = headerContent[i]
                        val iterator = positionedItems.iterator()
                        var itemPosition = 0
                        // Linear search for the header among positionedItems; itemPosition ends as
                        // −1 when the header is absent.
                        while (true) {
                            if (!iterator.hasNext()) {
                                itemPosition = -1
                                break
                            }
                            if (iterator.next().index == headerIndex) {
                                break
                            }
                            itemPosition++
                        }
                        // A header that was already laid out is removed from positionedItems,
                        // which changes the caller's list, so it is not placed twice; an absent
                        // header is produced by getItem instead.
                        val item = if (itemPosition == -1) {
                            getItem.invoke(headerIndex)
                        } else {
                            positionedItems.removeAt(itemPosition)
                        }
                        val mainAxisSize = item.e()
                        val currentOffset: Int
                        if (itemPosition == -1) {
                            currentOffset = Int.MIN_VALUE
                        } else {
                            val offset = item.h(0)
                            // h(0) yields a packed Long: the low 32 bits are taken when c() is
                            // true and the high 32 bits otherwise.
                            currentOffset = (if (item.c()) offset and 0xffffffffL else offset shr 32).toInt()
                        }
                        var nextItem: androidx.compose.foundation.lazy.layout.l0_2? = null
                        val visibleCount = visibleStickyItems.size
                        for (j in 0 until visibleCount) {
                            val candidate = visibleStickyItems[j]
                            // The first visible sticky item other than the header itself is the
                            // one that can push the header.
                            if (candidate.index != headerIndex) {
                                nextItem = candidate
                                break
                            }
                        }
                        val nextOffset: Int
                        if (nextItem != null) {
                            val offset = nextItem.h(0)
                            nextOffset = (if (nextItem.c()) offset and 0xffffffffL else offset shr 32).toInt()
                        } else {
                            nextOffset = Int.MIN_VALUE
                        }
                        // The header sticks at −beforeContentPadding but never above its own
                        // laid-out offset, then is pushed back by the next sticky item. Example:
                        // padding 10, own offset −50 and size 60 give −10; a next sticky item at
                        // 30 lowers it to min(−10, 30 − 60) = −30.
                        var mainAxisOffset = if (currentOffset == Int.MIN_VALUE) {
                            -beforeContentPadding
                        } else {
                            Math.max(-beforeContentPadding, currentOffset)
                        }
                        if (nextOffset != Int.MIN_VALUE) {
                            mainAxisOffset = Math.min(mainAxisOffset, nextOffset - mainAxisSize)
                        }
                        // g() runs before d places the item at mainAxisOffset, with 0 as the
                        // second argument and the layout's width and height.
                        item.g()
                        item.d(mainAxisOffset, 0, layoutWidth, layoutHeight)
                        placedItems.add(item)
                    }
                    return placedItems
                }
            }
            return h0_2.a
        }

        /**
         * Creates one h2.d_2 on first use and stores it in the static h2.d_2.e; every later call
         * returns that same instance.
         */
        @JvmStatic
        fun getPageTextSegmentIterator(): h2.d_2 {
            if (h2.d_2.e == null) {
                val iterator = h2.d_2()
                Rect()
                h2.d_2.e = iterator
            }
            return h2.d_2.e as h2.d_2
        }

        /**
         * Builds a com.facebook.login.m_2 dialog using the theme from options' "dialogTheme" (0
         * when options is null), window feature 1 (no title) and no cancel on outside touch. The
         * factory's view from o becomes the content first; if u() returns a configuration, the
         * content is replaced by a container holding a background view and the web view. Finally
         * the window is set to -1 by -1, match parent on both axes.
         */
        @JvmStatic
        fun createWebDialog(
            dialogFactory: kg.a_2,
            parameters: Bundle?,
            context: Context,
            options: Bundle?
        ): com.facebook.login.m_2 {
            val theme: Int
            if (options != null) {
                theme = options.getInt("dialogTheme")
            } else {
                theme = 0
            }
            val dialog = com.facebook.login.m_2(context, dialogFactory, theme)
            dialog.setCanceledOnTouchOutside(false)
            dialog.requestWindowFeature(1)
            val view: View? = dialogFactory.o(parameters, context, options)
            if (view != null) {
                dialog.setContentView(view)
                dialogFactory.q(view, parameters)
            }

            val fullscreen = dialogFactory.u()
            if (fullscreen != null) {
                val webView = fullscreen.a
                webView.setBackgroundColor(0)
                val listener = fullscreen.b
                val webContext = fullscreen.c
                val configuration = fullscreen.d
                // A null touchable leaves touch handling alone; only an explicit false installs
                // jf.b_2(0) on the web view.
                val touchable = configuration.d as Boolean?
                val position = configuration.b as String
                if (touchable == false) {
                    webView.setOnTouchListener(jf.b_2(0))
                }

                // -1 means match parent: "full" always fills, and other positions use
                // configuration.c truncated to Int, falling back to filling when it is null; e.g.
                // 320.9 gives 320.
                val height: Int
                if (position != "full") {
                    val heightValue = (configuration.c as Float?)?.toInt()
                    height = heightValue ?: -1
                } else {
                    height = -1
                }
                val params = RelativeLayout.LayoutParams(-1, height)
                // Rules 12 and 10 are RelativeLayout's ALIGN_PARENT_BOTTOM and ALIGN_PARENT_TOP;
                // any other position, "full" included, gets no rule and has its translationY reset
                // to 0.
                if (position == "bottom") {
                    params.addRule(12)
                } else if (position == "top") {
                    params.addRule(10)
                } else {
                    webView.translationY = 0.0f
                }
                webView.layoutParams = params
                (webView.parent as? ViewGroup)?.removeAllViews()
                // The web view was detached from its old parent just above, since addView below
                // throws IllegalStateException for a view that still has a parent.
                val container = RelativeLayout(webContext)
                container.layoutParams = RelativeLayout.LayoutParams(-1, -1)

                // Full-size view behind the web view that can react to outside clicks
                val background = View(webContext)
                background.layoutParams = RelativeLayout.LayoutParams(-1, -1)
                // Only configuration.e == true makes the background react to clicks; null and
                // false leave it without a listener. It is added before the web view, so it sits
                // behind it in drawing order.
                if (configuration.e as Boolean? == true) {
                    background.setOnClickListener(jf.c_2(background, listener, configuration))
                }
                container.addView(background)
                container.addView(webView)

                val insetsListener = h2.y1_2(9)
                j4.h0_2.l(container, insetsListener)
                dialog.setContentView(container)
                dialog.setOnKeyListener(jf.e_2(listener))
                dialog.setOnShowListener(jf.d_2(configuration, listener))
                listener.e = null
            }

            dialog.window?.setLayout(-1, -1)
            // On API 30 and above b1_2.j is applied to the window and the dialog returned; older
            // levels set soft input mode 16, SOFT_INPUT_ADJUST_RESIZE. On API 30+ with no window,
            // both steps are skipped.
            if (Build.VERSION.SDK_INT >= 30) {
                val window = dialog.window
                if (window != null) {
                    b1_2.j(window)
                    return dialog
                }
            } else {
                dialog.window?.setSoftInputMode(16)
            }
            return dialog
        }

        /**
         * Each viewTreeObserver access asks the view again, and the observer can die between the
         * isAlive check and the removal, so the IllegalStateException a dead observer throws is
         * caught and dropped.
         */
        @JvmStatic
        fun removePreDrawListener(view: View?, listener: z_2) {
            if (view?.viewTreeObserver == null || !view.viewTreeObserver.isAlive) {
                return
            }

            try {
                view.viewTreeObserver
                    .removeOnPreDrawListener(listener)
            } catch (ignored: IllegalStateException) {
                // ignore
            }
        }

        /**
         * Depth-first: for each non-null child of a ViewGroup, jc.a_2.B makes a node under
         * parentNode, the child's subtree is walked into that node, and the collected list
         * replaces parentNode.f after all children are done. Views that are not ViewGroups, and
         * groups without children, leave parentNode.f untouched.
         */
        @JvmStatic
        fun traverseViewHierarchy(
            view: View,
            parentNode: io.sentry.android.replay.viewhierarchy.f_2,
            options: n6_2
        ) {
            if (view is ViewGroup) {
                // For a view whose class name passes the v_2.r test against "AndroidComposeView"
                // and that is an Owner with a root, the root goes to viewhierarchy.b_2.c and the
                // Android children are not walked. Any Throwable there is logged at ERROR and the
                // view falls through to the plain ViewGroup walk.
                if (kotlin.text.v_2.r(view.javaClass.name, "AndroidComposeView", false)) {
                    try {
                        val owner = view as? Owner
                        if (owner != null) {
                            val root = owner.root
                            if (root != null) {
                                io.sentry.android.replay.viewhierarchy.b_2.c(root, parentNode, true, options)
                                return
                            }
                        }
                    } catch (t: Throwable) {
                        options.logger.a(
                            q5_2.ERROR,
                            t,
                            "Error traversing Compose tree. Most likely you're using an unsupported version of\n" +
                                "androidx.compose.ui:ui. The minimum supported version is 1.5.0. If it's a newer\n" +
                                "version, please open a github issue with the version you're using, so we can add\n" +
                                "support for it."
                        )
                    }
                }
                if (view.childCount != 0) {
                    val children = ArrayList<io.sentry.android.replay.viewhierarchy.f_2>(
                        view.childCount
                    )

                    val childCount = view.childCount
                    for (i in 0 until childCount) {
                        val childAt = view.getChildAt(i)
                        if (childAt != null) {
                            view.indexOfChild(childAt)
                            val childNode = jc.a_2.B(
                                childAt,
                                parentNode,
                                options
                            )
                            children.add(childNode)
                            traverseViewHierarchy(childAt, childNode, options)
                        }
                    }
                    parentNode.f = children
                }
            }
        }

        /**
         * Draws title with AppText across the full width in the given color, using the theme's
         * regular title style from unnamed.c_2.d. Flag slots: title uses 4/2 and color 32/16, and
         * 0x180 is always set in the modifier slot; the body is skipped only when dirty and 0x93
         * equals 146.
         */
        @JvmStatic
        fun TitleComposable(
            title: String,
            color: Long,
            modifier: r_2?,
            composer: o_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.v_2
            composerImpl.Z(1247057375)
            val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or (if (composerImpl.f(color)) 32 else 16) or 0x180
            val restartModifier: r_2?
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val companion = h1.o_2.a
                val fillModifier = androidx.compose.foundation.layout.e_2.b(companion, 1.0f)
                val textStyle = (unnamed.c_2.d(composerImpl.k(ThemeLocals.LocalAppTheme) as AppTheme, composerImpl).title as TextStyleSet).regular
                // (dirty and 0xe) passes title's bits as they are, and (dirty shl 3) and 0x380
                // moves color's 32/16 to 256/128 for AppText's third argument.
                AppTextKt.AppText(
                    title,
                    fillModifier,
                    color,
                    0L,
                    0L,
                    null,
                    c3.k_2(3),
                    0L,
                    0,
                    false,
                    2,
                    null,
                    textStyle,
                    composerImpl,
                    (dirty and 0xe) or ((dirty shl 3) and 0x380),
                    3072,
                    24056
                )
                // After the body runs, the restart lambda captures h1.o_2.a as the modifier; after
                // a skip it keeps the caller's modifier.
                restartModifier = companion
            } else {
                composerImpl.R()
                restartModifier = modifier
            }

            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: o_2, _: Int ->
                    TitleComposable(
                        title,
                        color,
                        restartModifier,
                        restartComposer,
                        changed or 1
                    )
                }
            }
        }

        /**
         * Draws a card: a Box with the theme's surface colour, control-radius shape, ripple and
         * outline colour, holding a Row whose weighted, clickable inner Row shows text, followed
         * by ActionButton for the icon. Flag slots: style 4/2, text 32/16, modifier 256/128,
         * onClick 2048/1024, onIconClick 16384/8192. In defaults, bit 4 means modifier was omitted
         * and bit 8 means onClick was omitted; those slots are marked unchanged and their values
         * replaced inside the body.
         */
        @JvmStatic
        fun StyledTextCard(
            style: ChipStyle,
            text: String,
            modifier: r_2?,
            onClick: Function0<Unit>?,
            onIconClick: Function0<Unit>?,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.v_2
            composerImpl.Z(1344622162)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composerImpl.g(style) else composerImpl.i(style)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier: r_2?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                currentModifier = modifier
            } else if ((changed and 0x180) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            } else {
                currentModifier = modifier
            }
            val onClickDefault = defaults and 8
            var currentOnClick: Function0<Unit>?
            if (onClickDefault != 0) {
                dirty = dirty or 0xc00
                currentOnClick = onClick
            } else if ((changed and 0xc00) == 0) {
                currentOnClick = onClick
                dirty = dirty or (if (composerImpl.i(onClick)) 2048 else 1024)
            } else {
                currentOnClick = onClick
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(onIconClick)) 16384 else 8192)
            }
            // Skips only when every slot reports unchanged: 0x2493 masks the five unchanged bits
            // plus the 1 bit, and 9362 = 2 + 16 + 128 + 1024 + 8192.
            if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                val companion = h1.o_2.a
                if (modifierDefault != 0) {
                    currentModifier = companion
                }
                val empty = androidx.compose.runtime.n_2.a
                // An omitted onClick becomes a lambda that does nothing, created only when the
                // value from L() is the sentinel and reused afterwards, so the clickable modifier
                // receives a stable value.
                if (onClickDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered == empty) {
                        remembered = {}
                        composerImpl.i0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    currentOnClick = remembered as Function0<Unit>
                }
                composerImpl.X(2109587674)
                val themeLocal = ThemeLocals.LocalAppTheme
                val shapesTheme = composerImpl.k(themeLocal) as AppTheme
                val cornerRadius = shapesTheme.shapes(composerImpl).control.radius(composerImpl)
                composerImpl.q(false)
                val shape = h0.f_2.a(cornerRadius)
                val rememberedSource = composerImpl.L()
                val interactionSource = (if (rememberedSource == empty) a0_2.r(composerImpl) else rememberedSource) as y.j_2
                // o0_2.Max is applied to the caller's modifier first, and the size call with 28,
                // the surface background and shape, the ripple indication and the border are
                // chained on in that order.
                val intrinsicHeightModifier = androidx.compose.foundation.layout.a_2.k(currentModifier, o0_2.Max)
                composerImpl.X(63436005)
                composerImpl.q(false)
                val sizedModifier = androidx.compose.foundation.layout.e_2.c(intrinsicHeightModifier, 28)
                composerImpl.X(-1141558612)
                val surfaceTheme = composerImpl.k(themeLocal) as AppTheme
                val surfaceColor = surfaceTheme.colors(composerImpl).surface.base(composerImpl)
                composerImpl.q(false)
                val backgroundModifier = bb.d_2.k(androidx.compose.foundation.a_2.b(sizedModifier, surfaceColor, o1.n_2.a), shape)
                composerImpl.X(-360835310)
                val rippleTheme = composerImpl.k(themeLocal) as AppTheme
                val rippleColor = rippleTheme.colors(composerImpl).interactive().pressed(composerImpl)
                composerImpl.q(false)
                // The indication here and the clickable on the inner row below share
                // interactionSource, so presses on the text row reach the card-level indication.
                val indicationModifier = androidx.compose.foundation.d_2.a(backgroundModifier, interactionSource, za.n_2.N(3, rippleColor))
                composerImpl.X(653970692)
                composerImpl.q(false)
                composerImpl.X(-361359518)
                val borderTheme = composerImpl.k(themeLocal) as AppTheme
                val borderColor = borderTheme.colors(composerImpl).outline().base(composerImpl)
                composerImpl.q(false)
                val borderedModifier = ri.c_2.h(indicationModifier, 1, borderColor, shape)

                // Box container
                val boxPolicy = a0.q_2.d(h1.d_2.e, false)
                val boxHash = java.lang.Long.hashCode(composerImpl.T)
                val boxLocals = composerImpl.m()
                val boxModifier = za.j_2.J(composerImpl, borderedModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.S || composerImpl.L() != boxHash) {
                    Updater<ComposeUiNode>(composerImpl).set(boxHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)

                // Outer row
                val horizontalArrangement = a0.j_2.a
                val outerRowPolicy = a0.a1_2.a(horizontalArrangement, h1.d_2.j, composerImpl, 0)
                val outerRowHash = java.lang.Long.hashCode(composerImpl.T)
                val outerRowLocals = composerImpl.m()
                val outerRowModifier = za.j_2.J(composerImpl, companion)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.l0()
                }
                Updater<ComposeUiNode>(composerImpl).set(outerRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(outerRowLocals, setLocals)
                if (composerImpl.S || composerImpl.L() != outerRowHash) {
                    Updater<ComposeUiNode>(composerImpl).set(outerRowHash, setHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(outerRowModifier, setModifier)

                // Clickable text row
                val clickableModifier = androidx.compose.foundation.a_2.d(companion, interactionSource, null, false, o2.h(0), currentOnClick, 12)
                if (!(1.0f > 0.0)) {
                    b0.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill false lets the text row take the width left next to the icon
                // button.
                val weightedModifier = clickableModifier.e(LayoutWeightElement(1.0f, false)).e(androidx.compose.foundation.layout.e_2.b)
                val innerRowPolicy = a0.a1_2.a(horizontalArrangement, h1.d_2.k, composerImpl, 48)
                val innerRowHash = java.lang.Long.hashCode(composerImpl.T)
                val innerRowLocals = composerImpl.m()
                val innerRowModifier = za.j_2.J(composerImpl, weightedModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.l0()
                }
                Updater<ComposeUiNode>(composerImpl).set(innerRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(innerRowLocals, setLocals)
                if (composerImpl.S || composerImpl.L() != innerRowHash) {
                    Updater<ComposeUiNode>(composerImpl).set(innerRowHash, setHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(innerRowModifier, setModifier)
                composerImpl.X(-622157730)
                composerImpl.q(false)
                val textModifier = androidx.compose.foundation.layout.a_2.j(companion, style.textPaddingStart, 0.0f, style.textPaddingEnd, 0.0f, 10)
                composerImpl.X(1707129535)
                val labelStyle = unnamed.c_2.d(composerImpl.k(themeLocal) as AppTheme, composerImpl).label as r2.x0_2
                composerImpl.q(false)
                composerImpl.X(1588383346)
                // The label style is copied through r2.x0_2.a with a colour from e_2.h, and (dirty
                // shr 3) and 0xe moves text's 32/16 into AppText's first slot as 4/2.
                AppTextKt.AppText(
                    text, textModifier, 0L, 0L, 0L, null, null, 0L, 2, false, 1, null,
                    r2.x0_2.a(
                        labelStyle,
                        com.appsflyer.internal.e_2.h(composerImpl.k(themeLocal) as AppTheme, composerImpl, composerImpl, false),
                        0L, null, 0L, null, 0L, null, null, 16777214
                    ),
                    composerImpl, (dirty shr 3) and 0xe, 3120, 22524
                )
                composerImpl.q(true)
                composerImpl.X(-371083148)
                // (dirty shr 9) and 0x70 moves onIconClick's 16384/8192 down to 32/16,
                // ActionButton's onClick slot; style's bits pass through with and 0xe.
                ActionButton(style, onIconClick, composerImpl, (dirty and 0xe) or ((dirty shr 9) and 0x70))
                a0_2.t(composerImpl, false, true, true)
            } else {
                composerImpl.R()
            }
            // Restart reuses the resolved modifier and onClick together with the original
            // defaults, so the default substitution is applied again on the next run.
            val restartModifier = currentModifier
            val restartOnClick = currentOnClick
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: o_2, _: Int ->
                    StyledTextCard(style, text, restartModifier, restartOnClick, onIconClick, restartComposer, changed or 1, defaults)
                }
            }
        }

        @JvmStatic
        fun navigateToParcelshop(
            storeCartWithDeliveryInfo: StoreCartWithDeliveryInfo,
            deliveryMethods: List<DeliveryMethod>,
            moduleNavigator: ModuleNavigator
        ) {
            // Each of the three lookups returns early without navigating: no delivery point, no
            // selected method, or no method in deliveryMethods whose id matches
            // selectedMethod.methodId.
            val deliveryPoint = storeCartWithDeliveryInfo.deliveryPoint ?: return
            val selectedMethod = storeCartWithDeliveryInfo.selectedDeliveryMethod() ?: return
            val deliveryMethod = deliveryMethods.firstOrNull {
                it.id == selectedMethod.methodId
            } ?: return

            val storeId = storeCartWithDeliveryInfo.store.id

            val methodId = deliveryMethod.id
            val methodCode = deliveryMethod.code
            val methodName = deliveryMethod.name

            // Coordinates stay null unless the point is a ParcelShopPoint with details whose
            // latitude and longitude both give non-null results from s_2.f; one bad value drops
            // the pair.
            val coordinates: Coordinates? = (deliveryPoint as? ParcelShopPoint)?.details?.let { details ->
                kotlin.text.s_2.f(details.latitude)?.let { latitude ->
                    kotlin.text.s_2.f(details.longitude)?.let { longitude ->
                        Coordinates(latitude, longitude)
                    }
                }
            }

            // The picker opens even when coordinates are null; the selected method's
            // defaultAddress and a null argument are passed along with the store and method data.
            moduleNavigator.openParcelshopPicker(coordinates, storeId, methodCode, methodId, null, selectedMethod.defaultAddress, methodName)
        }

        /**
         * Walks up the class hierarchy: among the supertypes, skipping those for which qg0.h.x is
         * true, the first whose classifier is a CLASS or ENUM_CLASS is taken. Its a0() is returned
         * when it is an e0_2, otherwise the search recurses from that superclass, and it ends with
         * null once no such superclass exists.
         */
        @JvmStatic
        fun findContainerSource(descriptor: tg0.f_2): e0_2? {
            var superClass: tg0.f_2? = null
            for (supertype in descriptor.j().t0().h()) {
                if (qg0.h.x(supertype)) {
                    continue
                }
                val classifier = supertype.t0().i()
                if (vh0.f_2.n(classifier, tg0.g_2.CLASS) || vh0.f_2.n(classifier, tg0.g_2.ENUM_CLASS)) {
                    superClass = classifier as tg0.f_2
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val containerSource = superClass.a0() as? e0_2
            return containerSource ?: findContainerSource(superClass)
        }

        /**
         * Levels above INFO, such as WARNING and SEVERE, give 5; INFO gives 4; lower ones such as
         * CONFIG or FINE give 3. These equal android.util.Log's WARN, INFO and DEBUG values.
         */
        @JvmStatic
        fun mapLogLevel(logRecord: LogRecord): Int {
            return when {
                logRecord.level.intValue() > Level.INFO.intValue() -> 5
                logRecord.level.intValue() == Level.INFO.intValue() -> 4
                else -> 3
            }
        }

        /**
         * A new instance is made on every call while the flag is set; nothing is cached.
         */
        @JvmStatic
        fun createInstanceIfEnabled(): ll0.c_2? {
            return if (ll0.c_2.e) ll0.c_2() else null
        }

        /**
         * Returns null without building anything when tree is null; otherwise the returned request
         * carries tree, app version, platform, request type and device session id.
         */
        @JvmStatic
        fun newAppIndexingRequest(tree: String?, accessToken: AccessToken?, appId: String?): x_2? {
            if (tree == null) {
                return null
            }
            // Locale.US keeps the formatting independent of the device locale; a null appId
            // becomes the text "null" in the path.
            val graphPath = String.format(Locale.US, "%s/app_indexing", *arrayOf<Any?>(appId))
            val request = xy.o_2.h(accessToken, graphPath, null, null)
            // An existing parameters bundle on the request is extended rather than replaced, and
            // it is stored back before the request is returned.
            var parameters = request.d
            if (parameters == null) {
                parameters = Bundle()
            }
            parameters.putString("tree", tree)
            val context = ya.s_2.a()
            var versionName: String
            // A failed package lookup does not abort the request; versionName falls back to the
            // value in the catch branch.
            try {
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                versionName = ""
            }
            parameters.putString("app_version", versionName)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", cb.f_2.a())
            request.d = parameters
            request.j(bb.c_2(1))
            return request
        }

        @JvmStatic
        fun toLogoPair(logo: APILogo): Logo = Logo(
            logo.light,
            logo.dark
        )

        /**
         * Counts all sizes and the ones whose isAvailable() is true, and takes the available and
         * unavailable number lists from SizeNumbers using the product's useAlternativeSizes flag,
         * so both lists follow the same size numbering.
         */
        @JvmStatic
        fun buildAnalyticsEvent(
            product: ProductResponse,
            eventSource: String
        ): GenericChooseSizeEvent {
            val sizes = product.sizes
            val useAlternativeSizes = product.useAlternativeSizes
            val availableSizeNumbers = SizeNumbers.availableSizeNumbers(sizes, useAlternativeSizes)
            val unavailableSizeNumbers = SizeNumbers.unavailableSizeNumbers(sizes, useAlternativeSizes)
            val size = sizes.size
            val availableSizes = sizes.filter { it.isAvailable() }

            return GenericChooseSizeEvent(
                size,
                availableSizes.size,
                availableSizeNumbers,
                unavailableSizeNumbers,
                eventSource
            )
        }

        /**
         * The mapper is passed to toProductState, so it is used as a ProductPhotosMapper. When
         * photoId is missing from the visible photos, including when it belongs to a hidden photo,
         * the selection falls back to index 0.
         */
        @JvmStatic
        fun withSelectedPhoto(mapper: ProductPhotoFullScreenMapper, args: ProductPhotoFullScreenArgs): ProductPhotosState {
            val state = toProductState(mapper, args.product)
            var selectedIndex = state.photos.indexOfFirst { it.id == args.photoId }

            if (selectedIndex < 0) {
                selectedIndex = 0
            }
            return state.copy(selectedPhotoIndex = selectedIndex)
        }

        @JvmStatic
        fun toProductState(mapper: ProductPhotosMapper, productResponse: ProductResponse): ProductPhotosState {
            // Hidden photos are dropped here, so indexes into the state's photos count only
            // visible ones.
            val photos = productResponse.photos.filter { it.isVisible }
            val taggedProducts = mapper.mapTaggedProducts(productResponse.taggedProducts)

            // normalized() is applied to the fresh state before it is returned, so callers such as
            // withSelectedPhoto always start from the normalized copy.
            return ProductPhotosState(productResponse, photos, taggedProducts, 0, 0, null).normalized()
        }
    }
}
